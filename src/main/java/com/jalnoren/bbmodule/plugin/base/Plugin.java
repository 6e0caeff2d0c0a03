/*
 * Base class for plugins tied to an Android Activity: subclasses implement load and unload, may
 * override the empty resume, pause and onActivityResult hooks, and use the stored activity.
 */
package com.jalnoren.bbmodule.plugin.base;

import android.app.Activity;
import android.content.Intent;

public abstract class Plugin{
    protected Activity activity;

    /**
     * 重载此函数，实现插件加载事件
     */
    public abstract void load();
    /**
     * 重载此函数，实现插件卸载事件
     */
    public abstract void unload();
    /**
     * 重载此函数，实现插件恢复事件
     */
    public void resume(){
    }
    /**
     * 重载此函数，实现插件全部暂停事件(APP需要全部暂停的事件)
     */
    public void pause(){
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
    }
    
    /**
     * Leaves activity null until setActivity is called.
     */
    public Plugin(){}

    /**
     * 默认插件的构造函数
     * @param ac 使用插件的activity
     */
    public Plugin(Activity ac){
        setActivity(ac);
    }

    /**
     * 设置此插件的activity
     * @param ac 使用插件的activity
     */
    public void setActivity(Activity ac){
        this.activity = ac;
    }

}

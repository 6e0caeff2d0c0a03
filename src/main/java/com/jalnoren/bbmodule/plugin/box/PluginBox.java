/*
 * A plugin lifecycle wrapper around BBKeyChainUtil's key-value store, which is kept as an XML file
 * on external storage. load makes sure the directory exists and then loads or creates the file.
 * pause and unload write the in-memory map back to that file. The static methods forward to
 * BBKeyChainUtil, so they act only after load has run init. Failures in init, pause and unload are
 * printed and swallowed, so the plugin keeps running without saving.
 */
package com.jalnoren.bbmodule.plugin.box;

import android.app.Activity;
import android.content.Intent;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.plugin.box.util.BBKeyChainUtil;
import com.jalnoren.bbmodule.utils.SDCardUtil;

public class PluginBox extends Plugin {
    private String JALNOREN_PATH = "com.ralbetec.jalnoren/";
    private String KEYCHAIN_FILE_NAME = "BabyUserDefault.xml";
    public PluginBox() {}
    public void load() {
        // The SD card root plus a fixed subdirectory; the keychain file name is joined to this
        // path inside init.
        String path = SDCardUtil.getSDPATH() + JALNOREN_PATH;
        if (!SDCardUtil.checkDirExist(path)) {
            SDCardUtil.createDir2SDCard(path);
        }
        // If init fails before the map is loaded, the getters return empty or false results and
        // setKeyChain does nothing.
        try {
            BBKeyChainUtil.init(path, KEYCHAIN_FILE_NAME);
        } catch (Exception e) {
            System.out.println("-----------------------------------------");
            System.out.println("keychain 初始化问题");
            System.out.println("-----------------------------------------");
            e.printStackTrace();
        }
    }

    public void resume() {
        super.resume();
    }

    public void pause() {
        try {
            BBKeyChainUtil.pause();
        } catch (Exception e) {
            System.out.println("-----------------------------------------");
            System.out.println("keychain pause() 问题！");
            System.out.println("-----------------------------------------");
            e.printStackTrace();
        }
        super.pause();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void unload() {
        try {
            BBKeyChainUtil.destory();
        } catch (Exception e) {
            System.out.println("-----------------------------------------");
            System.out.println("keychain destory() 问题！");
            System.out.println("-----------------------------------------");
            e.printStackTrace();
        }
    }

    public static void setKeyChain(String key, String value) {
        BBKeyChainUtil.setKeyChain(key, value);
    }

    public static String getKeyChain(String key) {
        return BBKeyChainUtil.getKeyChain(key);
    }

    public static boolean deleteKeyChain(String key) {
        return BBKeyChainUtil.deleteKeyChain(key);
    }

    public static boolean containsKeyChain(String key) {
        return BBKeyChainUtil.containsKeyChain(key);
    }
    
    /**
     * Writes the Base64 value stored under key to the file at path as raw bytes; returns true only
     * if the write succeeded.
     */
    public static boolean loadKeychainStream(String key, String path) {
    	return BBKeyChainUtil.loadKeychainStream(key,path);
    }
    
    /**
     * Stores the bytes of the file at path as Base64 under key, then returns whether the key is
     * present afterwards.
     */
    public static boolean saveKeychainStream(String key, String path){
    	return BBKeyChainUtil.saveKeychainStream(key, path);
    }

    public PluginBox(Activity act) {
        super(act);
    }

}

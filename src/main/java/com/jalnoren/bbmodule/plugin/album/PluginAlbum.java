/*
 * Lets script code pick an image through the system content picker and receive its file path.
 * openAlbum stores two script callback handles and starts a GET_CONTENT intent for images under
 * request code 777. The host must pass activity results to onActivityResult, which resolves the
 * returned Uri to a path through AlbumUtil. It then calls the success handle with that path, or
 * the fail handle with no arguments.
 */
package com.jalnoren.bbmodule.plugin.album;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.utils.AlbumUtil;
import com.jalnoren.bbmodule.utils.frameworkutils.ReflectLuaCallerUtil;

public class PluginAlbum extends Plugin{
	
	/**
	 * Handles of the script functions from the latest openAlbum call; a second call before the
	 * result arrives overwrites them.
	 */
	private int handlerSuccess = 0;
	private int handlerFail = 0;
	private int REQUESTCODE_ALBUM_PHOTO = 777;
	public PluginAlbum() {
	}
	public PluginAlbum(Activity activity){
		super(activity);
	}
	@Override
	public void load() {

	}

	@Override
	public void unload() {

	}
	/**
	 * 打开相册接口
	 */
	public void openAlbum(Integer fnSuccess,Integer fnFail){
		// 设置lua函数回调
		handlerSuccess=fnSuccess;
		handlerFail=fnFail;
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		// 开启Pictures画面Type设定为image
		intent.setType("image/*");
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		// 使用Intent.ACTION_GET_CONTENT这个Action
		// 取得相片后返回本画面
		this.activity.startActivityForResult(intent, REQUESTCODE_ALBUM_PHOTO);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick, another request code or a null intent calls neither handler.
		if (requestCode==REQUESTCODE_ALBUM_PHOTO&&resultCode==Activity.RESULT_OK&&data!=null){
			Uri imgUri = data.getData();
			String path = AlbumUtil.getPhotoPathFromAlbum(this.activity, imgUri);
			if(null==path||"".equals(path)){
				ReflectLuaCallerUtil.callLuaFunctionV_I(handlerFail);
			}
			else{
				ReflectLuaCallerUtil.callLuaFunctionV_IS(handlerSuccess, path);
			}
		}
	}

}

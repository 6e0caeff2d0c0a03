/*
 * Holds the keychain map in one static BBKeyChainPo and keeps it in sync with a single XML file.
 * init records the directory and file name, then either creates the file with one entry or parses
 * the existing file. The get, set, delete and contains methods work only on the in-memory map.
 * pause and destory serialise the whole map back over the file. The stream methods store a file's
 * bytes as a Base64 value and write them out again.
 */
package com.jalnoren.bbmodule.plugin.box.util;

import android.util.Base64;

import com.jalnoren.bbmodule.plugin.box.po.BBKeyChainPo;
import com.jalnoren.bbmodule.plugin.box.service.PullBBUserDefaultService;
import com.jalnoren.bbmodule.utils.SDCardUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class BBKeyChainUtil {
    /**
     * Null until init succeeds; every accessor checks it first and returns "", false or nothing
     * before then.
     */
    private static BBKeyChainPo keyChainPo;
    private static String rootNode = "keychain";
    private static String dir;
    private static String fileName;
    public static void init(String basePath, String path)throws Exception {
    	dir = basePath;
    	fileName = path;
    	if (!SDCardUtil.checkFileExist(basePath, path)) {
			keyChainPo = new BBKeyChainPo();
			HashMap<String, String> infos = new HashMap<String, String>();
			// A new store starts with the single entry bband_init = 0 and is written at once, so
			// later pause and destory calls find the file.
			infos.put("bband_init", "0");
			keyChainPo.setInfos(infos);
			FileOutputStream out = new FileOutputStream(new File(basePath + path));
			PullBBUserDefaultService.saveKeyChain(keyChainPo, out);
		}else{
			FileInputStream in = new FileInputStream(new File(basePath,path));
			try {
				keyChainPo = PullBBUserDefaultService.getKeyChain(in);
			} finally {
				in.close();
			}
		}
    }

    public static void resume() {

    }

    public static void pause() throws Exception {
    	// Nothing is written if init never ran or the file has been deleted since; this method
    	// does not recreate the file.
    	if (keyChainPo != null && SDCardUtil.checkFileExist(dir, fileName)) {
			// 先写到内存，写成功了才覆盖文件，以免写失败时丢掉原有的数据
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			PullBBUserDefaultService.saveKeyChain(keyChainPo, out);
			FileUtils.writeByteArrayToFile(new File(dir +fileName), out.toByteArray());
		}
    }

    public static void destory() throws Exception {
    	if (keyChainPo != null && SDCardUtil.checkFileExist(dir, fileName)) {
			// 先写到内存，写成功了才覆盖文件，以免写失败时丢掉原有的数据
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			PullBBUserDefaultService.saveKeyChain(keyChainPo, out);
			FileUtils.writeByteArrayToFile(new File(dir+fileName), out.toByteArray());
		}
    }

    public static void setKeyChain(String key, String value) {
    	// key要作为xml的标签名保存，不能作标签名的key不保存
    	if(keyChainPo == null ||key ==null || !key.matches("[\\p{L}_][\\p{L}\\p{N}_.-]*")){ return;}
    	keyChainPo.getInfos().put(key, value);
    }

    public static String getKeyChain(String key) {
    	String value = "";
    	if(keyChainPo == null ||key ==null || "".equals(key)){ return value;}
    	// A missing key gives null from the map, unlike the "" returned for a null or empty key.
    	value = keyChainPo.getInfos().get(key);
    	return value;
    }

    public static boolean deleteKeyChain(String key) {
    	if(keyChainPo == null ||key ==null || "".equals(key)){ return false;}
    	// Returns true even when the key was not present.
    	keyChainPo.getInfos().remove(key);
        return true;
    }
    /**
     * 检查相应的key是否存在
     */
    public static boolean containsKeyChain(String key) {
    	if(keyChainPo == null ||key ==null || "".equals(key)){ return false;}
        return keyChainPo.getInfos().containsKey(key);
    }
    /**
     * 加载流(值为缓存流时存下的Base64文本)
     */
    public static boolean loadKeychainStream(String key, String path){
    	String str = getKeyChain(key);
    	// A missing key gives null here, so nothing is written and the method returns false.
    	if(str!=null){
    		byte[] stream = Base64.decode(str, Base64.NO_WRAP);
    		File file = new File(path);
    		try {
    			FileUtils.writeByteArrayToFile(file, stream);
    			return true;
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
    	}
    	return false;
    }
    /**
     * 缓存流(文件内容按Base64存为值)
     */
    public static boolean saveKeychainStream(String key,String path){
    	if(path==null||"".equals(path)){
    		return false;
    	}else {
			 File file = new File(path);
			 try {
				FileInputStream input = new FileInputStream(file);
				byte[] bytes = IOUtils.toByteArray(input);
				input.close();
				String value = Base64.encodeToString(bytes, Base64.NO_WRAP);
				setKeyChain(key, value);
				// False when setKeyChain rejected the key; a read error is printed and also gives
				// false.
				return containsKeyChain(key);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    	return false;
    }

}

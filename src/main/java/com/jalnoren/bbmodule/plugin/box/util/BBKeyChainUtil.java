package com.jalnoren.bbmodule.plugin.box.util;

import com.jalnoren.bbmodule.plugin.box.po.BBKeyChainPo;
import com.jalnoren.bbmodule.plugin.box.service.PullBBUserDefaultService;
import com.jalnoren.bbmodule.utils.SDCardUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

public class BBKeyChainUtil {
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
			infos.put("bband_init", "0");
			keyChainPo.setInfos(infos);
			FileOutputStream out = new FileOutputStream(new File(basePath + path));
			PullBBUserDefaultService.saveKeyChain(keyChainPo, out);
		}else{
			FileInputStream in = new FileInputStream(new File(basePath,path));
			keyChainPo = PullBBUserDefaultService.getKeyChain(in);
		}
    }

    public static void resume() {

    }

    public static void pause() throws Exception {
    	if (SDCardUtil.checkFileExist(dir, fileName)) {
			FileOutputStream out = new FileOutputStream(new File(dir +fileName));
			PullBBUserDefaultService.saveKeyChain(keyChainPo, out);
		}
    }

    public static void destory() throws Exception {
    	if (SDCardUtil.checkFileExist(dir, fileName)) {
			FileOutputStream out = new FileOutputStream(new File(dir+fileName));
			PullBBUserDefaultService.saveKeyChain(keyChainPo, out);
		}
    }

    public static void setKeyChain(String key, String value) {
    	if(keyChainPo == null ||key ==null || "".equals(key)){ return;}
    	keyChainPo.getInfos().put(key, value);
    }

    public static String getKeyChain(String key) {
    	String value = "";
    	if(keyChainPo == null ||key ==null || "".equals(key)){ return value;}
    	value = keyChainPo.getInfos().get(key);
    	return value;
    }

    public static boolean deleteKeyChain(String key) {
    	if(keyChainPo == null ||key ==null || "".equals(key)){ return false;}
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
     * 加载流
     */
    public static boolean loadKeychainStream(String key, String path){
    	String str = getKeyChain(key);
    	if(str!=null){
    		byte[] stream = str.getBytes();
    		File file = new File(path);
    		try {
    			FileUtils.writeByteArrayToFile(file, stream);
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
    	}
    	return false;
    }
    /**
     * 缓存流
     */
    public static boolean saveKeychainStream(String key,String path){
    	if(path==null||"".equals(path)){
    		return false;
    	}else {
			 File file = new File(path);
			 try {
				FileInputStream input = new FileInputStream(file);
				byte[] _bytes = IOUtils.toByteArray(input);
				String value = new String(_bytes);
				setKeyChain(key, value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    	return false;
    }

}

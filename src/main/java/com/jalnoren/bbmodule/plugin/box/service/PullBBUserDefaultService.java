/*
 * Converts between the keychain value object and a flat XML document whose root element holds one
 * child element per key, with the value as that child's text. saveKeyChain writes the map and
 * closes the stream in every case, including failure. getKeyChain parses the document back into a
 * new map. Both methods use UTF-8.
 */
package com.jalnoren.bbmodule.plugin.box.service;

import android.util.Xml;

import com.jalnoren.bbmodule.plugin.box.po.BBKeyChainPo;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public class PullBBUserDefaultService {
	public static void saveKeyChain(BBKeyChainPo keychainPo, OutputStream os) throws Exception{
		try {
		XmlSerializer serializer = Xml.newSerializer();
		serializer.setOutput(os, "UTF-8");
		serializer.startDocument("UTF-8", true);
		serializer.startTag(null, "keychain");
		if (keychainPo != null) {
			HashMap<String, String> infos = keychainPo.getInfos();
			if (infos != null && infos.size() > 0) {
				for (Iterator<Map.Entry<String, String>> iter = infos.entrySet()
						.iterator(); iter.hasNext();) {
					Map.Entry<String, String> entry = iter.next();
					String key = entry.getKey();
					String value = entry.getValue();
					// Each key becomes an element name, which is why setKeyChain accepts only keys
					// that look like names.
					serializer.startTag(null, key);
					// A null value is written as empty text, so it reads back as "" rather than
					// null.
					serializer.text(value == null ? "" : value);
					serializer.endTag(null, key);
				}
			}
			serializer.endTag(null, "keychain");
			serializer.endDocument();
			os.flush();
		}
		} finally {
			os.close();
		}
	}

	/**
	 * 获取所有的设置
	 */
	public static BBKeyChainPo getKeyChain(InputStream is)throws Exception{
		BBKeyChainPo keychainPo  = null;
		HashMap<String, String> infos = null;  
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(is, "UTF-8");
		int event=0;
		event = parser.getEventType();
		while (event!=XmlPullParser.END_DOCUMENT) {
	        String tagName = parser.getName();  
	        switch (event) {  
	        case XmlPullParser.START_DOCUMENT:
	        	// A fresh parser reports START_DOCUMENT first, so the map exists before any
	        	// START_TAG is handled.
	        	keychainPo = new BBKeyChainPo();
	        	infos = new HashMap<String, String>();
	            break;  
	        case XmlPullParser.START_TAG:
	            // Every element except the root is read as a key with its text as the value;
	            // nextText moves to that element's end tag, and next() then continues after it. If
	            // a tag name repeats, the last value wins.
	            if (tagName != null && !"keychain".equals(tagName)) {
	            	String key = tagName;
	            	String value = parser.nextText();
	            	infos.put(key, value);
	            }
	            break;  
	        }  
	        event = parser.next();
		}
		keychainPo.setInfos(infos);
		return keychainPo;
	}
}

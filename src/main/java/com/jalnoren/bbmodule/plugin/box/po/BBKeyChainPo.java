/*
 * Holds keychain key-value pairs in a map that the getter and setter expose directly.
 */
package com.jalnoren.bbmodule.plugin.box.po;

import java.util.HashMap;

/**
 * keychain数据(键 - 值)
 */
public class BBKeyChainPo {
	private HashMap<String, String> infos;

	public HashMap<String, String> getInfos() {
		return infos;
	}

	public void setInfos(HashMap<String, String> infos) {
		this.infos = infos;
	}
}

package com.jalnotra.util;

import java.security.MessageDigest;

/**
 * 
 * @ClassName: Md5Utils
 * @Description: Md5工具
 * 
 */
public final class Md5Utils {
	private static final String HEX_DIGITS[] = { "0", "1", "2", "3", "4", "5",
			"6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	/**
	 * 
	 * @Title: md5
	 * @Description: 计算Md5摘要
	 * @param origin
	 *            原始数据
	 * @return string 16进制Md5摘要，出错时为原始数据或null
	 * @throws
	 */
	public static String md5(String origin) {
		String resultString = null;
		try {
			resultString = new String(origin);
			// Get the message digester
			MessageDigest md = MessageDigest.getInstance("MD5");
			resultString = byteArrayToHexString(md.digest(resultString
					.getBytes()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultString;
	}

	/**
	 * 
	 * @Title: byteArrayToHexString
	 * @Description: byte数组转成16进制数据
	 * @param b
	 *            数据
	 * @return String 16进制数据
	 * @throws
	 */
	private static String byteArrayToHexString(byte[] b) {
		StringBuffer resultSb = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			int n = b[i];
			if (n < 0)
				n += 256;
			int d1 = n / 16;
			int d2 = n % 16;
			resultSb.append(HEX_DIGITS[d1]).append(HEX_DIGITS[d2]);
		}
		return resultSb.toString();
	}
}

/*
 * Thin wrappers over the JDK's standard Base64 encoder and decoder; RSAUtils decodes its text
 * public key through here.
 */
package com.ht.licence.decrypt.dependence;

import java.util.Base64;

/**Base64编解码*/
public class Base64Utils {
	/**Base64编码*/
	public static String encode(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}

	/**Base64解码*/
	public static byte[] decode(String data) {
		return Base64.getDecoder().decode(data);
	}
}

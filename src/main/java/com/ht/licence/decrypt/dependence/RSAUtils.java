/*
 * Decrypts data that was encrypted block by block with an RSA private key, using the matching
 * public key given as Base64 X.509 text.
 */
package com.ht.licence.decrypt.dependence;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**RSA解密*/
public class RSAUtils {
	/**
	 * 用公钥分段解密
	 * @param data 私钥加密的数据
	 * @param publicKey Base64编码的X.509公钥
	 * @return 解密后的数据
	 */
	public static byte[] decryptByPublicKey(byte[] data, String publicKey) throws Exception {
		RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA")
				.generatePublic(new X509EncodedKeySpec(Base64Utils.decode(publicKey)));
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);
		// The modulus length in bytes, rounded up, is the size of each ciphertext block: a
		// 1024-bit key gives (1024+7)/8 = 128.
		int block = (key.getModulus().bitLength() + 7) / 8;// 每段长度为模长
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < data.length; i += block) {
			// Each block is decrypted on its own and the plaintexts are joined in order; if a
			// block's padding fails to check, as with a wrong key, doFinal throws.
			out.write(cipher.doFinal(data, i, Math.min(block, data.length - i)));
		}
		return out.toByteArray();
	}
}

/*
 * Builds a multi-block private-key ciphertext with a fresh 1024-bit key pair. It checks that
 * decryptByPublicKey restores the text with the matching public key and throws with another key.
 */
package com.ht.licence.decrypt.dependence;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

import javax.crypto.Cipher;

import org.junit.Test;

public class RSAUtilsTest {
	@Test
	public void decryptsSeveralBlocksAndRefusesAnotherKey() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		KeyPair pair = generator.generateKeyPair();
		String otherKey = Base64Utils.encode(generator.generateKeyPair().getPublic().getEncoded());
		// Repeats "block text " 40 times, giving 440 bytes, so the text needs four encryption
		// blocks.
		byte[] text = new String(new char[40]).replace("\0", "block text ").getBytes("UTF-8");
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, pair.getPrivate());
		ByteArrayOutputStream encrypted = new ByteArrayOutputStream();
		// With PKCS#1 v1.5 padding, a 1024-bit block carries at most 128 - 11 = 117 bytes; each
		// chunk becomes one 128-byte block, the size the decryptor expects.
		for (int i = 0; i < text.length; i += 117) {
			encrypted.write(cipher.doFinal(text, i, Math.min(117, text.length - i)));
		}
		byte[] data = encrypted.toByteArray();
		String publicKey = Base64Utils.encode(pair.getPublic().getEncoded());
		assertArrayEquals(text, RSAUtils.decryptByPublicKey(data, publicKey));
		assertThrows(Exception.class, () -> RSAUtils.decryptByPublicKey(data, otherKey));
	}
}

/*
 * Tests Decrypt: check must answer code 03 both for a licence file not made with the shipped key
 * and for a missing file, and updataLicence must reject an empty string and write its argument to
 * licence.data on the classpath.
 */
package com.ht.licence.decrypt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class DecryptTest {
	@Test
	public void checkRefusesLicencesNotMadeWithTheShippedKey() {
		String[] tampered = { "03", "licence文件被篡改" };
		assertArrayEquals(tampered, Decrypt.check("stamped.data"));
		assertArrayEquals(tampered, Decrypt.check("missing.data"));
	}

	@Test
	public void updataLicenceOverwritesLicenceData() throws Exception {
		assertEquals("不能为空！！", Decrypt.updataLicence(""));
		assertEquals("注册成功！！", Decrypt.updataLicence("SUpLTE1OT1A="));
		byte[] written = Files.readAllBytes(Paths.get(getClass().getResource("/licence.data").toURI()));
		assertEquals("SUpLTE1OT1A=", new String(written, "UTF-8"));
	}
}

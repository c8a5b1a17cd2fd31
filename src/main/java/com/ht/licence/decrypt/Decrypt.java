/*
 * Verifies a licence held in a classpath file: check loads the bundled public key and the licence
 * text, keeps the part before any '@' stamp, Base64-decodes and decrypts it, then passes the
 * plaintext to OthersUtil.CheckTheInfo for date checks. updataLicence overwrites the licence.data
 * resource with new text. Any exception in check, including a null read, becomes code "03".
 */
package com.ht.licence.decrypt;

import com.ht.licence.decrypt.dependence.Base64Utils;
import com.ht.licence.decrypt.dependence.FileHandle;
import com.ht.licence.decrypt.dependence.OthersUtil;
import com.ht.licence.decrypt.dependence.RSAUtils;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

/**
 * 解密Licence
 */
public class Decrypt {
	/**
	 * 检查Licence，公共方法
	 * @return 检查结果
	 */
	public static String[] check(String path) {
		try {
			FileHandle fileHandle = new FileHandle();// 打开公钥文件
			String publicKey = fileHandle.readFile("/com/ht/licence/decrypt/key/public.key");
			String licence = fileHandle.readFile2(path);

			//licence可能有时间戳,取包含加密数据的licence
			if(licence.indexOf('@')!=-1){
				String[] licences = licence.split("@");
				licence = licences[0];
			}

			byte[] afterBase64Decode = Base64Utils.decode(licence);// base64解码
			byte[] decodedData = RSAUtils.decryptByPublicKey(afterBase64Decode, publicKey);// 解密
			//check time
			OthersUtil ot = new OthersUtil();
			return ot.CheckTheInfo(new String(decodedData),path);
		} catch (Exception e) {
			e.printStackTrace();
			return new String[] { "03", "licence文件被篡改" };
		}
	}

	/**
	 * 覆写licence.data文件的内容
	 *
	 * @return 返回信息
	 */
	public static String updataLicence(String key) {
		try {
			if (key == null||key.isEmpty()){
				return "不能为空！！";
			} else {
				String path = Thread.currentThread().getContextClassLoader().getResource("licence.data").getPath();// 定位licence.data文件
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path)));
				writer.write(key);// 写入licence
				writer.close();
				return "注册成功！！";
			}
		} catch (Exception e) {
			return "写入失败,请稍后重试！！";
		}
	}
}

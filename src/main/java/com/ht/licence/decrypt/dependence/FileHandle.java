/*
 * Reads and writes licence-related text files. readFile loads a resource relative to this class,
 * readFile2 resolves a path through the context class loader to a file on disk, and createFile
 * replaces a file with UTF-8 content. Both readers join lines with no separator and return null on
 * any error.
 */
package com.ht.licence.decrypt.dependence;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**文件处理类*/
public class FileHandle {
	/*
	 * 创建文件
	 * @param String content 内容
	 * @param String path 路径
	 */
	public void createFile(String content, String path) {
		try {
			File file = new File(path);
			if (file.exists()) {
				file.delete();
			}
			file.createNewFile();
			FileOutputStream out = new FileOutputStream(file);
			out.write(content.getBytes("utf-8"));
			out.close();
			System.out.println(path + " Create Success");
		} catch (Exception e) {
			System.out.println(path + " Create Failed");//创建失败
			e.printStackTrace();
		}
	}

	/**
	 * 读取jar中*.key文件
	 * @param path
	 * @return
	 */
	public String readFile(String path){

		try {
			InputStream is = this.getClass().getResourceAsStream(path);
			BufferedReader br = null;
			br = new BufferedReader(new InputStreamReader(is));
			String line = null;
			String ms = "";
			// Line breaks are dropped, so a key split across several lines comes back as one
			// continuous string.
			while ((line = br.readLine()) != null) {
				ms += line;
			}           
			is.close();
			br.close();
			return ms;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 读licence文件
	 * @param path
	 * @return
	 */
	public String readFile2(String path) { 
		BufferedReader reader = null;
		try {
			// The path must name a classpath resource stored as a real file; a missing resource
			// gives a null URL and ends in the catch block.
			File file = new File( Thread.currentThread().getContextClassLoader().getResource(path).toURI().getPath());
			reader = new BufferedReader(new FileReader(file));
			String tempString = null;
			int line = 1;      
			String txt = "";
			while ((tempString = reader.readLine()) != null) {
				
				txt += tempString;      
				line++;
			}
			reader.close();
			return txt;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e1) {
				}
			}
		}
	}
}

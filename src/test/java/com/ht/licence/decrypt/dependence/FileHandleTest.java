/*
 * Checks that FileHandle.createFile replaces an existing file rather than appending to it, and
 * that it writes its text as UTF-8.
 */
package com.ht.licence.decrypt.dependence;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileHandleTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void createFileReplacesTheFileWithUtf8Content() throws Exception {
		File file = folder.newFile("licence.data");
		// Writing twice shows that the second call discards the first content.
		new FileHandle().createFile("旧的licence内容", file.getPath());
		new FileHandle().createFile("新内容", file.getPath());
		assertEquals("新内容", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
	}
}

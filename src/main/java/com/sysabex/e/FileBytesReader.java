package com.sysabex.e;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public final class FileBytesReader {

	/**
	 * Reads a file into an array sized by file.length() at the moment of the call.
	 */
	public static byte[] readBytes(String path) throws Exception{
		// Creates new file, buffered input stream and an array of bytes to store the file bytes into.
		File file = new File(path);
		int length = (int) file.length();
		InputStream inputStream = new BufferedInputStream(new FileInputStream(file));
		byte[] tempBytes = new byte[length];

		// Reads bytes to array.
		inputStream.read(tempBytes, 0, length);
		inputStream.close();

		return tempBytes;
	}
}

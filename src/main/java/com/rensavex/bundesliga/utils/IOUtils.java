package com.rensavex.bundesliga.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class IOUtils {

	/**
	 * Reads the whole stream and closes it. A null encoding means UTF-8.
	 */
	public static String toString(InputStream input, String encoding) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[4096];
			int n;
			while ((n = input.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} finally {
			input.close();
		}
		return out.toString(encoding == null ? "UTF-8" : encoding);
	}
}

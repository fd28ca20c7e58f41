/*
 * Fetches a url's body into memory over HttpURLConnection, reading 8 KB chunks until the end of
 * the stream.
 */
package com.brivadex.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class JieHttpClient {

	/**
	 * Returns the body as UTF-8. A failed fetch throws an unchecked exception.
	 */
	public static String GET(String url){
		try{
			HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
			try{
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				int count;
				while((count = in.read(buffer)) != -1){
					out.write(buffer, 0, count);
				}
				// Decodes the whole byte buffer at once, so a multi-byte character split across
				// two reads stays intact.
				return out.toString("UTF-8");
			}finally{
				connection.disconnect();
			}
		}catch(IOException e){
			throw new RuntimeException(e);
		}
	}
}

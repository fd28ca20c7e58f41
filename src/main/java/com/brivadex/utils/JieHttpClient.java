package com.brivadex.utils;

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
				return new String(in.readAllBytes(), "UTF-8");
			}finally{
				connection.disconnect();
			}
		}catch(IOException e){
			throw new RuntimeException(e);
		}
	}
}

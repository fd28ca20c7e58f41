/*
 * Cuts text between markers, using the first occurrence of each.
 */
package com.brivadex.utils;

public class JieStringTools {

	/**
	 * The text after the first from, or "" when from is absent.
	 */
	public static String substringAfterFrom(String data, String from){
		int index = data.indexOf(from);
		if(index == -1){
			return "";
		}
		return data.substring(index + from.length());
	}

	/**
	 * The text before the first to, or all of data when to is absent.
	 */
	public static String substringTo(String data, String to){
		int index = data.indexOf(to);
		if(index == -1){
			return data;
		}
		return data.substring(0, index);
	}

	/**
	 * Example: data "a[b]c[d]" with from "[" and to "]" gives "b"; a missing from gives "", and a
	 * missing to gives everything after from.
	 */
	public static String substringAfterFromTo(String data, String from, String to){
		return substringTo(substringAfterFrom(data, from), to);
	}
}

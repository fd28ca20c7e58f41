/*
 * Groups three package-visible strings, num, part and url, with no behavior.
 */
package com.brivadex.hotdramasjp;

public class Source 
{	
	String num;	
	String part;	
	String url;
}

/*
 * Scrapes drama listing pages into Show, Video and Source objects. getShowList reads show labels
 * and links from the home page, and getVideoList reads episode links from one show page.
 * getVideoSourceList turns an episode page's video id and type fields into playable URLs. Each
 * parser searches for text markers and cuts off the part it has consumed, so a missing marker ends
 * its loop.
 */
package com.brivadex.hotdramasjp;

import com.brivadex.utils.JieHttpClient;
import com.brivadex.utils.JieStringTools;
import com.brivadex.utils.JieTrace;

import java.util.ArrayList;
import java.util.Collections;

public class DataSource
{
	/**
	 * Labels containing any of these substrings are left out of getShowList.
	 */
	private static String[] filters = new String[] 
	{
		"列表", "特別篇", "金田一少年事件簿"		
	};
	
	public static ArrayList<Video> getVideoList(String url) 
	{		
		ArrayList<Video> videoList = new ArrayList<Video>();
		
		// Asks for up to 1000 results, so one request covers the whole post list of the show.
		String htmlData = JieHttpClient.GET(url+"?max-results=1000");	    		
		
		htmlData = JieStringTools.substringAfterFrom(htmlData, "顯示所有文章");			
				
		String bodyData = JieStringTools.substringAfterFromTo(htmlData, "<table width=\"100%\" border=\"0\">", "</table>");
		
		
		while(bodyData.indexOf("<tr>")!=-1)
		{
			Video e = new Video();
						
			e.url = JieStringTools.substringAfterFromTo(bodyData, "<a href=\"", "\"");
			// The title is found by searching for the exact href value followed by ">" and reading
			// up to "</a>".
			e.title = JieStringTools.substringAfterFromTo(bodyData, e.url+"\">", "</a>");
			
			// Relative links get the site root as a prefix; links that already contain it are kept
			// as they are.
			if(e.url.indexOf("http://jp.jplovetv.com/")==-1)
			{
				e.url = "http://jp.jplovetv.com/"+e.url;
			}							
			
			// Rows whose title contains either of these two words are skipped, but bodyData still
			// advances past them.
			if(e.title.indexOf("簡介")==-1 && e.title.indexOf("支援")==-1)
			{
				videoList.add(e);
			}
								
			bodyData = JieStringTools.substringAfterFrom(bodyData, "</tr>");
		}	
		
		return videoList; 
	}	
	
	public static ArrayList<Source> getVideoSourceList(String playURL)
	{
		ArrayList<Source> videoSourceList = new ArrayList<Source>();
		
		String htmlData = JieHttpClient.GET(playURL);					
		// Cutting to the body means the id and type markers are only searched for there.
		htmlData = JieStringTools.substringAfterFrom(htmlData, "<body");		

		if(htmlData.indexOf("video_ids")!=-1)
		{
			String videoIDData = JieStringTools.substringAfterFromTo(htmlData, "video_ids", "</div>");
			videoIDData = JieStringTools.substringAfterFrom(videoIDData, ">");
			
			String videoTypeData = JieStringTools.substringAfterFromTo(htmlData, "video_type", "</div>");
			videoTypeData = JieStringTools.substringAfterFrom(videoTypeData, ">");
			
			// The id field is comma-separated with one id per part, so "a,b,c" gives three sources
			// labeled Part 1, Part 2 and Part 3.
			String[] videoIDArray = videoIDData.split(",");		
			
			for(int i=0; i<videoIDArray.length; i++)
			{
				Source s = new Source();	 		 			 			 		
				// Every source keeps the raw type code in num; the branches below only choose the
				// URL pattern.
				s.num = videoTypeData;			 		 			
				 
				if(videoTypeData.equals("2"))		// dailymotion
				{		  					
					s.url = "http://www.dailymotion.com/video/"+videoIDArray[i];	
				}
				else if(videoTypeData.equals("11"))		// 56
				{		 	  		 				  					  		 
					s.url = "http://www.56.com/u30/v_"+videoIDArray[i]+".html";
				}
				else if(videoTypeData.equals("1"))		// youtube
				{
					s.url = "http://www.youtube.com/watch?v="+videoIDArray[i];
				}	
				else if(videoTypeData.equals("10"))		// youku
				{
					s.url = "http://v.youku.com/v_show/id_"+videoIDArray[i]+".html";
				}
				else if(videoTypeData.equals("9"))
				{
					s.url = "http://www.letv.com/ptv/vplay/"+videoIDArray[i]+".html";
				}
				else if(videoTypeData.equals("22"))
				{
					s.url = "http://www.tudou.com/programs/view/"+videoIDArray[i]+"/";
				}
				else if(videoTypeData.equals("12"))				
				{					
					s.url = "http://v.pps.tv/play_"+videoIDArray[i]+".html";
				}
				else if(videoTypeData.endsWith("17"))	// bilibili
				{					
					String[] bilibiliDataArray = videoIDArray[i].split(",");
					
					s.url = "http://www.bilibili.tv/video/av"+bilibiliDataArray[0]+"/index_1.html";
				}														
		  		
				s.part = "Part "+(i+1);					
		  		
				// A source is kept only when the type code is recognized; for any other code
				// nothing is added for this part.
				if(videoTypeData.equals("2") ||
						videoTypeData.equals("11") ||
						videoTypeData.equals("1") ||
						videoTypeData.equals("10") ||
						videoTypeData.equals("9") ||
						videoTypeData.equals("22") ||
						videoTypeData.equals("12") ||
						videoTypeData.equals("17") 
						)		 		 
				{				 
					videoSourceList.add(s);		 	 			
				}			 			 		
		  		
				// For type codes ending in "17", the loop stops after the first id.
				if(videoTypeData.endsWith("17"))	// bilibili: only the first part
				{
					break;
				}
			}
		}	
		
		// When nothing usable was parsed, the episode page URL itself becomes a single "Part 1"
		// source with num "Other", so this method returns at least one entry.
		if(videoSourceList.size()==0 ) 
		{
			Source s = new Source();			
	 		s.num = "Other";
	 		s.url = playURL;
	 		
	 		JieTrace.trace(s.url);
	 		
	  		s.part = "Part 1";
	  		
	  		videoSourceList.add(s);
		}
		
		return videoSourceList;
	}

	public static ArrayList<Show> getShowList() 
	{					
		ArrayList<Show> showList = new ArrayList<Show>();
    	    	
		String url = "http://jp.jplovetv.com/";
		String htmlData = JieHttpClient.GET(url);
			
		// Each pass takes the next label and the next link after it, then cuts htmlData after that
		// link text, so pairs are read in page order until no label marker remains.
		while(htmlData.indexOf("var OldLabel = \"")!=-1)
		{
			Show e = new Show();
						
			e.name = JieStringTools.substringAfterFromTo(htmlData, "var OldLabel = \"", "\"");						
			e.url = JieStringTools.substringAfterFromTo(htmlData, "<a dir='ltr' href='", "'");
												
			htmlData = JieStringTools.substringAfterFrom(htmlData, e.url);
			
			if(checkInFilters(e.name)==false)
			{
				// Kept names are shortened to the part after "-".
				e.name = JieStringTools.substringAfterFrom(e.name, "-");
				showList.add(e);
			}									
		}		
		
		// Reversed, so the returned list runs opposite to page order.
		Collections.reverse(showList);					
		
		return showList;
	}

	private static boolean checkInFilters(String tag)
	{
		// Becomes true as soon as any filter substring appears anywhere in tag.
		boolean b = false;
		for(int i=0; i<filters.length; i++)
		{
			if(tag.indexOf(filters[i])!=-1)
			{
				b = true;
				break;
			}
		}
		
		return b;
	}	
}

/*
 * Keeps favorite shows as "name#url#pic" strings in a static list that is mirrored to "love.txt".
 * load must run first, because it stores the context and reads the file. add and delete rewrite
 * the whole file after each change. getShowList splits the strings back into Show objects.
 */
package com.brivadex.hotdramasjp;

import android.content.Context;

import com.brivadex.utils.JieIOTools;
import com.brivadex.utils.JieTrace;

import java.util.ArrayList;

public class LoveList 
{
	/**
	 * Set by load and reused for every write.
	 */
	private static Context context;
	
	public static ArrayList<String> dataList;
	
	public static void add(Show s)
	{		
		// A null or empty pic becomes "0", because split("#") drops trailing empty strings: "n#u#"
		// would give only two parts and getShowList's read of index 2 would fail. getShowList
		// turns "0" back into "".
		if(s.pic==null||s.pic.equals(""))
		{
			s.pic = "0";
		}
					
		String showData = s.name+"#"+s.url+"#"+s.pic;		
		
		JieTrace.trace(showData);		
		// Nothing here checks for duplicates; checkInList tells whether a show is already stored.
		dataList.add(showData);	
		
		JieIOTools.writeSaveData(context, dataList, "love.txt");
	}
	
	public static void delete(Show s)
	{
		// Matches on the "name#url#" prefix, ignoring pic. Only the first match is removed.
		String showData = s.name+"#"+s.url+"#";
		
		for(int i=0; i<dataList.size(); i++)
		{
			if(dataList.get(i).startsWith(showData))
			{
				dataList.remove(i);
				break;
			}
		}
						
		JieIOTools.writeSaveData(context, dataList, "love.txt");
	}
	
	public static void load(Context c)
	{
		context = c;
		
		dataList = JieIOTools.readSaveData(context, "love.txt");
		if(dataList==null)
		{
			dataList = new ArrayList<String>();
		}
		
		for(int i=0; i<dataList.size(); i++)
		{
			JieTrace.trace(dataList.get(i));
		}
	}	
	
	public static boolean checkInList(Show s)
	{
		boolean b = false;
		
		// The trailing "#" stops a url from matching a longer one, so "a#b#" does not match
		// "a#bc#0".
		String showData = s.name+"#"+s.url+"#";
		
		for(int i=0; i<dataList.size(); i++)
		{
			if(dataList.get(i).startsWith(showData))
			{
				b = true;
				break;
			}
		}		
		
		return b;
	}
	
	public static ArrayList<Show> getShowList()
	{
		ArrayList<Show> showList = new ArrayList<Show>();
				
		for(int i=0; i<dataList.size(); i++)
		{
			// Expects exactly three fields; a name or url containing "#" would shift them.
			String[] showDataArray = dataList.get(i).split("#");
			
			Show s = new Show();
			s.name = showDataArray[0];
			s.url = showDataArray[1];
			s.pic = showDataArray[2];			
			
			if(s.pic.equals("0"))
			{
				s.pic = "";
			}
			
			showList.add(s);
		}
		
		return showList;
	}	
}

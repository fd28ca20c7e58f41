/*
 * Keeps a string list in an app-private file as UTF-8, one element per line; readSaveData reads
 * back what writeSaveData wrote.
 */
package com.brivadex.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;

/**
 * Saves a list of strings as the lines of a file private to the app.
 */
public class JieIOTools {

	/**
	 * Returns null when the file does not exist yet.
	 */
	public static ArrayList<String> readSaveData(Context context, String name){
		try{
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.openFileInput(name), "UTF-8"));
			ArrayList<String> list = new ArrayList<String>();
			String line;
			// readLine drops the newline that each write appended, so the elements come back
			// unchanged; an element that itself holds a newline comes back as two.
			while((line = reader.readLine()) != null){
				list.add(line);
			}
			reader.close();
			return list;
		}catch(IOException e){
			return null;
		}
	}

	public static void writeSaveData(Context context, ArrayList<String> list, String name){
		try{
			// MODE_PRIVATE replaces any earlier contents of the file instead of appending to them.
			Writer writer = new OutputStreamWriter(context.openFileOutput(name, Context.MODE_PRIVATE), "UTF-8");
			for(int i=0; i<list.size(); i++){
				writer.write(list.get(i) + "\n");
			}
			writer.close();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
}

/*
 * Carries one video's title, link and picture between screens: writeToParcel packs the three
 * strings, and CREATOR rebuilds the object through the private Parcel constructor.
 */
package com.brivadex.hotdramasjp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plain holder of a video's package-private fields, parcelable so that intents carry it. pic
 * starts empty, since nothing sets it.
 */
public class Video implements Parcelable
{
	String title;
	String url;
	String pic = "";

	public Video()
	{
	}

	/**
	 * Reads title, url and pic in the same order that writeToParcel writes them; reordering either
	 * side swaps fields when the object is rebuilt.
	 */
	private Video(Parcel in)
	{
		title = in.readString();
		url = in.readString();
		pic = in.readString();
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(title);
		dest.writeString(url);
		dest.writeString(pic);
	}

	public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>()
	{
		@Override
		public Video createFromParcel(Parcel in)
		{
			return new Video(in);
		}

		@Override
		public Video[] newArray(int size)
		{
			return new Video[size];
		}
	};
}

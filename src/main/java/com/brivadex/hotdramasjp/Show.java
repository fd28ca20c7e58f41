/*
 * Carries one show's name, link and picture between screens: writeToParcel packs the three
 * strings, and CREATOR rebuilds the object through the private Parcel constructor.
 */
package com.brivadex.hotdramasjp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plain holder of a show's package-private fields, parcelable so that intents carry it. pic
 * starts empty, since nothing sets it.
 */
public class Show implements Parcelable
{
	String name;
	String url;
	String pic = "";

	public Show()
	{
	}

	/**
	 * Reads in the same order that writeToParcel writes; reordering either side would swap fields
	 * when the object is rebuilt.
	 */
	private Show(Parcel in)
	{
		name = in.readString();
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
		dest.writeString(name);
		dest.writeString(url);
		dest.writeString(pic);
	}

	public static final Parcelable.Creator<Show> CREATOR = new Parcelable.Creator<Show>()
	{
		@Override
		public Show createFromParcel(Parcel in)
		{
			return new Show(in);
		}

		@Override
		public Show[] newArray(int size)
		{
			return new Show[size];
		}
	};
}

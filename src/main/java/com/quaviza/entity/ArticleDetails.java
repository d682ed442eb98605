/*
 * Holds one parsed article: metadata, content lines carrying English and Chinese text with
 * optional image and style ranges, and teaching notes with a list of style runs per note.
 * TeachStyle converts its offset, length, bold flag and hex color into the values Spannable asks
 * for, falling back when a string does not parse.
 */
package com.quaviza.entity;

import android.graphics.Color;

import com.quaviza.utils.Spannable;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetails {

	public String title;
	public String mp3;
	public String lrc;
	public String catid;
	public String catname;
	public String lmpic;
	public String shareurl;
	public List<ADC_Type> content;
	public ArrayList<String> teachs;
	public ArrayList<ArrayList<TeachStyle>> teachStyles;
	public String page;
	public String type;
	public String m_switch;

	public class TeachStyle implements Spannable{
		public int start;
		public int len;
		public String bold = "0";
		public String color = "000000";

		@Override
		public int getStart() {
			return start;
		}

		@Override
		public int getEnd() {
			// Exclusive end: start 3 with len 4 gives 7.
			return start+len;
		}

		@Override
		public int getTypeface() {
			try {
				// A non-numeric or null bold value gives 0.
				return Integer.valueOf(bold);
			} catch (NumberFormatException ignored) {
			}
			return 0;
		}

		@Override
		public int getColor() {
			try {
				// color is hex without '#', so the default "000000" becomes opaque black; an
				// unparsable value gives the fixed ARGB fallback.
				return Color.parseColor("#"+color);
			} catch (Exception e) {
				return 0xff017f00;
			}
		}

	}

	public class ADC_Type {
		public String en;
		public String cn;
		public String youku;
		public String time;
		public boolean isCheck;
		public ADC_Type_Img img;
		public List<ADC_Type_Des> des;

		public  ADC_Type(){ }
		public ADC_Type(String cn, String en){
			this.cn = cn;
			this.en = en;
		}

		public class ADC_Type_Img {
			public String url;
			public String width;
			public String height;
		}
		public class ADC_Type_Des{
			public int color;
			public int bold;
			public int len;
			public int start;
		}
	}
}

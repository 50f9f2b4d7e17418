package com.nornevo.values;

import java.util.ArrayList;

/**
 * Holds one bookmarked case number, null until set.
 */
public class Bookmark_ListInfo {

	/**
	 * Static, so the list is shared by every screen and keeps its entries until cleared.
	 */
	public static ArrayList<Bookmark_ListInfo> bookmark_list = new ArrayList<Bookmark_ListInfo>();
	String case_number;

	public void setcase_number(String number) {
		this.case_number = number;
	}

	public String getcase_number() {

		return case_number;
	}
}

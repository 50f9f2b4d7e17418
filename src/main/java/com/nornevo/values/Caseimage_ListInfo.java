/*
 * Holds one case image's name, image string and legend through plain setters and getters, with a
 * static list shared by all callers for collecting them.
 */
package com.nornevo.values;

import java.util.ArrayList;

public class Caseimage_ListInfo {

	/**
	 * Static, so its contents live as long as the class is loaded, until a caller clears it.
	 */
	public static ArrayList<Caseimage_ListInfo> caseimg_list = new ArrayList<Caseimage_ListInfo>();
	String caseimg_id, caseimg_name, case_image, caseimg_legand;

	public void setCaseimg_name(String name) {
		this.caseimg_name = name;
	}

	public String getCaseimg_name() {

		return caseimg_name;
	}

	public void setCase_image(String image) {
		this.case_image = image;
	}

	public String getCase_image() {

		return case_image;
	}

	public void setCaseimg_legand(String legand) {
		this.caseimg_legand = legand;
	}

	public String getCaseimg_legand() {

		return caseimg_legand;
	}
}

/*
 * Plain holder for a pathology category's id, name and parent id as strings, with a static
 * pathology_list shared by all callers to collect them.
 */
package com.nornevo.values;

import java.util.ArrayList;

public class Pathology_ListInfo {

	public static ArrayList<Pathology_ListInfo> pathology_list = new ArrayList<Pathology_ListInfo>();
	String category_id, category_name, parent_id;

	public void setcategory_id(String cid) {
		this.category_id = cid;
	}

	public String getcategory_id() {

		return category_id;
	}

	public void setcategory_name(String name) {
		this.category_name = name;
	}

	public String getcategory_name() {

		return category_name;
	}

	public void setparent_id(String parent) {
		this.parent_id = parent;
	}

	public String getparent_id() {

		return parent_id;
	}	

}

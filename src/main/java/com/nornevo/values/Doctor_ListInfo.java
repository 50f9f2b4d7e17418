/*
 * Holds one doctor's id, name, image string and description with plain setters and getters; the
 * static doctor_list gathers instances for any code that needs them.
 */
package com.nornevo.values;

import java.util.ArrayList;

public class Doctor_ListInfo {

	/**
	 * One list for the whole process; adding without clearing first keeps entries from earlier
	 * additions.
	 */
	public static ArrayList<Doctor_ListInfo> doctor_list = new ArrayList<Doctor_ListInfo>();
	String doctor_id, doctor_name, doctor_image, doctor_description;

	public void setDoctor_id(String cid) {
		this.doctor_id = cid;
	}

	public String getDoctor_id() {

		return doctor_id;
	}

	public void setDoctor_name(String name) {
		this.doctor_name = name;
	}

	public String getDoctor_name() {

		return doctor_name;
	}

	public void setDoctor_image(String url) {
		this.doctor_image = url;
	}

	public String getDoctor_image() {

		return doctor_image;
	}

	public void setDoctor_description(String des) {
		this.doctor_description = des;
	}

	public String getDoctor_description() {

		return doctor_description;
	}
}

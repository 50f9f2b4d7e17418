/*
 * Gson model for a case list response: a status string, a list of Case objects, a total count and
 * a currentRecord string, each bound to the JSON key named in its @SerializedName. It implements
 * Serializable so instances can go through Java serialization.
 */
package com.nornevo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Example implements Serializable {

	 /**
	  * Fixed so serialized instances stay readable after compatible edits to the class.
	  */
	 private static final long serialVersionUID = -4381112179262226905L;
	 @SerializedName("status")
	 @Expose
	 private String status;
	 @SerializedName("cases")
	 @Expose

	 private List<Case> cases = null;
	 @SerializedName("totalcount")
	 @Expose
	 private Integer totalcount;
	 @SerializedName("currentRecord")
	 @Expose
	 private String currentRecord;

	 /**
	 * No args constructor for use in serialization
	 */
	 public Example() {
	 }

	 public Example(String status, List<Case> cases, Integer totalcount, String currentRecord) {
	 super();
	 this.status = status;
	 this.cases = cases;
	 this.totalcount = totalcount;
	 this.currentRecord = currentRecord;
	 }

	 public String getStatus() {
	 return status;
	 }

	 public void setStatus(String status) {
	 this.status = status;
	 }

	 public List<Case> getCases() {
	 return cases;
	 }

	 public void setCases(List<Case> cases) {
	 this.cases = cases;
	 }

	 public Integer getTotalcount() {
	 return totalcount;
	 }

	 public void setTotalcount(Integer totalcount) {
	 this.totalcount = totalcount;
	 }

	 public String getCurrentRecord() {
	 return currentRecord;
	 }

	 public void setCurrentRecord(String currentRecord) {
	 this.currentRecord = currentRecord;
	 }

}

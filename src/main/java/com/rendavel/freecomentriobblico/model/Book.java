package com.rendavel.freecomentriobblico.model;

import java.io.Serializable;

/**
 * A book of the Bible. Book numbers step by 10, and those up to 460 belong to the Old Testament.
 */
public class Book implements Serializable {

	private Integer bookNumber;
	private String shortName;
	private String longName;
	private String bookColor;

	public Integer getBookNumber() {
		return bookNumber;
	}
	public void setBookNumber(Integer bookNumber) {
		this.bookNumber = bookNumber;
	}
	public String getShortName() {
		return shortName;
	}
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
	public String getLongName() {
		return longName;
	}
	public void setLongName(String longName) {
		this.longName = longName;
	}
	public String getBookColor() {
		return bookColor;
	}
	public void setBookColor(String bookColor) {
		this.bookColor = bookColor;
	}
}

/*
 * Holds a verse's place as book number, chapter and verse number, plus its text, marker flag and a
 * selection flag, each behind a plain getter and setter. It is passed between screens as a
 * Serializable Intent extra, sometimes with only the verse number set.
 */
package com.rendavel.freecomentriobblico.model;

import java.io.Serializable;

/**
 * One verse of a chapter. Its text is HTML, and containMarker is 1 when it has commentaries.
 */
public class Verse implements Serializable {

	/**
	 * Boxed Integers stay null until set, so unboxing a field of a Verse built with only setVerse
	 * throws.
	 */
	private Integer bookNumber;
	private Integer chapter;
	private Integer verse;
	private String text;
	private Integer containMarker;
	/**
	 * A primitive, so it starts false; the verse handed to the commentary screen arrives with it
	 * true.
	 */
	private boolean selected;

	public Integer getBookNumber() {
		return bookNumber;
	}
	public void setBookNumber(Integer bookNumber) {
		this.bookNumber = bookNumber;
	}
	public Integer getChapter() {
		return chapter;
	}
	public void setChapter(Integer chapter) {
		this.chapter = chapter;
	}
	public Integer getVerse() {
		return verse;
	}
	public void setVerse(Integer verse) {
		this.verse = verse;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public Integer getContainMarker() {
		return containMarker;
	}
	public void setContainMarker(Integer containMarker) {
		this.containMarker = containMarker;
	}
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}

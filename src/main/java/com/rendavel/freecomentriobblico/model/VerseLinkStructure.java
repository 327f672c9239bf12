/*
 * Mutable holder that bundles a LinkType with a book, chapter and verse position, plus a final
 * verse and a study key. The shown code only stores and returns these values and does no checks
 * between them.
 */
package com.rendavel.freecomentriobblico.model;

import com.rendavel.freecomentriobblico.constants.LinkType;

public class VerseLinkStructure {

	private LinkType type;
	private Integer bookNumber;
	private Integer chapter;
	private Integer verse;
	/**
	 * Kept independent of verse: nothing here checks that finalVerse is at or after verse.
	 */
	private Integer finalVerse;
	private String studyKey;
    public LinkType getType() {
		return type;
	}
	public void setType(LinkType type) {
		this.type = type;
	}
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
	public Integer getFinalVerse() {
		return finalVerse;
	}
	public void setFinalVerse(Integer finalVerse) {
		this.finalVerse = finalVerse;
	}
	public String getStudyKey() {
		return studyKey;
	}
	public void setStudyKey(String studyKey) {
		this.studyKey = studyKey;
	}
}

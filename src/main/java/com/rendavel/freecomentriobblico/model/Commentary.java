/*
 * Plain serializable holder for one commentary entry, filled column by column by
 * CommentaryRepository from rows of the commentaries table. The four number fields give the span a
 * comment covers, from a start chapter and verse to an end chapter and verse. Every field starts
 * null until a setter runs.
 */
package com.rendavel.freecomentriobblico.model;

import java.io.Serializable;

public class Commentary implements Serializable {
	
	private Integer bookNumber;
	private Integer chapterNumberFrom;
	private Integer verseNumberFrom;
	private Integer chapterNumberTo;
	private Integer verseNumberTo;
	private String text;
	/**
	 * Filled only by CommentaryRepository.findByVerse. Entries from findByBookNumber leave it null
	 * because that query does not select the marker column.
	 */
	private String marker;
	
	public Integer getBookNumber() {
		return bookNumber;
	}
	public void setBookNumber(Integer bookNumber) {
		this.bookNumber = bookNumber;
	}
	public Integer getChapterNumberFrom() {
		return chapterNumberFrom;
	}
	public void setChapterNumberFrom(Integer chapterNumberFrom) {
		this.chapterNumberFrom = chapterNumberFrom;
	}
	public Integer getVerseNumberFrom() {
		return verseNumberFrom;
	}
	public void setVerseNumberFrom(Integer verseNumberFrom) {
		this.verseNumberFrom = verseNumberFrom;
	}
	public Integer getChapterNumberTo() {
		return chapterNumberTo;
	}
	public void setChapterNumberTo(Integer chapterNumberTo) {
		this.chapterNumberTo = chapterNumberTo;
	}
	public Integer getVerseNumberTo() {
		return verseNumberTo;
	}
	public void setVerseNumberTo(Integer verseNumberTo) {
		this.verseNumberTo = verseNumberTo;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public String getMarker() {
		return marker;
	}
	public void setMarker(String marker) {
		this.marker = marker;
	}
}

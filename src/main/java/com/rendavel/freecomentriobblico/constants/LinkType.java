package com.rendavel.freecomentriobblico.constants;

/**
 * The kinds of link inside commentaries and studies: "S:" a study, "C:" a note, else a verse.
 */
public enum LinkType {
	STUDY, NOTES, VERSE
}

/*
 * Queries the verses table and maps each row to a Verse: by chapter, by single verse, by verse
 * range or by text search, plus the highest chapter number of a book. Every method first reopens
 * the inherited handle if an earlier call closed it. Methods that return verses select the same
 * five columns in the same order. Each method closes the cursor and then the database before
 * returning, so calls can follow one another but each leaves the handle closed.
 */
package com.rendavel.freecomentriobblico.repository;

import android.content.Context;
import android.database.Cursor;

import com.rendavel.freecomentriobblico.model.Verse;

import java.util.ArrayList;
import java.util.List;

public class VerseBibleRepository extends AbstractDatabaseBibleRepository {

	public VerseBibleRepository(Context context) {
		super(context);
	}

    /**
     * Runs the same query as findVerses and differs only in declaring throws Exception. An unknown
     * book or chapter gives an empty list.
     */
    public List<Verse> findVerseNumbers(int bookNumber, int chapterNumber) throws Exception{
		if (!database.isOpen()) openDatabase();

        List<Verse> verses = new ArrayList<Verse>();
		String query = "select distinct book_number, chapter, verse, text , contain_marker From verses where book_number = "
                + bookNumber + " and chapter = " + chapterNumber;

		Cursor cursor =
                this.database.rawQuery(query, null);

        if(cursor.moveToFirst())
        {
            do {
                Verse verse = new Verse();
                verse.setBookNumber(cursor.getInt(0));
                verse.setChapter(cursor.getInt(1));
                verse.setVerse(cursor.getInt(2));
                verse.setText(cursor.getString(3));
                verse.setContainMarker(cursor.getInt(4));
                verses.add(verse);
            } while (cursor.moveToNext());
        }

        if(!cursor.isClosed())
        {
            cursor.close();
        }

		if(database.isOpen()){
			database.close();
		}
		
		return verses;
	}

    /**
     * Returns null, not an empty Verse, when no row matches, so callers must check before use. If
     * several distinct rows share the position, only the first one read is kept.
     */
    public Verse findVerse(int bookNumber, int chapterNumber, int verseNumber){
        if (!database.isOpen()) openDatabase();

        String query = "select distinct book_number, chapter, verse, text, contain_marker " +
                "From VERSES where book_number = " + bookNumber + " and chapter = " + chapterNumber
        		+ " and verse = " + verseNumber;

        Cursor cursor =
                this.database.rawQuery(query, null);

        Verse verse = null;

        if(cursor.moveToFirst())
        {
            verse = new Verse();

            verse.setBookNumber(cursor.getInt(0));
            verse.setChapter(cursor.getInt(1));
            verse.setVerse(cursor.getInt(2));
            verse.setText(cursor.getString(3));
            verse.setContainMarker(cursor.getInt(4));
        }

        if(!cursor.isClosed())
        {
            cursor.close();
        }

        if(database.isOpen()){
            database.close();
        }
        
        return verse;
    }
    
    /**
     * SQL BETWEEN includes both ends, so a range of 3 to 5 returns verses 3, 4 and 5. A start
     * above the end, such as 5 to 3, returns an empty list. No order is requested, so row order
     * follows the database.
     */
    public List<Verse> findVerseBetween(int bookNumber, int chapterNumber, int verseNumberFrom, int verseNumberTo){
        if (!database.isOpen()) openDatabase();

        List<Verse> verses = new ArrayList<Verse>();
        String query = "select distinct book_number, chapter, verse, text, contain_marker " +
                "From VERSES where book_number = " + bookNumber + " and chapter = " + chapterNumber
                + " and verse between " + verseNumberFrom + " and " + verseNumberTo;

        Cursor cursor =
                this.database.rawQuery(query, null);

        if(cursor.moveToFirst())
        {
            do {
                Verse verse = new Verse();
                verse.setBookNumber(cursor.getInt(0));
                verse.setChapter(cursor.getInt(1));
                verse.setVerse(cursor.getInt(2));
                verse.setText(cursor.getString(3));
                verse.setContainMarker(cursor.getInt(4));
                verses.add(verse);
            } while (cursor.moveToNext());
        }

        if(!cursor.isClosed())
        {
            cursor.close();
        }

        if(database.isOpen()){
            database.close();
        }
        
        return verses;
    }

    /**
     * The upper-case column names match the lower-case ones used elsewhere, because SQLite
     * compares identifiers without regard to case.
     */
    public List<Verse> findVerses(int bookNumber, int chapterNumber){
        if (!database.isOpen()) openDatabase();

        List<Verse> verses = new ArrayList<Verse>();
        String query = "select distinct book_number, chapter, verse, text, contain_marker " +
                "From VERSES where BOOK_NUMBER = " + bookNumber + " and CHAPTER = " + chapterNumber;

        Cursor cursor =
                this.database.rawQuery(query, null);

        if(cursor.moveToFirst())
        {
            do {
                Verse verse = new Verse();
                verse.setBookNumber(cursor.getInt(0));
                verse.setChapter(cursor.getInt(1));
                verse.setVerse(cursor.getInt(2));
                verse.setText(cursor.getString(3));
                verse.setContainMarker(cursor.getInt(4));
                verses.add(verse);
            } while (cursor.moveToNext());
        }

        if(!cursor.isClosed())
        {
            cursor.close();
        }

        if(database.isOpen()){
            database.close();
        }
        
        return verses;
    }
    
	/**
	 * max() over no rows still returns a single NULL row, so moveToFirst succeeds for an unknown
	 * book and the result is whatever getInt reads from that NULL. The starting 0 stands only when
	 * the cursor is empty.
	 */
	public Integer getMaxChapterByBookNumber(int bookNumber){
		if (!database.isOpen()) openDatabase();
		List<Verse> verses = new ArrayList<Verse>();
		Integer maxChapter = 0;
		
		String QUERY_MAX_CHAPTER = "SELECT max(chapter)  FROM verses where book_number =  " + bookNumber;
		
		Cursor cursor = this.database.rawQuery(QUERY_MAX_CHAPTER, null);
		
		if(cursor.moveToFirst()){
			maxChapter = cursor.getInt(0);
		}
		
        if(!cursor.isClosed())
		{
			cursor.close();
		}

		if(database.isOpen()){
			database.close();
		}
		
		return maxChapter;
	}

	
	/**
	 * The testament argument picks the filter: 2 keeps book numbers up to and including 460, 3
	 * keeps those above 460, and any other value, such as 0 or 1, searches all books. Unlike
	 * StudyRepository.findByTopic, the text is not trimmed. It goes in as a bound LIKE pattern, so
	 * "lo" matches any verse text containing lo, and SQLite's LIKE ignores case for ASCII letters.
	 */
	public List<Verse> find(String text, int testament){
		if (!database.isOpen()) openDatabase();
		List<Verse> verses = new ArrayList<Verse>();
		String query = "";
		String[] args = new String[]{"%" + text + "%"};
		switch (testament)
		{
	        case 2:
	        	query = "select distinct book_number, chapter, verse, text, contain_marker " +
	                    "FROM VERSES where BOOK_NUMBER <=460 AND TEXT like  ?";
	            break;
	        case 3:
	        	query = "select distinct book_number, chapter, verse, text, contain_marker " +
	                    "FROM VERSES where BOOK_NUMBER >460 AND TEXT like  ?";
	            break;
	        default:
	        	query = "select distinct book_number, chapter, verse, text, contain_marker " +
	                    "from VERSES where TEXT like ?";
	        }
                
        Cursor cursor = database.rawQuery(query, args);
		if(cursor.moveToFirst())
		{
			do
			{
				Verse verse = new Verse();
				verse.setBookNumber(cursor.getInt(0));
				verse.setChapter(cursor.getInt(1));
				verse.setVerse(cursor.getInt(2));
				verse.setText(cursor.getString(3));
				verse.setContainMarker(cursor.getInt(4));
				verses.add(verse);
			} while (cursor.moveToNext());
		}

		if(!cursor.isClosed())
		{
			cursor.close();
		}

		if(database.isOpen()){
			database.close();
		}
		
		return verses;
	}
}

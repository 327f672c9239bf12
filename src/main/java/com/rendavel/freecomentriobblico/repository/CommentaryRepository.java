/*
 * Loads Commentary entries from the commentaries table, either all entries for one book or those
 * starting at one verse. Both methods follow the same cycle: reopen the inherited handle if it is
 * closed, run a raw query, copy each row in select order, then close the cursor and the database.
 * Both queries exclude rows whose chapter_number_from is zero or less, and both use distinct, so
 * identical rows appear once.
 */
package com.rendavel.freecomentriobblico.repository;

import android.content.Context;
import android.database.Cursor;

import com.rendavel.freecomentriobblico.model.Commentary;
import com.rendavel.freecomentriobblico.model.Verse;

import java.util.ArrayList;
import java.util.List;

public class CommentaryRepository extends AbstractCommentaryRepository {
	
	public CommentaryRepository(Context context) {
		super(context);
	}

	/**
	 * Returns an empty list when the book has no matching rows. Marker is not selected here, so
	 * every returned entry has a null marker and text is read from column index 5.
	 */
	public List<Commentary> findByBookNumber(Integer bookNumber){
        if (!database.isOpen()) openDatabase();
		List<Commentary> commentaries = new ArrayList<Commentary>();

		String FIND_COMMENTARIES_BY_BOOK_NUMBER = "select distinct book_number, chapter_number_from, verse_number_from,"
				+ "chapter_number_to, verse_number_to, text "
				+ " From commentaries where chapter_number_from > 0 and book_number = " + bookNumber;

		Cursor cursor =
				this.database.rawQuery(FIND_COMMENTARIES_BY_BOOK_NUMBER, null);

		if(cursor.moveToFirst())
		{

			do
			{
				Commentary commentary = new Commentary();

				commentary.setBookNumber(cursor.getInt(0));
				commentary.setChapterNumberFrom(cursor.getInt(1));
				commentary.setVerseNumberFrom(cursor.getInt(2));
				commentary.setChapterNumberTo(cursor.getInt(3));
				commentary.setVerseNumberTo(cursor.getInt(4));
				commentary.setText(cursor.getString(5));
				commentaries.add(commentary);
			} while (cursor.moveToNext());
		}


		if(!cursor.isClosed())
		{
			cursor.close();
		}
		
		if(database.isOpen()){
			database.close();
		}
		
		return commentaries;
	}
	
	/**
	 * Matches on the start position only: a comment spanning verses 3 to 5 of a chapter is
	 * returned for verse 3 but not for verse 4 or 5. Results come back in id order, with marker at
	 * index 5 and text moved to index 6. A null verse argument throws while the query is built,
	 * after the handle has been reopened.
	 */
	public List<Commentary> findByVerse(Verse verse){
        if (!database.isOpen()) openDatabase();
		List<Commentary> commentaries = new ArrayList<Commentary>();

		String query = "select distinct book_number, chapter_number_from, verse_number_from,"
				+ "chapter_number_to, verse_number_to, marker, text"
				+ " From commentaries where chapter_number_from > 0 and book_number = " + verse.getBookNumber()
				+ " and chapter_number_from = " + verse.getChapter()
				+ " and verse_number_from = " + verse.getVerse()
				+ " order by id";

		Cursor cursor =
                this.database.rawQuery(query, null);
		if(cursor.moveToFirst())
		{
			do {
				Commentary commentary = new Commentary();

				commentary.setBookNumber(cursor.getInt(0));
				commentary.setChapterNumberFrom(cursor.getInt(1));
				commentary.setVerseNumberFrom(cursor.getInt(2));
				commentary.setChapterNumberTo(cursor.getInt(3));
				commentary.setVerseNumberTo(cursor.getInt(4));
				commentary.setMarker(cursor.getString(5));
				commentary.setText(cursor.getString(6));
				commentaries.add(commentary);

			} while (cursor.moveToNext());
		}
		
		if(!cursor.isClosed())
		{
			cursor.close();
		}
		
		if(database.isOpen()){
			database.close();
		}
		
		return commentaries;
	}
}

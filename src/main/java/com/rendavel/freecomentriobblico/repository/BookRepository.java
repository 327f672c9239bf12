/*
 * Reads rows of the books table into Book objects, either one looked up by number or a list of all
 * rows. Each method reopens the inherited handle if a previous call closed it, runs one raw query
 * and copies columns 0 to 3 in select order. It then closes both cursor and database, so every
 * call leaves the handle closed for the next one to reopen.
 */
package com.rendavel.freecomentriobblico.repository;

import android.content.Context;
import android.database.Cursor;

import com.rendavel.freecomentriobblico.model.Book;

import java.util.ArrayList;
import java.util.List;

public class BookRepository extends AbstractBibleRepository{

	public BookRepository(Context context) {
		super(context);
	}

    /**
     * Returns an empty Book rather than null when no row has this number. The number is spliced
     * into the SQL text, so a null argument becomes the literal null in the query and matches no
     * row.
     */
    public Book getBookByBookNumber(Integer bookNumber){
        Book book = new Book();
        if (!database.isOpen()) openDatabase();

        String BOOK_QUERY = "SELECT book_number, short_name, long_name, book_color FROM books WHERE book_number = " + bookNumber;
        Cursor cursor = database.rawQuery(BOOK_QUERY, null);

        if(cursor.moveToFirst())
        {
            book.setBookNumber(cursor.getInt(0));
            book.setShortName(cursor.getString(1));
            book.setLongName(cursor.getString(2));
            book.setBookColor(cursor.getString(3));
        }

        if(!cursor.isClosed()){
            cursor.close();
        }

        if(database.isOpen()){
            database.close();
        }

        return book;
    }
	
	/**
	 * An empty books table gives an empty list. Rows come back in whatever order the database
	 * returns them, since no order is requested.
	 */
	public List<Book> findAllBooks() throws Exception {
        if (!database.isOpen()) openDatabase();
		List<Book> books = new ArrayList<Book>();
		String BOOK_QUERY = "SELECT book_number, short_name, long_name, book_color FROM books";
		
		Cursor cursor = database.rawQuery(BOOK_QUERY, null);
		Book book;

		if(cursor.moveToFirst())
		{
			do{
				book = new Book();
				book.setBookNumber(cursor.getInt(0));
				book.setShortName(cursor.getString(1));
				book.setLongName(cursor.getString(2));
				book.setBookColor(cursor.getString(3));
				books.add(book);
	
			} while (cursor.moveToNext());
		}
		
		if(!cursor.isClosed()){
			cursor.close();
		}

		if(database.isOpen()){
			database.close();
		}
		
		return books;
	}


}

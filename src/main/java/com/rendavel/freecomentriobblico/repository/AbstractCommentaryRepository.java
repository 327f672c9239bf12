/*
 * Gives commentary repositories a shared SQLiteDatabase field from CommentaryDataAccess, set at
 * construction and reassigned by openDatabase. Subclass query methods close the handle after each
 * query, so openDatabase must run before the next one.
 */
package com.rendavel.freecomentriobblico.repository;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.rendavel.freecomentriobblico.utils.CommentaryDataAccess;

public abstract class AbstractCommentaryRepository {
	
	protected Context context; 
	protected SQLiteDatabase database;
	
	public AbstractCommentaryRepository(Context context){
		CommentaryDataAccess databaseAccess = new CommentaryDataAccess(context);
		database = databaseAccess.getDatabase();
		this.context = context;
	}

	public SQLiteDatabase openDatabase(){
		CommentaryDataAccess databaseAccess = new CommentaryDataAccess(this.context);
		database = databaseAccess.getDatabase();
		return database;
	}
}

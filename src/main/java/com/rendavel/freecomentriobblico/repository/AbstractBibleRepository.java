/*
 * Base for repositories over the database obtained from BibliaDataAccess. The constructor fetches
 * a handle once, and openDatabase replaces it with a fresh one, which subclasses call when their
 * previous query closed the handle.
 */
package com.rendavel.freecomentriobblico.repository;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.rendavel.freecomentriobblico.utils.BibliaDataAccess;

public abstract class AbstractBibleRepository {
	
	protected Context context; 
	protected SQLiteDatabase database;
	
	public AbstractBibleRepository(Context context){
		BibliaDataAccess databaseAccess = new BibliaDataAccess(context);
		database = databaseAccess.getDatabase();
		this.context = context;
	}

	public SQLiteDatabase openDatabase(){
		BibliaDataAccess databaseAccess = new BibliaDataAccess(this.context);
		database = databaseAccess.getDatabase();
		return database;
	}
}

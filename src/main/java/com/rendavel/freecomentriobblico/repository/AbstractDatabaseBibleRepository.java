/*
 * Same pattern over DatabaseAccess: the constructor stores a handle, and openDatabase overwrites
 * the field with a new handle and returns it, for use after a subclass closed the previous one.
 */
package com.rendavel.freecomentriobblico.repository;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.rendavel.freecomentriobblico.utils.DatabaseAccess;

public abstract class AbstractDatabaseBibleRepository {

	protected Context context;
	protected SQLiteDatabase database;

	public AbstractDatabaseBibleRepository(Context context){
		database = new DatabaseAccess(context).getDatabase();
		this.context = context;
	}

	public SQLiteDatabase openDatabase(){
		database = new DatabaseAccess(this.context).getDatabase();
		return database;
	}
}

/*
 * Holds the StudyDataAccess handle for study repositories. Because queries close it, openDatabase
 * fetches a replacement handle, stores it in the shared field and returns it.
 */
package com.rendavel.freecomentriobblico.repository;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.rendavel.freecomentriobblico.utils.StudyDataAccess;

public abstract class AbstractStudyRepository {
	
	protected Context context;
	protected SQLiteDatabase database;

	public AbstractStudyRepository(Context context){
		database = new StudyDataAccess(context).getDatabase();
		this.context = context;
	}
	
	public SQLiteDatabase openDatabase(){
		database = new StudyDataAccess(this.context).getDatabase();
		return database;
	}
}

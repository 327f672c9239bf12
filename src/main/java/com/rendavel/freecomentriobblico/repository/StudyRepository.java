/*
 * Reads the dictionary table into Study objects: findByTopic returns one definition for a partial
 * topic match, and findAllTitles lists every id and topic. Each method reopens the handle if it is
 * closed and closes the cursor and the database before returning.
 */
package com.rendavel.freecomentriobblico.repository;

import android.content.Context;
import android.database.Cursor;

import com.rendavel.freecomentriobblico.model.Study;

import java.util.ArrayList;
import java.util.List;

public class StudyRepository extends AbstractStudyRepository {

	public StudyRepository(Context context) {
		super(context);
	}

	public Study findByTopic(String topic){
        if (!database.isOpen()) openDatabase();
		String query = "select distinct topic, definition From dictionary where topic like ?";
		// The topic is trimmed, wrapped in % wildcards and passed as a bound argument, so " gra "
		// searches for topics containing gra, and a null topic throws at trim. Only the first
		// matching row is used, and no match yields a Study with unset fields.
		Cursor cursor = 
                this.database.rawQuery(query, new String[]{"%" + topic.trim() + "%"});
		
		Study study = new Study();
		
		if(cursor.moveToFirst())
		{
			
			study.setTopic(cursor.getString(0));
			study.setDefinition(cursor.getString(1));
			
		}
		
		if(!cursor.isClosed())
		{
			cursor.close();
		}
		
		if(database.isOpen()){
			database.close();
		}
		
		return study; 
	}
	
	
	public  List<Study> findAllTitles(){
        if (!database.isOpen()) openDatabase();
		List<Study> dictionaryList = new ArrayList<Study>();
		// Only id and topic are selected, so definitions stay unset in this list; fetching one
		// needs findByTopic.
		String query = "select distinct id, topic From dictionary order by id";

		Cursor cursor =
                this.database.rawQuery(query, null);

		if(cursor.moveToFirst())
		{
			do {
				Study study = new Study();

				study.setId(cursor.getInt(0));
				study.setTopic(cursor.getString(1));

				dictionaryList.add(study);

			} while (cursor.moveToNext());
		}
		
		if(!cursor.isClosed())
		{
			cursor.close();
		}
		
		if(database.isOpen()){
			database.close();
		}
		
		return dictionaryList;
	}
}

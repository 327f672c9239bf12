/*
 * Holds one database handle opened through BibleDataAccessHelper. Callers may call open
 * explicitly, or just call getDatabase, which opens or reopens the handle on demand. close leaves
 * the reference in place, so a later getDatabase sees it closed and opens a fresh one.
 */
package com.rendavel.freecomentriobblico.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.rendavel.freecomentriobblico.custom.CustomHelper;

public class BibliaDataAccess {

    private CustomHelper openHelper;
    private SQLiteDatabase database;

    public BibliaDataAccess(Context context) {
        openHelper = new BibleDataAccessHelper(context);
    }

    public void open() {
        // Replaces the field without closing any handle it held before.
        this.database = openHelper.getWritableDatabase();
    }

    public SQLiteDatabase getDatabase() {

        if(database == null || !database.isOpen()) {
            open();
        }

        return this.database;
    }

    public void close() {
        // Calling close before any open does nothing.
        if(database != null){
            this.database.close();
        }
    }
}

/*
 * Before the base class opens the database for writing, copies the asset of the same name into the
 * database path if no file is there yet, leaving the empty onCreate and onUpgrade hooks with
 * nothing to build or migrate.
 */
package com.rendavel.freecomentriobblico.custom;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves a prebuilt database that ships in the assets under the helper's name. It is copied into
 * the app's database folder on first use, so no schema is ever created here.
 */
public class CustomHelper extends SQLiteOpenHelper {

    private final Context context;
    private final String name;

    public CustomHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
        this.name = name;
    }

    /**
     * Synchronized like the base method, so two callers on one helper cannot both find the file
     * missing and copy into it at once.
     */
    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        File file = context.getDatabasePath(name);
        // The copy runs only when the file is absent, so an existing database is kept as it is;
        // raising the version changes nothing because onUpgrade is empty.
        if (!file.exists()) {
            // Creates the databases folder, which may not exist yet on a fresh install, so
            // FileOutputStream can create the file.
            file.getParentFile().mkdirs();
            try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                // A partly written file is removed so the next call finds it missing and copies
                // again, instead of opening a truncated database.
                file.delete();
                throw new SQLException("Cannot copy the database " + name, e);
            }
        }
        return super.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

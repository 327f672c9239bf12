/*
 * Binds CustomHelper to the database file name from Utils.getDataBaseBibleName, for use by
 * BibliaDataAccess.
 */
package com.rendavel.freecomentriobblico.utils;

import android.content.Context;

import com.rendavel.freecomentriobblico.custom.CustomHelper;

public class BibleDataAccessHelper extends CustomHelper {

    public BibleDataAccessHelper(Context context) {
        super(context, Utils.getDataBaseBibleName(), null, 2);
    }
}

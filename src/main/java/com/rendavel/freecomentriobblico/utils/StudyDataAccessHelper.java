/*
 * Binds CustomHelper to the file name from Utils.getDataBaseDictionaryName, for use by
 * StudyDataAccess.
 */
package com.rendavel.freecomentriobblico.utils;

import android.content.Context;

import com.rendavel.freecomentriobblico.custom.CustomHelper;

public class StudyDataAccessHelper extends CustomHelper {
    public StudyDataAccessHelper(Context context) {
        super(context, Utils.getDataBaseDictionaryName(), null, 2);
    }
}

/*
 * Binds CustomHelper to the file name from Utils.getDataBaseBibleName, for use by DatabaseAccess.
 */
package com.rendavel.freecomentriobblico.utils;

import android.content.Context;

import com.rendavel.freecomentriobblico.custom.CustomHelper;

public class DataBaseAccessHelper extends CustomHelper {

    public DataBaseAccessHelper(Context context) {
        super(context, Utils.getDataBaseBibleName(), null, 2);
    }
}

/*
 * Binds CustomHelper to the file name from Utils.getCommentaryDBName, for use by
 * CommentaryDataAccess.
 */
package com.rendavel.freecomentriobblico.utils;

import android.content.Context;

import com.rendavel.freecomentriobblico.custom.CustomHelper;

public class CommentaryDataAccessHelper extends CustomHelper {

    public CommentaryDataAccessHelper(Context context) {
        super(context, Utils.getCommentaryDBName(), null, 2);
    }
}

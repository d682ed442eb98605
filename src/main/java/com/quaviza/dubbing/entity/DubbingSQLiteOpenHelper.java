package com.quaviza.dubbing.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import com.quaviza.activity.video.entity.MySQLiteOpenHelper;

/**
 * Open helper of the dubbing database, which uses the schema of the video study database
 * (com.quaviza.activity.video.entity.DaoMaster) and keeps the user's dubbings on a schema upgrade.
 */
public class DubbingSQLiteOpenHelper extends MySQLiteOpenHelper {

    public DubbingSQLiteOpenHelper(Context context, String name, CursorFactory factory) {
        super(context, name, factory);
    }
}

/*
 * Keeps one Room database per process; getInstance is synchronized, so two threads calling it
 * first cannot build two.
 */
package com.garretra.fakecall.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's one database, opened on the application context on first use.
 */
@Database(entities = {CallInfo.class}, version = 1, exportSchema = false)
public abstract class FakeCallDatabase extends RoomDatabase {
    private static FakeCallDatabase instance;

    public static synchronized FakeCallDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the instance from holding an activity; with version 1
            // and no migrations added, raising the version would make Room fail to open.
            instance = Room.databaseBuilder(context.getApplicationContext(), FakeCallDatabase.class, "fake_call.db").build();
        }
        return instance;
    }

    public abstract CallInfoDao callInfoDao();
}

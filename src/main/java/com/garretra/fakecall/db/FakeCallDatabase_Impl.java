/*
 * Gives Room the open helper, invalidation tracker and DAO for FakeCallDatabase. RoomOpenHelper
 * calls the delegate to create or drop the CallInfo table and, on open, to store the database and
 * start change tracking. callInfoDao hands out one CallInfoDaoImpl built on this database.
 */
package com.garretra.fakecall.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Written by hand in place of Room's generated class (no room-compiler here); Room loads it by
 * name. The table holds the columns that CallInfoDaoImpl reads and writes.
 */
public final class FakeCallDatabase_Impl extends FakeCallDatabase {
    private volatile CallInfoDao callInfoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 1 is the schema version the helper reports to SQLite; it describes the same schema as
        // the @Database version of FakeCallDatabase.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                // Column types follow CallInfo's fields: strings become nullable TEXT and
                // primitives NOT NULL INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CallInfo` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`PhotoUri` TEXT, `AudioUri` TEXT, `ContactName` TEXT, `ContactNumber` TEXT, `ContactType` TEXT, "
                        + "`ContactLabel` TEXT, `SaveAsRealCall` INTEGER NOT NULL, `UserProximitySensor` INTEGER NOT NULL, "
                        + "`GoHomeAfterEndedCall` INTEGER NOT NULL, `CurrentTime` INTEGER NOT NULL, `TimeSchedule` INTEGER NOT NULL, "
                        + "`JobScheduleId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `folderType` INTEGER NOT NULL, "
                        + "`subject` TEXT, `message` TEXT, `deviceId` INTEGER NOT NULL)");
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `CallInfo`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // Storing the database and starting the tracker here lets Room notice writes to
                // CallInfo, which observing queries need in order to run again.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, delegate, "call_info_v1"))
                .build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only the CallInfo table is tracked.
        return new InvalidationTracker(this, "CallInfo");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // Deletes the rows but keeps the table; SQLite's AUTOINCREMENT counter is not reset, so
        // new ids continue after the old ones.
        db.execSQL("DELETE FROM `CallInfo`");
    }

    @Override
    public CallInfoDao callInfoDao() {
        // Created on first call and then reused; volatile makes the stored instance visible to
        // other threads.
        if (callInfoDao == null) {
            callInfoDao = new CallInfoDaoImpl(this);
        }
        return callInfoDao;
    }
}

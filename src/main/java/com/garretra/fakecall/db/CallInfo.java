/*
 * Room entity for the CallInfo table. Its column names must match the table that
 * FakeCallDatabase_Impl creates by hand, so a new field needs a matching column there.
 */
package com.garretra.fakecall.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One staged call or message, as CallInfoDaoImpl stores it. An id of 0 means not stored yet.
 */
@Entity(tableName = "CallInfo")
public class CallInfo {
    /**
     * With autoGenerate, Room treats 0 as unset and lets SQLite pick the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "Id")
    public long id;
    @ColumnInfo(name = "PhotoUri")
    public String photoUri;
    @ColumnInfo(name = "AudioUri")
    public String audioUri;
    @ColumnInfo(name = "ContactName")
    public String contactName;
    @ColumnInfo(name = "ContactNumber")
    public String contactNumber;
    @ColumnInfo(name = "ContactType")
    public String contactType;
    @ColumnInfo(name = "ContactLabel")
    public String contactLabel;
    /**
     * Booleans are stored as INTEGER 0 or 1, matching the NOT NULL integer columns of the table.
     */
    @ColumnInfo(name = "SaveAsRealCall")
    public boolean saveAsRealCall;
    @ColumnInfo(name = "UserProximitySensor")
    public boolean userProximitySensor;
    @ColumnInfo(name = "GoHomeAfterEndedCall")
    public boolean goHomeAfterEndedCall;
    /** When the call was made, in milliseconds. */
    @ColumnInfo(name = "CurrentTime")
    public long currentTime;
    /** Delay after currentTime, in seconds. */
    @ColumnInfo(name = "TimeSchedule")
    public long timeSchedule;
    @ColumnInfo(name = "JobScheduleId")
    public int jobScheduleId;
    /** 0 for a call, 1 for a message. */
    public int type;
    /**
     * These fields have no ColumnInfo, so their column names are the field names, as the
     * hand-written table spells them.
     */
    public int folderType;
    public String subject;
    public String message;
    public int deviceId;

    public long getId() {
        return id;
    }
}

/*
 * Stores and reads CallInfo rows in a Room database on behalf of the CallInfoDao interface. The
 * writes (insert, delete, deleteAll) run at once, each inside its own transaction, and first check
 * that they are not on the main thread. The reads come in several forms: a blocking lookup by id,
 * a LiveData that runs its query again whenever the CallInfo table changes, and RxJava Single and
 * Maybe wrappers whose query runs only when subscribed. Every read maps the same eighteen columns
 * onto a new CallInfo and turns the stored 0/1 integers back into the three boolean flags. The
 * statements built in the constructor are reused by every call on this instance.
 */
package com.garretra.fakecall.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CallInfoDaoImpl implements CallInfoDao {
  /**
   * Every statement, transaction and query in this class goes through this one database.
   */
  private final RoomDatabase database;

  /**
   * Compiled once and reused by insert; it binds all eighteen CallInfo fields in column order.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Used by delete; it binds only the entity's id, so the other field values do not affect which
   * row is removed.
   */
  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  /**
   * A single compiled statement shared between calls: each use must acquire it and later release
   * it, as deleteAll does.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  public CallInfoDaoImpl(RoomDatabase database) {
    this.database = database;
    // INSERT OR REPLACE makes a CallInfo whose Id already exists overwrite that row instead of
    // failing. nullif(?, 0) binds NULL in place of an id of 0, so an object with id 0 is written
    // without an explicit key and the key the database gives it comes back from insert.
    this.insertionAdapter = new EntityInsertionAdapter<CallInfo>(database) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes used below (Id is 1, deviceId is 18), so
        // adding or reordering a column means changing both places together.
        return "INSERT OR REPLACE INTO `CallInfo`(`Id`,`PhotoUri`,`AudioUri`,`ContactName`,`ContactNumber`,`ContactType`,`ContactLabel`,`SaveAsRealCall`,`UserProximitySensor`,`GoHomeAfterEndedCall`,`CurrentTime`,`TimeSchedule`,`JobScheduleId`,`type`,`folderType`,`subject`,`message`,`deviceId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallInfo value) {
        // The id is bound even when it is 0; the nullif in the SQL turns that case into NULL.
        stmt.bindLong(1, value.id);
        // Each nullable string goes through bindNull when absent, so the column holds SQL NULL and
        // reads back as a null field.
        if (value.photoUri == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.photoUri);
        }
        if (value.audioUri == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.audioUri);
        }
        if (value.contactName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.contactName);
        }
        if (value.contactNumber == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.contactNumber);
        }
        if (value.contactType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.contactType);
        }
        if (value.contactLabel == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.contactLabel);
        }
        final int _tmp;
        // Booleans are stored as 1 or 0; the readers below treat any nonzero value as true.
        _tmp = value.saveAsRealCall ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.userProximitySensor ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.goHomeAfterEndedCall ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        // The time, schedule and numeric fields are bound directly as integers, with no null
        // branch.
        stmt.bindLong(11, value.currentTime);
        stmt.bindLong(12, value.timeSchedule);
        stmt.bindLong(13, value.jobScheduleId);
        stmt.bindLong(14, value.type);
        stmt.bindLong(15, value.folderType);
        if (value.subject == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.subject);
        }
        if (value.message == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.message);
        }
        // deviceId fills the eighteenth and last placeholder.
        stmt.bindLong(18, value.deviceId);
      }
    };
    // Deletes by primary key alone; a CallInfo with an id that matches no row deletes nothing.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<CallInfo>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CallInfo` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallInfo value) {
        stmt.bindLong(1, value.id);
      }
    };
    // Removes every row in one statement with no WHERE clause.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE from CallInfo";
      }
    };
  }

  @Override
  public int delete(CallInfo callInfo) {
    int _total = 0;
    // Room throws here when called on the main thread, unless the database was built to allow
    // main-thread queries.
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      _total +=deletionAdapter.handle(callInfo);
      // Marking success before the finally block is what commits; if handle throws, endTransaction
      // rolls back and the exception reaches the caller.
      this.database.setTransactionSuccessful();
      return _total;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    this.database.assertNotMainThread();
    // The shared statement is taken before the transaction starts and is given back only after
    // endTransaction, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      // Releasing last keeps the statement from being reused by another call while this
      // transaction is still open.
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CallInfo>> getAllLiveData() {
    final String _sql = "SELECT * FROM CallInfo ORDER BY CurrentTime DESC";
    // This statement is acquired once and kept for the life of the LiveData; each re-query reuses
    // it, and it is released only when the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return database.getInvalidationTracker().createLiveData(new String[]{"CallInfo"}, false, new Callable<List<CallInfo>>() {
      @Override
      public List<CallInfo> call() throws Exception {
        // The query runs inside the callable, so it happens on Room's background executor while
        // the LiveData is observed, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          // Column positions are looked up by name once per query rather than once per row; a
          // missing column throws here instead of returning wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "PhotoUri");
          final int _cursorIndexOfAudioUri = CursorUtil.getColumnIndexOrThrow(_cursor, "AudioUri");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactName");
          final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactNumber");
          final int _cursorIndexOfContactType = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactType");
          final int _cursorIndexOfContactLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactLabel");
          final int _cursorIndexOfSaveAsRealCall = CursorUtil.getColumnIndexOrThrow(_cursor, "SaveAsRealCall");
          final int _cursorIndexOfUserProximitySensor = CursorUtil.getColumnIndexOrThrow(_cursor, "UserProximitySensor");
          final int _cursorIndexOfGoHomeAfterEndedCall = CursorUtil.getColumnIndexOrThrow(_cursor, "GoHomeAfterEndedCall");
          final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CurrentTime");
          final int _cursorIndexOfTimeSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeSchedule");
          final int _cursorIndexOfJobScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "JobScheduleId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          // The list is sized from the row count; an empty table yields an empty list, never null.
          final List<CallInfo> _result = new ArrayList<CallInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallInfo _item;
            _item = new CallInfo();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.photoUri = _cursor.getString(_cursorIndexOfPhotoUri);
            _item.audioUri = _cursor.getString(_cursorIndexOfAudioUri);
            _item.contactName = _cursor.getString(_cursorIndexOfContactName);
            _item.contactNumber = _cursor.getString(_cursorIndexOfContactNumber);
            _item.contactType = _cursor.getString(_cursorIndexOfContactType);
            _item.contactLabel = _cursor.getString(_cursorIndexOfContactLabel);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSaveAsRealCall);
            // Any nonzero stored value becomes true, so 1 and 2 both read as true.
            _item.saveAsRealCall = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUserProximitySensor);
            _item.userProximitySensor = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfGoHomeAfterEndedCall);
            _item.goHomeAfterEndedCall = _tmp_2 != 0;
            _item.currentTime = _cursor.getLong(_cursorIndexOfCurrentTime);
            _item.timeSchedule = _cursor.getLong(_cursorIndexOfTimeSchedule);
            _item.jobScheduleId = _cursor.getInt(_cursorIndexOfJobScheduleId);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.folderType = _cursor.getInt(_cursorIndexOfFolderType);
            _item.subject = _cursor.getString(_cursorIndexOfSubject);
            _item.message = _cursor.getString(_cursorIndexOfMessage);
            _item.deviceId = _cursor.getInt(_cursorIndexOfDeviceId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Long insert(CallInfo callInfo) {
    // This starting value is overwritten before the return; if insertAndReturnId throws, the
    // exception propagates and this value is never returned.
    long _result = Long.MIN_VALUE;
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      _result = insertionAdapter.insertAndReturnId(callInfo);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
    return _result;
  }

  @Override
  public CallInfo getById(long id) {
    final String _sql = "SELECT * FROM CallInfo WHERE Id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Index 1 is the only placeholder, the Id in the WHERE clause.
    _statement.bindLong(_argIndex, id);
    // The main-thread check comes before the query, so a wrong-thread call fails before touching
    // the database.
    this.database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "PhotoUri");
      final int _cursorIndexOfAudioUri = CursorUtil.getColumnIndexOrThrow(_cursor, "AudioUri");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactName");
      final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactNumber");
      final int _cursorIndexOfContactType = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactType");
      final int _cursorIndexOfContactLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactLabel");
      final int _cursorIndexOfSaveAsRealCall = CursorUtil.getColumnIndexOrThrow(_cursor, "SaveAsRealCall");
      final int _cursorIndexOfUserProximitySensor = CursorUtil.getColumnIndexOrThrow(_cursor, "UserProximitySensor");
      final int _cursorIndexOfGoHomeAfterEndedCall = CursorUtil.getColumnIndexOrThrow(_cursor, "GoHomeAfterEndedCall");
      final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CurrentTime");
      final int _cursorIndexOfTimeSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeSchedule");
      final int _cursorIndexOfJobScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "JobScheduleId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final CallInfo _result;
      // Only the first row is read; an empty cursor leaves the result null.
      if(_cursor.moveToFirst()) {
        _result = new CallInfo();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.photoUri = _cursor.getString(_cursorIndexOfPhotoUri);
        _result.audioUri = _cursor.getString(_cursorIndexOfAudioUri);
        _result.contactName = _cursor.getString(_cursorIndexOfContactName);
        _result.contactNumber = _cursor.getString(_cursorIndexOfContactNumber);
        _result.contactType = _cursor.getString(_cursorIndexOfContactType);
        _result.contactLabel = _cursor.getString(_cursorIndexOfContactLabel);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSaveAsRealCall);
        _result.saveAsRealCall = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUserProximitySensor);
        _result.userProximitySensor = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfGoHomeAfterEndedCall);
        _result.goHomeAfterEndedCall = _tmp_2 != 0;
        _result.currentTime = _cursor.getLong(_cursorIndexOfCurrentTime);
        _result.timeSchedule = _cursor.getLong(_cursorIndexOfTimeSchedule);
        _result.jobScheduleId = _cursor.getInt(_cursorIndexOfJobScheduleId);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        _result.folderType = _cursor.getInt(_cursorIndexOfFolderType);
        _result.subject = _cursor.getString(_cursorIndexOfSubject);
        _result.message = _cursor.getString(_cursorIndexOfMessage);
        _result.deviceId = _cursor.getInt(_cursorIndexOfDeviceId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released together with the cursor, because this statement belongs to this single call.
      _statement.release();
    }
  }

  @Override
  public Single<CallInfo> getByIdSingle(long id) {
    final String _sql = "SELECT * FROM CallInfo WHERE Id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Single.fromCallable(new Callable<CallInfo>() {
      @Override
      public CallInfo call() throws Exception {
        // Each subscription runs the same bound statement again and sees the current contents of
        // the table.
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "PhotoUri");
          final int _cursorIndexOfAudioUri = CursorUtil.getColumnIndexOrThrow(_cursor, "AudioUri");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactName");
          final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactNumber");
          final int _cursorIndexOfContactType = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactType");
          final int _cursorIndexOfContactLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactLabel");
          final int _cursorIndexOfSaveAsRealCall = CursorUtil.getColumnIndexOrThrow(_cursor, "SaveAsRealCall");
          final int _cursorIndexOfUserProximitySensor = CursorUtil.getColumnIndexOrThrow(_cursor, "UserProximitySensor");
          final int _cursorIndexOfGoHomeAfterEndedCall = CursorUtil.getColumnIndexOrThrow(_cursor, "GoHomeAfterEndedCall");
          final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CurrentTime");
          final int _cursorIndexOfTimeSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeSchedule");
          final int _cursorIndexOfJobScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "JobScheduleId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final CallInfo _result;
          if(_cursor.moveToFirst()) {
            _result = new CallInfo();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.photoUri = _cursor.getString(_cursorIndexOfPhotoUri);
            _result.audioUri = _cursor.getString(_cursorIndexOfAudioUri);
            _result.contactName = _cursor.getString(_cursorIndexOfContactName);
            _result.contactNumber = _cursor.getString(_cursorIndexOfContactNumber);
            _result.contactType = _cursor.getString(_cursorIndexOfContactType);
            _result.contactLabel = _cursor.getString(_cursorIndexOfContactLabel);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSaveAsRealCall);
            _result.saveAsRealCall = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUserProximitySensor);
            _result.userProximitySensor = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfGoHomeAfterEndedCall);
            _result.goHomeAfterEndedCall = _tmp_2 != 0;
            _result.currentTime = _cursor.getLong(_cursorIndexOfCurrentTime);
            _result.timeSchedule = _cursor.getLong(_cursorIndexOfTimeSchedule);
            _result.jobScheduleId = _cursor.getInt(_cursorIndexOfJobScheduleId);
            _result.type = _cursor.getInt(_cursorIndexOfType);
            _result.folderType = _cursor.getInt(_cursorIndexOfFolderType);
            _result.subject = _cursor.getString(_cursorIndexOfSubject);
            _result.message = _cursor.getString(_cursorIndexOfMessage);
            _result.deviceId = _cursor.getInt(_cursorIndexOfDeviceId);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing row is reported as an EmptyResultSetException
          // error that includes the SQL text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<CallInfo> getLatestMaybe() {
    final String _sql = "SELECT * FROM CallInfo WHERE type = 0 ORDER BY CurrentTime DESC LIMIT 1";
    // No arguments are bound; the filter and the limit are fixed in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<CallInfo>() {
      @Override
      public CallInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "PhotoUri");
          final int _cursorIndexOfAudioUri = CursorUtil.getColumnIndexOrThrow(_cursor, "AudioUri");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactName");
          final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactNumber");
          final int _cursorIndexOfContactType = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactType");
          final int _cursorIndexOfContactLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactLabel");
          final int _cursorIndexOfSaveAsRealCall = CursorUtil.getColumnIndexOrThrow(_cursor, "SaveAsRealCall");
          final int _cursorIndexOfUserProximitySensor = CursorUtil.getColumnIndexOrThrow(_cursor, "UserProximitySensor");
          final int _cursorIndexOfGoHomeAfterEndedCall = CursorUtil.getColumnIndexOrThrow(_cursor, "GoHomeAfterEndedCall");
          final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CurrentTime");
          final int _cursorIndexOfTimeSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeSchedule");
          final int _cursorIndexOfJobScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "JobScheduleId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final CallInfo _result;
          // LIMIT 1 means there is at most one row, so moveToFirst either finds it or finds
          // nothing.
          if(_cursor.moveToFirst()) {
            _result = new CallInfo();
            _result.id = _cursor.getLong(_cursorIndexOfId);
            _result.photoUri = _cursor.getString(_cursorIndexOfPhotoUri);
            _result.audioUri = _cursor.getString(_cursorIndexOfAudioUri);
            _result.contactName = _cursor.getString(_cursorIndexOfContactName);
            _result.contactNumber = _cursor.getString(_cursorIndexOfContactNumber);
            _result.contactType = _cursor.getString(_cursorIndexOfContactType);
            _result.contactLabel = _cursor.getString(_cursorIndexOfContactLabel);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSaveAsRealCall);
            _result.saveAsRealCall = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUserProximitySensor);
            _result.userProximitySensor = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfGoHomeAfterEndedCall);
            _result.goHomeAfterEndedCall = _tmp_2 != 0;
            _result.currentTime = _cursor.getLong(_cursorIndexOfCurrentTime);
            _result.timeSchedule = _cursor.getLong(_cursorIndexOfTimeSchedule);
            _result.jobScheduleId = _cursor.getInt(_cursorIndexOfJobScheduleId);
            _result.type = _cursor.getInt(_cursorIndexOfType);
            _result.folderType = _cursor.getInt(_cursorIndexOfFolderType);
            _result.subject = _cursor.getString(_cursorIndexOfSubject);
            _result.message = _cursor.getString(_cursorIndexOfMessage);
            _result.deviceId = _cursor.getInt(_cursorIndexOfDeviceId);
          } else {
            // Returning null makes Maybe.fromCallable complete empty instead of signalling an
            // error, unlike getByIdSingle.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<CallInfo>> getAllSingle() {
    final String _sql = "SELECT * FROM CallInfo ORDER BY CurrentTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<CallInfo>>() {
      @Override
      public List<CallInfo> call() throws Exception {
        // Runs on the subscriber's thread, with no main-thread check before it.
        final Cursor _cursor = DBUtil.query(database, _statement, false);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
          final int _cursorIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "PhotoUri");
          final int _cursorIndexOfAudioUri = CursorUtil.getColumnIndexOrThrow(_cursor, "AudioUri");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactName");
          final int _cursorIndexOfContactNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactNumber");
          final int _cursorIndexOfContactType = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactType");
          final int _cursorIndexOfContactLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "ContactLabel");
          final int _cursorIndexOfSaveAsRealCall = CursorUtil.getColumnIndexOrThrow(_cursor, "SaveAsRealCall");
          final int _cursorIndexOfUserProximitySensor = CursorUtil.getColumnIndexOrThrow(_cursor, "UserProximitySensor");
          final int _cursorIndexOfGoHomeAfterEndedCall = CursorUtil.getColumnIndexOrThrow(_cursor, "GoHomeAfterEndedCall");
          final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CurrentTime");
          final int _cursorIndexOfTimeSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeSchedule");
          final int _cursorIndexOfJobScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "JobScheduleId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFolderType = CursorUtil.getColumnIndexOrThrow(_cursor, "folderType");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          // Sized from the row count; zero rows yield an empty list.
          final List<CallInfo> _result = new ArrayList<CallInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CallInfo _item;
            _item = new CallInfo();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.photoUri = _cursor.getString(_cursorIndexOfPhotoUri);
            _item.audioUri = _cursor.getString(_cursorIndexOfAudioUri);
            _item.contactName = _cursor.getString(_cursorIndexOfContactName);
            _item.contactNumber = _cursor.getString(_cursorIndexOfContactNumber);
            _item.contactType = _cursor.getString(_cursorIndexOfContactType);
            _item.contactLabel = _cursor.getString(_cursorIndexOfContactLabel);
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSaveAsRealCall);
            _item.saveAsRealCall = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfUserProximitySensor);
            _item.userProximitySensor = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfGoHomeAfterEndedCall);
            _item.goHomeAfterEndedCall = _tmp_2 != 0;
            _item.currentTime = _cursor.getLong(_cursorIndexOfCurrentTime);
            _item.timeSchedule = _cursor.getLong(_cursorIndexOfTimeSchedule);
            _item.jobScheduleId = _cursor.getInt(_cursorIndexOfJobScheduleId);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.folderType = _cursor.getInt(_cursorIndexOfFolderType);
            _item.subject = _cursor.getString(_cursorIndexOfSubject);
            _item.message = _cursor.getString(_cursorIndexOfMessage);
            _item.deviceId = _cursor.getInt(_cursorIndexOfDeviceId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}

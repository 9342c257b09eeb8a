/*
 * Stores OfflineLocationData rows in the Room table user_table, with SQL statements prepared once
 * in the constructor and reused by the DAO methods. insertUser and updateUser each run their write
 * inside a transaction through Room's coroutine support and finish through the given Continuation.
 * getAllUsers returns LiveData that reruns its query each time user_table is marked as changed.
 */
package com.example.waterbudjetapp.osmapp.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.waterbudjetapp.osmapp.data.model.OfflineLocationData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OfflineLocationData> __insertionAdapterOfOfflineLocationData;

  private final EntityDeletionOrUpdateAdapter<OfflineLocationData> __deletionAdapterOfOfflineLocationData;

  private final EntityDeletionOrUpdateAdapter<OfflineLocationData> __updateAdapterOfOfflineLocationData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUsers;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineLocationData = new EntityInsertionAdapter<OfflineLocationData>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so the table supplies the key. Any other id is
        // inserted as given. OR REPLACE overwrites a row that already has that id.
        return "INSERT OR REPLACE INTO `user_table` (`id`,`locationData`,`isUploaded`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          OfflineLocationData value) {
        stmt.bindLong(1, value.getId());
        // A null locationData is bound as SQL NULL instead of going through bindString, and
        // getAllUsers maps that NULL back to null with isNull.
        if (value.getLocationData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocationData());
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0, and getAllUsers reads any
        // nonzero value back as true.
        _tmp = value.isUploaded() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__deletionAdapterOfOfflineLocationData = new EntityDeletionOrUpdateAdapter<OfflineLocationData>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `user_table` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          OfflineLocationData value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfOfflineLocationData = new EntityDeletionOrUpdateAdapter<OfflineLocationData>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint failure, such as setting id to a value another row already
        // holds, stop this statement with an error rather than replace or skip rows.
        return "UPDATE OR ABORT `user_table` SET `id` = ?,`locationData` = ?,`isUploaded` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt,
          OfflineLocationData value) {
        stmt.bindLong(1, value.getId());
        if (value.getLocationData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocationData());
        }
        final int _tmp;
        _tmp = value.isUploaded() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // The fourth placeholder is the WHERE key and takes the same id as the first, so the row
        // keeps its key and only locationData and isUploaded change. If no row has this id,
        // nothing is updated and no error is raised.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_table";
        return _query;
      }
    };
  }

  @Override
  public Object insertUser(final OfflineLocationData user,
      Continuation<? super Unit> continuation) {
    // Passing true runs the callable in Room's transaction context. The suspend call completes
    // with Unit through the continuation once the callable returns, or fails with the exception it
    // throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOfflineLocationData.insert(user);
          // setTransactionSuccessful must run before endTransaction in the finally block. If
          // insert throws, this line is skipped and endTransaction rolls the write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateUser(final OfflineLocationData user,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfOfflineLocationData.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<OfflineLocationData>> getAllUsers() {
    final String _sql = "SELECT * FROM user_table";
    // The query has no parameters, so it is acquired with zero arguments once and reused by every
    // rerun of the callable below, until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches only user_table, and the false argument runs the query outside a
    // transaction. Each change to that table reruns call and posts a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_table"}, false, new Callable<List<OfflineLocationData>>() {
      @Override
      public List<OfflineLocationData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLocationData = CursorUtil.getColumnIndexOrThrow(_cursor, "locationData");
          final int _cursorIndexOfIsUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isUploaded");
          // Sizing the list by getCount avoids regrowth, and an empty table yields an empty list,
          // not null.
          final List<OfflineLocationData> _result = new ArrayList<OfflineLocationData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfflineLocationData _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpLocationData;
            if (_cursor.isNull(_cursorIndexOfLocationData)) {
              _tmpLocationData = null;
            } else {
              _tmpLocationData = _cursor.getString(_cursorIndexOfLocationData);
            }
            final boolean _tmpIsUploaded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUploaded);
            _tmpIsUploaded = _tmp != 0;
            _item = new OfflineLocationData(_tmpId,_tmpLocationData,_tmpIsUploaded);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws because a column
          // is missing.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to Room's shared query pool only when this callable is garbage
        // collected, which is why it is not released after each query run.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

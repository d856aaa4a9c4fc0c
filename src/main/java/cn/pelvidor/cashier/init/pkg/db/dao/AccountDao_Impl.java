/*
 * Stores login accounts in the SQLite table pos_account_info through Room and offers every
 * operation as a call that takes a Continuation and hands its work to CoroutinesRoom.execute. The
 * constructor builds three statement adapters once, for insert, delete and update, and each binds
 * an Account's fields to positional parameters. The write methods run an adapter inside a database
 * transaction, while the two reads bind a query, map cursor rows back into Account objects, then
 * close the cursor and release the statement. accountNo is the key that delete and update match
 * on, and booleans are kept as 0/1 integers.
 */
package cn.pelvidor.cashier.init.pkg.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cn.pelvidor.cashier.init.pkg.db.entity.Account;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class AccountDao_Impl implements AccountDao {
  /**
   * Every adapter is built on this same database, so the begin and end transaction calls in each
   * write method enclose the adapter's statement.
   */
  private final RoomDatabase db;

  /**
   * INSERT OR REPLACE means a uniqueness conflict deletes the clashing row and writes the new one,
   * so inserting an account that already exists overwrites it instead of throwing.
   */
  private final EntityInsertionAdapter<Account> insertionAdapterOfAccount;

  /**
   * Matches rows by accountNo alone; the other fields of the passed Account play no part in which
   * row is removed.
   */
  private final EntityDeletionOrUpdateAdapter<Account> deletionAdapterOfAccount;

  /**
   * Rewrites all ten columns of the row whose accountNo equals the Account's own accountNo.
   */
  private final EntityDeletionOrUpdateAdapter<Account> updateAdapterOfAccount;

  public AccountDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfAccount = new EntityInsertionAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // The ten placeholders are filled by position in bind below, so the column list and the
        // index numbers there must change together.
        return "INSERT OR REPLACE INTO `pos_account_info` (`accountNo`,`password`,`merchantNo`,`storeId`,`isRemember`,`lastLoginTime`,`userId`,`refreshToken`,`loginType`,`multiAccount`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
        // Each nullable text field is checked first so a null becomes SQL NULL instead of being
        // passed to bindString.
        if (value.getAccountNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountNo());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPassword());
        }
        if (value.getMerchantNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMerchantNo());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStoreId());
        }
        // The primitive isRemember flag is always stored as an integer: true binds 1, false binds
        // 0.
        final int _tmp = value.isRemember() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // lastLoginTime is a primitive long, so it has no null case and is bound as is.
        stmt.bindLong(6, value.getLastLoginTime());
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserId());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRefreshToken());
        }
        // loginType is a nullable Integer; a value such as 2 is widened and bound as the long 2.
        if (value.getLoginType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getLoginType());
        }
        // multiAccount has three states: null binds NULL, true binds 1, false binds 0, which lets
        // the reads below tell an unset value apart from false.
        final Integer _tmp_1;
        if (value.getMultiAccount() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getMultiAccount() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
      }
    };
    this.deletionAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // If accountNo is null the parameter becomes NULL, and in SQL `accountNo = NULL` is never
        // true, so such a delete removes no row and counts 0.
        return "DELETE FROM `pos_account_info` WHERE `accountNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
        if (value.getAccountNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountNo());
        }
      }
    };
    this.updateAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint conflict stop the statement with an exception.
        // Parameter 11 is the WHERE key, and since it and parameter 1 read the same getter, this
        // update cannot change an account's key.
        return "UPDATE OR ABORT `pos_account_info` SET `accountNo` = ?,`password` = ?,`merchantNo` = ?,`storeId` = ?,`isRemember` = ?,`lastLoginTime` = ?,`userId` = ?,`refreshToken` = ?,`loginType` = ?,`multiAccount` = ? WHERE `accountNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
        if (value.getAccountNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountNo());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPassword());
        }
        if (value.getMerchantNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMerchantNo());
        }
        if (value.getStoreId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStoreId());
        }
        final int _tmp = value.isRemember() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getLastLoginTime());
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserId());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRefreshToken());
        }
        if (value.getLoginType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getLoginType());
        }
        final Integer _tmp_1;
        if (value.getMultiAccount() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getMultiAccount() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }
        // Binds the key for the WHERE clause; a null accountNo matches no row, so the update
        // reports 0.
        if (value.getAccountNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAccountNo());
        }
      }
    };
  }

  /**
   * Gives back the SQLite row id of the written row. The true flag passed to execute marks the
   * work as transactional.
   */
  @Override
  public Object insert(final Account bean, final Continuation<? super Long> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // endTransaction in finally rolls the write back unless setTransactionSuccessful was
        // reached, so an exception from the insert leaves the table unchanged.
        db.beginTransaction();
        try {
          long _result = insertionAdapterOfAccount.insertAndReturnId(bean);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * All elements are written in one transaction, so a failure on any of them keeps none; the ids
   * come back one per element in array order.
   */
  @Override
  public Object insert(final Account[] beans, final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          List<Long> _result = insertionAdapterOfAccount.insertAndReturnIdsList(beans);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Same as the array form; an empty list writes nothing and yields an empty id list.
   */
  @Override
  public Object insert(final List<Account> list, final Continuation<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          List<Long> _result = insertionAdapterOfAccount.insertAndReturnIdsList(list);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * The count is the number of rows removed: 1 when a row with this accountNo exists, 0 otherwise.
   */
  @Override
  public Object delete(final Account bean, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          int _total = 0;
          _total +=deletionAdapterOfAccount.handle(bean);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * handleMultiple adds up the per-element counts; deleting three accounts of which two are stored
   * yields 2.
   */
  @Override
  public Object delete(final Account[] beans, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          int _total = 0;
          _total +=deletionAdapterOfAccount.handleMultiple(beans);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * The count is the number of rows changed, 0 when no stored row has this accountNo.
   */
  @Override
  public Object update(final Account bean, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          int _total = 0;
          _total +=updateAdapterOfAccount.handle(bean);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Counts are summed across the array, and the single transaction makes the whole batch succeed
   * or fail together.
   */
  @Override
  public Object update(final Account[] beans, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          int _total = 0;
          _total +=updateAdapterOfAccount.handleMultiple(beans);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Same as the array form; an empty list changes nothing and yields 0.
   */
  @Override
  public Object update(final List<Account> beans, final Continuation<? super Integer> arg1) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          int _total = 0;
          _total +=updateAdapterOfAccount.handleMultiple(beans);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Reads at most one account; with no matching row the Continuation receives null. The query is
   * not run in a transaction and carries a cancellation signal.
   */
  @Override
  public Object findByAccountNo(final String accountNo,
      final Continuation<? super Account> arg1) {
    final String _sql = "SELECT * FROM pos_account_info WHERE accountNo = ?";
    // The statement comes from a pool sized for one argument; it is bound here, before the
    // Callable runs, and released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null accountNo binds NULL, which matches no row, so the result is null.
    if (accountNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountNo);
    }
    // Lets cancellation of the calling coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Account>() {
      @Override
      public Account call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before rows are read; a missing column
          // throws at this point instead of during mapping.
          final int _cursorIndexOfAccountNo = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNo");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfMerchantNo = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantNo");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfIsRemember = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemember");
          final int _cursorIndexOfLastLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
          final int _cursorIndexOfMultiAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "multiAccount");
          final Account _result;
          // moveToFirst is false on an empty cursor, which selects the null result; any rows after
          // the first are ignored.
          if(_cursor.moveToFirst()) {
            final Account _tmp;
            final String _tmpAccountNo;
            if (_cursor.isNull(_cursorIndexOfAccountNo)) {
              _tmpAccountNo = null;
            } else {
              _tmpAccountNo = _cursor.getString(_cursorIndexOfAccountNo);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpMerchantNo;
            if (_cursor.isNull(_cursorIndexOfMerchantNo)) {
              _tmpMerchantNo = null;
            } else {
              _tmpMerchantNo = _cursor.getString(_cursorIndexOfMerchantNo);
            }
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final boolean _tmpIsRemember;
            final int _tmp_1;
            // isRemember is read without a null check, and any nonzero value counts as true, for
            // example 2 gives true.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemember);
            _tmpIsRemember = _tmp_1 != 0;
            final long _tmpLastLoginTime;
            _tmpLastLoginTime = _cursor.getLong(_cursorIndexOfLastLoginTime);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpRefreshToken;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            final Integer _tmpLoginType;
            if (_cursor.isNull(_cursorIndexOfLoginType)) {
              _tmpLoginType = null;
            } else {
              _tmpLoginType = _cursor.getInt(_cursorIndexOfLoginType);
            }
            final Boolean _tmpMultiAccount;
            final Integer _tmp_2;
            // NULL stays null, 0 becomes false and any other value true, mirroring how the insert
            // and update adapters bind this field.
            if (_cursor.isNull(_cursorIndexOfMultiAccount)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfMultiAccount);
            }
            if (_tmp_2 == null) {
              _tmpMultiAccount = null;
            } else {
              _tmpMultiAccount = _tmp_2 != 0;
            }
            // Every column is read into locals first, then copied onto a fresh Account through its
            // setters, so Account needs a no-argument constructor.
            _tmp = new Account();
            _tmp.setAccountNo(_tmpAccountNo);
            _tmp.setPassword(_tmpPassword);
            _tmp.setMerchantNo(_tmpMerchantNo);
            _tmp.setStoreId(_tmpStoreId);
            _tmp.setRemember(_tmpIsRemember);
            _tmp.setLastLoginTime(_tmpLastLoginTime);
            _tmp.setUserId(_tmpUserId);
            _tmp.setRefreshToken(_tmpRefreshToken);
            _tmp.setLoginType(_tmpLoginType);
            _tmp.setMultiAccount(_tmpMultiAccount);
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs even if mapping throws, so the cursor is always closed and the pooled statement
          // always returned.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * Returns every stored account, newest login first. An empty table gives an empty list, never
   * null.
   */
  @Override
  public Object findAllAccounts(final Continuation<? super List<Account>> arg0) {
    // Rows sharing the same lastLoginTime come back in no defined order relative to each other.
    final String _sql = "SELECT * FROM pos_account_info ORDER BY lastLoginTime DESC";
    // No parameters, so the pooled statement is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Account>>() {
      @Override
      public List<Account> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfAccountNo = CursorUtil.getColumnIndexOrThrow(_cursor, "accountNo");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfMerchantNo = CursorUtil.getColumnIndexOrThrow(_cursor, "merchantNo");
          final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "storeId");
          final int _cursorIndexOfIsRemember = CursorUtil.getColumnIndexOrThrow(_cursor, "isRemember");
          final int _cursorIndexOfLastLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLoginTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfLoginType = CursorUtil.getColumnIndexOrThrow(_cursor, "loginType");
          final int _cursorIndexOfMultiAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "multiAccount");
          // Sized to the cursor's row count so adding items does not grow the list.
          final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // ends the loop after the last.
          while(_cursor.moveToNext()) {
            final Account _item;
            final String _tmpAccountNo;
            if (_cursor.isNull(_cursorIndexOfAccountNo)) {
              _tmpAccountNo = null;
            } else {
              _tmpAccountNo = _cursor.getString(_cursorIndexOfAccountNo);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpMerchantNo;
            if (_cursor.isNull(_cursorIndexOfMerchantNo)) {
              _tmpMerchantNo = null;
            } else {
              _tmpMerchantNo = _cursor.getString(_cursorIndexOfMerchantNo);
            }
            final String _tmpStoreId;
            if (_cursor.isNull(_cursorIndexOfStoreId)) {
              _tmpStoreId = null;
            } else {
              _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
            }
            final boolean _tmpIsRemember;
            final int _tmp;
            // Same rule as the single-row read: nonzero means true.
            _tmp = _cursor.getInt(_cursorIndexOfIsRemember);
            _tmpIsRemember = _tmp != 0;
            final long _tmpLastLoginTime;
            _tmpLastLoginTime = _cursor.getLong(_cursorIndexOfLastLoginTime);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpRefreshToken;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            final Integer _tmpLoginType;
            if (_cursor.isNull(_cursorIndexOfLoginType)) {
              _tmpLoginType = null;
            } else {
              _tmpLoginType = _cursor.getInt(_cursorIndexOfLoginType);
            }
            final Boolean _tmpMultiAccount;
            final Integer _tmp_1;
            // Keeps the three-state mapping: NULL to null, 0 to false, anything else to true.
            if (_cursor.isNull(_cursorIndexOfMultiAccount)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfMultiAccount);
            }
            if (_tmp_1 == null) {
              _tmpMultiAccount = null;
            } else {
              _tmpMultiAccount = _tmp_1 != 0;
            }
            _item = new Account();
            _item.setAccountNo(_tmpAccountNo);
            _item.setPassword(_tmpPassword);
            _item.setMerchantNo(_tmpMerchantNo);
            _item.setStoreId(_tmpStoreId);
            _item.setRemember(_tmpIsRemember);
            _item.setLastLoginTime(_tmpLastLoginTime);
            _item.setUserId(_tmpUserId);
            _item.setRefreshToken(_tmpRefreshToken);
            _item.setLoginType(_tmpLoginType);
            _item.setMultiAccount(_tmpMultiAccount);
            // Items are appended in cursor order, which preserves the newest-login-first ordering
            // of the query.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released whether or not the loop completes.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Empty because every Account field is bound and read as a plain text or integer column, so no
   * type converter is involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

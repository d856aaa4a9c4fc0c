/*
 * Builds, binds and runs SQL for DAO code through Room's coroutine bridge. expand rewrites each
 * placeholder and collects a flat argument list, and bind copies that list into a statement by
 * type. write and query wrap both steps in a CoroutinesRoom.execute call whose Object result is
 * handed straight back, as a suspend call's is from Java. STRING, DOUBLE and str turn cursor
 * columns into nullable values.
 */
package cn.pelvidor.cashier.retail.pkg.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteProgram;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Shared statement code of the hand-written DAO implementations: a "?" whose argument is a
 * collection becomes one placeholder per element (an empty one gives "IN ()", which matches nothing).
 */
final class DaoQueries {
  private DaoQueries() {
  }

  /**
   * Reads column 0 only, for single-column results, and keeps SQL NULL as null rather than a
   * value.
   */
  static final Function1<Cursor, String> STRING = c -> c.isNull(0) ? null : c.getString(0);

  static final Function1<Cursor, Double> DOUBLE = c -> c.isNull(0) ? null : c.getDouble(0);

  private static String expand(String sql, Object[] args, List<Object> flat) {
    final StringBuilder sb = new StringBuilder();
    int a = 0;
    for (int i = 0; i < sql.length(); i++) {
      final char ch = sql.charAt(i);
      if (ch != '?') {
        sb.append(ch);
        continue;
      }
      // Each '?' consumes the next argument, a '?' inside a quoted literal included; fewer
      // arguments than placeholders throws ArrayIndexOutOfBoundsException. Example: "id IN (?) AND
      // s = ?" with a list of 3 and 5 plus "x" gives "id IN (?,?) AND s = ?" and flat [3, 5, "x"].
      final Object arg = args[a++];
      if (arg instanceof Collection) {
        int n = 0;
        for (Object o : (Collection<?>) arg) {
          sb.append(n++ == 0 ? "?" : ",?");
          flat.add(o);
        }
      } else {
        sb.append('?');
        flat.add(arg);
      }
    }
    return sb.toString();
  }

  private static void bind(SupportSQLiteProgram p, List<Object> flat) {
    // Placeholders are 1-based, hence i + 1. A Double or Float binds as REAL, and any other Number
    // binds through longValue(), which drops a fraction. Everything else, Boolean included, binds
    // as its toString text.
    for (int i = 0; i < flat.size(); i++) {
      final Object o = flat.get(i);
      if (o == null) {
        p.bindNull(i + 1);
      } else if (o instanceof Double || o instanceof Float) {
        p.bindDouble(i + 1, ((Number) o).doubleValue());
      } else if (o instanceof Number) {
        p.bindLong(i + 1, ((Number) o).longValue());
      } else {
        p.bindString(i + 1, o.toString());
      }
    }
  }

  /** Runs an UPDATE/DELETE in a transaction; the result is the row count, or Unit. */
  static Object write(final RoomDatabase db, final boolean unit, final Continuation<?> c, final String sql,
      final Object... args) {
    return CoroutinesRoom.execute(db, true, () -> {
      final List<Object> flat = new ArrayList<>();
      final SupportSQLiteStatement stmt = db.compileStatement(expand(sql, args, flat));
      bind(stmt, flat);
      db.beginTransaction();
      try {
        final int n = stmt.executeUpdateDelete();
        // Marked successful only after the update has returned, so a throwing statement leaves
        // endTransaction to roll back; the nested finally still closes stmt if endTransaction
        // throws.
        db.setTransactionSuccessful();
        return unit ? Unit.INSTANCE : (Object) n;
      } finally {
        try {
          db.endTransaction();
        } finally {
          stmt.close();
        }
      }
    }, (Continuation<Object>) c);
  }

  private static <T> Object query(final RoomDatabase db, final boolean one, final Function1<Cursor, T> row,
      final Continuation<?> c, final String sql, final Object... args) {
    final List<Object> flat = new ArrayList<>();
    final String expanded = expand(sql, args, flat);
    // Expansion and binding happen on the calling thread. acquire sizes the pooled query to the
    // flattened count, and release in the finally returns it to the pool once the cursor is
    // closed.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(expanded, flat.size());
    bind(statement, flat);
    final CancellationSignal signal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, signal, () -> {
      final Cursor cursor = DBUtil.query(db, statement, false, null);
      try {
        if (one) {
          return cursor.moveToFirst() ? row.invoke(cursor) : null;
        }
        final List<T> result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
          result.add(row.invoke(cursor));
        }
        return result;
      } finally {
        cursor.close();
        statement.release();
      }
    }, (Continuation<Object>) c);
  }

  /** All rows, mapped by row. */
  static <T> Object list(RoomDatabase db, Function1<Cursor, T> row, Continuation<?> c, String sql, Object... args) {
    return query(db, false, row, c, sql, args);
  }

  /** The first row mapped by row, or null when there is none. */
  static <T> Object first(RoomDatabase db, Function1<Cursor, T> row, Continuation<?> c, String sql, Object... args) {
    return query(db, true, row, c, sql, args);
  }

  static String str(Cursor c, String column) {
    final int i = c.getColumnIndex(column);
    // Returns null both when the column is absent (getColumnIndex gives -1) and when its value is
    // SQL NULL.
    return i == -1 || c.isNull(i) ? null : c.getString(i);
  }
}

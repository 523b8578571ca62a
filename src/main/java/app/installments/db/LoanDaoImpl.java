/*
 * Stores and reads loan rows in the `loans` table through Room's SQLite connection API. The
 * constructor builds three statement adapters (insert, delete, update), each binding a Loan's
 * fields to SQL placeholders. Insert and delete pass a connection to their adapter inside
 * DBUtil.performSuspending. The lookups prepare their own SELECT, bind arguments, map rows back
 * into Loan objects and close the statement in a finally block. Suspending methods take a
 * Continuation and return Object, following the Kotlin coroutine calling convention. The two list
 * queries return Flows tied to the `loans` table, and all three read paths repeat the same
 * column-to-constructor mapping, so a column change must be made in each of them and in both bind
 * methods.
 */
package app.installments.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;

import kotlin.Unit;

import model.Loan;

import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteStatement;

public final class LoanDaoImpl implements LoanDao {
  /**
   * Database whose connections, transactions and table invalidation every method in this class
   * relies on.
   */
  public final RoomDatabase __db;

  /**
   * Adapter that writes a whole Loan with the insert-or-replace statement below and can report the
   * new row id.
   */
  public final EntityInsertAdapter<Loan> __insertAdapterOfLoan;

  /**
   * Adapter that removes a Loan's row by its id alone.
   */
  public final EntityDeleteOrUpdateAdapter<Loan> __deleteAdapterOfLoan;

  /**
   * Adapter that rewrites every column of the row whose id matches the entity's id.
   */
  public final EntityDeleteOrUpdateAdapter<Loan> __updateAdapterOfLoan;

  public LoanDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLoan = new EntityInsertAdapter<Loan>() {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that clashes on a key is replaced rather than causing an
        // error. nullif(?, 0) turns an id of 0 into NULL, so a Loan with id 0 is inserted without
        // an explicit id, while a Loan with id 5 writes row 5 and replaces any existing row 5.
        return "INSERT OR REPLACE INTO `loans` (`id`,`user_id`,`title`,`customer_name`,`amount`,`interest_rate`,`created_at`,`note`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SQLiteStatement statement, final Loan entity) {
        // Placeholder positions 1 to 8 follow the column order in the INSERT text, so the two must
        // change together.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserId());
        // Nullable text fields are bound as SQL NULL explicitly instead of passing null to
        // bindText.
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getCustomerName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCustomerName());
        }
        statement.bindLong(5, entity.getAmount());
        // Interest rate is stored as a floating-point value, while amount and created_at are bound
        // as 64-bit integers.
        statement.bindDouble(6, entity.getInterestRate());
        statement.bindLong(7, entity.getCreatedAt());
        if (entity.getNote() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getNote());
        }
      }
    };
    this.__deleteAdapterOfLoan = new EntityDeleteOrUpdateAdapter<Loan>() {
      @Override
      public String createQuery() {
        // Matches on id only, so user_id plays no part in which row is deleted.
        return "DELETE FROM `loans` WHERE `id` = ?";
      }

      @Override
      public void bind(final SQLiteStatement statement, final Loan entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfLoan = new EntityDeleteOrUpdateAdapter<Loan>() {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint violation. The SET list also writes
        // id, and the ninth placeholder selects the row.
        return "UPDATE OR ABORT `loans` SET `id` = ?,`user_id` = ?,`title` = ?,`customer_name` = ?,`amount` = ?,`interest_rate` = ?,`created_at` = ?,`note` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SQLiteStatement statement, final Loan entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserId());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTitle());
        }
        if (entity.getCustomerName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getCustomerName());
        }
        statement.bindLong(5, entity.getAmount());
        statement.bindDouble(6, entity.getInterestRate());
        statement.bindLong(7, entity.getCreatedAt());
        if (entity.getNote() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getNote());
        }
        // The id is bound a second time at position 9 for the WHERE clause, so the row updated is
        // the one whose id equals the entity's id.
        statement.bindLong(9, entity.getId());
      }
    };
  }

  @Override
  public Object insert(final Loan loan, final Continuation<? super Long> $completion) {
    // Runs as a writable operation inside a transaction. insertAndReturnId yields the row id of
    // the inserted row.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      return this.__insertAdapterOfLoan.insertAndReturnId(_connection, loan);
    }, $completion);
  }

  @Override
  public Object delete(final Loan loan, final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      // handle binds the id and executes the DELETE. Unit is returned to satisfy the
      // Continuation<? super Unit> result type.
      this.__deleteAdapterOfLoan.handle(_connection, loan);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object findByIdAndUser(final long id, final int userId,
      final Continuation<? super Loan> $completion) {
    // Both id and user_id must match, so an id that belongs to another user gives no row. LIMIT 1
    // caps the result at a single row.
    final String _sql = "\n"
            + "        SELECT * FROM loans\n"
            + "        WHERE id = ? AND user_id = ?\n"
            + "        LIMIT 1\n"
            + "    ";
    // Read-only access with no transaction, since only a single SELECT runs.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        // Indexes are looked up by name because SELECT * returns the table's columns in table
        // order. A missing column throws here before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfCustomerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customer_name");
        final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
        final int _columnIndexOfInterestRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interest_rate");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
        final Loan _result;
        // When step() returns false, no row matched and the method yields null rather than
        // throwing.
        if (_stmt.step()) {
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final int _tmpUserId;
          // user_id is read as a 64-bit value and narrowed to int, so a stored value outside the
          // int range would wrap.
          _tmpUserId = (int) (_stmt.getLong(_columnIndexOfUserId));
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpCustomerName;
          if (_stmt.isNull(_columnIndexOfCustomerName)) {
            _tmpCustomerName = null;
          } else {
            _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName);
          }
          final long _tmpAmount;
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
          final double _tmpInterestRate;
          _tmpInterestRate = _stmt.getDouble(_columnIndexOfInterestRate);
          final long _tmpCreatedAt;
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          _result = new Loan(_tmpId,_tmpUserId,_tmpTitle,_tmpCustomerName,_tmpAmount,_tmpInterestRate,_tmpCreatedAt,_tmpNote);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when binding, column lookup or row
        // mapping throws.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object findByIdAndUserInTransaction(final long id, final int userId,
      final Continuation<? super Loan> $completion) {
    // Runs the interface's default body inside a transaction.
    return DBUtil.performInTransactionSuspending(__db, (__cont) -> {
      // __cont is the continuation running inside the transaction, so any calls the default body
      // makes on this DAO share that same transaction.
      return LoanDao.DefaultImpls.findByIdAndUserInTransaction(LoanDaoImpl.this, id, userId, __cont);
    }, $completion);
  }

  @Override
  public Flow<List<Loan>> observeByUser(final int userId) {
    final String _sql = "\n"
            + "        SELECT * FROM loans\n"
            + "        WHERE user_id = ?\n"
            + "        ORDER BY created_at DESC\n"
            + "    ";
    // The Flow re-runs this block whenever the `loans` table is invalidated by a write, emitting a
    // fresh list each time, newest created_at first. The false argument means the query does not
    // run in a transaction.
    return FlowUtil.createFlow(__db, false, new String[] {"loans"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfCustomerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customer_name");
        final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
        final int _columnIndexOfInterestRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interest_rate");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
        // Starts empty, so a user with no loans gets an empty list rather than null.
        final List<Loan> _result = new ArrayList<Loan>();
        while (_stmt.step()) {
          final Loan _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final int _tmpUserId;
          _tmpUserId = (int) (_stmt.getLong(_columnIndexOfUserId));
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpCustomerName;
          if (_stmt.isNull(_columnIndexOfCustomerName)) {
            _tmpCustomerName = null;
          } else {
            _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName);
          }
          final long _tmpAmount;
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
          final double _tmpInterestRate;
          _tmpInterestRate = _stmt.getDouble(_columnIndexOfInterestRate);
          final long _tmpCreatedAt;
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          _item = new Loan(_tmpId,_tmpUserId,_tmpTitle,_tmpCustomerName,_tmpAmount,_tmpInterestRate,_tmpCreatedAt,_tmpNote);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flow<List<Loan>> searchByUser(final String query, final int userId) {
    // The search text is wrapped in % wildcards for a substring match: a query of "car" matches a
    // title of "Car loan" or a customer name containing "car", and SQLite's default LIKE ignores
    // ASCII case. Any % or _ typed in the query also acts as a wildcard.
    final String _sql = "\n"
            + "        SELECT * FROM loans\n"
            + "        WHERE user_id = ? AND (\n"
            + "            title LIKE '%' || ? || '%'\n"
            + "            OR customer_name LIKE '%' || ? || '%'\n"
            + "        )\n"
            + "        ORDER BY created_at DESC\n"
            + "    ";
    return FlowUtil.createFlow(__db, false, new String[] {"loans"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        // The same query is bound at positions 2 and 3, once for title and once for customer_name.
        // A null query makes '%' || NULL || '%' evaluate to NULL, so neither LIKE holds and the
        // list is empty.
        if (query == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, query);
        }
        _argIndex = 3;
        if (query == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, query);
        }
        // Column positions are resolved after binding and before stepping, the same order used by
        // the other two read paths.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfCustomerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "customer_name");
        final int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
        final int _columnIndexOfInterestRate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interest_rate");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
        final int _columnIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
        final List<Loan> _result = new ArrayList<Loan>();
        while (_stmt.step()) {
          final Loan _item;
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          final int _tmpUserId;
          _tmpUserId = (int) (_stmt.getLong(_columnIndexOfUserId));
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          final String _tmpCustomerName;
          if (_stmt.isNull(_columnIndexOfCustomerName)) {
            _tmpCustomerName = null;
          } else {
            _tmpCustomerName = _stmt.getText(_columnIndexOfCustomerName);
          }
          final long _tmpAmount;
          _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
          final double _tmpInterestRate;
          _tmpInterestRate = _stmt.getDouble(_columnIndexOfInterestRate);
          final long _tmpCreatedAt;
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
          final String _tmpNote;
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null;
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote);
          }
          _item = new Loan(_tmpId,_tmpUserId,_tmpTitle,_tmpCustomerName,_tmpAmount,_tmpInterestRate,_tmpCreatedAt,_tmpNote);
          _result.add(_item);
        }
        // Rows are added in the query's created_at DESC order, so the list is newest first.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Returns an empty list: the Loan columns map directly to long, int, double and String, so no
   * type converter classes are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

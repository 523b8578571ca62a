package app.installments.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;

import kotlin.Unit;

import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.Installment;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * DAO for the installments table. The three adapters are built once in the constructor. Read
 * methods pass true, false to DBUtil.performSuspending and write methods pass false, true. A new method should
 * follow the pattern of its kind.
 */
public final class InstallmentDaoImpl implements InstallmentDao {
   /**
    * Every read and write below runs against this database: the suspending methods pass it to
    * DBUtil.performSuspending and the observing methods pass it to FlowUtil.createFlow.
    */
   public final RoomDatabase __db;
   /**
    * Insert adapter for insertAll, bound by position to the eight columns in the order of its
    * INSERT column list.
    */
   public final EntityInsertAdapter<Installment> __insertionAdapterOfInstallment;
   /**
    * Delete adapter, built in the constructor. It binds only the entity id, so every other field
    * of the Installment passed in has no effect on which row goes.
    */
   public final EntityDeleteOrUpdateAdapter<Installment> __deletionAdapterOfInstallment;
   /**
    * Update adapter used by update(). It rewrites every column of the row whose id matches the
    * entity's id.
    */
   public final EntityDeleteOrUpdateAdapter<Installment> __updateAdapterOfInstallment;

   /**
    * Each adapter is an anonymous class with a SQL string and a bind method. Its bind positions
    * must stay in step with the ? placeholders of its own createQuery string.
    */
   public InstallmentDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfInstallment = new EntityInsertAdapter<Installment>() {
         // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id
         @Override
         public String createQuery() {
            // OR REPLACE means an incoming row whose id already exists deletes the stored row and
            // writes this one in its place. Example: an item with id 7 overwrites row 7 in full,
            // while an item with id 0 always becomes a new row.
            return "INSERT OR REPLACE INTO `installments` (`id`,`loan_id`,`user_id`,`amount`,`due_date`,`paid_at`,`status`,`last_reminder_sent_day`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SQLiteStatement statement, Installment entity) {
            // Positions 1 to 8 follow the column list in createQuery. Reordering either side
            // without the other writes values into the wrong columns.
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getLoanId());
            statement.bindLong(3, entity.getUserId());
            statement.bindLong(4, entity.getAmount());
            statement.bindLong(5, entity.getDueDate());
            // paid_at is nullable, so a null getter result is bound as SQL NULL rather than
            // unboxed. Unboxing a null Long would throw.
            if (entity.getPaidAt() == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, entity.getPaidAt());
            }

            // A null status becomes SQL NULL. Such a row then matches none of the status =
            // 'UNPAID' or status = 'PAID' filters used by the queries below.
            if (entity.getStatus() == null) {
               statement.bindNull(7);
            } else {
               statement.bindText(7, entity.getStatus());
            }

            // A null last_reminder_sent_day is stored as NULL. queryDueForReminder treats NULL as
            // "never reminded" and so still returns the row.
            if (entity.getLastReminderSentDay() == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, entity.getLastReminderSentDay());
            }

         }
      };
      this.__deletionAdapterOfInstallment = new EntityDeleteOrUpdateAdapter<Installment>() {
         @Override
         public String createQuery() {
            // Matches on the primary key only. If no row has the id, the statement changes
            // nothing.
            return "DELETE FROM `installments` WHERE `id` = ?";
         }

         @Override
         public void bind(SQLiteStatement statement, Installment entity) {
            statement.bindLong(1, entity.getId());
         }
      };
      this.__updateAdapterOfInstallment = new EntityDeleteOrUpdateAdapter<Installment>() {
         @Override
         public String createQuery() {
            // OR ABORT makes a constraint violation abort this statement and raise an error
            // instead of silently replacing or skipping rows. The id is written back to itself, so
            // the update never moves a row to a new key.
            return "UPDATE OR ABORT `installments` SET `id` = ?,`loan_id` = ?,`user_id` = ?,`amount` = ?,`due_date` = ?,`paid_at` = ?,`status` = ?,`last_reminder_sent_day` = ? WHERE `id` = ?";
         }

         @Override
         public void bind(SQLiteStatement statement, Installment entity) {
            // Positions 1 to 8 fill the SET list in column order. Position 9 is the WHERE id,
            // bound below.
            statement.bindLong(1, entity.getId());
            statement.bindLong(2, entity.getLoanId());
            statement.bindLong(3, entity.getUserId());
            statement.bindLong(4, entity.getAmount());
            statement.bindLong(5, entity.getDueDate());
            if (entity.getPaidAt() == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, entity.getPaidAt());
            }

            if (entity.getStatus() == null) {
               statement.bindNull(7);
            } else {
               statement.bindText(7, entity.getStatus());
            }

            if (entity.getLastReminderSentDay() == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, entity.getLastReminderSentDay());
            }

            // The WHERE key comes from the same getId() as position 1. An entity whose id is not
            // in the table updates zero rows and raises no error.
            statement.bindLong(9, entity.getId());
         }
      };
   }

   /**
    * Every column maps to a long, int, Long or String read and written directly by the statements
    * here, so no type converter classes are needed and the list is empty.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.EMPTY_LIST;
   }

   @Override
   public Object insertAll(final List<Installment> items, Continuation<? super List<Long>> completion) {
      // Runs the insert on a writable connection inside a transaction, so either the whole list is
      // inserted or none of it. The result is the row id list from insertAllOnConnection.
      return DBUtil.performSuspending(this.__db, false, true, (conn) -> {
         return InstallmentDaoImpl.insertAllOnConnection(InstallmentDaoImpl.this, items, conn);
      }, completion);
   }

   @Override
   public Flow<List<Installment>> observeByLoan(final long loanId) {
      // The flow re-runs queryByLoan whenever the installments table is invalidated. Any write
      // through this DAO, such as markPaid, causes a fresh list to be emitted to collectors.
      return FlowUtil.createFlow(this.__db, false, new String[]{"installments"}, (conn) -> {
         return InstallmentDaoImpl.queryByLoan(loanId, conn);
      });
   }

   @Override
   public Flow<List<Installment>> observeByUser(final int userId) {
      // Same pattern as observeByLoan but filtered by user. The int userId is bound through
      // bindLong, which widens it without loss.
      return FlowUtil.createFlow(this.__db, false, new String[]{"installments"}, (conn) -> {
         return InstallmentDaoImpl.queryByUser(userId, conn);
      });
   }

   @Override
   public Object findById(final long id, Continuation<? super Installment> completion) {
      // Read-only and not in a transaction, since a single SELECT needs neither. The continuation
      // receives null when no row has the id.
      return DBUtil.performSuspending(this.__db, true, false, (conn) -> {
         return InstallmentDaoImpl.queryById(id, conn);
      }, completion);
   }

   @Override
   public Object update(final Installment item, Continuation<? super Unit> completion) {
      // Goes through the update adapter inside a write transaction. The adapter's row count is
      // dropped, so the caller cannot tell whether any row matched.
      return DBUtil.performSuspending(this.__db, false, true, (conn) -> {
         return InstallmentDaoImpl.updateOnConnection(InstallmentDaoImpl.this, item, conn);
      }, completion);
   }

   @Override
   public Flow<List<Installment>> observeDueUnpaidByLoan(final long loanId, final long upTo) {
      // Emits the loan's unpaid installments due on or before upTo. The list is re-queried on each
      // table change, but upTo is fixed for the life of this flow.
      return FlowUtil.createFlow(this.__db, false, new String[]{"installments"}, (conn) -> {
         return InstallmentDaoImpl.queryDueUnpaidByLoan(loanId, upTo, conn);
      });
   }

   @Override
   public Flow<List<Installment>> observeUnpaidByLoan(final long loanId) {
      // Like observeDueUnpaidByLoan without the date bound. It returns every row of the loan whose
      // status is exactly 'UNPAID'.
      return FlowUtil.createFlow(this.__db, false, new String[]{"installments"}, (conn) -> {
         return InstallmentDaoImpl.queryUnpaidByLoan(loanId, conn);
      });
   }

   @Override
   public Object getDueForReminder(final long dueDate, final int userId, Continuation<? super List<Installment>> completion) {
      // The one dueDate argument serves both as the due cutoff and as the reminder-day threshold;
      // see queryDueForReminder.
      return DBUtil.performSuspending(this.__db, true, false, (conn) -> {
         return InstallmentDaoImpl.queryDueForReminder(dueDate, userId, conn);
      }, completion);
   }

   @Override
   public Object markPaid(final long id, final long paidAt, Continuation<? super Unit> completion) {
      return DBUtil.performSuspending(this.__db, false, true, (conn) -> {
         // The interface takes (id, paidAt), but executeMarkPaid takes (paidAt, id) to match its
         // placeholder order. The arguments are swapped here on purpose.
         return InstallmentDaoImpl.executeMarkPaid(paidAt, id, conn);
      }, completion);
   }

   @Override
   public Object markUnpaid(final long id, Continuation<? super Unit> completion) {
      return DBUtil.performSuspending(this.__db, false, true, (conn) -> {
         // Runs in a write transaction like markPaid, so a table change from this call triggers
         // the observing flows.
         return InstallmentDaoImpl.executeMarkUnpaid(id, conn);
      }, completion);
   }

   @Override
   public Flow<List<Installment>> observePaidByLoan(final long loanId) {
      return FlowUtil.createFlow(this.__db, false, new String[]{"installments"}, (conn) -> {
         // The PAID counterpart of observeUnpaidByLoan, ordered by due_date.
         return InstallmentDaoImpl.queryPaidByLoan(loanId, conn);
      });
   }

   @Override
   public Object getSummariesByUser(final int userId, Continuation<? super List<InstallmentSummary>> completion) {
      return DBUtil.performSuspending(this.__db, true, false, (conn) -> {
         // Returns a lighter projection without amount or user_id, read through
         // querySummariesByUser.
         return InstallmentDaoImpl.querySummariesByUser(userId, conn);
      }, completion);
   }

   @Override
   public Object countByLoan(final long loanId, Continuation<? super Integer> completion) {
      return DBUtil.performSuspending(this.__db, true, false, (conn) -> {
         // The result comes back boxed through the continuation; see queryCountByLoan for when it
         // can be null.
         return InstallmentDaoImpl.queryCountByLoan(loanId, conn);
      }, completion);
   }

   @Override
   public Object countByStatusForUser(final int userId, Continuation<? super List<StatusCount>> completion) {
      return DBUtil.performSuspending(this.__db, true, false, (conn) -> {
         // One StatusCount per distinct status value the user has.
         return InstallmentDaoImpl.queryCountByStatusForUser(userId, conn);
      }, completion);
   }

   @Override
   public Object getUnpaidByUserFrom(final long dueDate, final int userId, Continuation<? super List<Installment>> completion) {
      return DBUtil.performSuspending(this.__db, true, false, (conn) -> {
         // Unpaid installments due on or after dueDate, for one user.
         return InstallmentDaoImpl.queryUnpaidByUserFrom(dueDate, userId, conn);
      }, completion);
   }

   @Override
   public Object updateLastReminderSentDay(final long installmentId, final long dayTimestamp, Continuation<? super Unit> completion) {
      return DBUtil.performSuspending(this.__db, false, true, (conn) -> {
         // Swaps the interface order (installmentId, dayTimestamp) into the statement's
         // placeholder order (dayTimestamp, installmentId).
         return InstallmentDaoImpl.executeUpdateLastReminderSentDay(dayTimestamp, installmentId, conn);
      }, completion);
   }

   private static final List<Long> insertAllOnConnection(InstallmentDaoImpl dao, List items, SQLiteConnection _connection) {
      // insertAndReturnIdsList binds and runs the adapter's INSERT once per item and collects one
      // row id per item, in list order. An empty list gives an empty id list.
      return dao.__insertionAdapterOfInstallment.insertAndReturnIdsList(_connection, items);
   }

   private static final List queryByLoan(long loanId, SQLiteConnection _connection) {
      // The statement must be closed. The finally block below does it on every path, including
      // when a getter throws mid-loop.
      SQLiteStatement _stmt = _connection.prepare("SELECT * FROM installments WHERE loan_id = ? ORDER BY due_date ASC");
      try {
         int _argIndex = 1;
         _stmt.bindLong(_argIndex, loanId);
         // Column positions are looked up by name once, before the loop, because SELECT * order
         // follows the table definition rather than this code. A missing column throws here
         // instead of misreading data.
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfLoanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loan_id");
         int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
         int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
         int _columnIndexOfDueDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "due_date");
         int _columnIndexOfPaidAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paid_at");
         int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
         int _columnIndexOfLastReminderSentDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_reminder_sent_day");
         List _result = new ArrayList();

         // step() advances one row and returns false after the last one, so a loan with no
         // installments yields an empty list rather than null.
         while(_stmt.step()) {
            long _tmpId = _stmt.getLong(_columnIndexOfId);
            long _tmpLoanId = _stmt.getLong(_columnIndexOfLoanId);
            // The column is read as a 64-bit value and narrowed with a cast to fit the int userId
            // of Installment.
            int _tmpUserId = (int)_stmt.getLong(_columnIndexOfUserId);
            long _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
            long _tmpDueDate = _stmt.getLong(_columnIndexOfDueDate);
            Long _tmpPaidAt;
            // isNull is checked before getLong because SQLite reads a NULL integer as 0. Without
            // the check an unpaid row would get paidAt 0 instead of null.
            if (_stmt.isNull(_columnIndexOfPaidAt)) {
               _tmpPaidAt = null;
            } else {
               _tmpPaidAt = _stmt.getLong(_columnIndexOfPaidAt);
            }

            String _tmpStatus;
            if (_stmt.isNull(_columnIndexOfStatus)) {
               _tmpStatus = null;
            } else {
               _tmpStatus = _stmt.getText(_columnIndexOfStatus);
            }

            Long _tmpLastReminderSentDay;
            if (_stmt.isNull(_columnIndexOfLastReminderSentDay)) {
               _tmpLastReminderSentDay = null;
            } else {
               _tmpLastReminderSentDay = _stmt.getLong(_columnIndexOfLastReminderSentDay);
            }

            // Fields go to the constructor in the same order as the table columns.
            Installment installment = new Installment(_tmpId, _tmpLoanId, _tmpUserId, _tmpAmount, _tmpDueDate, _tmpPaidAt, _tmpStatus, _tmpLastReminderSentDay);
            _result.add(installment);
         }

         return _result;
      } finally {
         _stmt.close();
      }
   }

   private static final List queryByUser(int userId, SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare("SELECT * FROM installments WHERE user_id = ? ORDER BY due_date ASC");
      try {
         int _argIndex = 1;
         // Same mapping as queryByLoan. Only the WHERE column and the bound parameter differ.
         _stmt.bindLong(_argIndex, userId);
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfLoanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loan_id");
         int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
         int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
         int _columnIndexOfDueDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "due_date");
         int _columnIndexOfPaidAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paid_at");
         int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
         int _columnIndexOfLastReminderSentDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_reminder_sent_day");
         List _result = new ArrayList();

         while(_stmt.step()) {
            long _tmpId = _stmt.getLong(_columnIndexOfId);
            long _tmpLoanId = _stmt.getLong(_columnIndexOfLoanId);
            int _tmpUserId = (int)_stmt.getLong(_columnIndexOfUserId);
            long _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
            long _tmpDueDate = _stmt.getLong(_columnIndexOfDueDate);
            Long _tmpPaidAt;
            if (_stmt.isNull(_columnIndexOfPaidAt)) {
               _tmpPaidAt = null;
            } else {
               _tmpPaidAt = _stmt.getLong(_columnIndexOfPaidAt);
            }

            String _tmpStatus;
            if (_stmt.isNull(_columnIndexOfStatus)) {
               _tmpStatus = null;
            } else {
               _tmpStatus = _stmt.getText(_columnIndexOfStatus);
            }

            Long _tmpLastReminderSentDay;
            if (_stmt.isNull(_columnIndexOfLastReminderSentDay)) {
               _tmpLastReminderSentDay = null;
            } else {
               _tmpLastReminderSentDay = _stmt.getLong(_columnIndexOfLastReminderSentDay);
            }

            Installment installment = new Installment(_tmpId, _tmpLoanId, _tmpUserId, _tmpAmount, _tmpDueDate, _tmpPaidAt, _tmpStatus, _tmpLastReminderSentDay);
            _result.add(installment);
         }

         return _result;
      } finally {
         _stmt.close();
      }
   }

   private static final Installment queryById(long id, SQLiteConnection _connection) {
      // LIMIT 1 stops after the first match. Since id is what the adapters use as the key, at most
      // one row is expected anyway.
      SQLiteStatement _stmt = _connection.prepare("SELECT * FROM installments WHERE id = ? LIMIT 1");
      try {
         int _argIndex = 1;
         _stmt.bindLong(_argIndex, id);
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfLoanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loan_id");
         int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
         int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
         int _columnIndexOfDueDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "due_date");
         int _columnIndexOfPaidAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paid_at");
         int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
         int _columnIndexOfLastReminderSentDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_reminder_sent_day");
         Installment _result;
         // A single step() replaces the loop: true means a row exists, and false falls to the null
         // branch below.
         if (_stmt.step()) {
            long _tmpId = _stmt.getLong(_columnIndexOfId);
            long _tmpLoanId = _stmt.getLong(_columnIndexOfLoanId);
            int _tmpUserId = (int)_stmt.getLong(_columnIndexOfUserId);
            long _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
            long _tmpDueDate = _stmt.getLong(_columnIndexOfDueDate);
            Long _tmpPaidAt;
            if (_stmt.isNull(_columnIndexOfPaidAt)) {
               _tmpPaidAt = null;
            } else {
               _tmpPaidAt = _stmt.getLong(_columnIndexOfPaidAt);
            }

            String _tmpStatus;
            if (_stmt.isNull(_columnIndexOfStatus)) {
               _tmpStatus = null;
            } else {
               _tmpStatus = _stmt.getText(_columnIndexOfStatus);
            }

            Long _tmpLastReminderSentDay;
            if (_stmt.isNull(_columnIndexOfLastReminderSentDay)) {
               _tmpLastReminderSentDay = null;
            } else {
               _tmpLastReminderSentDay = _stmt.getLong(_columnIndexOfLastReminderSentDay);
            }

            _result = new Installment(_tmpId, _tmpLoanId, _tmpUserId, _tmpAmount, _tmpDueDate, _tmpPaidAt, _tmpStatus, _tmpLastReminderSentDay);
         } else {
            _result = null;
         }

         return _result;
      } finally {
         _stmt.close();
      }
   }

   private static final Unit updateOnConnection(InstallmentDaoImpl dao, Installment item, SQLiteConnection _connection) {
      // handle binds the entity through the update adapter's bind method and runs the UPDATE OR
      // ABORT once. Unit.INSTANCE is returned because the suspending update() completes with Unit.
      dao.__updateAdapterOfInstallment.handle(_connection, item);
      return Unit.INSTANCE;
   }

   private static final List queryDueUnpaidByLoan(long loanId, long upTo, SQLiteConnection _connection) {
      // status must equal the literal 'UNPAID', and due_date <= ? is inclusive. Example: with upTo
      // = 1000, a row due at 1000 is returned and one due at 1001 is not.
      SQLiteStatement _stmt = _connection.prepare("\n    SELECT * FROM installments\n    WHERE loan_id = ?\n      AND status = 'UNPAID'\n      AND due_date <= ?\n    ORDER BY due_date ASC\n    ");
      try {
         int _argIndex = 1;
         _stmt.bindLong(_argIndex, loanId);
         // Placeholders are numbered by their appearance in the SQL: loan_id first, then the
         // due_date bound.
         _argIndex = 2;
         _stmt.bindLong(_argIndex, upTo);
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfLoanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loan_id");
         int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
         int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
         int _columnIndexOfDueDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "due_date");
         int _columnIndexOfPaidAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paid_at");
         int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
         int _columnIndexOfLastReminderSentDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_reminder_sent_day");
         List _result = new ArrayList();

         while(_stmt.step()) {
            long _tmpId = _stmt.getLong(_columnIndexOfId);
            long _tmpLoanId = _stmt.getLong(_columnIndexOfLoanId);
            int _tmpUserId = (int)_stmt.getLong(_columnIndexOfUserId);
            long _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
            long _tmpDueDate = _stmt.getLong(_columnIndexOfDueDate);
            Long _tmpPaidAt;
            if (_stmt.isNull(_columnIndexOfPaidAt)) {
               _tmpPaidAt = null;
            } else {
               _tmpPaidAt = _stmt.getLong(_columnIndexOfPaidAt);
            }

            String _tmpStatus;
            if (_stmt.isNull(_columnIndexOfStatus)) {
               _tmpStatus = null;
            } else {
               _tmpStatus = _stmt.getText(_columnIndexOfStatus);
            }

            Long _tmpLastReminderSentDay;
            if (_stmt.isNull(_columnIndexOfLastReminderSentDay)) {
               _tmpLastReminderSentDay = null;
            } else {
               _tmpLastReminderSentDay = _stmt.getLong(_columnIndexOfLastReminderSentDay);
            }

            Installment installment = new Installment(_tmpId, _tmpLoanId, _tmpUserId, _tmpAmount, _tmpDueDate, _tmpPaidAt, _tmpStatus, _tmpLastReminderSentDay);
            _result.add(installment);
         }

         return _result;
      } finally {
         _stmt.close();
      }
   }

   private static final List queryUnpaidByLoan(long loanId, SQLiteConnection _connection) {
      // Rows with a NULL or any other status string are left out, because the literal comparison
      // fails for them.
      SQLiteStatement _stmt = _connection.prepare("SELECT * FROM installments WHERE loan_id = ? AND status = 'UNPAID' ORDER BY due_date ASC");
      try {
         int _argIndex = 1;
         _stmt.bindLong(_argIndex, loanId);
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfLoanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loan_id");
         int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
         int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
         int _columnIndexOfDueDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "due_date");
         int _columnIndexOfPaidAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paid_at");
         int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
         int _columnIndexOfLastReminderSentDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_reminder_sent_day");
         List _result = new ArrayList();

         while(_stmt.step()) {
            long _tmpId = _stmt.getLong(_columnIndexOfId);
            long _tmpLoanId = _stmt.getLong(_columnIndexOfLoanId);
            int _tmpUserId = (int)_stmt.getLong(_columnIndexOfUserId);
            long _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
            long _tmpDueDate = _stmt.getLong(_columnIndexOfDueDate);
            Long _tmpPaidAt;
            if (_stmt.isNull(_columnIndexOfPaidAt)) {
               _tmpPaidAt = null;
            } else {
               _tmpPaidAt = _stmt.getLong(_columnIndexOfPaidAt);
            }

            String _tmpStatus;
            if (_stmt.isNull(_columnIndexOfStatus)) {
               _tmpStatus = null;
            } else {
               _tmpStatus = _stmt.getText(_columnIndexOfStatus);
            }

            Long _tmpLastReminderSentDay;
            if (_stmt.isNull(_columnIndexOfLastReminderSentDay)) {
               _tmpLastReminderSentDay = null;
            } else {
               _tmpLastReminderSentDay = _stmt.getLong(_columnIndexOfLastReminderSentDay);
            }

            Installment installment = new Installment(_tmpId, _tmpLoanId, _tmpUserId, _tmpAmount, _tmpDueDate, _tmpPaidAt, _tmpStatus, _tmpLastReminderSentDay);
            _result.add(installment);
         }

         return _result;
      } finally {
         _stmt.close();
      }
   }

   private static final List<Installment> queryDueForReminder(long dueDate, int userId, SQLiteConnection _connection) {
      // A row comes back when it is unpaid, due by dueDate, and not yet reminded on or after
      // dueDate. Example with dueDate 500: last reminder 400 is returned, last reminder 500 is
      // not, NULL is returned. There is no ORDER BY, so row order is not fixed.
      SQLiteStatement _stmt = _connection.prepare("\n        SELECT * FROM installments\n        WHERE user_id = ?\n        AND status = 'UNPAID'\n        AND due_date <= ?\n        AND (last_reminder_sent_day IS NULL OR last_reminder_sent_day < ?)\n        ");
      try {
         int _argIndex = 1;
         _stmt.bindLong(_argIndex, userId);
         _argIndex = 2;
         // The same dueDate is bound to both the due_date and last_reminder_sent_day placeholders.
         // Storing that value through updateLastReminderSentDay after a reminder keeps the row out
         // of later calls with the same dueDate.
         _stmt.bindLong(_argIndex, dueDate);
         _argIndex = 3;
         _stmt.bindLong(_argIndex, dueDate);
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfLoanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loan_id");
         int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
         int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
         int _columnIndexOfDueDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "due_date");
         int _columnIndexOfPaidAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paid_at");
         int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
         int _columnIndexOfLastReminderSentDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_reminder_sent_day");
         List _result = new ArrayList();

         while(_stmt.step()) {
            long _tmpId = _stmt.getLong(_columnIndexOfId);
            long _tmpLoanId = _stmt.getLong(_columnIndexOfLoanId);
            int _tmpUserId = (int)_stmt.getLong(_columnIndexOfUserId);
            long _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
            long _tmpDueDate = _stmt.getLong(_columnIndexOfDueDate);
            Long _tmpPaidAt;
            if (_stmt.isNull(_columnIndexOfPaidAt)) {
               _tmpPaidAt = null;
            } else {
               _tmpPaidAt = _stmt.getLong(_columnIndexOfPaidAt);
            }

            String _tmpStatus;
            if (_stmt.isNull(_columnIndexOfStatus)) {
               _tmpStatus = null;
            } else {
               _tmpStatus = _stmt.getText(_columnIndexOfStatus);
            }

            Long _tmpLastReminderSentDay;
            if (_stmt.isNull(_columnIndexOfLastReminderSentDay)) {
               _tmpLastReminderSentDay = null;
            } else {
               _tmpLastReminderSentDay = _stmt.getLong(_columnIndexOfLastReminderSentDay);
            }

            Installment installment = new Installment(_tmpId, _tmpLoanId, _tmpUserId, _tmpAmount, _tmpDueDate, _tmpPaidAt, _tmpStatus, _tmpLastReminderSentDay);
            _result.add(installment);
         }

         return _result;
      } finally {
         _stmt.close();
      }
   }

   private static final Unit executeMarkPaid(long paidAt, long id, SQLiteConnection _connection) {
      // Status and paid_at are set in one statement, so a row is never seen as 'PAID' without its
      // timestamp.
      SQLiteStatement _stmt = _connection.prepare("UPDATE installments SET status = 'PAID', paid_at = ? WHERE id = ?");

      try {
         int _argIndex = 1;
         _stmt.bindLong(_argIndex, paidAt);
         _argIndex = 2;
         _stmt.bindLong(_argIndex, id);
         // One step() runs the UPDATE. An id with no row changes nothing and raises no error.
         _stmt.step();
         return Unit.INSTANCE;
      } finally {
         _stmt.close();
      }
   }

   private static final Unit executeMarkUnpaid(long id, SQLiteConnection _connection) {
      // paid_at is cleared along with the status, so a row flipped back to 'UNPAID' carries no old
      // payment time. last_reminder_sent_day is left as it was.
      SQLiteStatement _stmt = _connection.prepare("UPDATE installments SET status = 'UNPAID', paid_at = NULL WHERE id = ?");

      try {
         int _argIndex = 1;
         _stmt.bindLong(_argIndex, id);
         _stmt.step();
         return Unit.INSTANCE;
      } finally {
         _stmt.close();
      }
   }

   private static final List queryPaidByLoan(long loanId, SQLiteConnection _connection) {
      // Returns only rows whose status is exactly 'PAID'. paid_at is whatever markPaid or an
      // insert or update stored.
      SQLiteStatement _stmt = _connection.prepare("SELECT * FROM installments WHERE loan_id = ? AND status = 'PAID' ORDER BY due_date ASC");
      try {
         int _argIndex = 1;
         _stmt.bindLong(_argIndex, loanId);
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfLoanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loan_id");
         int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
         int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
         int _columnIndexOfDueDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "due_date");
         int _columnIndexOfPaidAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paid_at");
         int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
         int _columnIndexOfLastReminderSentDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_reminder_sent_day");
         List _result = new ArrayList();

         while(_stmt.step()) {
            long _tmpId = _stmt.getLong(_columnIndexOfId);
            long _tmpLoanId = _stmt.getLong(_columnIndexOfLoanId);
            int _tmpUserId = (int)_stmt.getLong(_columnIndexOfUserId);
            long _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
            long _tmpDueDate = _stmt.getLong(_columnIndexOfDueDate);
            Long _tmpPaidAt;
            if (_stmt.isNull(_columnIndexOfPaidAt)) {
               _tmpPaidAt = null;
            } else {
               _tmpPaidAt = _stmt.getLong(_columnIndexOfPaidAt);
            }

            String _tmpStatus;
            if (_stmt.isNull(_columnIndexOfStatus)) {
               _tmpStatus = null;
            } else {
               _tmpStatus = _stmt.getText(_columnIndexOfStatus);
            }

            Long _tmpLastReminderSentDay;
            if (_stmt.isNull(_columnIndexOfLastReminderSentDay)) {
               _tmpLastReminderSentDay = null;
            } else {
               _tmpLastReminderSentDay = _stmt.getLong(_columnIndexOfLastReminderSentDay);
            }

            Installment installment = new Installment(_tmpId, _tmpLoanId, _tmpUserId, _tmpAmount, _tmpDueDate, _tmpPaidAt, _tmpStatus, _tmpLastReminderSentDay);
            _result.add(installment);
         }

         return _result;
      } finally {
         _stmt.close();
      }
   }

   private static final List<InstallmentSummary> querySummariesByUser(int userId, SQLiteConnection _connection) {
      // The aliases name the InstallmentSummary fields. Columns are read below by position 0 to 5,
      // so the SELECT list order must not change without changing those reads.
      SQLiteStatement _stmt = _connection.prepare("\n        SELECT\n            id AS id,\n            loan_id AS loanId,\n            status AS status,\n            due_date AS dueDate,\n            paid_at AS paidAt,\n            last_reminder_sent_day AS lastReminderSentDay\n        FROM installments\n        WHERE user_id = ?\n        ORDER BY due_date ASC\n        ");
      try {
         int _argIndex = 1;
         _stmt.bindLong(_argIndex, userId);
         List _result = new ArrayList();

         while(_stmt.step()) {
            // Position 0 is id and position 1 is loan_id. Both are read with getLong and no null
            // check.
            long _tmpId = _stmt.getLong(0);
            long _tmpLoanId = _stmt.getLong(1);
            String _tmpStatus;
            if (_stmt.isNull(2)) {
               _tmpStatus = null;
            } else {
               _tmpStatus = _stmt.getText(2);
            }

            // Unlike in Installment, dueDate is read as a nullable Long here, so a NULL due_date
            // becomes null instead of 0.
            Long _tmpDueDate;
            if (_stmt.isNull(3)) {
               _tmpDueDate = null;
            } else {
               _tmpDueDate = _stmt.getLong(3);
            }

            Long _tmpPaidAt;
            if (_stmt.isNull(4)) {
               _tmpPaidAt = null;
            } else {
               _tmpPaidAt = _stmt.getLong(4);
            }

            Long _tmpLastReminderSentDay;
            if (_stmt.isNull(5)) {
               _tmpLastReminderSentDay = null;
            } else {
               _tmpLastReminderSentDay = _stmt.getLong(5);
            }

            // Constructor arguments follow the SELECT order: id, loanId, status, dueDate, paidAt,
            // lastReminderSentDay.
            InstallmentSummary summary = new InstallmentSummary(_tmpId, _tmpLoanId, _tmpStatus, _tmpDueDate, _tmpPaidAt, _tmpLastReminderSentDay);
            _result.add(summary);
         }

         return _result;
      } finally {
         _stmt.close();
      }
   }

   private static final Integer queryCountByLoan(long loanId, SQLiteConnection _connection) {
      // COUNT(*) returns exactly one row even when nothing matches. A loan with no installments
      // gives 0, not null.
      SQLiteStatement _stmt = _connection.prepare("SELECT COUNT(*) FROM installments WHERE loan_id = ?");

      try {
         int _argIndex = 1;
         _stmt.bindLong(_argIndex, loanId);
         Integer _result;
         if (_stmt.step() && !_stmt.isNull(0)) {
            long rawCount = _stmt.getLong(0);
            // The count is narrowed to int to fit the Integer result type.
            Integer boxedCount = (int)rawCount;
            _result = boxedCount;
         } else {
            _result = null;
         }

         return _result;
      } finally {
         _stmt.close();
      }
   }

   private static final List<StatusCount> queryCountByStatusForUser(int userId, SQLiteConnection _connection) {
      // GROUP BY status puts all NULL statuses into one group, which arrives below with a null
      // status. Statuses the user has no rows for do not appear at all.
      SQLiteStatement _stmt = _connection.prepare("\n        SELECT\n            status AS status,\n            COUNT(*) AS count\n        FROM installments\n        WHERE user_id = ?\n        GROUP BY status\n        ");
      try {
         int _argIndex = 1;
         _stmt.bindLong(_argIndex, userId);
         List _result = new ArrayList();

         while(_stmt.step()) {
            String _tmpStatus;
            if (_stmt.isNull(0)) {
               _tmpStatus = null;
            } else {
               _tmpStatus = _stmt.getText(0);
            }

            // Column 1 is COUNT(*), which is never NULL, so it is read without an isNull check.
            int _tmpCount = (int)_stmt.getLong(1);
            StatusCount statusCount = new StatusCount(_tmpStatus, _tmpCount);
            _result.add(statusCount);
         }

         return _result;
      } finally {
         _stmt.close();
      }
   }

   private static final List<Installment> queryUnpaidByUserFrom(long dueDate, int userId, SQLiteConnection _connection) {
      // due_date >= ? includes the boundary. Example: with dueDate 2000, rows due at 2000 and
      // later are returned.
      SQLiteStatement _stmt = _connection.prepare("\n    SELECT *\n    FROM installments\n    WHERE user_id = ?\n      AND status = 'UNPAID'\n      AND due_date >= ?\n    ORDER BY due_date ASC\n    ");
      try {
         int _argIndex = 1;
         _stmt.bindLong(_argIndex, userId);
         _argIndex = 2;
         _stmt.bindLong(_argIndex, dueDate);
         int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
         int _columnIndexOfLoanId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loan_id");
         int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
         int _columnIndexOfAmount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amount");
         int _columnIndexOfDueDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "due_date");
         int _columnIndexOfPaidAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paid_at");
         int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
         int _columnIndexOfLastReminderSentDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_reminder_sent_day");
         List _result = new ArrayList();

         while(_stmt.step()) {
            long _tmpId = _stmt.getLong(_columnIndexOfId);
            long _tmpLoanId = _stmt.getLong(_columnIndexOfLoanId);
            int _tmpUserId = (int)_stmt.getLong(_columnIndexOfUserId);
            long _tmpAmount = _stmt.getLong(_columnIndexOfAmount);
            long _tmpDueDate = _stmt.getLong(_columnIndexOfDueDate);
            Long _tmpPaidAt;
            if (_stmt.isNull(_columnIndexOfPaidAt)) {
               _tmpPaidAt = null;
            } else {
               _tmpPaidAt = _stmt.getLong(_columnIndexOfPaidAt);
            }

            String _tmpStatus;
            if (_stmt.isNull(_columnIndexOfStatus)) {
               _tmpStatus = null;
            } else {
               _tmpStatus = _stmt.getText(_columnIndexOfStatus);
            }

            Long _tmpLastReminderSentDay;
            if (_stmt.isNull(_columnIndexOfLastReminderSentDay)) {
               _tmpLastReminderSentDay = null;
            } else {
               _tmpLastReminderSentDay = _stmt.getLong(_columnIndexOfLastReminderSentDay);
            }

            Installment installment = new Installment(_tmpId, _tmpLoanId, _tmpUserId, _tmpAmount, _tmpDueDate, _tmpPaidAt, _tmpStatus, _tmpLastReminderSentDay);
            _result.add(installment);
         }

         return _result;
      } finally {
         _stmt.close();
      }
   }

   private static final Unit executeUpdateLastReminderSentDay(long dayTimestamp, long installmentId, SQLiteConnection _connection) {
      // Overwrites the stored day unconditionally, so a smaller value replaces a larger one.
      // queryDueForReminder compares against whatever value is stored last.
      SQLiteStatement _stmt = _connection.prepare("\n        UPDATE installments\n        SET last_reminder_sent_day = ?\n        WHERE id = ?\n        ");

      try {
         int _argIndex = 1;
         _stmt.bindLong(_argIndex, dayTimestamp);
         _argIndex = 2;
         _stmt.bindLong(_argIndex, installmentId);
         // Runs the UPDATE once. An installmentId with no row leaves the table unchanged.
         _stmt.step();
         return Unit.INSTANCE;
      } finally {
         _stmt.close();
      }
   }
}

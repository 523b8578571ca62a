package app.installments.db;

import h5.a0_2;
import h5.g_2;
import h5.i_2;

import h8.h0_2;

import j5.j_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import hh.Installment;

import m8.e_2;

import n5.k_2;

import r5.b_2;
import r5.d_2;

/**
 * DAO for the installments table. The three adapters are built once in the constructor. Read
 * methods pass true, false to n5.b_2.f and write methods pass false, true. A new method should
 * follow the pattern of its kind.
 */
public final class InstallmentDaoImpl implements InstallmentDao {
   public final a0_2 __db;
   public final i_2<Installment> __insertionAdapterOfInstallment;
   public final g_2<Installment> __deletionAdapterOfInstallment;
   public final g_2<Installment> __updateAdapterOfInstallment;

   public InstallmentDaoImpl(a0_2 __db) {
      super();
      this.__db = __db;
      this.__insertionAdapterOfInstallment = new i_2<Installment>() {
         // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id
         @Override
         public String b() {
            // INSERT OR REPLACE deletes an existing row with the same id (or other unique key) and
            // inserts the new one. Re-inserting a known installment therefore overwrites it
            // instead of failing.
            return "INSERT OR REPLACE INTO `installments` (`id`,`loan_id`,`user_id`,`amount`,`due_date`,`paid_at`,`status`,`last_reminder_sent_day`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
         }

         @Override
         public void a(d_2 statement, Installment entity) {
            // Positions 1 to 8 follow the column list of the INSERT string. Reordering either side
            // puts values in the wrong columns. Positions 6 to 8 take a separate branch when the
            // value is null.
            statement.c(1, entity.e());
            statement.c(2, entity.g());
            statement.c(3, (long)entity.j());
            statement.c(4, entity.c());
            statement.c(5, entity.d());
            if (entity.h() == null) {
               statement.i(6);
            } else {
               statement.c(6, (long)entity.h());
            }

            if (entity.i() == null) {
               statement.i(7);
            } else {
               statement.t0(7, entity.i());
            }

            if (entity.f() == null) {
               statement.i(8);
            } else {
               statement.c(8, (long)entity.f());
            }

         }
      };
      this.__deletionAdapterOfInstallment = new g_2<Installment>() {
         @Override
         public String b() {
            // Only the id selects the row to delete. Other fields of the entity play no part.
            return "DELETE FROM `installments` WHERE `id` = ?";
         }

         @Override
         public void a(d_2 statement, Installment entity) {
            statement.c(1, entity.e());
         }
      };
      this.__updateAdapterOfInstallment = new g_2<Installment>() {
         @Override
         public String b() {
            // Position 9 repeats the id from position 1. The row is found by its current id and
            // its id column is rewritten to the same value. If no row has that id, nothing changes
            // and no error is raised. OR ABORT undoes this statement when a constraint fails.
            return "UPDATE OR ABORT `installments` SET `id` = ?,`loan_id` = ?,`user_id` = ?,`amount` = ?,`due_date` = ?,`paid_at` = ?,`status` = ?,`last_reminder_sent_day` = ? WHERE `id` = ?";
         }

         @Override
         public void a(d_2 statement, Installment entity) {
            // Positions 1 to 8 follow the SET list and must stay in step with it. Position 9 feeds
            // the WHERE clause.
            statement.c(1, entity.e());
            statement.c(2, entity.g());
            statement.c(3, (long)entity.j());
            statement.c(4, entity.c());
            statement.c(5, entity.d());
            if (entity.h() == null) {
               statement.i(6);
            } else {
               statement.c(6, (long)entity.h());
            }

            if (entity.i() == null) {
               statement.i(7);
            } else {
               statement.t0(7, entity.i());
            }

            if (entity.f() == null) {
               statement.i(8);
            } else {
               statement.c(8, (long)entity.f());
            }

            statement.c(9, entity.e());
         }
      };
   }

   public static List<Class<?>> getRequiredConverters() {
      // Every column maps to a long, int or String, so no converters are listed.
      return Collections.EMPTY_LIST;
   }

   @Override
   public Object insertAll(final List<Installment> items, e_2<? super List<Long>> completion) {
      return n5.b_2.f(this.__db, false, true, (conn) -> {
         return InstallmentDaoImpl.insertAllOnConnection(InstallmentDaoImpl.this, items, conn);
      }, completion);
   }

   @Override
   public vb.e_2<List<Installment>> observeByLoan(final long loanId) {
      return j_2.a(this.__db, false, new String[]{"installments"}, (conn) -> {
         return InstallmentDaoImpl.queryByLoan(loanId, conn);
      });
   }

   @Override
   public vb.e_2<List<Installment>> observeByUser(final int userId) {
      return j_2.a(this.__db, false, new String[]{"installments"}, (conn) -> {
         return InstallmentDaoImpl.queryByUser(userId, conn);
      });
   }

   @Override
   public Object findById(final long id, e_2<? super Installment> completion) {
      return n5.b_2.f(this.__db, true, false, (conn) -> {
         return InstallmentDaoImpl.queryById(id, conn);
      }, completion);
   }

   @Override
   public Object update(final Installment item, e_2<? super h0_2> completion) {
      return n5.b_2.f(this.__db, false, true, (conn) -> {
         return InstallmentDaoImpl.updateOnConnection(InstallmentDaoImpl.this, item, conn);
      }, completion);
   }

   @Override
   public vb.e_2<List<Installment>> observeDueUnpaidByLoan(final long loanId, final long upTo) {
      return j_2.a(this.__db, false, new String[]{"installments"}, (conn) -> {
         return InstallmentDaoImpl.queryDueUnpaidByLoan(loanId, upTo, conn);
      });
   }

   @Override
   public vb.e_2<List<Installment>> observeUnpaidByLoan(final long loanId) {
      return j_2.a(this.__db, false, new String[]{"installments"}, (conn) -> {
         return InstallmentDaoImpl.queryUnpaidByLoan(loanId, conn);
      });
   }

   @Override
   public Object getDueForReminder(final long dueDate, final int userId, e_2<? super List<Installment>> completion) {
      return n5.b_2.f(this.__db, true, false, (conn) -> {
         return InstallmentDaoImpl.queryDueForReminder(dueDate, userId, conn);
      }, completion);
   }

   @Override
   public Object markPaid(final long id, final long paidAt, e_2<? super h0_2> completion) {
      return n5.b_2.f(this.__db, false, true, (conn) -> {
         // Arguments go in as (paidAt, id) to match the placeholder order of the statement, which
         // is the reverse of markPaid's own signature. Swapping them would store the id as the
         // payment time and target the row whose id equals paidAt.
         return InstallmentDaoImpl.executeMarkPaid(paidAt, id, conn);
      }, completion);
   }

   @Override
   public Object markUnpaid(final long id, e_2<? super h0_2> completion) {
      return n5.b_2.f(this.__db, false, true, (conn) -> {
         return InstallmentDaoImpl.executeMarkUnpaid(id, conn);
      }, completion);
   }

   @Override
   public vb.e_2<List<Installment>> observePaidByLoan(final long loanId) {
      return j_2.a(this.__db, false, new String[]{"installments"}, (conn) -> {
         return InstallmentDaoImpl.queryPaidByLoan(loanId, conn);
      });
   }

   @Override
   public Object getSummariesByUser(final int userId, e_2<? super List<InstallmentSummary>> completion) {
      return n5.b_2.f(this.__db, true, false, (conn) -> {
         return InstallmentDaoImpl.querySummariesByUser(userId, conn);
      }, completion);
   }

   @Override
   public Object countByLoan(final long loanId, e_2<? super Integer> completion) {
      return n5.b_2.f(this.__db, true, false, (conn) -> {
         return InstallmentDaoImpl.queryCountByLoan(loanId, conn);
      }, completion);
   }

   @Override
   public Object countByStatusForUser(final int userId, e_2<? super List<StatusCount>> completion) {
      return n5.b_2.f(this.__db, true, false, (conn) -> {
         return InstallmentDaoImpl.queryCountByStatusForUser(userId, conn);
      }, completion);
   }

   @Override
   public Object getUnpaidByUserFrom(final long dueDate, final int userId, e_2<? super List<Installment>> completion) {
      return n5.b_2.f(this.__db, true, false, (conn) -> {
         return InstallmentDaoImpl.queryUnpaidByUserFrom(dueDate, userId, conn);
      }, completion);
   }

   @Override
   public Object updateLastReminderSentDay(final long installmentId, final long dayTimestamp, e_2<? super h0_2> completion) {
      return n5.b_2.f(this.__db, false, true, (conn) -> {
         // Arguments go in as (dayTimestamp, installmentId) to match the SET placeholder before
         // the WHERE placeholder, not the order of the public signature.
         return InstallmentDaoImpl.executeUpdateLastReminderSentDay(dayTimestamp, installmentId, conn);
      }, completion);
   }

   private static final List insertAllOnConnection(InstallmentDaoImpl dao, List items, b_2 _connection) {
      return dao.__insertionAdapterOfInstallment.d(_connection, items);
   }

   private static final List queryByLoan(long loanId, b_2 _connection) {
      // Rows with equal due_date values come back in no fixed order among themselves.
      d_2 _stmt = _connection.E("SELECT * FROM installments WHERE loan_id = ? ORDER BY due_date ASC");
      List installments;
      try {
         int _argIndex = 1;
         _stmt.c(_argIndex, loanId);
         int _columnIndexOfId = k_2.c(_stmt, "id");
         int _columnIndexOfLoanId = k_2.c(_stmt, "loan_id");
         int _columnIndexOfUserId = k_2.c(_stmt, "user_id");
         int _columnIndexOfAmount = k_2.c(_stmt, "amount");
         int _columnIndexOfDueDate = k_2.c(_stmt, "due_date");
         int _columnIndexOfPaidAt = k_2.c(_stmt, "paid_at");
         int _columnIndexOfStatus = k_2.c(_stmt, "status");
         int _columnIndexOfLastReminderSentDay = k_2.c(_stmt, "last_reminder_sent_day");
         // The list starts empty, so a loan with no installments yields an empty list, never null.
         List _result = (List)(new ArrayList());

         while(_stmt.C()) {
            long _tmpId = _stmt.getLong(_columnIndexOfId);
            long _tmpLoanId = _stmt.getLong(_columnIndexOfLoanId);
            // The stored value is read as a long and narrowed to int, keeping only the low 32
            // bits. A stored 2147483648 would come back as -2147483648.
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

         installments = _result;
      } finally {
         _stmt.close();
      }

      return installments;
   }

   private static final List queryByUser(int userId, b_2 _connection) {
      d_2 _stmt = _connection.E("SELECT * FROM installments WHERE user_id = ? ORDER BY due_date ASC");
      List installments;
      try {
         int _argIndex = 1;
         _stmt.c(_argIndex, (long)userId);
         int _columnIndexOfId = k_2.c(_stmt, "id");
         int _columnIndexOfLoanId = k_2.c(_stmt, "loan_id");
         int _columnIndexOfUserId = k_2.c(_stmt, "user_id");
         int _columnIndexOfAmount = k_2.c(_stmt, "amount");
         int _columnIndexOfDueDate = k_2.c(_stmt, "due_date");
         int _columnIndexOfPaidAt = k_2.c(_stmt, "paid_at");
         int _columnIndexOfStatus = k_2.c(_stmt, "status");
         int _columnIndexOfLastReminderSentDay = k_2.c(_stmt, "last_reminder_sent_day");
         List _result = (List)(new ArrayList());

         while(_stmt.C()) {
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

         installments = _result;
      } finally {
         _stmt.close();
      }

      return installments;
   }

   private static final Installment queryById(long id, b_2 _connection) {
      // LIMIT 1 stops after the first match. When no row has the id, the result is null, so
      // findById callers must handle null.
      d_2 _stmt = _connection.E("SELECT * FROM installments WHERE id = ? LIMIT 1");
      Installment found;
      try {
         int _argIndex = 1;
         _stmt.c(_argIndex, id);
         int _columnIndexOfId = k_2.c(_stmt, "id");
         int _columnIndexOfLoanId = k_2.c(_stmt, "loan_id");
         int _columnIndexOfUserId = k_2.c(_stmt, "user_id");
         int _columnIndexOfAmount = k_2.c(_stmt, "amount");
         int _columnIndexOfDueDate = k_2.c(_stmt, "due_date");
         int _columnIndexOfPaidAt = k_2.c(_stmt, "paid_at");
         int _columnIndexOfStatus = k_2.c(_stmt, "status");
         int _columnIndexOfLastReminderSentDay = k_2.c(_stmt, "last_reminder_sent_day");
         Installment _result;
         if (_stmt.C()) {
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

         found = _result;
      } finally {
         _stmt.close();
      }

      return found;
   }

   private static final h0_2 updateOnConnection(InstallmentDaoImpl dao, Installment item, b_2 _connection) {
      dao.__updateAdapterOfInstallment.c(_connection, item);
      return h0_2.a;
   }

   private static final List queryDueUnpaidByLoan(long loanId, long upTo, b_2 _connection) {
      // The upper bound is inclusive. With 100 bound, a row due at 100 is returned and a row due
      // at 101 is not.
      d_2 _stmt = _connection.E("\n    SELECT * FROM installments\n    WHERE loan_id = ?\n      AND status = 'UNPAID'\n      AND due_date <= ?\n    ORDER BY due_date ASC\n    ");
      List installments;
      try {
         int _argIndex = 1;
         _stmt.c(_argIndex, loanId);
         _argIndex = 2;
         _stmt.c(_argIndex, upTo);
         int _columnIndexOfId = k_2.c(_stmt, "id");
         int _columnIndexOfLoanId = k_2.c(_stmt, "loan_id");
         int _columnIndexOfUserId = k_2.c(_stmt, "user_id");
         int _columnIndexOfAmount = k_2.c(_stmt, "amount");
         int _columnIndexOfDueDate = k_2.c(_stmt, "due_date");
         int _columnIndexOfPaidAt = k_2.c(_stmt, "paid_at");
         int _columnIndexOfStatus = k_2.c(_stmt, "status");
         int _columnIndexOfLastReminderSentDay = k_2.c(_stmt, "last_reminder_sent_day");
         List _result = (List)(new ArrayList());

         while(_stmt.C()) {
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

         installments = _result;
      } finally {
         _stmt.close();
      }

      return installments;
   }

   private static final List queryUnpaidByLoan(long loanId, b_2 _connection) {
      // Status is compared to fixed text. A row whose status is NULL, or spelled or cased
      // differently, matches none of the PAID or UNPAID queries.
      d_2 _stmt = _connection.E("SELECT * FROM installments WHERE loan_id = ? AND status = 'UNPAID' ORDER BY due_date ASC");
      List installments;
      try {
         int _argIndex = 1;
         _stmt.c(_argIndex, loanId);
         int _columnIndexOfId = k_2.c(_stmt, "id");
         int _columnIndexOfLoanId = k_2.c(_stmt, "loan_id");
         int _columnIndexOfUserId = k_2.c(_stmt, "user_id");
         int _columnIndexOfAmount = k_2.c(_stmt, "amount");
         int _columnIndexOfDueDate = k_2.c(_stmt, "due_date");
         int _columnIndexOfPaidAt = k_2.c(_stmt, "paid_at");
         int _columnIndexOfStatus = k_2.c(_stmt, "status");
         int _columnIndexOfLastReminderSentDay = k_2.c(_stmt, "last_reminder_sent_day");
         List _result = (List)(new ArrayList());

         while(_stmt.C()) {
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

         installments = _result;
      } finally {
         _stmt.close();
      }

      return installments;
   }

   /**
    * There is no ORDER BY, so SQLite chooses the row order. Callers that need due-date order must
    * sort the list themselves.
    */
   private static final List queryDueForReminder(long dueDate, int userId, b_2 _connection) {
      // The due-date limit and the reminder cutoff use the same argument. One value therefore
      // means "due on or before this day and not yet reminded on this day". A row with no reminder
      // yet always passes the last condition. Example: with 100 bound, a row due at 90 and last
      // reminded at 99 is returned. The same row reminded at 100 is not.
      d_2 _stmt = _connection.E("\n        SELECT * FROM installments\n        WHERE user_id = ?\n        AND status = 'UNPAID'\n        AND due_date <= ?\n        AND (last_reminder_sent_day IS NULL OR last_reminder_sent_day < ?)\n        ");
      List installments;
      try {
         int _argIndex = 1;
         _stmt.c(_argIndex, (long)userId);
         _argIndex = 2;
         _stmt.c(_argIndex, dueDate);
         _argIndex = 3;
         _stmt.c(_argIndex, dueDate);
         int _columnIndexOfId = k_2.c(_stmt, "id");
         int _columnIndexOfLoanId = k_2.c(_stmt, "loan_id");
         int _columnIndexOfUserId = k_2.c(_stmt, "user_id");
         int _columnIndexOfAmount = k_2.c(_stmt, "amount");
         int _columnIndexOfDueDate = k_2.c(_stmt, "due_date");
         int _columnIndexOfPaidAt = k_2.c(_stmt, "paid_at");
         int _columnIndexOfStatus = k_2.c(_stmt, "status");
         int _columnIndexOfLastReminderSentDay = k_2.c(_stmt, "last_reminder_sent_day");
         List _result = (List)(new ArrayList());

         while(_stmt.C()) {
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

         installments = _result;
      } finally {
         _stmt.close();
      }

      return installments;
   }

   private static final h0_2 executeMarkPaid(long paidAt, long id, b_2 _connection) {
      // Status and paid_at change together here and in executeMarkUnpaid, so a PAID row carries a
      // payment time and an UNPAID row carries none. update() writes whatever the entity holds and
      // can break that pairing. An id with no row updates nothing and raises no error.
      d_2 _stmt = _connection.E("UPDATE installments SET status = 'PAID', paid_at = ? WHERE id = ?");

      try {
         int _argIndex = 1;
         _stmt.c(_argIndex, paidAt);
         _argIndex = 2;
         _stmt.c(_argIndex, id);
         _stmt.C();
         return h0_2.a;
      } finally {
         _stmt.close();
      }
   }

   private static final h0_2 executeMarkUnpaid(long id, b_2 _connection) {
      // paid_at is cleared along with the status, so a row switched back to UNPAID keeps no
      // earlier payment time.
      d_2 _stmt = _connection.E("UPDATE installments SET status = 'UNPAID', paid_at = NULL WHERE id = ?");

      try {
         int _argIndex = 1;
         _stmt.c(_argIndex, id);
         _stmt.C();
         return h0_2.a;
      } finally {
         _stmt.close();
      }
   }

   private static final List queryPaidByLoan(long loanId, b_2 _connection) {
      d_2 _stmt = _connection.E("SELECT * FROM installments WHERE loan_id = ? AND status = 'PAID' ORDER BY due_date ASC");
      List installments;
      try {
         int _argIndex = 1;
         _stmt.c(_argIndex, loanId);
         int _columnIndexOfId = k_2.c(_stmt, "id");
         int _columnIndexOfLoanId = k_2.c(_stmt, "loan_id");
         int _columnIndexOfUserId = k_2.c(_stmt, "user_id");
         int _columnIndexOfAmount = k_2.c(_stmt, "amount");
         int _columnIndexOfDueDate = k_2.c(_stmt, "due_date");
         int _columnIndexOfPaidAt = k_2.c(_stmt, "paid_at");
         int _columnIndexOfStatus = k_2.c(_stmt, "status");
         int _columnIndexOfLastReminderSentDay = k_2.c(_stmt, "last_reminder_sent_day");
         List _result = (List)(new ArrayList());

         while(_stmt.C()) {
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

         installments = _result;
      } finally {
         _stmt.close();
      }

      return installments;
   }

   private static final List querySummariesByUser(int userId, b_2 _connection) {
      // The loop below reads columns by position, 0 to 5. Reordering this SELECT list without
      // changing the reads swaps fields in InstallmentSummary.
      d_2 _stmt = _connection.E("\n        SELECT\n            id AS id,\n            loan_id AS loanId,\n            status AS status,\n            due_date AS dueDate,\n            paid_at AS paidAt,\n            last_reminder_sent_day AS lastReminderSentDay\n        FROM installments\n        WHERE user_id = ?\n        ORDER BY due_date ASC\n        ");
      List summaries;
      try {
         int _argIndex = 1;
         _stmt.c(_argIndex, (long)userId);
         List _result = (List)(new ArrayList());

         while(_stmt.C()) {
            // Positions here match the SELECT list above: 0 id, 1 loanId, 2 status, 3 dueDate, 4
            // paidAt, 5 lastReminderSentDay.
            long _tmpId = _stmt.getLong(0);
            long _tmpLoanId = _stmt.getLong(1);
            String _tmpStatus;
            if (_stmt.isNull(2)) {
               _tmpStatus = null;
            } else {
               _tmpStatus = _stmt.getText(2);
            }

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

            InstallmentSummary summary = new InstallmentSummary(_tmpId, _tmpLoanId, _tmpStatus, _tmpDueDate, _tmpPaidAt, _tmpLastReminderSentDay);
            _result.add(summary);
         }

         summaries = _result;
      } finally {
         _stmt.close();
      }

      return summaries;
   }

   private static final Integer queryCountByLoan(long loanId, b_2 _connection) {
      d_2 _stmt = _connection.E("SELECT COUNT(*) FROM installments WHERE loan_id = ?");

      Integer count;
      try {
         int _argIndex = 1;
         _stmt.c(_argIndex, loanId);
         Integer _result;
         // COUNT(*) returns exactly one row even when the loan has no installments, so an unknown
         // loan yields 0, not null.
         if (_stmt.C() && !_stmt.isNull(0)) {
            long rawCount = _stmt.getLong(0);
            // Narrowing to int keeps the low 32 bits, which is only lossless below 2147483648
            // installments.
            Integer boxedCount = (int)rawCount;
            _result = boxedCount;
         } else {
            _result = null;
         }

         count = _result;
      } finally {
         _stmt.close();
      }

      return count;
   }

   private static final List queryCountByStatusForUser(int userId, b_2 _connection) {
      // Only statuses that occur for the user get a row. A status with no installments is left out
      // rather than reported as 0. All rows with a NULL status fall into one group whose status is
      // null.
      d_2 _stmt = _connection.E("\n        SELECT\n            status AS status,\n            COUNT(*) AS count\n        FROM installments\n        WHERE user_id = ?\n        GROUP BY status\n        ");
      List counts;
      try {
         int _argIndex = 1;
         _stmt.c(_argIndex, (long)userId);
         List _result = (List)(new ArrayList());

         while(_stmt.C()) {
            String _tmpStatus;
            if (_stmt.isNull(0)) {
               _tmpStatus = null;
            } else {
               _tmpStatus = _stmt.getText(0);
            }

            int _tmpCount = (int)_stmt.getLong(1);
            StatusCount statusCount = new StatusCount(_tmpStatus, _tmpCount);
            _result.add(statusCount);
         }

         counts = _result;
      } finally {
         _stmt.close();
      }

      return counts;
   }

   private static final List queryUnpaidByUserFrom(long dueDate, int userId, b_2 _connection) {
      // The lower bound is inclusive. A row due exactly at the argument is returned, and unpaid
      // rows due before it are left out.
      d_2 _stmt = _connection.E("\n    SELECT *\n    FROM installments\n    WHERE user_id = ?\n      AND status = 'UNPAID'\n      AND due_date >= ?\n    ORDER BY due_date ASC\n    ");
      List installments;
      try {
         int _argIndex = 1;
         _stmt.c(_argIndex, (long)userId);
         _argIndex = 2;
         _stmt.c(_argIndex, dueDate);
         int _columnIndexOfId = k_2.c(_stmt, "id");
         int _columnIndexOfLoanId = k_2.c(_stmt, "loan_id");
         int _columnIndexOfUserId = k_2.c(_stmt, "user_id");
         int _columnIndexOfAmount = k_2.c(_stmt, "amount");
         int _columnIndexOfDueDate = k_2.c(_stmt, "due_date");
         int _columnIndexOfPaidAt = k_2.c(_stmt, "paid_at");
         int _columnIndexOfStatus = k_2.c(_stmt, "status");
         int _columnIndexOfLastReminderSentDay = k_2.c(_stmt, "last_reminder_sent_day");
         List _result = (List)(new ArrayList());

         while(_stmt.C()) {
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

         installments = _result;
      } finally {
         _stmt.close();
      }

      return installments;
   }

   private static final h0_2 executeUpdateLastReminderSentDay(long dayTimestamp, long installmentId, b_2 _connection) {
      // An unknown installmentId changes no row and raises no error. The value is stored as given,
      // so the reminder query compares it directly with the dueDate argument it receives.
      d_2 _stmt = _connection.E("\n        UPDATE installments\n        SET last_reminder_sent_day = ?\n        WHERE id = ?\n        ");

      try {
         int _argIndex = 1;
         _stmt.c(_argIndex, dayTimestamp);
         _argIndex = 2;
         _stmt.c(_argIndex, installmentId);
         _stmt.C();
         return h0_2.a;
      } finally {
         _stmt.close();
      }
   }
}

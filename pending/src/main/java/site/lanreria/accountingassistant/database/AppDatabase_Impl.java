package site.lanreria.accountingassistant.database;

import androidx.room.InvalidationTracker;

import app.installments.db.InstallmentDao;
import app.installments.db.InstallmentDaoImpl;
import app.installments.db.LoanDao;
import app.installments.db.LoanDaoImpl;

import h5.f0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import n5.o_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  public volatile LoanDao _loanDao;

  public volatile InstallmentDao _installmentDao;

  @Override
  public f0_2 s() {
    // Schema version 6. The first hash is also written into room_master_table below, and the two
    // must change together.
    final f0_2 _openCallback = new f0_2(6, "fb32c5c9bd2f19881b7e7e7dfdf086c3", "aa06781f224ea2f3c72b1b9c515776b7") {
      @Override
      public void a(final r5.b_2 db) {
        // IF NOT EXISTS lets this run safely against a file that already has the tables.
        r5.a_2.a(db, "CREATE TABLE IF NOT EXISTS `loans` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `customer_name` TEXT NOT NULL, `amount` INTEGER NOT NULL, `interest_rate` REAL NOT NULL, `created_at` INTEGER NOT NULL, `note` TEXT)");
        r5.a_2.a(db, "CREATE INDEX IF NOT EXISTS `index_loans_user_id` ON `loans` (`user_id`)");
        // ON DELETE CASCADE removes a loan's installments, but SQLite applies it only while
        // foreign_keys is on.
        r5.a_2.a(db, "CREATE TABLE IF NOT EXISTS `installments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loan_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `due_date` INTEGER NOT NULL, `paid_at` INTEGER, `status` TEXT NOT NULL, `last_reminder_sent_day` INTEGER, FOREIGN KEY(`loan_id`) REFERENCES `loans`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        r5.a_2.a(db, "CREATE INDEX IF NOT EXISTS `index_installments_loan_id` ON `installments` (`loan_id`)");
        r5.a_2.a(db, "CREATE INDEX IF NOT EXISTS `index_installments_user_id` ON `installments` (`user_id`)");
        r5.a_2.a(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed id 42 with INSERT OR REPLACE keeps exactly one identity row.
        r5.a_2.a(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fb32c5c9bd2f19881b7e7e7dfdf086c3')");
      }

      @Override
      public void b(final r5.b_2 db) {
        r5.a_2.a(db, "DROP TABLE IF EXISTS `loans`");
        r5.a_2.a(db, "DROP TABLE IF EXISTS `installments`");
      }

      @Override
      public void f(final r5.b_2 db) {
      }

      @Override
      public void g(final r5.b_2 db) {
        // SQLite starts each connection with foreign keys off, so this must run on every open for
        // the cascade to apply.
        r5.a_2.a(db, "PRAGMA foreign_keys = ON");
        AppDatabase_Impl.this.Q(db);
      }

      @Override
      public void h(final r5.b_2 db) {
      }

      @Override
      public void i(final r5.b_2 db) {
        n5.b_2.a(db);
      }

      // Builds the expected shape of each table and compares it with the live one. The first
      // mismatch returns false with both descriptions, and installments is not checked if loans
      // already differs.
      @Override
      public f0_2.a_2 j(final r5.b_2 db) {
        final HashMap<String, o_2.a_2> _columnsLoans = new HashMap<String, o_2.a_2>(8);
        // The boolean must match NOT NULL in the CREATE statements: only note, paid_at and
        // last_reminder_sent_day are false. Only id carries 1 in the fourth argument, matching its
        // primary key.
        _columnsLoans.put("id", new o_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsLoans.put("user_id", new o_2.a_2("user_id", "INTEGER", true, 0, null, 1));
        _columnsLoans.put("title", new o_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsLoans.put("customer_name", new o_2.a_2("customer_name", "TEXT", true, 0, null, 1));
        _columnsLoans.put("amount", new o_2.a_2("amount", "INTEGER", true, 0, null, 1));
        _columnsLoans.put("interest_rate", new o_2.a_2("interest_rate", "REAL", true, 0, null, 1));
        _columnsLoans.put("created_at", new o_2.a_2("created_at", "INTEGER", true, 0, null, 1));
        _columnsLoans.put("note", new o_2.a_2("note", "TEXT", false, 0, null, 1));
        final HashSet<o_2.c_2> _foreignKeysLoans = new HashSet<o_2.c_2>(0);
        final HashSet<o_2.d_2> _indicesLoans = new HashSet<o_2.d_2>(1);
        // Index names and columns must equal the CREATE INDEX statements, or validation fails.
        _indicesLoans.add(new o_2.d_2("index_loans_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        final o_2 _infoLoans = new o_2("loans", _columnsLoans, _foreignKeysLoans, _indicesLoans);
        final o_2 _existingLoans = o_2.a(db, "loans");
        if (!_infoLoans.equals(_existingLoans)) {
          return new f0_2.a_2(false, "loans(site.lanreria.accountingassistant.database.entities.LoanEntity).\n"
                  + " Expected:\n" + _infoLoans + "\n"
                  + " Found:\n" + _existingLoans);
        }
        final HashMap<String, o_2.a_2> _columnsInstallments = new HashMap<String, o_2.a_2>(8);
        _columnsInstallments.put("id", new o_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsInstallments.put("loan_id", new o_2.a_2("loan_id", "INTEGER", true, 0, null, 1));
        _columnsInstallments.put("user_id", new o_2.a_2("user_id", "INTEGER", true, 0, null, 1));
        _columnsInstallments.put("amount", new o_2.a_2("amount", "INTEGER", true, 0, null, 1));
        _columnsInstallments.put("due_date", new o_2.a_2("due_date", "INTEGER", true, 0, null, 1));
        _columnsInstallments.put("paid_at", new o_2.a_2("paid_at", "INTEGER", false, 0, null, 1));
        _columnsInstallments.put("status", new o_2.a_2("status", "TEXT", true, 0, null, 1));
        _columnsInstallments.put("last_reminder_sent_day", new o_2.a_2("last_reminder_sent_day", "INTEGER", false, 0, null, 1));
        final HashSet<o_2.c_2> _foreignKeysInstallments = new HashSet<o_2.c_2>(1);
        // Must mirror the CREATE clause: CASCADE on delete, NO ACTION on update, loan_id pointing
        // to loans.id.
        _foreignKeysInstallments.add(new o_2.c_2("loans", "CASCADE", "NO ACTION", Arrays.asList("loan_id"), Arrays.asList("id")));
        final HashSet<o_2.d_2> _indicesInstallments = new HashSet<o_2.d_2>(2);
        _indicesInstallments.add(new o_2.d_2("index_installments_loan_id", false, Arrays.asList("loan_id"), Arrays.asList("ASC")));
        _indicesInstallments.add(new o_2.d_2("index_installments_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        final o_2 _infoInstallments = new o_2("installments", _columnsInstallments, _foreignKeysInstallments, _indicesInstallments);
        final o_2 _existingInstallments = o_2.a(db, "installments");
        if (!_infoInstallments.equals(_existingInstallments)) {
          return new f0_2.a_2(false, "installments(site.lanreria.accountingassistant.database.entities.InstallmentEntity).\n"
                  + " Expected:\n" + _infoInstallments + "\n"
                  + " Found:\n" + _existingInstallments);
        }
        return new f0_2.a_2(true, null);
      }
    };
    return _openCallback;
  }

  @Override
  public InvalidationTracker r() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these tables raise invalidation, so a new table has to be listed here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "loans","installments");
  }

  @Override
  public Set<Class<? extends l5.a_2>> D() {
    final Set<Class<? extends l5.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends l5.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<l5.b_2> w(
      final Map<Class<? extends l5.a_2>, l5.a_2> autoMigrationSpecs) {
    // Empty list, so nothing here upgrades an older schema to version 6.
    final List<l5.b_2> _migrations = new ArrayList<l5.b_2>();
    return _migrations;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> G() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LoanDao.class, LoanDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(InstallmentDao.class, InstallmentDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking. The volatile field lets other threads see a fully built DAO without
  // taking the lock, and the inner check stops two instances being created.
  @Override
  public LoanDao loanDao() {
    if (_loanDao != null) {
      return _loanDao;
    } else {
      synchronized(this) {
        if(_loanDao == null) {
          _loanDao = new LoanDaoImpl(this);
        }
        return _loanDao;
      }
    }
  }

  @Override
  public InstallmentDao installmentDao() {
    if (_installmentDao != null) {
      return _installmentDao;
    } else {
      synchronized(this) {
        if(_installmentDao == null) {
          _installmentDao = new InstallmentDaoImpl(this);
        }
        return _installmentDao;
      }
    }
  }
}

/*
 * Implements the Room database for loans and installments. createOpenDelegate supplies the
 * callbacks that build, drop, open and validate the schema, while the DAO accessors hand out
 * lazily built, shared instances. createAllTables makes both tables, their indexes and the
 * identity row; each open switches on foreign keys and attaches the invalidation tracker.
 * onValidateSchema compares the expected layout of each table with what is on disk and fails on
 * the first mismatch. Installments point to loans through loan_id with cascading delete, so
 * removing a loan removes its installments.
 */
package site.lanreria.accountingassistant.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import app.installments.db.InstallmentDao;
import app.installments.db.InstallmentDaoImpl;
import app.installments.db.LoanDao;
import app.installments.db.LoanDaoImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Null until loanDao() first runs; volatile so the unlocked read in loanDao() sees a fully built
  // instance.
  public volatile LoanDao _loanDao;

  // Set once by installmentDao() under the same lock as the loan DAO.
  public volatile InstallmentDao _installmentDao;

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // Room uses version 6 and the first hash to detect a changed schema; that hash is the same
    // string createAllTables stores in room_master_table.
    final RoomOpenDelegate _openCallback = new RoomOpenDelegate(6, "fb32c5c9bd2f19881b7e7e7dfdf086c3", "aa2d8b593120bcd3af143d2c2ea77c20") {
      @Override
      public void createAllTables(final SQLiteConnection db) {
        // AUTOINCREMENT stops ids of deleted loans from being reused; note is the only nullable
        // column here.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `loans` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `customer_name` TEXT NOT NULL, `amount` INTEGER NOT NULL, `interest_rate` REAL NOT NULL, `created_at` INTEGER NOT NULL, `note` TEXT)");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_loans_user_id` ON `loans` (`user_id`)");
        // paid_at and last_reminder_sent_day may be null; ON DELETE CASCADE removes a loan's
        // installments, but only because onOpen enables foreign keys.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `installments` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loan_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `due_date` INTEGER NOT NULL, `paid_at` INTEGER, `status` TEXT NOT NULL, `last_reminder_sent_day` INTEGER, FOREIGN KEY(`loan_id`) REFERENCES `loans`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_installments_loan_id` ON `installments` (`loan_id`)");
        SQLite.execSQL(db, "CREATE INDEX IF NOT EXISTS `index_installments_user_id` ON `installments` (`user_id`)");
        // Room reads this table on later opens to compare the stored identity hash with the
        // expected one.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at the fixed id, so running this again overwrites
        // instead of adding.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fb32c5c9bd2f19881b7e7e7dfdf086c3')");
      }

      @Override
      public void dropAllTables(final SQLiteConnection db) {
        // Only the two entity tables are dropped; room_master_table stays.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `loans`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `installments`");
      }

      @Override
      public void onCreate(final SQLiteConnection db) {
      }

      @Override
      public void onOpen(final SQLiteConnection db) {
        // SQLite leaves foreign key enforcement off on each new connection, so without this the
        // cascade on installments.loan_id would not run.
        SQLite.execSQL(db, "PRAGMA foreign_keys = ON");
        // Attaches the tracker from createInvalidationTracker to this connection.
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
      }

      @Override
      public void onPostMigrate(final SQLiteConnection db) {
      }

      @Override
      public void onPreMigrate(final SQLiteConnection db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection db) {
        // Column arguments are name, type, NOT NULL flag, primary-key position (1 for id, 0
        // elsewhere), default and origin.
        final HashMap<String, TableInfo.Column> _columnsLoans = new HashMap<String, TableInfo.Column>(8);
        _columnsLoans.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLoans.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
        _columnsLoans.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsLoans.put("customer_name", new TableInfo.Column("customer_name", "TEXT", true, 0, null, 1));
        _columnsLoans.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
        _columnsLoans.put("interest_rate", new TableInfo.Column("interest_rate", "REAL", true, 0, null, 1));
        _columnsLoans.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        // note is the one loans column expected with notNull false, matching createAllTables.
        _columnsLoans.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoans = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoans = new HashSet<TableInfo.Index>(1);
        // Must match index_loans_user_id in createAllTables: non-unique and ascending on user_id.
        _indicesLoans.add(new TableInfo.Index("index_loans_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        final TableInfo _infoLoans = new TableInfo("loans", _columnsLoans, _foreignKeysLoans, _indicesLoans);
        // Reads the real layout from disk; any difference in columns, keys or indexes fails with
        // both layouts in the message.
        final TableInfo _existingLoans = TableInfo.read(db, "loans");
        if (!_infoLoans.equals(_existingLoans)) {
          return new RoomOpenDelegate.ValidationResult(false, "loans(site.lanreria.accountingassistant.database.entities.LoanEntity).\n"
                  + " Expected:\n" + _infoLoans + "\n"
                  + " Found:\n" + _existingLoans);
        }
        final HashMap<String, TableInfo.Column> _columnsInstallments = new HashMap<String, TableInfo.Column>(8);
        _columnsInstallments.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsInstallments.put("loan_id", new TableInfo.Column("loan_id", "INTEGER", true, 0, null, 1));
        _columnsInstallments.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
        _columnsInstallments.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
        _columnsInstallments.put("due_date", new TableInfo.Column("due_date", "INTEGER", true, 0, null, 1));
        _columnsInstallments.put("paid_at", new TableInfo.Column("paid_at", "INTEGER", false, 0, null, 1));
        _columnsInstallments.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsInstallments.put("last_reminder_sent_day", new TableInfo.Column("last_reminder_sent_day", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInstallments = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are referenced table, ON DELETE, ON UPDATE, then child and parent columns:
        // loan_id to loans.id.
        _foreignKeysInstallments.add(new TableInfo.ForeignKey("loans", "CASCADE", "NO ACTION", Arrays.asList("loan_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesInstallments = new HashSet<TableInfo.Index>(2);
        _indicesInstallments.add(new TableInfo.Index("index_installments_loan_id", false, Arrays.asList("loan_id"), Arrays.asList("ASC")));
        _indicesInstallments.add(new TableInfo.Index("index_installments_user_id", false, Arrays.asList("user_id"), Arrays.asList("ASC")));
        final TableInfo _infoInstallments = new TableInfo("installments", _columnsInstallments, _foreignKeysInstallments, _indicesInstallments);
        final TableInfo _existingInstallments = TableInfo.read(db, "installments");
        // Reached only after loans has passed, so a failure names one table at a time.
        if (!_infoInstallments.equals(_existingInstallments)) {
          return new RoomOpenDelegate.ValidationResult(false, "installments(site.lanreria.accountingassistant.database.entities.InstallmentEntity).\n"
                  + " Expected:\n" + _infoInstallments + "\n"
                  + " Found:\n" + _existingInstallments);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openCallback;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so only the two entity tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "loans","installments");
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this set and the migration list below are both empty.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _migrations = new ArrayList<Migration>();
    return _migrations;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO interface to the converter classes its implementation reports as required.
    _typeConvertersMap.put(LoanDao.class, LoanDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(InstallmentDao.class, InstallmentDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public LoanDao loanDao() {
    // Fast path reads the volatile field without locking; the repeated null check inside the lock
    // makes two racing threads share one LoanDaoImpl.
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
    // Same double-checked pattern as loanDao(), locking on this database instance.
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

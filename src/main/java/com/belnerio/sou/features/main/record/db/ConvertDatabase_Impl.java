/*
 * Room database for ConvertDatabase with one table, asr_result. createOpenHelper gives
 * RoomOpenHelper a delegate that creates, drops and validates that table and records
 * IDENTITY_HASH, so later opens can tell whether the file matches. The invalidation tracker
 * watches asr_result, clearAllTables empties it in a transaction, and recordDao builds one shared
 * AsrResultDao_Impl on first use.
 */
package com.belnerio.sou.features.main.record.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.record.db.AsrResultDao;
import app.record.db.AsrResultDao_Impl;

/**
 * ConvertDatabase as Room's compiler would generate it; Room.databaseBuilder looks this class up
 * by name. Version 2: the table asr_result with a unique index on its asr_result column.
 */
public final class ConvertDatabase_Impl extends ConvertDatabase {
    /**
     * Stored in Room's master table at creation and passed to RoomOpenHelper as both the current
     * and the legacy hash, for comparison with the stored value on open.
     */
    private static final String IDENTITY_HASH = "6f1c2d7e0b3a4c5d8e9f0a1b2c3d4e5f";

    /**
     * volatile, so a DAO published by one thread is seen fully built by other threads that read it
     * without the lock.
     */
    private volatile AsrResultDao _asrResultDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 2 is the schema version that RoomOpenHelper compares with the version saved in the file.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `asr_result` (`_id` INTEGER, `keyword` TEXT, `asr_result` TEXT, PRIMARY KEY(`_id`))");
                // The unique index makes two rows with equal asr_result text conflict, leaving the
                // insert's conflict strategy to decide.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_asr_result_asr_result` ON `asr_result` (`asr_result`)");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `asr_result`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is assigned before tracker setup and user callbacks, so anything they
                // start sees the open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                Map<String, TableInfo.Column> columns = new HashMap<>(3);
                // Arguments are name, type, not-null, primary-key position and default: _id alone
                // forms the key, at position 1, and every column allows null.
                columns.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("asr_result", new TableInfo.Column("asr_result", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                Set<TableInfo.Index> indices = new HashSet<>(1);
                indices.add(new TableInfo.Index("index_asr_result_asr_result", true, Arrays.asList("asr_result")));
                // The table read from disk must equal this description exactly, foreign keys
                // included (none), so any edit to the CREATE statements needs the same edit here.
                TableInfo expected = new TableInfo("asr_result", columns, new HashSet<>(0), indices);
                TableInfo existing = TableInfo.read(db, "asr_result");
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "asr_result(app.record.db.AsrResult).\n"
                            + " Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, delegate, IDENTITY_HASH, IDENTITY_HASH))
                .build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or view mappings; asr_result is the only tracked table.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "asr_result");
    }

    @Override
    public void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // If execSQL throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the delete back.
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `asr_result`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public AsrResultDao recordDao() {
        // Double-checked locking: the first read skips the lock once the DAO exists, and the
        // second check stops two threads that both saw null from building two DAOs.
        if (_asrResultDao == null) {
            synchronized (this) {
                if (_asrResultDao == null) {
                    _asrResultDao = new AsrResultDao_Impl(this);
                }
            }
        }
        return _asrResultDao;
    }
}

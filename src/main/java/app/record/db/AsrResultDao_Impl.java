/*
 * Implements the asr_result DAO against a RoomDatabase. Inserts go through one reusable insertion
 * adapter inside a transaction. getAll runs the select synchronously on the calling thread and
 * maps each cursor row into an AsrResult. observeAll wraps the same mapping in a Callable that
 * Room's invalidation tracker re-runs whenever asr_result changes, and delivers each result as
 * LiveData. Both read paths build their lists the same way, so any change to the column mapping
 * must be made in both.
 */
package app.record.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AsrResultDao_Impl implements AsrResultDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<AsrResult> __insertionAdapterOfAsrResult;

    public AsrResultDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The adapter binds the three columns by position in the order written in createQuery: 1
        // is _id, 2 is keyword and 3 is asr_result.
        this.__insertionAdapterOfAsrResult = new EntityInsertionAdapter<AsrResult>(__db) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `asr_result` (`_id`,`keyword`,`asr_result`) VALUES (?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, AsrResult value) {
                // Each nullable field is bound as SQL NULL when it is null, and otherwise as its
                // long or string value.
                if (value.rowId == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.rowId);
                }

                if (value.keyword == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.keyword);
                }

                if (value.asrResult == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.asrResult);
                }

            }
        };
    }

    public void insert(AsrResult asrResult) {
        // The assertion comes before the transaction opens. If insert throws,
        // setTransactionSuccessful is skipped, so endTransaction in the finally block rolls the
        // change back instead of committing it.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertionAdapterOfAsrResult.insert(asrResult);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    public List<AsrResult> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM asr_result", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);

        List result;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
            int keywordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keyword");
            int asrResultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "asr_result");
            // The list is pre-sized to the row count. An empty table yields an empty list, not
            // null.
            List<AsrResult> list = new ArrayList<>(cursor.getCount());

            while(cursor.moveToNext()) {
                String keyword = cursor.isNull(keywordIndex) ? null : cursor.getString(keywordIndex);
                String asrResultText = cursor.isNull(asrResultIndex) ? null : cursor.getString(asrResultIndex);
                AsrResult item = new AsrResult(keyword, asrResultText);
                // rowId is not a constructor parameter, so it is set after construction. A NULL
                // _id becomes a null Long.
                item.rowId = cursor.isNull(idIndex) ? null : cursor.getLong(idIndex);
                list.add(item);
            }

            result = list;
        } finally {
            // The cursor is closed and the pooled query is released even when a column lookup
            // throws because a column is missing.
            cursor.close();
            query.release();
        }

        return result;
    }

    public LiveData<List<AsrResult>> observeAll() {
        // The query is acquired once and reused on every re-run of call(), so it is released only
        // in finalize and not after each read.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM asr_result", 0);
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"asr_result"}, false, new Callable<List<AsrResult>>() {
            public void finalize() {
                query.release();
            }

            public List<AsrResult> call() {
                Cursor cursor = DBUtil.query(AsrResultDao_Impl.this.__db, query, false, null);

                List result;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                    int keywordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keyword");
                    int asrResultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "asr_result");
                    List<AsrResult> list = new ArrayList<>(cursor.getCount());

                    while(cursor.moveToNext()) {
                        String keyword = cursor.isNull(keywordIndex) ? null : cursor.getString(keywordIndex);
                        String asrResultText = cursor.isNull(asrResultIndex) ? null : cursor.getString(asrResultIndex);
                        AsrResult item = new AsrResult(keyword, asrResultText);
                        item.rowId = cursor.isNull(idIndex) ? null : cursor.getLong(idIndex);
                        list.add(item);
                    }

                    result = list;
                } finally {
                    // Only the cursor is closed here, because the query must stay usable for the
                    // next invalidation.
                    cursor.close();
                }

                return result;
            }
        });
    }
}

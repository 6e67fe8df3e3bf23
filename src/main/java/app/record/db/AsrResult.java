/*
 * Room entity for one row of the asr_result table, with a nullable _id primary key and the keyword
 * and asr_result text columns.
 */
package app.record.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.Nullable;

/**
 * The unique index stops two rows from sharing the same asr_result text. Combined with the DAO's
 * REPLACE strategy, inserting a duplicate text replaces the earlier row.
 */
@Entity(tableName = "asr_result", indices = {@Index(value = "asr_result", unique = true)})
public final class AsrResult {
    @PrimaryKey
    @ColumnInfo(name = "_id")
    @Nullable
    public Long rowId;
    @ColumnInfo(
            name = "keyword"
    )
    @Nullable
    public String keyword;
    @ColumnInfo(
            name = "asr_result"
    )
    @Nullable
    public String asrResult;

    public AsrResult(@Nullable String keyword, @Nullable String asrResult) {
        this.keyword = keyword;
        this.asrResult = asrResult;
    }
}

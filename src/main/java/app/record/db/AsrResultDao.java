/*
 * Declares Room access to the asr_result table. It has one insert that replaces on conflict and
 * two reads of every row: one returns the rows at once, and one returns LiveData that re-queries
 * when the table changes.
 */
package app.record.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface AsrResultDao {
    /**
     * REPLACE matches the INSERT OR REPLACE statement in the implementation.
     */
    @Insert(
            onConflict = OnConflictStrategy.REPLACE
    )
    void insert(@NotNull AsrResult asrResult);

    @Query("SELECT * FROM asr_result")
    @NotNull
    List<AsrResult> getAll();

    @Query("SELECT * FROM asr_result")
    @NotNull
    LiveData<List<AsrResult>> observeAll();
}

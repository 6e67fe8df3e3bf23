/*
 * Room database with one AsrResult entity at schema version 2, using AsrResultModule converters;
 * Room generates the recordDao implementation.
 */
package com.belnerio.sou.features.main.record.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.record.db.AsrResult
import app.record.db.AsrResultDao
import app.record.db.AsrResultModule

@TypeConverters(AsrResultModule::class)
@Database(
    entities = [AsrResult::class],
    version = 2,
    exportSchema = false
)
abstract class ConvertDatabase : RoomDatabase() {
    abstract fun recordDao(): AsrResultDao

    companion object {
        /**
         * Room needs a registered migration covering 1 to 2 before it opens a version-1 database
         * as version 2; this object provides that path.
         */
        var migration1To2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Nothing is changed when moving from version 1 to 2
            }
        }
    }
}

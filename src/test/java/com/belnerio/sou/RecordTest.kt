/*
 * Checks the record tab's list and the upgrade of its database. The first test starts with no rows
 * and the empty text shown. It inserts rows straight through the DAO from the app's Dagger
 * component and waits for the list to pick them up without any click. It then detaches and
 * attaches the fragment and checks that a rebuilt view shows the rows again. The second test
 * writes a version-1 convert.db by hand and lets the app's provider open it.
 */
package com.belnerio.sou

import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.record.db.AsrResult
import com.belnerio.sou.features.main.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecordTest {

    @Test
    fun theListShowsEachSavedAnswerLiveAndTheEmptyStateWithoutAny() {
        agreePrivacy()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        idleUntil { main.window.decorView.texts().contains("暂无数据") }
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(View.GONE, list.visibility)

        val dao = component.convertDatabaseProvider.get().recordDao()
        dao.insert(AsrResult("甲", "识别结果：甲"))
        dao.insert(AsrResult("乙", "识别结果：乙"))

        idleUntil { list.isShown && list.childCount == 2 }
        // Rows come back in the order they were inserted.
        assertEquals(listOf("识别结果：甲", "识别结果：乙"), list.texts())
        assertTrue(!main.window.decorView.texts().contains("暂无数据"))

        // A view made again while the fragment stays shows the same answers.
        val record = main.recordFragment
        main.supportFragmentManager.beginTransaction().detach(record).commitNow()
        main.supportFragmentManager.beginTransaction().attach(record).commitNow()
        val newList = record.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { newList.isShown && newList.childCount == 2 }
    }

    @Test
    fun aVersionOneDatabaseOpensAtVersionTwoWithItsRows() {
        // openOrCreateDatabase does not create missing folders, so the databases folder is made
        // first.
        val file = app.getDatabasePath("convert.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE `asr_result` (`_id` INTEGER, `keyword` TEXT, `asr_result` TEXT, PRIMARY KEY(`_id`))")
            execSQL("CREATE UNIQUE INDEX `index_asr_result_asr_result` ON `asr_result` (`asr_result`)")
            execSQL("INSERT INTO asr_result (keyword, asr_result) VALUES (?, ?)", arrayOf("甲", "识别结果：甲"))
            // Sets the file's user_version, which Room compares with its own version to decide on
            // the migration to 2.
            version = 1
            close()
        }

        val database = component.convertDatabaseProvider.get()

        assertEquals(listOf("识别结果：甲"), database.recordDao().getAll().map { it.asrResult })
        assertEquals(2, database.openHelper.readableDatabase.version)
    }
}

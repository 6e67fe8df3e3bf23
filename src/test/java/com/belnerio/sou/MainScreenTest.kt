/*
 * Checks that picking a tab shows exactly its fragment and sets the toolbar title, and that values
 * put through one SimpleDataStorage are read back through a second one.
 */
package com.belnerio.sou

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.storage.SimpleDataStorage
import com.belnerio.sou.features.main.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Test
    fun tabsSwitchTheShownFragmentAndTheTitle() {
        agreePrivacy()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        val fragments = listOf<Fragment>(main.homeFragment, main.recordFragment, main.mineFragment)
        // Tab 0 comes last and twice, so both a switch back to an earlier fragment and a reselect
        // of the current tab are covered.
        for ((tab, title) in listOf(1 to "记录", 2 to "我的", 0 to "首页", 0 to "首页")) {
            tabs.getTabAt(tab)!!.select()
            main.supportFragmentManager.executePendingTransactions()
            // Collects the indices of fragments that are added and not hidden, so one shown
            // fragment gives a one-element list such as [1].
            assertEquals(listOf(tab), fragments.indices.filter { fragments[it].isAdded && !fragments[it].isHidden })
            assertEquals(title, main.findViewById<Toolbar>(R.id.toolbar).title)
        }
    }

    @Test
    fun storedValuesAreReadBackByANewStorage() {
        SimpleDataStorage(app).apply {
            put("text", "值")
            put("flag", true)
        }
        val again = SimpleDataStorage(app).mmkv!!
        assertEquals("值", again.decodeString("text", ""))
        assertTrue(again.decodeBool("flag", false))
    }
}

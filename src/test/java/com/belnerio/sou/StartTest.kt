/*
 * Follows a cold start. The splash activity shows its ad holder, then finishes after one second of
 * looper time and starts MainActivity. MainActivity is built from that same intent and must show
 * the three tabs in order, with the first tab's title.
 */
package com.belnerio.sou

import android.os.Looper
import androidx.appcompat.widget.Toolbar
import com.belnerio.sou.features.main.MainActivity
import com.belnerio.sou.features.splash.SplashActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherShowsSplashThenMainScreenWithThreeTabs() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(splash.findViewById<android.view.View>(R.id.ivAdHolder).isShown)

        // Advances only the looper clock by one second, which is enough for the splash to finish;
        // no real second passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(splash.isFinishing)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        val tabTexts = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        val title = main.findViewById<Toolbar>(R.id.toolbar).title
        // This line only logs what was shown; the asserts below do the checking.
        println("Main screen: toolbar \"$title\", tabs $tabTexts, selected ${tabTexts[tabs.selectedTabPosition]}")
        assertEquals(listOf("首页", "记录", "我的"), tabTexts)
        assertEquals("首页", title)
    }
}

/*
 * Turns tab selection in MainActivity into a fragment switch. Reselecting or unselecting a tab
 * does nothing.
 */
package app.main

import com.belnerio.sou.features.main.MainActivity
import com.google.android.material.tabs.TabLayout

internal class MainTabListener(private val mainActivity: MainActivity) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Positions 0, 1 and 2 map to the home, record and mine fragments, and any other position
        // returns early without switching.
        val fragment = when (tab!!.position) {
            0 -> mainActivity.homeFragment
            1 -> mainActivity.recordFragment
            2 -> mainActivity.mineFragment
            else -> return
        }
        MainActivity.switchFragment(mainActivity, fragment)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

}

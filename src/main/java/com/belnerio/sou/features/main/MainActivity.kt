/*
 * Main screen with a three-tab bar whose home, record and mine fragments share one container and
 * are swapped by hiding and showing. Each tab fragment is created lazily once per activity, home
 * is the initial fragment returned by createFragment, and tab selections go to MainTabListener.
 * switchFragment keeps curShowFragment pointing at whichever fragment it last revealed.
 */
package com.belnerio.sou.features.main

import android.os.Bundle
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.belnerio.sou.R
import com.belnerio.sou.core.platform.BaseActivity
import com.belnerio.sou.core.platform.BaseFragment
import com.belnerio.sou.features.main.home.HomeFragment
import com.belnerio.sou.features.main.mine.MineFragment
import com.belnerio.sou.features.main.record.RecordFragment

import app.main.MainTabListener
import com.base.android.extension.addIconTab

class MainActivity : BaseActivity() {
    /**
     * Backed by BaseActivity's currentFragment; reading it throws if that is still null.
     */
    var curShowFragment: Fragment
        get() = currentFragment!!
        set(value) { currentFragment = value }
    val homeFragment: HomeFragment by lazy { HomeFragment() }
    val recordFragment: RecordFragment by lazy { RecordFragment() }
    val mineFragment: MineFragment by lazy { MineFragment() }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun createFragment(): BaseFragment {
        return homeFragment
    }

    override fun getRootCoordinator(): View {
        return findViewById<CoordinatorLayout>(R.id.fragmentContainer)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tabs are added in this order, so home, record and mine take positions 0, 1 and 2.
        findViewById<TabLayout>(R.id.tabs).addIconTab(getString(R.string.home_page), R.drawable.selector_icon_tabbar_component)
        findViewById<TabLayout>(R.id.tabs).addIconTab(getString(R.string.record), R.drawable.selector_icon_tabbar_util)
        findViewById<TabLayout>(R.id.tabs).addIconTab(getString(R.string.mine), R.drawable.selector_icon_tabbar_expand)
        findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(MainTabListener(this))
    }


    companion object {
        @JvmStatic
        fun switchFragment(activity: MainActivity, switchFragment: Fragment) {
            // Selecting the fragment already shown does nothing.
            if (activity.curShowFragment != switchFragment) {
                when {
                    // An already added fragment is only unhidden, while a new one is added to the
                    // container; earlier fragments stay attached and hidden, so their state is
                    // kept.
                    switchFragment.isAdded -> {
                        activity.supportFragmentManager.beginTransaction()
                            .hide(activity.curShowFragment)
                            .show(switchFragment)
                            .commit()
                        // The field changes right after commit is called, before the transaction
                        // runs, so a following switch hides this fragment rather than the previous
                        // one.
                        activity.curShowFragment = switchFragment
                    }
                    else -> {
                        activity.supportFragmentManager.beginTransaction()
                            .hide(activity.curShowFragment)
                            .add(R.id.fragmentContainer, switchFragment)
                            .commit()
                        activity.curShowFragment = switchFragment
                    }
                }
            }
        }
    }
}

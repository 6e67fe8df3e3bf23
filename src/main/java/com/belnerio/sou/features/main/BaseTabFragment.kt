/*
 * Keeps the hosting activity's toolbar title in step with the visible tab: fragments switched by
 * hide and show get onHiddenChanged rather than onResume, so both hooks set getTabTitle().
 */
package com.belnerio.sou.features.main

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.belnerio.sou.R
import com.belnerio.sou.core.platform.BaseFragment

abstract class BaseTabFragment : BaseFragment() {
    abstract fun getTabTitle(): String

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            (activity as? AppCompatActivity)?.findViewById<Toolbar>(R.id.toolbar)?.title = getTabTitle()
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.findViewById<Toolbar>(R.id.toolbar)?.title = getTabTitle()
    }
}

/*
 * Base screen that inflates a layout holding a toolbar and a fragment container, then adds the
 * fragment a subclass supplies. The fragment is added only on a fresh start. After recreation the
 * fragment manager restores it, so adding it again would stack a second copy.
 */
package com.belnerio.sou.core.platform

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.belnerio.sou.R

/**
 * Base Activity class that hosts a single fragment in the fragment container.
 *
 * @see AppCompatActivity
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Set only when the fragment is first added in addFragment; it is not reassigned after
     * recreation.
     */
    var currentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        if (savedInstanceState == null) {
            addFragment(createFragment())
        }
    }

    private fun addFragment(fragment: BaseFragment) {
        this.currentFragment = fragment
        supportFragmentManager.beginTransaction().add(R.id.fragmentContainer, fragment).commit()
    }

    abstract fun createFragment(): BaseFragment

    /**
     * Overriding layouts must still contain the toolbar, fragmentContainer and rootCoordinator
     * ids, because onCreate and getRootCoordinator look them up.
     */
    open fun getLayoutId(): Int {
        return R.layout.activity_layout
    }

    /**
     * Every layout returned by getLayoutId must contain R.id.rootCoordinator.
     */
    open fun getRootCoordinator(): View {
        return findViewById<CoordinatorLayout>(R.id.rootCoordinator)
    }

    override fun onBackPressed() {
        super.onBackPressed()

        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as BaseFragment
    }
}

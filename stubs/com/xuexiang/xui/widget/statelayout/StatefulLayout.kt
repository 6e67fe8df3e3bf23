/*
 * Stand-in for XUI's StatefulLayout (XUI is not served here): shows either its content (the
 * children from the layout) or an empty state.
 */
package com.xuexiang.xui.widget.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Holds only an empty-state text: showEmpty hides every other child, and showContent shows them
 * all while hiding it.
 */
class StatefulLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val emptyView = TextView(context).apply {
        text = "暂无数据"
        gravity = Gravity.CENTER
        visibility = View.GONE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(emptyView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun showEmpty() = show(empty = true)

    fun showContent() = show(empty = false)

    private fun show(empty: Boolean) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if ((child === emptyView) == empty) View.VISIBLE else View.GONE
        }
    }
}

/*
 * Stand-in for XUI's SuperTextView (XUI is not served here): a clickable row with the layout's
 * android:text on the left and rightTextView on the right.
 */
package com.xuexiang.xui.widget.textview.supertextview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Reads only android:text for the left label, with fixed 16dp padding, and rightTextView is the
 * only other text.
 */
class SuperTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val rightTextView = TextView(context)

    init {
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        val styled = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        val leftTextView = TextView(context).apply { text = styled.getText(0) }
        styled.recycle()
        addView(leftTextView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}

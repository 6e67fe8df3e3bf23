/*
 * Stand-in for XUI's SuperButton (XUI is not served here): a plain button.
 */
package com.xuexiang.xui.widget.textview.supertextview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * Adds nothing to AppCompatButton here.
 */
class SuperButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs)

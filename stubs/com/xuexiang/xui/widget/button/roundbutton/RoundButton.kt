/*
 * Stand-in for XUI's RoundButton (XUI is not served here): a plain button.
 */
package com.xuexiang.xui.widget.button.roundbutton

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * Unlike XUI, this button draws no rounded background.
 */
class RoundButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs)

/*
 * Stand-in for XUI's MaterialEditText (XUI is not served here): an edit text whose validate()
 * rejects an empty field and shows why.
 */
package com.xuexiang.xui.widget.edittext.materialedittext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * In this stub, validate() only rejects empty text and sets the hint-based error.
 */
class MaterialEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    fun validate(): Boolean {
        val valid = !text.isNullOrEmpty()
        error = if (valid) null else "${hint ?: ""}不能为空"
        return valid
    }
}

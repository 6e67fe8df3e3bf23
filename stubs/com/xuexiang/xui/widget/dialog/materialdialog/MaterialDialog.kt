/*
 * Stand-in for XUI's MaterialDialog (XUI is not served here): a dialog with an icon and title,
 * a content text, an indeterminate progress bar or a custom view, and positive and negative
 * buttons, built through its Builder.
 */
package com.xuexiang.xui.widget.dialog.materialdialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

/**
 * Unlike XUI, this dialog has no neutral button, list, input or determinate progress bar, and its
 * layout is a plain vertical LinearLayout.
 */
class MaterialDialog private constructor(builder: Builder) : Dialog(builder.context) {

    /**
     * The view that shows the content text; null when the dialog has none.
     */
    val contentView: TextView?

    init {
        val padding = (20 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        if (builder.icon != null || builder.title != null) {
            root.addView(LinearLayout(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                builder.icon?.let { addView(ImageView(context).apply { setImageDrawable(it) }) }
                addView(TextView(context).apply { text = builder.title; textSize = 18f })
            })
        }
        contentView = builder.content?.let { TextView(context).apply { text = it } }
        contentView?.let { root.addView(it) }
        if (builder.indeterminateProgress) {
            root.addView(ProgressBar(context).apply { isIndeterminate = true })
        }
        builder.customView?.let { root.addView(it) }
        val buttons = LinearLayout(context).apply { gravity = Gravity.END }
        addButton(buttons, builder.negativeText, DialogAction.NEGATIVE, builder.onNegative)
        addButton(buttons, builder.positiveText, DialogAction.POSITIVE, builder.onPositive)
        if (buttons.childCount > 0) root.addView(buttons)
        setContentView(root)
        setCancelable(builder.cancelable)
    }

    private fun addButton(row: LinearLayout, text: CharSequence?, which: DialogAction, callback: SingleButtonCallback?) {
        if (text == null) return
        row.addView(Button(context).apply {
            this.text = text
            // XUI's dialog dismisses itself after a button's callback by default. Here a press
            // only runs the callback, so the dialog stays up unless the callback dismisses it.
            setOnClickListener { callback?.onClick(this@MaterialDialog, which) }
        })
    }

    fun interface SingleButtonCallback {
        fun onClick(dialog: MaterialDialog, which: DialogAction)
    }

    class Builder(val context: Context) {
        internal var icon: Drawable? = null
        internal var title: CharSequence? = null
        internal var content: CharSequence? = null
        internal var indeterminateProgress = false
        internal var customView: View? = null
        internal var positiveText: CharSequence? = null
        internal var negativeText: CharSequence? = null
        internal var onPositive: SingleButtonCallback? = null
        internal var onNegative: SingleButtonCallback? = null
        internal var cancelable = true

        fun icon(icon: Drawable?) = apply { this.icon = icon }

        fun title(title: CharSequence) = apply { this.title = title }

        fun content(content: CharSequence) = apply {
            check(customView == null) { "You cannot set content() when you're using a custom view." }
            this.content = content
        }

        /**
         * Only the indeterminate form is drawn; max is kept for the call's form.
         */
        fun progress(indeterminate: Boolean, max: Int) = apply {
            check(customView == null) { "You cannot set progress() when you're using a custom view." }
            indeterminateProgress = indeterminate
        }

        fun customView(view: View, wrapInScrollView: Boolean) = apply {
            check(content == null) { "You cannot use customView() when you have content set." }
            check(!indeterminateProgress) { "You cannot use customView() with a progress dialog" }
            (view.parent as? ViewGroup)?.removeView(view)
            customView = if (wrapInScrollView) ScrollView(context).apply { addView(view) } else view
        }

        fun positiveText(text: CharSequence) = apply { positiveText = text }

        fun negativeText(text: CharSequence) = apply { negativeText = text }

        fun onPositive(callback: SingleButtonCallback) = apply { onPositive = callback }

        fun onNegative(callback: SingleButtonCallback) = apply { onNegative = callback }

        fun cancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun build() = MaterialDialog(this)

        fun show() = build().also { it.show() }
    }
}

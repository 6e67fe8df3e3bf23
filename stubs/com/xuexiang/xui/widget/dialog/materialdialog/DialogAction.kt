/*
 * Stand-in for XUI's DialogAction (XUI is not served here): which dialog button was pressed.
 */
package com.xuexiang.xui.widget.dialog.materialdialog

/**
 * Unlike XUI, this enum has no NEUTRAL.
 */
enum class DialogAction {
    POSITIVE,
    NEGATIVE
}

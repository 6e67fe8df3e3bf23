/*
 * createTimer only builds the CountDownTimer, so the caller starts it; the button is never
 * disabled here, only re-enabled by onFinish, which also restores the text read at construction
 * and notifies listener.
 */
package com.toolkit.ui.util

import android.os.CountDownTimer
import android.widget.TextView

/**
 * Counts a button down second by second, showing the seconds left, and gives it back its text and
 * enabled state at the end.
 */
class CountDownButtonHelper(var button: TextView?, private val seconds: Int) {

    var countDownTimer: CountDownTimer? = null

    var listener: OnFinishListener? = null

    private val text: CharSequence? = button?.text

    fun createTimer() {
        countDownTimer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Adding 999 rounds up: 29001 ms left shows "30s", 29000 ms shows "29s".
                button?.text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() {
                button?.isEnabled = true
                button?.text = text
                listener?.finish()
            }
        }
    }

    fun interface OnFinishListener {
        fun finish()
    }
}

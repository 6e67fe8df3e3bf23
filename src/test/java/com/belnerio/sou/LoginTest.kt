/*
 * Drives the login screen under Robolectric against a local AppServer. It checks the toolbar and
 * status bar look, the get-code countdown, a login with the sent code and a login with a wrong
 * one. The server field is initialized before login, so startServer has set sou.baseUrl before the
 * activity is built, and @After stops the server. sendCode clicks the get-code button and runs the
 * main looper until the server has logged the given total of requests and the latest dialog has
 * closed. The tests then read the code back with sentCode.
 */
package com.belnerio.sou

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.storage.SimpleDataStorage
import com.belnerio.sou.features.login.LoginActivity
import com.toolkit.ui.util.StatusBarUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val phone = "13800000000"
    private val server = startServer()
    private val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    private val getCode get() = login.findViewById<TextView>(R.id.btn_get_verify_code)

    @After
    fun stopServer() = server.stop()

    private fun type(id: Int, text: String) = login.findViewById<EditText>(id).setText(text)

    private fun sendCode(count: Int) {
        getCode.performClick()
        // count is the running total the server has logged, not the sends of this call, so the
        // second send waits for 2. A dialog must already have been shown, since getLatestDialog
        // gives null before any.
        idleUntil { server.requests().size == count && !ShadowDialog.getLatestDialog().isShowing }
    }

    private fun idleFor(seconds: Long) = ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS)

    @Test
    fun theScreenHasAWhiteToolbarWithACloseIconAndALightStatusBar() {
        val toolbar = login.findViewById<Toolbar>(R.id.toolbar)
        assertEquals(R.drawable.ic_login_close, shadowOf(toolbar.navigationIcon).createdFromResId)
        assertEquals(Color.WHITE, (toolbar.background as ColorDrawable).color)
        assertEquals(3, StatusBarUtil.lightModeType)
        assertTrue(login.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
    }

    @Test
    fun getCodeSendsThePhoneAndCountsDownSixtySecondsAgainOnEachResend() {
        type(R.id.et_phone_number, phone)
        sendCode(1)
        assertEquals("/code/send2", server.paths()[0])
        // texts() reads every shown TextView under the window, so the success message is found
        // wherever it is drawn.
        assertTrue(login.window.decorView.texts().contains(app.getString(R.string.send_code_success)))
        assertFalse(getCode.isEnabled)

        // Worked: 30 s into the first 60 s countdown the button reads 30s. The resend restarts the
        // countdown, so the button is still off 59 s later and on after 61 s. A countdown that
        // kept running would have ended 30 s after the resend.
        idleFor(30)
        assertEquals("30s", getCode.text.toString())
        sendCode(2)
        idleFor(59)
        assertFalse(getCode.isEnabled)
        idleFor(2)
        assertTrue(getCode.isEnabled)
        assertEquals(app.getString(R.string.get_verify_code), getCode.text.toString())
    }

    @Test
    fun loginWithTheSentCodeStoresTheStateAndCloses() {
        // With both fields empty, the click must send nothing to the server.
        login.findViewById<View>(R.id.btn_login).performClick()
        assertTrue(server.requests().isEmpty())

        type(R.id.et_phone_number, phone)
        sendCode(1)
        type(R.id.et_verify_code, server.sentCode(phone))
        login.findViewById<View>(R.id.btn_login).performClick()
        idleUntil { login.isFinishing }

        assertEquals(app.getString(R.string.login_success), ShadowToast.getTextOfLatestToast())
        assertTrue(SimpleDataStorage(app).mmkv!!.decodeBool("BOOL_LOGIN_STATE", false))
    }

    @Test
    fun aWrongCodeShowsAnError() {
        type(R.id.et_phone_number, phone)
        sendCode(1)
        // Types a code sure to differ from the sent one: if the sent code is 000000, 111111 is
        // typed instead.
        type(R.id.et_verify_code, if (server.sentCode(phone) == "000000") "111111" else "000000")
        login.findViewById<View>(R.id.btn_login).performClick()

        idleUntil { login.window.decorView.texts().contains("发生错误") }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(login.isFinishing)
    }
}

/*
 * Robolectric tests of the main screen against a test server started for each test: they open
 * MainActivity, usually with privacy already agreed, click its buttons and check views, dialogs,
 * the clipboard, stored results and the requests the server saw. Looper idling lets queued
 * main-thread work finish before each assertion.
 */
package com.belnerio.sou

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.os.Process
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.core.exception.AppError
import app.home.di.AsrFailureHandler
import com.belnerio.sou.core.net.Resp
import com.belnerio.sou.features.main.MainActivity
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * JUnit makes a new HomeTest per test, so every test gets its own server, which stopServer
     * stops again.
     */
    private val server = startServer()
    private val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    private lateinit var main: MainActivity

    @After
    fun stopServer() = server.stop()

    private fun open(agreed: Boolean = true): ActivityController<MainActivity> {
        // Agreeing before the activity is built keeps the privacy dialog away; setup() brings the
        // activity to resumed, and main keeps it for the helpers below.
        if (agreed) agreePrivacy()
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it.get() }
    }

    private fun text(id: Int) = main.findViewById<TextView>(id)

    private fun click(id: Int) = main.findViewById<View>(id).performClick()

    private fun screenShows(text: String) = main.window.decorView.texts().contains(text)

    @Test
    fun privacyDialogShowsOnEachResumeUntilAgreed() {
        val controller = open(agreed = false)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        val content = dialog.contentView!!
        assertTrue(content.text.contains("《用户隐私协议》"))

        (content.text as Spanned).getSpans(0, content.length(), ClickableSpan::class.java)[0].onClick(content)
        val browser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://www.app-site.example/privacy_policy.html", browser.dataString)

        dialog.window!!.decorView.withText("拒绝").performClick()
        // Refusing kills the process, which ShadowProcess records while the test keeps running.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))

        // Each pause and resume must show the dialog again until the agree button is pressed;
        // after that none shows.
        controller.pause().resume()
        val again = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(again.isShowing)
        again.window!!.decorView.withText("同意").performClick()
        controller.pause().resume()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun pasteFillsTheFieldOrHintsAndClearEmptiesIt() {
        open()
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "你好世界"))
        click(R.id.rbClip)
        assertEquals("你好世界", text(R.id.tvFromClipboard).text.toString())

        click(R.id.rbClear)
        assertEquals("", text(R.id.tvFromClipboard).text.toString())

        // With an empty clipboard the paste button shows a hint instead of changing the field.
        clipboard.clearPrimaryClip()
        click(R.id.rbClip)
        idleUntil { screenShows(app.getString(R.string.hint_copy_form_clipboard)) }
    }

    @Test
    fun convertAsksAgainWhileTheServerSaysRetryLaterAndShowsTheAnswer() {
        open()
        click(R.id.rbConvert)
        idleUntil { screenShows(app.getString(R.string.hint_clip_text_first)) }
        assertTrue(server.requests().isEmpty())

        text(R.id.tvFromClipboard).text = "你好"
        click(R.id.rbConvert)
        // The latest dialog stays up while the answer is pending, across the retry.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        idleUntil { text(R.id.tvAsrResult).text.toString() == "识别结果：你好" }

        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tvAsrResultContainer).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.hintListContainer).visibility)
        // Ten more seconds of queued time must bring no further request: one retry-later reply,
        // then the answer, makes exactly two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(listOf("/pri/recognize/do", "/pri/recognize/do"), server.paths())
    }

    @Test
    fun retryLaterGivesUpAfterThirtyTries() {
        val model = component.homeViewModelProvider.get()
        val retryLater = AppError.NetBizError(Resp.ResultCode.RETRY_LATTER.value, "稍后重试")
        // Each call uses a new AsrFailureHandler, so the retry count must live outside the
        // handler; thirty retry-later errors post nothing, and the thirty-first reaches failure.
        repeat(30) { AsrFailureHandler(model).invoke(retryLater) }
        assertNull(model.failure.value)
        AsrFailureHandler(model).invoke(retryLater)
        assertEquals(retryLater, model.failure.value)
    }

    @Test
    fun eachAnswerIsSavedAndARepeatedAnswerReplacesTheOlderRow() {
        open()
        val dao = component.convertDatabaseProvider.get().recordDao()
        // The repeated keyword should replace its older row through the unique asr_result index,
        // leaving two rows.
        for (keyword in listOf("甲", "甲", "乙")) {
            text(R.id.tvFromClipboard).text = keyword
            val before = server.requests().size
            click(R.id.rbConvert)
            // Each round waits for its own new request and for the dialog to close, so the three
            // converts never overlap.
            idleUntil { server.requests().size > before && !ShadowDialog.getLatestDialog().isShowing }
        }
        idleUntil { dao.getAll().size == 2 }
        assertEquals(listOf("甲" to "识别结果：甲", "乙" to "识别结果：乙"), dao.getAll().map { it.keyword to it.asrResult })
    }

    @Test
    fun copyPutsTheAnswerOnTheClipboard() {
        open()
        text(R.id.tvAsrResult).text = "识别结果"
        click(R.id.rbCopy)
        assertEquals("识别结果", clipboard.primaryClip!!.getItemAt(0).text.toString())
        idleUntil { screenShows(app.getString(R.string.copy_success)) }
    }

    @Test
    fun offlineConvertSendsNothingAndAsksToCheckTheNetwork() {
        open()
        // A null active network makes NetworkHandler report null, which must count as offline: no
        // request, no dialog, and a hint to check the network.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        text(R.id.tvFromClipboard).text = "你好"
        click(R.id.rbConvert)
        idleUntil { screenShows(app.getString(R.string.check_network_connect)) }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(server.requests().isEmpty())
    }
}

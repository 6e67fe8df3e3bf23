/*
 * Checks the mine tab of the main screen against a local AppServer started with or without its VIP
 * switch. open must run first in every test. It creates the lateinit server that @After stops,
 * agrees to the privacy policy, gives the shadow package manager a launcher activity for the
 * wechat component, builds MainActivity, selects tab 2 and waits for the first /config/do request.
 * The tests then click SuperTextView rows and read the clipboard, the latest toast and the next
 * started activity.
 */
package com.belnerio.sou

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import com.belnerio.sou.features.main.MainActivity
import com.google.android.material.tabs.TabLayout
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineTest {
    private val wechat = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
    private lateinit var server: appserver.AppServer
    private lateinit var controller: ActivityController<MainActivity>
    private val main get() = controller.get()
    /**
     * Throws a NullPointerException when nothing has been copied, because primaryClip is then
     * null.
     */
    private val clipText get() =
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @After
    fun stopServer() = server.stop()

    private fun open(vip: Boolean) {
        server = startServer(vip)
        agreePrivacy()
        // A MAIN/LAUNCHER filter lets the shadow package manager resolve a launch of that package.
        // The tests expect this component as the next started activity.
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(wechat)
            addIntentFilterForActivity(wechat, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.select()
        // Waiting for the config request makes sure the tab has asked the VIP switch before any
        // row is checked.
        idleUntil { server.paths().contains("/config/do") }
    }

    private fun row(id: Int) = main.findViewById<SuperTextView>(id)

    @Test
    fun versionRowShowsTheManifestVersionName() {
        open(vip = false)
        assertEquals("1.0.0", row(R.id.app_version).rightTextView.text.toString())
    }

    @Test
    fun eachResumeAsksTheVipSwitchAndHidesTheVipRowsWhenOff() {
        open(vip = false)
        idleUntil { row(R.id.open_vip).visibility == View.GONE }
        assertEquals(View.GONE, row(R.id.copy_device).visibility)

        // The request made during open was the first, so a total of 2 shows that the resume asked
        // again.
        controller.pause().resume()
        idleUntil { server.paths().count { it == "/config/do" } == 2 }
    }

    @Test
    fun vipDialogCopiesTheServiceAccountAndOpensWechat() {
        open(vip = true)
        idleUntil { main.findViewById<View>(R.id.open_vip).isShown }
        row(R.id.open_vip).performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        val dialogView = dialog.window!!.decorView
        assertTrue(dialogView.texts().contains(app.getString(R.string.vip_desc)))

        // The text must match exactly, so a changed label fails with NoSuchElementException.
        dialogView.withText("添加客服立即购买").performClick()
        assertEquals("微信号已复制，去微信添加！", ShadowToast.getTextOfLatestToast())
        assertEquals("service_account", clipText)
        assertEquals(wechat, shadowOf(main).nextStartedActivity.component)

        // A second click builds a new dialog, and a click on its cancel text must leave it closed.
        row(R.id.open_vip).performClick()
        val second = ShadowDialog.getLatestDialog()
        second.window!!.decorView.withText("取消").performClick()
        assertFalse(second.isShowing)
    }

    @Test
    fun copyDeviceCopiesTheClientIdTheRequestsCarryAndOpensWechat() {
        open(vip = true)
        row(R.id.copy_device).performClick()
        // The clientId header of the last logged request is what the app must copy.
        assertEquals(server.requests().last().clientId, clipText)
        assertEquals(wechat, shadowOf(main).nextStartedActivity.component)
    }

    @Test
    fun privacyPolicyOpensInABrowser() {
        open(vip = false)
        row(R.id.privacy_policy).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://www.app.example/privacy_policy.html", intent.dataString)
    }
}

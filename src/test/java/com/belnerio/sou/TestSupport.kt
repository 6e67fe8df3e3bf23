/*
 * Shared helpers for the Robolectric tests. They give access to the app and its Dagger component,
 * start an AppServer and point sou.baseUrl at it, and run the main looper until a condition holds.
 * They also agree to the privacy policy in storage and find texts in a view tree.
 */
package com.belnerio.sou

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.DaggerAppComponent
import app.storage.SimpleDataStorage
import appserver.AppServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

val app: AndroidApplication get() = RuntimeEnvironment.getApplication() as AndroidApplication

val component: DaggerAppComponent get() = app.appComponent as DaggerAppComponent

/** Starts the server stand-in and points the app at it. */
fun startServer(vip: Boolean = false): AppServer =
    AppServer.start(0, vip).also { System.setProperty("sou.baseUrl", it.url()) }

fun AppServer.paths(): List<String> = requests().map { it.path }

/** Runs the main looper, moving its clock on 100 ms a step, until the condition holds. */
fun idleUntil(condition: () -> Boolean) {
    // Worked: the deadline is ten seconds of wall time. Each step sleeps 10 ms, so there are at
    // most about 1000 steps, or about 100 s of looper clock, which is enough for a 60 s countdown.
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "condition not met in time" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The real sleep lets work on other threads, such as requests to the server, move on.
        Thread.sleep(10)
    }
}

fun agreePrivacy() = SimpleDataStorage(app).put("BOOL_AGREE_PRIVACY_POLICY", true)

/** The texts of the shown TextViews under this view, snackbars included. */
fun View.texts(): List<String> = when {
    !isShown -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The shown view under this one whose text is the given text. */
fun View.withText(text: String): View = when {
    this is TextView && this.text.toString() == text && isShown -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull {
        // A child's NoSuchElementException becomes null here, so the search goes on with the next
        // child.
        runCatching { getChildAt(it).withText(text) }.getOrNull()
    } ?: throw NoSuchElementException(text)
    else -> throw NoSuchElementException(text)
}

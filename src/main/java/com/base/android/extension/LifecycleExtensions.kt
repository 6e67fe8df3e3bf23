/*
 * Kotlin extensions for screens: observe subscribes a lambda to LiveData for the owner's
 * lifecycle, so it stops receiving after the owner is destroyed; failure narrows observe to
 * AppError data; addIconTab appends a tab with text and icon.
 */
package com.base.android.extension

import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.core.exception.AppError
import com.google.android.material.tabs.TabLayout

fun <T, L : LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T?) -> Unit) =
    liveData.observe(this, Observer { body(it) })

fun <L : LiveData<AppError>> LifecycleOwner.failure(liveData: L, body: (AppError?) -> Unit) =
    observe(liveData, body)

fun TabLayout.addIconTab(text: String, @DrawableRes icon: Int) =
    addTab(newTab().setText(text).setIcon(icon))

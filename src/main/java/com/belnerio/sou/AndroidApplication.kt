/*
 * Builds the dependency graph from a module bound to this application, then sets up crash
 * reporting and key-value storage at process start.
 */
package com.belnerio.sou

import android.app.Application
import app.di.AppModule
import app.di.DaggerAppComponent
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV

class AndroidApplication : Application() {

    private val appModule = AppModule(this)
    /**
     * The lazy init is unsynchronized, so the first access must happen on the main thread. That
     * first access is the injectApplication call in onCreate.
     */
    val appComponent by lazy(LazyThreadSafetyMode.NONE) {
        DaggerAppComponent.builder()
            .appModule(appModule)
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        appComponent.injectApplication(this)
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false)
        MMKV.initialize(this)

        // Injecting the module runs last, after crash reporting and MMKV are initialized.
        appComponent.inject(appModule)
    }

}

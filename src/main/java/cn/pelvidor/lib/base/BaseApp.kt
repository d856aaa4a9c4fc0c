/*
 * Application base that stores itself in a companion singleton during onCreate, so code anywhere
 * can reach the application Context. It also supplies WorkManager's configuration with an INFO
 * minimum log level.
 */
package cn.pelvidor.lib.base

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.work.Configuration

/**
 * Base Application
 */
open class BaseApp : Application(), Configuration.Provider {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .build()

    companion object {
        private lateinit var instance: BaseApp

        // Reading this before onCreate has assigned instance throws
        // UninitializedPropertyAccessException.
        fun getAppContext(): Context {
            return instance.applicationContext
        }

        val appContext: Context
            @JvmName("appContext") get() = getAppContext()
    }

}

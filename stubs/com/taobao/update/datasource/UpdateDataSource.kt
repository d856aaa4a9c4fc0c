// Stand-in for the Taobao update SDK, an update service no registry serves: always reports no update.
package com.taobao.update.datasource

import android.util.Log

class UpdateDataSource private constructor() {
    class RecentData(val data: Any?)

    fun startManualUpdate(background: Boolean) = Log.i(TAG, "no update")
    fun startUpdate(background: Boolean) = Log.i(TAG, "no update")
    fun getRecentData(force: Boolean): RecentData? = null

    companion object {
        private const val TAG = "UpdateDataSource"
        private val instance = UpdateDataSource()
        @JvmStatic
        fun getInstance() = instance
    }
}

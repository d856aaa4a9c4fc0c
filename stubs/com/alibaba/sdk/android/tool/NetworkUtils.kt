// Stand-in for the Aliyun SDK network tool, which no registry serves: asks the ConnectivityManager.
package com.alibaba.sdk.android.tool

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true
}

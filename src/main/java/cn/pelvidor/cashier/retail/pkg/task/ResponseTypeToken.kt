/*
 * Net library type token describing a nullable OkHttp Response type.
 */
package cn.pelvidor.cashier.retail.pkg.task

import com.drake.net.reflect.TypeToken
import okhttp3.Response

object ResponseTypeToken : TypeToken<Response?>()

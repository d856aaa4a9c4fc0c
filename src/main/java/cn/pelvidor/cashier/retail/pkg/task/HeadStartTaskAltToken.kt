/*
 * Supplies the Response type that headStartTaskAltReal passes to the converter.
 */
package cn.pelvidor.cashier.retail.pkg.task

import com.drake.net.reflect.TypeToken
import okhttp3.Response

@PublishedApi
internal class HeadStartTaskAltToken:TypeToken<Response>()

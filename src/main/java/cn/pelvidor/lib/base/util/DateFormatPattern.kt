/*
 * Holds shared SimpleDateFormat objects by pattern, each one reused by every caller; only
 * yyyyMMddHHmmss is built lazily with the default locale.
 */
package cn.pelvidor.lib.base.util

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatPattern {
    val yMd_Hms = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    val H = SimpleDateFormat("HH")
    val Hm = SimpleDateFormat("HH:mm")
    val Hms = SimpleDateFormat("HH:mm:ss")

    val Md_Hms = SimpleDateFormat("MMdd HHmmss")
    val MdHm = SimpleDateFormat("MM-dd HH:mm")
    val M_d_H_m_s = SimpleDateFormat("MM-dd HH:mm:ss")


    val yyyyMMddHHmmss by lazy { SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()) }
    val yMd = SimpleDateFormat("yyyy-MM-dd")
}

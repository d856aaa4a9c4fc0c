/*
 * Mutable data class of four Strings, an Int and an ArrayList of ChartsData.
 */
package cn.pelvidor.lib.common.webview.jsbridge

import java.util.ArrayList

data class Charts(
    var grade: String,
    var percent: String,
    var data: ArrayList<ChartsData>,
    var average_grade: String,
    var index: Int,
    var last_date: String
)

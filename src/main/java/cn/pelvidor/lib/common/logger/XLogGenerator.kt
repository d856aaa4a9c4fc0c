/*
 * Names xlog's output files from each entry's timestamp, formatted to the local hour, so logs roll
 * over to a new file every hour.
 */
package cn.pelvidor.lib.common.logger

import com.elvishew.xlog.printer.file.naming.FileNameGenerator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class XLogGenerator:FileNameGenerator {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd-HH", Locale.getDefault())
    /**
     * True lets the printer treat the name as able to change over time.
     */
    override fun isFileNameChangeable(): Boolean {
        return true
    }

    override fun generateFileName(logLevel: Int, timestamp: Long): String {
        val now = Date(timestamp);
        // logLevel is ignored; an entry at 14:xx gives "Saas_Mobile_<yyyy-MM-dd>-14.cfx".
        return "Saas_Mobile_" + dateFormat.format(now) + ".cfx"
    }
}

/*
 * Writes log lines to rotating files under the app's internal cache and, in debug builds, to
 * logcat as well. The printers are built lazily on first use and then shared by every call. Each
 * level method replaces a null message with an empty string and hands it to writeLog, which maps
 * the Android priority to an XLog level. If XLog throws, the line goes straight to the Android log
 * instead.
 */
package cn.pelvidor.lib.base.log

import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PathUtils
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.elvishew.xlog.flattener.ClassicFlattener
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.Printer
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy2
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy
import com.elvishew.xlog.printer.file.naming.FileNameGenerator
import com.elvishew.xlog.printer.file.writer.SimpleWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PromotionLog {
  const val TAG = "PromotionViewModel"
  const val LOG_DIR = "promotion_logs"

  /**
   * A new file starts once one passes 10 * 1024 * 1024 bytes, with up to 10 backups kept. Files
   * last modified more than 14 days ago, 1,209,600,000 ms, are removed.
   */
  private val promotionFilePrinter: Printer by lazy {
    FilePrinter.Builder(PathUtils.getInternalAppCachePath() + "/" + LOG_DIR)
      .fileNameGenerator(PromotionFileNameGenerator())
      .backupStrategy(FileSizeBackupStrategy2(10 * 1024 * 1024, 10))
      .cleanStrategy(FileLastModifiedCleanStrategy(14 * 24 * 60 * 60 * 1000))
      .flattener(ClassicFlattener())
      .writer(SimpleWriter())
      .build()
  }

  /**
   * In debug builds logcat receives the same lines as the file printer.
   */
  private val printers by lazy {
    if (AppUtils.isAppDebug()) {
      arrayOf(
        AndroidPrinter(true),
        promotionFilePrinter
      )
    } else {
      arrayOf(promotionFilePrinter)
    }
  }

  fun writeLog(priority: Int, tag: String, message: String, throwable: Throwable? = null) {
    // Unknown priorities fall back to DEBUG, while the catch branch below still uses the raw
    // priority.
    val logLevel = when (priority) {
      Log.VERBOSE -> LogLevel.VERBOSE
      Log.DEBUG -> LogLevel.DEBUG
      Log.INFO -> LogLevel.INFO
      Log.WARN -> LogLevel.WARN
      Log.ERROR -> LogLevel.ERROR
      else -> LogLevel.DEBUG
    }

    try {
      val logger = XLog.tag(tag).printers(*printers)

      if (throwable != null) {
        logger.log(logLevel, message, throwable)
      } else {
        logger.log(logLevel, message)
      }
    } catch (e: Throwable) {
      if (throwable != null) {
        Log.println(priority, tag, message + "\n" + Log.getStackTraceString(throwable))
      } else {
        Log.println(priority, tag, message)
      }
    }
  }

  fun v(message: String?, tag: String = TAG) {
    writeLog(Log.VERBOSE, tag, message ?: "")
  }

  fun d(message: String?, tag: String = TAG) {
    writeLog(Log.DEBUG, tag, message ?: "")
  }

  fun i(message: String?, tag: String = TAG) {
    writeLog(Log.INFO, tag, message ?: "")
  }

  fun w(message: String?, throwable: Throwable? = null, tag: String = TAG) {
    writeLog(Log.WARN, tag, message ?: "", throwable)
  }

  fun e(message: String?, throwable: Throwable? = null, tag: String = TAG) {
    writeLog(Log.ERROR, tag, message ?: "", throwable)
  }

  private class PromotionFileNameGenerator : FileNameGenerator {
    /**
     * The pattern has hour precision, so logs written in one hour share a file and the next hour
     * opens a new one.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd-HH", Locale.getDefault())

    override fun generateFileName(logLevel: Int, timestamp: Long): String {
      return "Promotion_${dateFormat.format(Date(timestamp))}.cfx"
    }

    /**
     * Returning true lets the printer ask for the name again as time moves on, which makes the
     * hourly switch happen.
     */
    override fun isFileNameChangeable(): Boolean {
      return true
    }
  }
}

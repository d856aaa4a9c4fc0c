/*
 * Zips the app-cache logs directory and the promotion log directory into one archive at zipPath,
 * leaving out either one when it is not a directory; with neither present it returns false without
 * zipping.
 */
package cn.pelvidor.lib.common.oss

import cn.pelvidor.lib.base.log.PromotionLog
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ZipUtils
import java.io.File

object LogZipUtils {
    /**
     * 将 XLog 日志目录和促销日志目录压缩到 zipPath，返回是否成功
     */
    fun compressAllLogs(zipPath: String): Boolean {
        val cache = PathUtils.getInternalAppCachePath()
        val dirs = listOf("$cache/logs", "$cache/${PromotionLog.LOG_DIR}").filter { File(it).isDirectory }
        return dirs.isNotEmpty() && ZipUtils.zipFiles(dirs, zipPath)
    }
}

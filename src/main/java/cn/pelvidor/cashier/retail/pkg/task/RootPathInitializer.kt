/*
 * Returns the app's internal cache path joined with lcsw_save and ending with a file separator.
 */
package cn.pelvidor.cashier.retail.pkg.task

import com.blankj.utilcode.util.PathUtils
import java.io.File

object RootPathInitializer : () -> String {
    override fun invoke(): String {
        return PathUtils.getInternalAppCachePath() + File.separator + "lcsw_save" + File.separator
    }
}

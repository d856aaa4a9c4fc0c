/*
 * Supplies the FileDownloader library's shared instance through a no-argument function object.
 */
package cn.pelvidor.cashier.retail.pkg.task

import com.liulishuo.filedownloader.FileDownloader

internal object FileDownloaderProvider : () -> FileDownloader {
    override fun invoke(): FileDownloader {
        return FileDownloader.getImpl()
    }
}

package cn.pelvidor.cashier.retail.pkg.task

import com.liulishuo.filedownloader.FileDownloader

/**
 * FileDownloader.getImpl() is called on every invocation, not cached here.
 */
internal val FileDownloaderProvider: () -> FileDownloader = { FileDownloader.getImpl() }

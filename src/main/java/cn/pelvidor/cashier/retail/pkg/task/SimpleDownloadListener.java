/*
 * Base for download listeners: FileDownloadListener declares these six callbacks abstract, and
 * this class gives each an empty body.
 */
package cn.pelvidor.cashier.retail.pkg.task;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

/** A FileDownloadListener that ignores every callback; subclasses override the ones they need. */
public class SimpleDownloadListener extends FileDownloadListener {
    @Override protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {}
    @Override protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {}
    @Override protected void completed(BaseDownloadTask task) {}
    @Override protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {}
    /**
     * A failed download is dropped silently unless a subclass overrides this.
     */
    @Override protected void error(BaseDownloadTask task, Throwable e) {}
    @Override protected void warn(BaseDownloadTask task) {}
}

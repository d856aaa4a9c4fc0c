/*
 * Timber tree that forwards each log call to XLog at the matching level and tags entries with a
 * file name and line number taken from the current thread's stack.
 */
package cn.pelvidor.lib.base.log

import android.util.Log
import com.elvishew.xlog.XLog
import timber.log.Timber

class LoggerTree : Timber.DebugTree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        when (priority) {
            Log.VERBOSE -> XLog.tag(tag).v(message)
            Log.DEBUG -> XLog.tag(tag).d(message)
            Log.INFO -> XLog.tag(tag).i(message)
            Log.WARN -> XLog.tag(tag).w(message)
            // Only the error level passes the throwable on; at every other level it is dropped.
            Log.ERROR -> XLog.tag(tag).e(message, t)
            else -> XLog.tag(tag).v(message)
        }
    }

    override fun createStackElementTag(element: StackTraceElement): String? {
        return createStackElementTagByCustom(element)
    }

    /**
     * The tag is "fileName:lineNumber" of the frame found below, or null if no frame matches.
     */
    private fun createStackElementTagByCustom(element: StackTraceElement): String? {
        val caller = findCallerStackElement(element)
        return caller?.let { "${it.fileName}:${it.lineNumber}" }
    }

    companion object {
        // Returns the frame right after the one matching the given element (the actual caller)
        private fun findCallerStackElement(element: StackTraceElement): StackTraceElement? {
            // The element is matched by file name and line only; if it sits at index 7, frame 8 is
            // returned, and a last-frame match yields null through getOrNull.
            val currentStack = Thread.currentThread().stackTrace
            val index = currentStack.indexOfFirst { t ->
                t.fileName == element.fileName && t.lineNumber == element.lineNumber
            }
            if (index == -1) return null
            return currentStack.getOrNull(index + 1)
        }
    }

}

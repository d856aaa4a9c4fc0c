package cn.pelvidor.lib.device.log

import timber.log.Timber

/**
 * Logger of the device SDK; every line goes to Timber under the given tag.
 */
object SdkLog {
  fun v(tag: String, msg: String?, t: Throwable? = null) = Timber.tag(tag).v(t, msg.toString())
  fun d(tag: String, msg: String?, t: Throwable? = null) = Timber.tag(tag).d(t, msg.toString())
  fun i(tag: String, msg: String?, t: Throwable? = null) = Timber.tag(tag).i(t, msg.toString())
  fun w(tag: String, msg: String?, t: Throwable? = null) = Timber.tag(tag).w(t, msg.toString())
  fun e(tag: String, msg: String?, t: Throwable? = null) = Timber.tag(tag).e(t, msg.toString())
}

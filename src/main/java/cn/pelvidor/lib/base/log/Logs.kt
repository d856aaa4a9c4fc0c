/*
 * Top-level helpers that route messages to Timber at debug, info, warn, verbose or error level,
 * with an optional tag and throwable. Each tag of any type is turned into text with toString, and
 * msg.toString() turns a null message into the text "null" rather than skipping the call. Messages
 * then go to whatever trees are planted in Timber.
 */
package cn.pelvidor.lib.base.log

import timber.log.Timber

fun logD(msg: String?) {
  Timber.d(msg.toString())
}

fun logD(tag: Any, msg: String?) {
  Timber.tag(tag.toString()).d(msg.toString())
}

fun logD(tag: Any, msg: String?, throwable: Throwable) {
  Timber.tag(tag.toString()).d(throwable, msg.toString())
}

fun logI(msg: String?) {
  Timber.i(msg.toString())
}

fun logW(msg: String?) {
  Timber.w(msg.toString())
}

fun logW(tag: Any, msg: String?) {
  Timber.tag(tag.toString()).w(msg.toString())
}

fun logW(tag: Any, msg: String?, throwable: Throwable) {
  Timber.tag(tag.toString()).w(throwable, msg.toString())
}

fun logV(tag: Any, msg: String?) {
  Timber.tag(tag.toString()).v(msg.toString())
}

fun logV(tag: Any, msg: String?, throwable: Throwable) {
  Timber.tag(tag.toString()).v(throwable, msg.toString())
}

fun logI(tag: Any, msg: String?) {
  Timber.tag(tag.toString()).i(msg.toString())
}

/**
 * The exception may be null here and is handed to Timber as it is.
 */
fun logI(tag: Any, msg: String?, ex: Exception?) {
  Timber.tag(tag.toString()).i(ex, msg.toString())
}

fun logI(tag: Any, msg: String?, throwable: Throwable) {
  Timber.tag(tag.toString()).i(throwable, msg.toString())
}

fun logE(tag: Any, msg: String?, ex: Exception) {
  Timber.tag(tag.toString()).e(ex, msg.toString())
}

fun logE(tag: Any, msg: String?, throwable: Throwable) {
  Timber.tag(tag.toString()).e(throwable, msg.toString())
}

fun logE(tag: Any, msg: String?) {
  Timber.tag(tag.toString()).e(msg.toString())
}

/**
 * Untagged, so Timber uses its own tag for this call; the exception may be null.
 */
fun logE(msg: String?, ex: Exception?) {
  Timber.e(ex, msg.toString())
}

/**
 * Logs only the throwable, with no message text.
 */
fun logE(throwable: Throwable?) {
  Timber.e(throwable)
}

fun logE(msg: String?) {
  Timber.e(msg.toString())
}

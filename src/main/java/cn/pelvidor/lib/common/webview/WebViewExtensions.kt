/*
 * Turns WebView callback arguments into readable strings for logging. Every function takes a
 * nullable receiver, so a null argument returns a fixed "Name{null}" marker instead of throwing;
 * otherwise it reads the object's getters into text. Multi-line results are raw strings that are
 * interpolated first and then passed through trimIndent. SSL error codes and file chooser modes
 * are mapped to their constant names. The functions share no state and do not call one another.
 */
package cn.pelvidor.lib.common.webview

import android.net.http.SslError
import android.os.Build
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest

/**
 * 将 [ConsoleMessage] 对象转换为格式清晰的字符串，便于日志记录。
 * 处理可空类型，如果输入为 null，则返回一个安全字符串。
 */
fun ConsoleMessage?.toFormattedString(): String {
    if (this == null) return "ConsoleMessage{null}"
    // trimIndent drops the blank first and last lines and removes the common eight-space indent,
    // so the braces start at column zero.
    return """
        ConsoleMessage{
          level='${messageLevel().name}',
          message='${message()}',
          source='${sourceId()}:${lineNumber()}'
        }
    """.trimIndent()
}

/**
 * 将 [WebResourceRequest] 对象转换为格式清晰的字符串。
 * 这对于调试发出的网络请求非常有用。
 */
fun WebResourceRequest?.toFormattedString(): String {
    if (this == null) return "WebResourceRequest{null}"
    // Headers are joined with a newline plus twelve spaces before trimIndent runs, so each header
    // line ends up indented four spaces like the first one; null or empty headers leave an empty
    // line between the braces.
    return """
        WebResourceRequest{
          url='${url}',
          method='${method}',
          headers={
            ${requestHeaders?.entries?.joinToString(",\n            ") { "${it.key}='${it.value}'" } ?: ""}
          }
        }
    """.trimIndent()
}

/**
 * 将 [WebResourceError] 对象转换为格式清晰的字符串。
 */
fun WebResourceError?.toFormattedString(): String {
    if (this == null) return "WebResourceError{null}"
    return """
        WebResourceError{
          errorCode=${errorCode},
          description='${description}'
        }
    """.trimIndent()
}

/**
 * 将 [SslError] 对象转换为格式清晰的字符串。
 */
fun SslError?.toFormattedString(): String {
    if (this == null) return "SslError{null}"
    val errorString = when (this.primaryError) {
        SslError.SSL_NOTYETVALID -> "SSL_NOTYETVALID"
        SslError.SSL_EXPIRED -> "SSL_EXPIRED"
        SslError.SSL_IDMISMATCH -> "SSL_IDMISMATCH"
        SslError.SSL_UNTRUSTED -> "SSL_UNTRUSTED"
        SslError.SSL_DATE_INVALID -> "SSL_DATE_INVALID"
        SslError.SSL_INVALID -> "SSL_INVALID"
        else -> "UNKNOWN_SSL_ERROR"
    }
    // Both the mapped name and the raw code are printed, so an unmapped code 42 shows as
    // UNKNOWN_SSL_ERROR(42).
    return "SslError{url='${this.url}', primaryError=${errorString}(${this.primaryError})}"
}

/**
 * 将 [RenderProcessGoneDetail] 对象转换为格式清晰的字符串 (API 26+)。
 */
fun RenderProcessGoneDetail?.toFormattedString(): String {
    if (this == null) return "RenderProcessGoneDetail{null}"
    // didCrash and rendererPriorityAtExit exist only from API 26, so older levels get placeholder
    // text.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        "RenderProcessGoneDetail{didCrash=${this.didCrash()}, rendererPriorityAtExit=${this.rendererPriorityAtExit()}}"
    } else {
        "RenderProcessGoneDetail{exists=true, details_unavailable_on_this_API_level}"
    }
}

/**
 * 将 [WebChromeClient.FileChooserParams] 对象转换为格式清晰的字符串。
 */
fun WebChromeClient.FileChooserParams?.toFormattedString(): String {
    if (this == null) return "FileChooserParams{null}"
    val modeString = when (this.mode) {
        WebChromeClient.FileChooserParams.MODE_OPEN -> "MODE_OPEN"
        WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE -> "MODE_OPEN_MULTIPLE"
        WebChromeClient.FileChooserParams.MODE_SAVE -> "MODE_SAVE"
        else -> "UNKNOWN_MODE"
    }
    return """
        FileChooserParams{
          mode=${modeString},
          acceptTypes=${this.acceptTypes.joinToString()},
          isCaptureEnabled=${this.isCaptureEnabled},
          title='${this.title}',
          filenameHint='${this.filenameHint}'
        }
    """.trimIndent()
}

/**
 * 将 [PermissionRequest] 对象转换为格式清晰的字符串。
 */
fun PermissionRequest?.toFormattedString(): String {
    if (this == null) return "PermissionRequest{null}"
    // resources uses the same default ", " join.
    return "PermissionRequest{origin='${this.origin}', resources=${this.resources.joinToString()}}"
}

/**
 * 将 [SslErrorHandler] 对象转换为格式清晰的字符串。
 */
fun SslErrorHandler?.toFormattedString(): String {
    if (this == null) return "SslErrorHandler{null}"
    return "SslErrorHandler{exists=true}" // The handler itself has no interesting data to print.
}

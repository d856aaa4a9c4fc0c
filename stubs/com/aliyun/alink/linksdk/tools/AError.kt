// Stand-in for Aliyun LinkKit's error type: a plain holder.
package com.aliyun.alink.linksdk.tools

class AError {
    var code: Int = 0
    var msg: String? = null
}

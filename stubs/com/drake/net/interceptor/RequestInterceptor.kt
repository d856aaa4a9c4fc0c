// Stand-in for Net's request interceptor (com.drake.net.interceptor), which no registry serves: called on every request before it is built.
package com.drake.net.interceptor

import com.drake.net.request.BaseRequest

interface RequestInterceptor {
    fun interceptor(request: BaseRequest)
}

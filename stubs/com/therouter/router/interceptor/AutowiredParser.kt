// Stand-in for TheRouter's AutowiredParser (com.therouter.router.interceptor): turns an extra into a field value.
package com.therouter.router.interceptor

import com.therouter.router.AutowiredItem

interface AutowiredParser {
    fun parse(type: String?, target: Any?, item: AutowiredItem?): Any?
}

// Stand-in for TheRouter's AutowiredItem (com.therouter.router): one field to fill, as the generated *__TheRouter__Autowired classes describe it.
package com.therouter.router

import android.app.Activity
import androidx.fragment.app.Fragment
import com.therouter.router.interceptor.AutowiredParser

data class AutowiredItem(
    val type: String, val key: String, val id: Int, val args: String,
    val className: String, val fieldName: String, val required: Boolean, val description: String
)

/** Reads the item's key from an activity's intent extras or a fragment's arguments. */
class DefaultAutowiredParser : AutowiredParser {
    @Suppress("DEPRECATION")
    override fun parse(type: String?, target: Any?, item: AutowiredItem?): Any? {
        val extras = (target as? Activity)?.intent?.extras ?: (target as? Fragment)?.arguments ?: return null
        val value = extras.get(item?.key ?: return null) ?: return null
        return if (type == String::class.java.name) value.toString() else value
    }
}

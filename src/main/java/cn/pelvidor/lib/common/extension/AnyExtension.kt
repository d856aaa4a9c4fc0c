/*
 * Serializes a value to JSON via GsonObject; null returns a fixed text.
 */
package cn.pelvidor.lib.common.extension

import cn.pelvidor.lib.base.util.GsonObject

/**
 * 自带的类转Json
 *
 */
fun Any?.toGsonString(): String? {
    if (this == null) return "it is null"
    return GsonObject.serialize(this)
}

/*
 * Index stepping and key-based de-duplication for lists.
 */
package cn.pelvidor.lib.common.extension

fun <T> List<T>.nextIndex(index: Int): Int {
    // The index is clamped at the last element: on [a, b, c], index 2 stays 2, an absent element
    // (indexOf -1) gives 0, and an empty list gives -1.
    return if (index >= this.size - 1) this.size - 1 else index + 1
}

fun <T> List<T>.nextIndex(t: T): Int {
    return nextIndex(this.indexOf(t))
}

// 相同 key 保留最后出现的元素，位置按 key 首次出现的顺序
fun <T, K> Iterable<T>.distinctBy(selector: (T) -> K): List<T> {
    val map = LinkedHashMap<K, T>()
    for (element in this) {
        val key = selector(element)
        map[key] = element
    }
    return map.values.toList()
}

/*
 * Paged list response; moreData is true while pageNum is below pages, treating null as zero.
 */
package cn.pelvidor.lib.base

@Suppress("PropertyName")
data class PageListResponse<T>(
    /**
     * 第几页
     */
    var pageNum: Int? = 0,
    /**
     * 每页展示数量
     */
    val pageSize: Int? = 0,
    val pages: Int? = 0,
) : BaseResponse<List<T>>() {
    fun moreData() = (pageNum ?: 0) < (pages ?: 0)
}

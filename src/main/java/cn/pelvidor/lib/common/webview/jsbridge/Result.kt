/*
 * Holds thirteen mutable, nullable String properties that all default to empty, so an instance can
 * be built with no arguments and filled in later.
 */
package cn.pelvidor.lib.common.webview.jsbridge

data class Result(var id:String? = "",var index_id:String? = "",var product_name:String? = "",var title:String? = "",var sub_title:String? = "",var big_img_url:String? = "", var small_img_url:String? = "", var top_flag:String? = "", var product_type:String? = "", var product_grade:String? = "", var apply_type:String? = "", var product_type_children:String? = "", var is_open:String? = "")

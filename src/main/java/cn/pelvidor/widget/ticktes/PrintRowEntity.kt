package cn.pelvidor.widget.ticktes

import com.google.gson.Gson

/**
 * 行对象  常量对象
 */
class PrintRowEntity {


    var type = PrintRowType.Text

    /**
     * 常量内容
     */
    var value: String? = null
    var fontSize: String? = null
    var align: String? = null
    var x: Int? = null
    var y: Int? = null

    /**
     * 拓展字段，特殊情况可以使用
     */
    var extras: String? = null

    /**
     * Only "0" and "1" map to 小 and 中; null or any other value reads as 大.
     */
    fun getFontSizeStr(): String = if (fontSize == "0") {
        "小"
    } else if (fontSize == "1") {
        "中"
    } else {
        "大"
    }

    /**
     * Only "0" and "1" map to 左 and 中; null or anything else reads as 右.
     */
    fun getAlignStr(): String = if (align == "0") {
        "左"
    } else if (align == "1") {
        "中"
    } else {
        "右"
    }

    companion object {

        /**
         * 模板行转成字符串
         */
        fun toJson(rows: List<PrintRowEntity>?): String {
            // Null or empty input yields "" rather than "[]", and so does a serialisation failure.
            if (rows.isNullOrEmpty()) {
                return ""
            }
            var json = ""
            try {
                val builder = Gson()
                json = builder.toJson(rows)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return json
        }

        /**
         * 模板行字符串转成模板行列表
         */
        fun toRowEntityList(json: String?): List<PrintRowEntity> {
            if (json.isNullOrEmpty()) {
                return emptyList()
            }
            // Malformed JSON yields an empty list instead of throwing.
            return try {
                val builder = Gson()
                builder.fromJson(json, Array<PrintRowEntity>::class.java).toList()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }
    }
}

package cn.pelvidor.cashier.retail.pkg.db.entity

import cn.pelvidor.cashier.retail.pkg.bean.XPrintTemplateResp
import com.drake.net.reflect.TypeToken
import com.google.gson.Gson
import java.io.Serializable

data class XPrintTemplate(
    var id: String = "",
    var tenantId: String = "",// 商家ID
    var storeId: String = "",
    var templateType: String = "",// 小票类型
    var templateName: String = "",// 模板名称
    var paperType: String = "",// 纸张类型
    var templateStyle: String = "",// 模板版式
    var templateSize: String = "",// 模板尺寸
    var content: String = "",// 配置内容
    var remarks: String = "",// 备注
    var templatePrintStatus: String = "",// 模板状态
    var defaultType: String = "",// 默认类型
    var version: String = "",
    var bgUrl: String = "",// 背景图片
    var createDate: String = "",
    var updateDate: String = ""// 更新时间
) : Serializable{
    // Parses the JSON in content; returns null if it cannot be parsed
    fun contentData(): XPrintTemplateResp? {
        return try {
            // Empty content makes Gson return null; assigning it to this non-null type throws, so
            // the catch returns null for that too.
            val template: XPrintTemplateResp = Gson().fromJson(
                content,
                object : TypeToken<XPrintTemplateResp>() {}.type
            )
            template
        } catch (e: Exception) {
            // Callers get null for both malformed and empty content, with no way to tell them
            // apart.
            e.printStackTrace()
            null
        }
    }
}

/*
 * Holds one product record as mutable string properties, each starting as an empty string except
 * slaveProductType, which starts at "0". The class is open and extends BaseEntity, so subclasses
 * can add their own fields on top of these. toString produces a single readable line: the parent's
 * string form first, then this class's fields as name='value' pairs.
 */
package cn.pelvidor.cashier.retail.pkg.db.entity

import cn.pelvidor.lib.base.BaseEntity

open class XProduct : BaseEntity() {
    var storeId: String = ""//店铺id
    var pName: String = ""//商品名称
    var shortName: String = ""//快捷名称
    var english: String = ""//英文名称
    var barCode: String = ""//商品条码
    var subNo: String = ""//商品货号
    var mnemonicCode: String = ""//助记符
    var pinyinCode: String = ""//商品助记简拼
    var specRelationNo: String = ""// 多规格关系编码
    var steelyardCode: String = ""//电子秤码
    var categoryId: String = ""//商品类别
    var categoryName: String = ""//商品类别名称
    var categoryPath: String = ""//商品类别路径
    var brandId: String = ""//品牌id
    var brandName: String = ""//品牌名称
    var unitId: String = ""//单位id
    var unitName: String = ""//单位名称
    var supplierId: String = ""//供应商id
    var coverImageAddress: String = ""//封面图片地址
    var pType: String = "" //商品类型
    var weightWay: String = ""//称重方式
    var showNumber: String = ""
    var pointValue: String = ""
    var lyRate: String = ""//利益率
    var purchaseTax: String = ""//进项税
    var saleTax: String = ""//销项税
    /**
     * Unlike its neighbours this starts at "0", so any record where it is never assigned still
     * reads as "0" rather than empty.
     */
    var slaveProductType: String = "0"
    var memo: String = ""//商品备注
    var source: String = ""//商品来源
    var pStatus: String = ""// 商品状态
    var version: String = ""

    /**
     * Joins the pieces in a fixed order using each property's current value; unset fields print as
     * empty quotes, so a product with only pName set to "Tea" gives "pName='Tea', shortName=''"
     * and so on.
     */
    override fun toString(): String {
        // BaseEntity's own toString output leads the text, so the inherited fields appear before
        // this class's fields.
        return "XProduct(${super.toString()}, " +
                "storeId='$storeId', " +
                "pName='$pName', " +
                "shortName='$shortName', " +
                "english='$english', " +
                "barCode='$barCode', " +
                "subNo='$subNo', " +
                "mnemonicCode='$mnemonicCode', " +
                "specRelationNo='$specRelationNo', " +
                "steelyardCode='$steelyardCode', " +
                "categoryId='$categoryId', " +
                "categoryName='$categoryName', " +
                "categoryPath='$categoryPath', " +
                "brandId='$brandId', " +
                "brandName='$brandName', " +
                "unitId='$unitId', " +
                "unitName='$unitName', " +
                "supplierId='$supplierId', " +
                "coverImageAddress='$coverImageAddress', " +
                "pType='$pType', " +
                "weightWay='$weightWay', " +
                "showNumber='$showNumber', " +
                "pStatus='$pStatus', " +
                "pointValue='$pointValue', " +
                "lyRate='$lyRate', " +
                "purchaseTax='$purchaseTax', " +
                "saleTax='$saleTax', " +
                "memo='$memo', " +
                "source='$source', " +
                "version='$version')"
    }

}

/*
 * Describes one item contained in a package product; all fields, including the count slaveNum, are
 * nullable strings.
 */
package cn.pelvidor.cashier.retail.pkg.net.repository.add_product

data class ProductPackageRelationListItem(
    val memo: String? = null,
    val packageType: String? = null,
    val slaveId: String? = null,  //被包含的商品ID
    val slaveName: String? = null,  //名称
    val slaveNum: String? = null,   //包含数量
    val slaveSpecId: String? = null,   //被拆分的商品规格Id
    val slaveType: String? = null  //被包含的的商品类型
)

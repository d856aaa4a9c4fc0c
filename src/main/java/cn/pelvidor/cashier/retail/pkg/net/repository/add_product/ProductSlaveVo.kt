/*
 * Names one contained item by id, count and spec id.
 */
package cn.pelvidor.cashier.retail.pkg.net.repository.add_product

data class ProductSlaveVo(
    val slaveId: String? = null,   //skuId
    val slaveNum: String? = null,  //数量
    val slaveSpecId: String? = null  //body的specid
)

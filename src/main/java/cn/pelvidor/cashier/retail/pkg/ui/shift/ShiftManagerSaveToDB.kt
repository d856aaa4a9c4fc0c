/*
 * Closes the current shift in the database. It marks the given log off duty and writes it back,
 * then stores any payment and product summary rows. Last, it creates and inserts a fresh log for
 * the next shift and returns that row's ID.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import cn.pelvidor.cashier.retail.pkg.db.entity.XShiftFlow
import cn.pelvidor.cashier.retail.pkg.db.entity.XShiftItem
import cn.pelvidor.cashier.retail.pkg.db.entity.XShiftLog
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.em.ShiftStatusEnum
import cn.pelvidor.lib.base.log.logI

/**
 * 将交班信息保存到数据库
 *
 * @param shiftLog 交班日志
 * @param items 支付汇总数据
 * @param products 商品汇总数据
 * @return 返回数据库记录的ID
 */
internal suspend inline fun saveToDB(shiftLog: XShiftLog, items: List<XShiftFlow>, products: List<XShiftItem>): Long {
    logI("saveToDB 开始入库, shiftNo=${shiftLog.shiftNo}, items=${items.size}条, products=${products.size}条")
    // 1. 更新交班日志状态
    shiftLog.shiftStatus = ShiftStatusEnum.OFF_DUTY.status
    // shiftLog is changed in place, so the caller's object also reads OFF_DUTY after this.
    ShiftManager.shiftLogDao.update(shiftLog)
    logI("saveToDB 交班日志已更新为已交班状态")

    // 2. 保存支付汇总数据
    if (items.isNotEmpty()) {
        // An empty list skips the insert call entirely.
        ShiftManager.shiftFlowDao.insertShiftFlows(items)
        logI("saveToDB 支付汇总${items.size}条入库完成")
    }

    // 3. 保存商品汇总数据
    if (products.isNotEmpty()) {
        ShiftManager.shiftItemDao.insertShiftItems(products)
        logI("saveToDB 商品汇总${products.size}条入库完成")
    }

    // 4. 交班完成后,重新创建一条未交班的记录
    val newShiftLog = ShiftManager.createShiftLog()
    logI("saveToDB 交班完成后,重新创建一条未交班的记录 shiftNo=${newShiftLog.shiftNo}")
    // The ID returned belongs to the new open shift, not the closed one.
    return ShiftManager.shiftLogDao.insert(newShiftLog)
}

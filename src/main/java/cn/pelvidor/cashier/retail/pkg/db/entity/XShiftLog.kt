package cn.pelvidor.cashier.retail.pkg.db.entity

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.em.ShiftStatusEnum
import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.em.ShiftUploadStatusEnum
import cn.pelvidor.lib.base.BaseEntity

/**
 * 结班记录
 */
class XShiftLog : BaseEntity() {
    /**
     * 班次状态
     */
    var shiftStatus: String = ShiftStatusEnum.ON_DUTY.status

    /**
     * 门店ID
     */
    var storeId: String = ""

    /**
     * 门店编号
     */
    var storeNo: String = ""

    /**
     * 收银员ID
     */
    var cashierId: String = ""

    /**
     * 收银员名称
     */
    var cashierName: String = ""

    /**
     * 上下班角色
     */
    var cashierRoleName: String = ""

    /**
     * 班次编号
     */
    var shiftNo: String = ""

    /**
     * 班次名称
     */
    var shiftName: String = ""

    /**
     * 上班时间
     */
    var startTime: String = ""

    /**
     * 下班时间
     */
    var endTime: String = ""

    /**
     * 收银机(POS机器编号)
     */
    var posNo: String = ""

    /**
     * 交接员工工号
     */
    var acceptWorkerNo: String = ""

    /**
     * 零用现金(收银的钱柜或钱箱中放置的现金数)
     */
    var cashBoxMoney: String = "0"

    /**
     * 班次备注
     */
    var memo: String = ""

    /**
     * 上传状态
     */
    var uploadStatus: String = ShiftUploadStatusEnum.NOT_UPLOAD.status

    /**
     * 上交现金
     */
    var handCash: String = ""

    /**
     * 钱箱开启控制
     */
    var openCashBoxControl: String = "0"

    /**
     * 现金修改记录
     */
    var cashModifyRecord: String = ""

    /**
     * 订单折扣金额
     */
    var orderDiscountAmt: String = ""

    /**
     * 本班次销售单数
     */
    var saleCount: String = ""

    /**
     * 本班次退货单数
     */
    var refundCount: String = ""

    /**
     * 时区
     */
    var timezone: String = ""

    /**
     * 货币代码
     */
    var currencyCode: String = ""
}

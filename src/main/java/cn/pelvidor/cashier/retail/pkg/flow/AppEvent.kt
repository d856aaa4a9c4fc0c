package cn.pelvidor.cashier.retail.pkg.flow

import cn.pelvidor.cashier.retail.pkg.db.entity.XProductInventory
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.em.MemberOperateType

//sealed class => sealed 关键字用于表示受限制的类层次结构。
sealed class AppEvent {
    //订单完成
    class CompletedEvent(var orderNo: String?) : AppEvent()

    //刷新订单
    class RefreshOrder(val orderNo: String? = null) : AppEvent()

    //会员信息变化
    class MemberInfoChangeEvent(val memberId: String? = null,val memberNewStatus:Int = 0,val eventType: MemberOperateType = MemberOperateType.NONE) : AppEvent()

    //会员登录
    class MemberLoginStatusChangeEvent(val memberInfo: MemberInfo? = null,val isQuickCash: Boolean = false, val isUpdateGoods: Boolean = true,
    val sessionId:String = ""): AppEvent()
    //会员折扣状态变化
    class MemberDiscountStatusChangeEvent(
        val sessionId: String
    )  : AppEvent()

    //会员余额积分变化 通知 前台刷新余额积分
    class MemberBalanceAndScoreChangeEvent(
        val memberIdOrCardNo: String? = null
    )  : AppEvent()
    //扫码切换
    object ScannerSwitchEvent : AppEvent()

    //分享二维码支付结果事件
    class SharePayCountEvent(val iot: Boolean = true,var data: String? = null) : AppEvent()

    //更新商品
    class UpdateGoods(val state: GoodsUpdateState = GoodsUpdateState.UPDATING,val progress:Int = 0) : AppEvent()

    //更新库存
    class StockUpdateEvent(val x: List<XProductInventory>) : AppEvent()
}

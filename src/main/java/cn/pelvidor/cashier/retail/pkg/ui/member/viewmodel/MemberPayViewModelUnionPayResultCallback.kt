package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.UnionPayResult

// UnionPayResult 回调
internal fun unionPayResultCallback(
    newData: UnionPayResult,
    data: UnionPayResult,
    callback: suspend (UnionPayResult?) -> Unit
): suspend (UnionPayResult?) -> Unit = {
    callback.invoke(newData.copy(memberOutTradeNo = data.memberOutTradeNo))
}

package cn.pelvidor.cashier.retail.pkg.ui.shift.vm

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.ShiftMemberTradeBalanceData

import com.google.gson.reflect.TypeToken

/**
 * 会员交易余额数据类型标记 —— 供 Gson.fromJson / TypeToken 使用避免泛型擦除
 */
class ShiftMemberTradeBalanceDataTypeToken :
    TypeToken<ShiftMemberTradeBalanceData>()

package cn.pelvidor.cashier.retail.pkg.ui.shift.vm

import cn.pelvidor.cashier.retail.pkg.ui.shift.entity.MemberShiftStatisticsBean

import com.google.gson.reflect.TypeToken

/**
 * 会员储值统计数据类型标记 —— 供 Gson.fromJson / TypeToken 使用避免泛型擦除
 */
class MemberShiftStatisticsBeanTypeToken :
    TypeToken<MemberShiftStatisticsBean>()

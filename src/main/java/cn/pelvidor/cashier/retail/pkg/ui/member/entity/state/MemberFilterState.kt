package cn.pelvidor.cashier.retail.pkg.ui.member.entity.state

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberQueryBean
import com.airbnb.mvrx.MavericksState

/**
 * 会员过滤Fragment 需要的状态集合类
 * @property filerMemberStatusList List<MemberQueryBean> 过滤的会员状态集合
 * @property filterMemberLevelList List<MemberQueryBean> 过滤的会员级别集合
 * @constructor
 */
data class MemberFilterState(

    val filerMemberStatusList: List<MemberQueryBean> = emptyList(),

    val filterMemberLevelList: List<MemberQueryBean> = emptyList()

): MavericksState

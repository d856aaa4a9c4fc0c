package cn.pelvidor.cashier.retail.pkg.ui.member.entity.state

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberQueryBean
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberSummary
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.Loading
import com.airbnb.mvrx.MavericksState

/**
 * 会员详情的状态
 * @param memberSummary MemberSummary? 会员汇总数据 不一定存在
 * @param detailMemberManageList List<MemberQueryBean> 会员管理下面的list
 * @param memberInfo MemberInfo? 会员详情实体类 不一定存在
 * @param loading Loading
 * @constructor
 */
data class MemberDetailState(

    val memberSummary: MemberSummary? = null,

    val detailMemberManageList: List<MemberQueryBean> = emptyList(),

    val memberInfo: MemberInfo? = null,

    val loading: Loading = Loading(false)

): MavericksState

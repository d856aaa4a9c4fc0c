package cn.pelvidor.cashier.retail.pkg.ui.member.entity.state

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberListData
import com.airbnb.mvrx.MavericksState

/**
 * 会员管理界面的状态数据
 * @property isHandRefresh Boolean
 * @property memberListData MemberListData?
 * @property pageSize Int
 * @property pageNumber Int
 * @property selectMemberLevel String?
 * @property selectMemberStatus String?
 * @constructor
 */
data class MemberManagerState(

    val isHandRefresh: Boolean = false,

    val memberListData: MemberListData? = null,

    val pageSize: Int = 20,

    val pageNumber: Int = 1,

    val selectMemberLevel: String? = null,

    val selectMemberStatus: String? = "1"

): MavericksState

/*
 * Maps member page codes to screens: fromType turns an Int code into a page constant, and
 * createFragment builds that page's fragment. Codes with no match resolve to NONE, and NONE builds
 * a plain empty Fragment, so an unknown code gives a blank page rather than an error.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.entity.em

import androidx.fragment.app.Fragment
import cn.pelvidor.cashier.retail.pkg.ui.member.MemberDetailFragment
import cn.pelvidor.cashier.retail.pkg.ui.member.MemberEditInfoFragment
import cn.pelvidor.cashier.retail.pkg.ui.member.MemberFilterFragment
import cn.pelvidor.cashier.retail.pkg.ui.member.MemberManagerFragment
import cn.pelvidor.cashier.retail.pkg.ui.member.MemberRechargeFragment
import cn.pelvidor.cashier.retail.pkg.ui.member.MemberRechargeScanPayFragment
import cn.pelvidor.cashier.retail.pkg.ui.member.MemberRegisterFragment
import cn.pelvidor.cashier.retail.pkg.ui.member.MemberSearchFragment
import cn.pelvidor.cashier.retail.pkg.ui.member.pay.MemberPayFragment

/**
 * type holds the Int code that fromType matches on; codes must stay distinct, since when takes the
 * first matching branch.
 */
enum class MemberPageType(val type: Int) {

    NONE(0),
    DETAIL(1),
    EDIT_INFO(2),
    MANAGER(3),
    RECHARGE(4),
    REGISTER(5),
    SEARCH(6),
    MEMBER_FILTER(7),
    RECHARGE_SCAN_PAY(8),
    MEMBER_PAY(9);


    /**
     * Builds a new fragment on every call, never a cached one.
     */
    fun createFragment(): Fragment = when (this) {

        DETAIL -> MemberDetailFragment()
        EDIT_INFO -> MemberEditInfoFragment()
        MANAGER -> MemberManagerFragment()
        RECHARGE -> MemberRechargeFragment()
        REGISTER -> MemberRegisterFragment()
        SEARCH -> MemberSearchFragment()
        MEMBER_FILTER -> MemberFilterFragment()
        RECHARGE_SCAN_PAY -> MemberRechargeScanPayFragment()
        MEMBER_PAY -> MemberPayFragment()

        else -> Fragment()
    }

    companion object {

        /**
         * 将int 类型转换成枚举类型
         * @param type Int 值
         * @return [MemberPageType] 枚举值
         */
        fun fromType(type: Int) = when (type) {

            // For example fromType(6) returns SEARCH, while 0 or 10 fall through to NONE.
            DETAIL.type -> DETAIL
            EDIT_INFO.type -> EDIT_INFO
            MANAGER.type -> MANAGER
            RECHARGE.type -> RECHARGE
            REGISTER.type -> REGISTER
            SEARCH.type -> SEARCH
            MEMBER_FILTER.type -> MEMBER_FILTER
            RECHARGE_SCAN_PAY.type -> RECHARGE_SCAN_PAY
            MEMBER_PAY.type -> MEMBER_PAY

            else -> NONE
        }
    }

}

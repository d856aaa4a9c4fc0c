/*
 * Hosts every member screen in one activity, picking the page from a PAGE_TYPE extra. Each
 * companion start helper fills a Bundle with PAGE_TYPE plus that page's own keys, and passes it to
 * start(), which launches the Intent built by intent(). When the activity runs, fragment() reads
 * PAGE_TYPE back and asks MemberPageType for the matching fragment. The search helpers for a
 * fragment or an activity hand the launch to checkMemberIsOpen instead of starting at once.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import cn.pelvidor.cashier.retail.pkg.ext.checkMemberIsOpen
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.em.MemberPageType
import cn.pelvidor.lib.base.BaseActivity
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.base.mvi.BaseMviActivity
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.extension.argsOrNull
import cn.pelvidor.lib.common.extension.context

class MemberCommonActivity : BaseMviActivity<Fragment>() {

    /**
     * Nullable, read from the launch extras by the argsOrNull delegate; fragment() maps a null
     * value to type 0.
     */
    private val pageType: Int? by argsOrNull(PAGE_TYPE)

    override fun fragment(): Fragment {
        // Example: start(context) with its default empty Bundle sets no PAGE_TYPE, so pageType is
        // null and fromType(0) decides the page.
        val memberPageType = MemberPageType.fromType(pageType ?: 0)
        logI("memberPageType = $memberPageType")
        return memberPageType.createFragment()
    }

    companion object {
        /**
         * Every key is a plain string extra, so the reading side must use these same constants for
         * the values to line up.
         */
        const val PAGE_TYPE = "PAGE_TYPE"

        const val MEMBER_NO = "MEMBER_NO"

        const val MEMBER_ID = "MEMBER_ID"

        const val BAR_CODE = "BAR_CODE"

        const val IS_NEED_LOGIN_IN = "IS_NEED_LOGIN_IN"

        const val RESULT_LOGIN_AND_PAY = "RESULT_LOGIN_AND_PAY"

        const val IS_QUICK_CASH = "IS_QUICK_CASH"

        const val SHOW_AUTO_PAY = "SHOW_AUTO_PAY"

        const val SEARCH_MEMBER_TITLE = "SEARCH_MEMBER_TITLE"

        // 注册使用
        const val SEARCH_PHONE = "SEARCH_PHONE"

        const val MEMBER_INFO = "MEMBER_INFO"

        const val SCAN_SEARCH_RESULT = "SCAN_SEARCH_RESULT"

        const val SELECT_MEMBER_STATUS = "SELECT_MEMBER_STATUS"
        const val SELECT_MEMBER_LEVEL = "SELECT_MEMBER_LEVEL"

        /**
         * The stored key is "CHECKOUT_SESSION_ID", not the constant's name, so readers must go
         * through SESSION_ID.
         */
        const val SESSION_ID = "CHECKOUT_SESSION_ID"
        const val TOTAL_FEE = "TOTAL_FEE"
        const val PAY_DATA = "PAY_DATA"
        const val MEMBER_PAY_PARAM = "MEMBER_PAY_PARAM"

        fun startSearch(
                context: Context,
                title: String = "",
                isQuickCash: Boolean = false,
                showAutoPay: Boolean = false,
                sessionId: String = ""
        ) {
            logI("[打开会员搜索] title=$title isQuickCash=$isQuickCash")
            // Every value shares one Bundle, with PAGE_TYPE fixed to SEARCH so fragment() builds
            // the search page.
            start(context, Bundle().apply {
                addArgs(sessionId, SESSION_ID)
                addArgs(title, SEARCH_MEMBER_TITLE)
                addArgs(isQuickCash, IS_QUICK_CASH)
                addArgs(showAutoPay, SHOW_AUTO_PAY)
                addArgs(MemberPageType.SEARCH.type, PAGE_TYPE)
            })
        }

        // 从某个Fragment调用
        fun startSearch(
                fragment: Fragment,
                title: String = "",
                isQuickCash: Boolean = false,
                sessionId: String = ""
        ) {
            logI("[从[${fragment.javaClass.simpleName}]打开会员搜索] title=$title isQuickCash=$isQuickCash")
            // The launch sits inside a lambda given to checkMemberIsOpen on the child fragment
            // manager, so whether and when search opens depends on that check.
            fragment.childFragmentManager.checkMemberIsOpen({
                // sessionId is passed by name because this overload has no showAutoPay; passed by
                // position it would land in the showAutoPay slot. Search opened from here
                // therefore always has showAutoPay false.
                startSearch(fragment.requireContext(), title, isQuickCash, sessionId = sessionId)
            })
        }

        // 从某个Activity调用
        fun startSearch(
                activity: BaseActivity,
                title: String = "",
                isQuickCash: Boolean = false,
                showAutoPay: Boolean = false,
                sessionId: String = ""
        ) {
            logI("[从[${activity.javaClass.simpleName}]打开会员搜索] title=$title isQuickCash=$isQuickCash")
            // Same deferred launch as the fragment path, but checked on the activity's
            // supportFragmentManager and forwarding showAutoPay.
            activity.supportFragmentManager.checkMemberIsOpen({
                startSearch(activity.context(), title, isQuickCash, showAutoPay, sessionId)
            })
        }

        fun startDetail(context: Context, memberId: String) {
            logI("[打开会员详情] memberId=$memberId")
            start(context, Bundle().apply {
                addArgs(memberId, MEMBER_ID)
                addArgs(MemberPageType.DETAIL.type, PAGE_TYPE)
            })
        }

        fun startRecharge(context: Context, memberNo: String) {
            logI("[打开会员充值] memberNo=$memberNo")
            start(context, Bundle().apply {
                addArgs(memberNo, MEMBER_NO)
                addArgs(MemberPageType.RECHARGE.type, PAGE_TYPE)
            })
        }

        /**
         * searchPhone defaults to empty, and it is still written under SEARCH_PHONE.
         */
        fun startRegister(context: Context, isNeedLoginIn: Boolean = false, searchPhone: String = "") {
            logI("[打开会员注册] isNeedLoginIn=$isNeedLoginIn searchPhone=$searchPhone")
            start(context, Bundle().apply {
                addArgs(MemberPageType.REGISTER.type, PAGE_TYPE)
                addArgs(isNeedLoginIn, IS_NEED_LOGIN_IN)
                addArgs(searchPhone, SEARCH_PHONE)
            })
        }

        fun startEditInfo(context: Context) {
            logI("[打开会员信息编辑]")
            start(context, Bundle().apply {
                addArgs(MemberPageType.EDIT_INFO.type, PAGE_TYPE)
            })
        }

        fun startManager(context: Context) {
            logI("[打开会员管理]")
            start(context, Bundle().apply {
                addArgs(MemberPageType.MANAGER.type, PAGE_TYPE)
            })
        }

        fun startMemberFilter(context: Context) {
            logI("打开会员条件筛选")
            start(context, Bundle().apply {
                addArgs(MemberPageType.MEMBER_FILTER.type, PAGE_TYPE)
            })
        }

        /**
         * Every helper ends here; called with the default Bundle, no PAGE_TYPE is set and the page
         * falls back to type 0.
         */
        fun start(context: Context, bundle: Bundle = Bundle()) {
            context.startActivity(intent(context, bundle))
        }

        /**
         * Builds the Intent without launching it, so a caller can start it another way; putExtras
         * copies the bundle's entries into the Intent extras.
         */
        fun intent(context: Context, bundle: Bundle = Bundle()): Intent {
            return Intent(context, MemberCommonActivity::class.java).apply {
                putExtras(bundle)
            }
        }
    }
}

/*
 * Defines the fixed set of home-screen function tiles. Each one pairs a display label and a
 * drawable with an action that runs against the hosting Fragment. Most tiles open a web page: the
 * action hands the Fragment's context, an Api URL and its string argument to h5Page, which
 * forwards them to WebViewActivity. The print tile starts PrintManagerActivity directly. The two
 * member tiles first pass a launcher callback to checkMemberIsOpen on the Fragment's
 * childFragmentManager.
 */
package cn.pelvidor.cashier.retail.pkg.ui.home.entity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import cn.pelvidor.cashier.retail.pkg.ext.checkMemberIsOpen
import cn.pelvidor.cashier.retail.pkg.ui.member.MemberCommonActivity
import cn.pelvidor.cashier.retail.pkg.ui.mine.PrintManagerActivity
import cn.pelvidor.cashier.retail.pkg.webview.WebViewActivity
import cn.pelvidor.lib.common.network.api.Api
import cn.pelvidor.lib.uikit.R

@SuppressLint("NonConstantResourceId")
enum class Function(val funcName: String, val resId: Int, val action: (fragment: Fragment, token: String)-> Unit) {

    /**
     * Example: FUNCTION_SHANGPIN.action(f, s) calls h5Page(f.requireContext(),
     * Api.WEB_GOODS_MANAGE, s), which runs WebViewActivity.start with that URL and s as funcName.
     */
    FUNCTION_SHANGPIN("商品", R.drawable.uikit_func_shangpin, { fragment, name ->
        h5Page(fragment.requireContext(), Api.WEB_GOODS_MANAGE, name)
    }),
    FUNCTION_FENLEI("分类管理", R.drawable.uikit_func_fenlei, { fragment, name ->
        h5Page(fragment.requireContext(), Api.WEB_CATEGORY_LIST, name)
    }),
    FUNCTION_PILIANGXINZENG("批量新增", R.drawable.uikit_func_piliangxinzeng, { fragment, name ->
        h5Page(fragment.requireContext(), Api.WEB_BATCH_ADD, name)
    }),
    FUNCTION_KUCUN("库存", R.drawable.uikit_func_kucun, { fragment, name ->
        h5Page(fragment.requireContext(), Api.WEB_STOCK, name)
    }),
    FUNCTION_RUKU("入库", R.drawable.uikit_func_ruku, { fragment, name ->
        h5Page(fragment.requireContext(), Api.WEB_IN_STOCK, name)
    }),
    FUNCTION_CHUKU("出库", R.drawable.uikit_func_chuku, { fragment, name ->
        h5Page(fragment.requireContext(), Api.WEB_OUT_STOCK, name)
    }),
    FUNCTION_PANDIAN("盘点", R.drawable.uikit_func_pandian, { fragment, name ->
        h5Page(fragment.requireContext(), Api.WEB_TALLY, name)
    }),
    FUNCTION_FEIQI("废弃", R.drawable.uikit_func_feiqi, { fragment, name ->
        h5Page(fragment.requireContext(), Api.WEB_DISCOARDED, name)
    }),
    FUNCTION_BAOZHIQI("保质期", R.drawable.uikit_func_baozhiqi, { fragment, name ->
        h5Page(fragment.requireContext(), Api.WEB_EXPIRE_DATE, name)
    }),
    FUNCTION_DIAOBO("调拨", R.drawable.uikit_func_diaobo, { fragment, name ->
        h5Page(fragment.requireContext(), Api.WEB_TRANSFERINVENTORY, name)
    }),
    FUNCTION_DAIBUHUO("待补货", R.drawable.uikit_func_daibuhuo, { fragment, name ->
        h5Page(fragment.requireContext(), Api.WEB_RESTOCKED, name)
    }),
    FUNCTION_PLU("PLU管理", R.drawable.uikit_func_plu, { fragment, name ->
        h5Page(fragment.requireContext(), Api.WEB_PLU, name)
    }),
    FUNCTION_ALL("全部", R.drawable.uikit_func_all, { fragment, name ->
        h5Page(fragment.requireContext(), Api.WEB_ALL, name)
    }),
    /**
     * Here the parameter named context is the Fragment. The string argument is ignored, and no web
     * page is opened.
     */
    FUNCTION_DAYINGUANLI("打印管理", R.drawable.uikit_func_dayinguanli, { context, name ->
        printManagerPage(context.requireContext())
    }),
    /**
     * The string argument is ignored. The start call only runs as the callback handed to
     * checkMemberIsOpen.
     */
    FUNCTION_MEMBER_MANAGER("会员管理", R.drawable.uikit_func_member_manage, { fragment, _ ->
        fragment.childFragmentManager.checkMemberIsOpen({
            MemberCommonActivity.startManager(fragment.requireContext())
        })
    }),
    FUNCTION_MEMBER_ADD("注册/充值", R.drawable.uikit_func_add_member, { fragment, _ ->
        fragment.childFragmentManager.checkMemberIsOpen({
            MemberCommonActivity.startRegister(fragment.requireContext())
        })
    }),
}

/** h5页 */
fun h5Page(ctx: Context, url: String, funcName: String) {
    // All three arguments go through unchanged, with funcName in the last position.
    WebViewActivity.start(ctx, url, funcName)
}

fun printManagerPage(ctx: Context) {
    // Builds an explicit Intent with no extras.
    ctx.startActivity(Intent(ctx, PrintManagerActivity::class.java))
}

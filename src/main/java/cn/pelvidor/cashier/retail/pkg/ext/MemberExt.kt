/*
 * Maps a member level index from 0 to 6 onto icon, background and text-color resources, and
 * returns 0 for null or any other level. checkMemberIsOpen gates member features on the cached
 * switch in InitCache. When the switch is off, it explains through a NoticeDialog if a
 * FragmentManager exists, or through a toast if not. The login and logout helpers build a new
 * CheckoutMemberBinding for the given session id on every call. checkMemberAdjusted asks for
 * confirmation only when member prices were adjusted, and otherwise continues straight to
 * onPositive.
 */
package cn.pelvidor.cashier.retail.pkg.ext

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager

import cn.pelvidor.cashier.retail.pkg.checkout.CheckoutMemberBinding
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.dialog.NoticeDialog
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toastBlack
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.uikit.R.color.*
import cn.pelvidor.lib.uikit.R.drawable.*

import com.blankj.utilcode.util.ColorUtils

/**
 * Level 0 maps to the resource suffixed _1, so the suffix is the index plus one; level 7 or null
 * yields 0, which callers must treat as no drawable.
 */
@DrawableRes
fun Int?.levelIcon() = when (this) {
    0 -> uikit_icon_member_level_1
    1 -> uikit_icon_member_level_2
    2 -> uikit_icon_member_level_3
    3 -> uikit_icon_member_level_4
    4 -> uikit_icon_member_level_5
    5 -> uikit_icon_member_level_6
    6 -> uikit_icon_member_level_7
    else -> 0
}

@DrawableRes
fun Int?.levelBg() = when (this) {
    0 -> uikit_member_level_bg_1
    1 -> uikit_member_level_bg_2
    2 -> uikit_member_level_bg_3
    3 -> uikit_member_level_bg_4
    4 -> uikit_member_level_bg_5
    5 -> uikit_member_level_bg_6
    6 -> uikit_member_level_bg_7
    else -> 0
}

/**
 * ColorUtils resolves the color on every call; an unknown level returns 0, which as a ColorInt is
 * fully transparent.
 */
@ColorInt
fun Int?.levelTextColor() = when (this) {
    0 -> ColorUtils.getColor(uikit_black_666666)
    1 -> ColorUtils.getColor(uikit_a86847)
    2 -> ColorUtils.getColor(uikit_8d9cb7)
    3 -> ColorUtils.getColor(uikit_c9a01c)
    4 -> ColorUtils.getColor(uikit_63aeb2)
    5 -> ColorUtils.getColor(uikit_878bea)
    6 -> ColorUtils.getColor(uikit_8a6113)
    else -> 0
}

/**
 * block runs only when the switch is on; when it is off, not runs first and then the notice is
 * shown.
 */
fun FragmentManager?.checkMemberIsOpen(block: () -> Unit, not: (() -> Unit)? = null) {
    if (InitCache.isOpenMember()) {
        logI("会员功能开关[memberOpenSwitch]已打开")
        block.invoke()
    } else {
        logI("会员功能开关[memberOpenSwitch]已关闭")
        not?.invoke()

        // A non-null manager shows the dialog; a null receiver falls through to the toast.
        this?.apply {
            logI("直接显示-提示-" + "您暂未开通会员服务，请前往【收银机/后台-服务市场】开通后，再使用会员相关功能。")

            NoticeDialog(
                title = "开通会员提示",
                content = "您暂未开通会员服务，请前往【收银机/后台-服务市场】开通后，再使用会员相关功能。",
                enter = "我知道了" to { dismiss() }
            )
                .show(this)
        } ?: run {
            toastBlack("您暂未开通会员服务，请前往【收银机/后台-服务市场】开通后，再使用会员相关功能。")
        }
    }
}

/**
 * The receiver may be null and is passed unchanged to login, whose result is returned.
 */
fun MemberInfo?.loginInMember(sessionId: String, isQuickCash: Boolean = false, isUpdateGoods: Boolean = true) =
    CheckoutMemberBinding(sessionId).login(this, isQuickCash, isUpdateGoods)

fun loginOutMember(sessionId: String) {
    CheckoutMemberBinding(sessionId).logout()
}

fun loginOutMemberWithWarning(sessionId: String) {
    CheckoutMemberBinding(sessionId).logoutWithWarning()
}

/**
 * 检查会员商品价/优惠是否已调整
 */
fun FragmentManager?.checkMemberAdjusted(
    hasAdjusted: Boolean,
    onPositive: (() -> Unit)? = null,
    onNegative: (() -> Unit)? = null,
    memberPriceDiscountStatus: Boolean? = null
) {
    // Without a manager nothing happens: neither callback runs, even when hasAdjusted is false.
    this ?: return

    if (hasAdjusted) {
        NoticeDialog(
            title = string(R.string.common_whether_withdraw_changing),
            content = string(
                when (memberPriceDiscountStatus) {
                    // The same status picks both the message and the confirm label: null gives the
                    // keep-logging-in wording, true the turn-on pair, and false the turn-off pair.
                    null -> R.string.common_changed_logging_will_withdraw_it
                    true -> R.string.common_changed_logging_will_benefits_withdraw_it
                    else -> R.string.common_closed_logging_will_benefits_withdraw_it
                }
            ),
            enter = string(
                when (memberPriceDiscountStatus) {
                    null -> R.string.common_keep_logging_in
                    true -> R.string.common_sure_to_turn_on
                    else -> R.string.common_sure_to_turn_off
                }
            ) to {
                // The callback runs before the dialog is dismissed.
                onPositive?.invoke()
                dismiss()
            },
            cancel = string(R.string.common_cancel) to {
                onNegative?.invoke()
                dismiss()
            }
        )
            .show(this)
    } else {
        // With no adjustment, onPositive runs at once without a dialog, and onNegative never runs.
        onPositive?.let { it() }
    }
}

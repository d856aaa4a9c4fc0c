/*
 * Shows a member's login state in one bar. updateMemberData switches between a logged-in look
 * (phone text, level icon, close icon) and a logged-out prompt. The isSettlementPage flag is read
 * on every update and chooses both the width rules and how much text appears, so it must be set
 * before updateMemberData is called. Taps on the content area and on the close icon go to the
 * goDetailOrLogin and existMember callbacks, and do nothing while those are null.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import cn.pelvidor.cashier.retail.pkg.databinding.ViewMemberInfoBinding
import cn.pelvidor.cashier.retail.pkg.ext.levelIcon
import cn.pelvidor.cashier.retail.pkg.mmkv.MemberCache
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.gone
import cn.pelvidor.lib.common.extension.ignoreZero
import cn.pelvidor.lib.common.extension.phoneDesensitization
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.show
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.uikit.R

/**
 * Description 会员信息视图
 * @property goDetailOrLogin 跳转会员详情或登录
 */
class MemberInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Because attachToRoot is true, the inflated layout's views are added directly under this
     * ConstraintLayout.
     */
    private val binding =
        ViewMemberInfoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Runs when the content area is tapped; while it is null the tap has no effect.
     */
    var goDetailOrLogin: (() -> Unit)? = null
    /**
     * Runs when ivClose is tapped, in every state where ivClose is visible, including the
     * logged-out settlement state where it shows an arrow.
     */
    var existMember: (() -> Unit)? = null
    /**
     * Only updateMemberData reads this, so a change takes effect at the next update call.
     */
    var isSettlementPage: Boolean = false

    init {
        logI("[Member] MemberInfoView 初始化")
        
        // 设置根布局宽度为 match_parent，高度为 wrap_content
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        
        binding.llMemberContentLayout.apply {
            alphaWhenPress()
            setOnClickListenerFilterFast {
                logD("[Member] 会员内容区域点击，跳转会员详情/登录")
                goDetailOrLogin?.invoke()
            }
        }
        
        binding.ivClose.apply {
            alphaWhenPress()
            setOnClickListenerFilterFast {
                logD("[Member] 退出会员登录按钮点击")
                existMember?.invoke()
            }
        }
    }

    /**
     * 更新会员信息显示
     * @param memberInfo 会员信息
     */
    fun updateMemberData(memberInfo: MemberInfo?) {
        logI("[Member] 更新会员信息UI，memberInfo = ${memberInfo.toGsonString()}")

        // 根据页面类型调整布局
        val layoutParams = binding.llMemberLayout.layoutParams as ConstraintLayout.LayoutParams
        // This cast requires llMemberContentLayout to sit inside a LinearLayout; any other parent
        // type throws ClassCastException.
        val contentLayoutParams = binding.llMemberContentLayout.layoutParams as LinearLayout.LayoutParams

        if (isSettlementPage) {
            // 结算页面：占满剩余空间
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            // Width 0 with weight 1 lets the content area take all the width left over in its row.
            contentLayoutParams.width = 0
            contentLayoutParams.weight = 1f
        } else {
            // 其他页面：自适应内容
            layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            contentLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
        }

        memberInfo?.let {
            if (isSettlementPage) {
                // On the settlement page the text starts with the phone passed through
                // phoneDesensitization. Balance follows, through toBigDecimalWithScale,
                // toPlainString and ignoreZero, then score at scale 0, inside full-width
                // parentheses.
                binding.tvMemberInfo.text =
                    buildString {
                        append(memberInfo.phone?.phoneDesensitization())
                        append("（余额:¥")
                        append(memberInfo.balance?.toBigDecimalWithScale()?.toPlainString()?.ignoreZero())
                        append("  积分:")
                        append(memberInfo.score.toBigDecimalWithScale(0))
                        append("）")
                    }
            } else {
                binding.tvMemberInfo.text = memberInfo.phone?.phoneDesensitization()
            }

            // The logged-in state replaces the generic member icon with the level icon.
            binding.ivMemberIcon.gone()
            binding.ivMemberLevelIcon.show()
            
            // Looks up the cached level for memberInfo.level. If there is no match or no
            // levelIndex, the default uikit_member_icon is used.
            val currentMemberLevel = MemberCache.queryCurrentMemberLevel(memberInfo.level)
            binding.ivMemberLevelIcon.setImageResource(
                currentMemberLevel?.levelIndex?.levelIcon() ?: R.drawable.uikit_member_icon
            )
            
            binding.ivClose.show()
            // In this state the close image marks ivClose as the control for leaving the member
            // login.
            binding.ivClose.setImageResource(R.drawable.uikit_icon_close_brown)
            
            logD("[Member] 会员信息更新成功：level=${memberInfo.level}, phone=${memberInfo.phone?.phoneDesensitization()}")
        } ?: run {
            // Logged-out state: the generic icon is shown and the level icon is hidden.
            binding.ivMemberIcon.show()
            binding.ivMemberLevelIcon.gone()
            
            if (isSettlementPage) {
                binding.ivClose.show()
                // The arrow image hints at moving forward, but a tap still calls existMember, not
                // goDetailOrLogin.
                binding.ivClose.setImageResource(R.drawable.uikit_right_arrow_brown)
                binding.tvMemberInfo.text = "扫码或输入会员手机号登录"
            } else {
                // Outside the settlement page there is no trailing icon, and the text is a short
                // login label.
                binding.ivClose.gone()
                binding.tvMemberInfo.text = "登录"
            }
            logD("[Member] 会员信息为空，显示未登录状态")
        }
    }
}

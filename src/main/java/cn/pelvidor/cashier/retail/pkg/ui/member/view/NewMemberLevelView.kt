/*
 * Shows one member level as a text label plus an icon. setData takes the text colour, background
 * and icon from levelIndex through the levelTextColor, levelBg and levelIcon extensions. For a
 * null level it clears the text, background and icon instead.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.pelvidor.cashier.retail.pkg.databinding.LayoutNewMemberLevelViewBinding
import cn.pelvidor.cashier.retail.pkg.ext.levelBg
import cn.pelvidor.cashier.retail.pkg.ext.levelIcon
import cn.pelvidor.cashier.retail.pkg.ext.levelTextColor
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberLevel
import cn.pelvidor.lib.base.log.logD

/**
 * Description 新会员等级视图
 */
class NewMemberLevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutNewMemberLevelViewBinding =
        LayoutNewMemberLevelViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 设置会员等级数据
     * @param member 会员等级信息，可为null
     */
    fun setData(member: MemberLevel?) {
        logD("[Member] 设置会员等级数据：levelName=${member?.levelName}, levelIndex=${member?.levelIndex}")
        
        member?.let { 
            // A null levelName shows empty text, while the colour, background and icon still
            // follow levelIndex.
            binding.tvMemberLevelText.text = it.levelName ?: ""
            binding.tvMemberLevelText.setTextColor(it.levelIndex.levelTextColor())
            binding.tvMemberLevelText.setBackgroundResource(it.levelIndex.levelBg())
            binding.ivMemberLevelIcon.setImageResource(it.levelIndex.levelIcon())
        } ?: run {
            binding.tvMemberLevelText.text = ""
            // Resource id 0 removes the background and the icon. The text colour is not reset and
            // keeps the value from the last non-null call.
            binding.tvMemberLevelText.setBackgroundResource(0)
            binding.ivMemberLevelIcon.setImageResource(0)
        }
    }
}

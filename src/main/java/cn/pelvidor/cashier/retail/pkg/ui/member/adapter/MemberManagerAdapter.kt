/*
 * Fills one member-list row from a MemberInfo with the avatar, name and masked phone, card number,
 * a status tag, balance, points and coupon text. All the work happens in convert, which the base
 * adapter calls for each row. convert does not read payloads, so every bind rewrites every field.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.adapter

import cn.pelvidor.cashier.retail.pkg.databinding.ItemMemberManagerBinding
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.lib.common.extension.addLittleRmbLabel
import cn.pelvidor.lib.common.extension.empty2Str
import cn.pelvidor.lib.common.extension.phoneDesensitization
import cn.pelvidor.lib.common.extension.showOrGone
import cn.pelvidor.lib.common.utils.toSafeBigDecimal
import cn.pelvidor.lib.common.extension.BaseBindingQuickAdapter

class MemberManagerAdapter : BaseBindingQuickAdapter<MemberInfo, ItemMemberManagerBinding>() {


    override fun convert(
        itemBinding: ItemMemberManagerBinding,
        item: MemberInfo,
        position: Int,
        payloads: List<Any>?,
    ) {
        itemBinding.run {
            //会员头像
            ivMicHeader.setImageResource(item.memberAvatarIconDarkBorder)
            //会员名称和手机号
            tvMicNameAndPhone.text =
                if (item.nickName.isNullOrEmpty()) {
                    item.phone?.phoneDesensitization()
                } else {
                    "${item.nickName}(${item.phone?.phoneDesensitization()})"
                }
            //会员卡号
            tvMicCardNo.text = "卡号:${item.physicalCardNo.empty2Str("-")}"
            //会员状态
            tvMicMemberStatus.showOrGone(item.memberStatus == 2)
            //会员账户
            tvMicBalance.addLittleRmbLabel("${item.balance.toSafeBigDecimal().toPlainString()}", 14, 18)
            //会员积分
            tvMicPoints.text = item.score.toString()
            //会员优惠券
            tvMicCoupon.text = "0张"
        }
    }

}

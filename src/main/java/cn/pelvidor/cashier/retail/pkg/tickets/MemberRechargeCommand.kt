/*
 * Builds the ordered print rows for a member recharge receipt from one or more recharge records,
 * and logs each row as it is added. Each record becomes a block with a title, trade number,
 * cashier, trade time, masked member details and an amount section chosen by its isBl flag.
 * Separator rows go between blocks. A shared footer with the print time and a cut row closes the
 * list. Any exception during assembly returns an empty list instead of a partial receipt.
 */
package cn.pelvidor.cashier.retail.pkg.tickets

import cn.pelvidor.cashier.retail.pkg.printer.tickets.bean.TemplateData
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberRechargeReturnData
import cn.pelvidor.cashier.retail.pkg.view.date.toConversion
import cn.pelvidor.lib.base.log.logD
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.empty2Str
import cn.pelvidor.lib.common.extension.nicknameDesensitization
import cn.pelvidor.lib.common.extension.phoneDesensitization
import cn.pelvidor.lib.common.extension.string
import cn.pelvidor.lib.common.extension.toBigDecimalWithScale
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.mmkv.InitCache
import cn.pelvidor.lib.common.utils.DateUtil
import cn.pelvidor.widget.ticktes.BaseMemberRechargeCommand
import cn.pelvidor.widget.ticktes.PrintRowEntity
import cn.pelvidor.widget.ticktes.createCutRow
import cn.pelvidor.widget.ticktes.createMutiTextRow
import cn.pelvidor.widget.ticktes.createSeparateRow
import cn.pelvidor.widget.ticktes.createTextRow

class MemberRechargeCommand: BaseMemberRechargeCommand<MemberRechargeCommand.MemberData> {
    override fun getMemberRechargeData(data: MemberData): List<PrintRowEntity> {
        return try {
            logD("组装会员充值单打印数据 getMiddleData call() -------------> data = ${data.toGsonString()}")
            // Both add overloads are overridden so that each row appended through add is logged in
            // readable form before it is stored.
            val lists = object : ArrayList<PrintRowEntity>() {
                override fun add(element: PrintRowEntity): Boolean {
                    logD("[打印行] ${element.readable()}")
                    return super.add(element)
                }

                override fun add(index: Int, element: PrintRowEntity) {
                    logD("[打印行] ${element.readable()}")
                    super.add(index, element)
                }
            }
            // A separator goes only before the second and later blocks. An empty rechargeDetail
            // list still produces the footer: a separator, the print time and the cut row.
            data.rechargeDetail.forEachIndexed {idx,value->
                //多条时用分界线隔开
                if(idx >0)lists.add(createSeparateRow())
                //会员充值单
                val isBl = value.isBl
                // isBl chooses both the receipt title and which amount rows the block prints
                // further down.
                val typeName = lists.string(if(isBl) R.string.common_member_recharge_receipt_bl else R.string.common_member_recharge_receipt)
                val tradeNo = value.tradeNo
                val tradeTime = value.tradeTime
                //打印类型
                lists.add(createTextRow("$typeName\n", "1","2"))
                lists.add(createSeparateRow())
                //流水号
                lists.add(createTextRow("${lists.string(R.string.common_print_liushuhao)}$tradeNo\n"))
                //收银人员
                lists.add(createTextRow("${lists.string(R.string.common_shouyinyuanmaohao)}${InitCache.userName}\n"))
                //交易时间
                lists.add(createTextRow("${lists.string(R.string.common_trade_time)}：${tradeTime?.toConversion("yyyyMMddHHmmss","yyyy-MM-dd HH:mm:ss")}\n"))
                lists.add(createSeparateRow())
                //会员名称脱敏  手机号脱敏   会员卡号脱敏
                val nickName = value.nickName?.nicknameDesensitization()
                val phone = value.phone?.phoneDesensitization()
                // A non-empty physical card number takes priority over the member card number.
                // Whichever is chosen is masked with the same helper used for the phone.
                val memberCardNo = (if(value.physicalCardNo.isNullOrEmpty()) value.memberCardNo
                else value.physicalCardNo)?.phoneDesensitization()
                // A null amount prints as "0.00". Otherwise the value is scaled, and toPlainString
                // keeps the BigDecimal out of exponent notation.
                val totalFee = value.totalFee?.toBigDecimalWithScale()?.toPlainString()?:"0.00"
                val actualAmt = value.actualAmt?.toBigDecimalWithScale()?.toPlainString()?:"0.00"
                val giveAmt = value.giveAmt?.toBigDecimalWithScale()?.toPlainString()?:"0.00"
                val pmSignName = value.pmSignName.empty2Str(lists.string(R.string.common_qita))
                // These values are computed for every record, but only the non-isBl branch prints
                // them.
                val oldBlance = value.oldBalance.toBigDecimalWithScale().toPlainString()
                val blance = value.balance.toBigDecimalWithScale().toPlainString()
                val giveScore = value.giveScore
                val remainScore = value.remainScore
                //会员姓名：
                lists.add(createMutiTextRow(listOf(lists.string(R.string.common_member_name_colon),nickName?:""), listOf("0","2")))
                //会员手机号
                lists.add(createMutiTextRow(listOf("${lists.string(R.string.common_huiyuanshoujihao)}:",phone?:""), listOf("0","2")))
                //会员卡号：
                lists.add(createMutiTextRow(listOf(lists.string(R.string.common_member_card_num_c),memberCardNo?:""), listOf("0","2")))
                // The isBl block prints only recharge, credited and bonus amounts. The other block
                // adds payment method, balances before and after, and bonus and remaining points.
                if(isBl) {
                    //充值金额：
                    lists.add(createMutiTextRow(listOf(lists.string(R.string.common_member_recharge_receipt_bl_amt),totalFee), listOf("0","2")))
                    //到账金额：
                    lists.add(createMutiTextRow(listOf(lists.string(R.string.common_member_recharge_receipt_bl_actual_amt),actualAmt), listOf("0","2")))
                    //赠送金额：
                    lists.add(createMutiTextRow(listOf(lists.string(R.string.common_member_recharge_receipt_bl_give_amt),giveAmt), listOf("0","2")))
                }else {
                    //支付方式：
                    lists.add(createMutiTextRow(listOf(lists.string(R.string.common_payment_method_c),pmSignName), listOf("0","2")))
                    //原总余额：
                    lists.add(createMutiTextRow(listOf(lists.string(R.string.common_original_total_balance),oldBlance), listOf("0","2")))
                    //充值金额：
                    lists.add(createMutiTextRow(listOf(lists.string(R.string.common_chongzhi_jine),totalFee), listOf("0","2")))
                    //实付金额：
                    lists.add(createMutiTextRow(listOf(lists.string(R.string.common_print_shifujine),actualAmt), listOf("0","2")))
                    //赠送金额：
                    lists.add(createMutiTextRow(listOf(lists.string(R.string.common_zengsongjine),giveAmt), listOf("0","2")))
                    //现总余额：
                    lists.add(createMutiTextRow(listOf(lists.string(R.string.common_current_total_balance),blance), listOf("0","2")))
                    //赠送积分：
                    lists.add(createMutiTextRow(listOf(lists.string(R.string.common_zeng_song_ji_fen_c),giveScore?:"0.00"), listOf("0","2")))
                    //现总积分：
                    lists.add(createMutiTextRow(listOf(lists.string(R.string.common_current_total_points),remainScore?:"0.00"), listOf("0","2")))
                }
            }
            // The footer is appended once, after all record blocks.
            lists.add(createSeparateRow())
            //打印时间：
            lists.add(createTextRow("${lists.string(R.string.common_printed_time)}：${DateUtil.getNowDateStr()}\n","1"))
            //页脚 (切纸)
            lists.add(createCutRow())
            lists
        }catch (e:Exception) {
            // On failure the stack trace is printed and an empty list is returned, so callers get
            // nothing to print.
            e.printStackTrace()
            emptyList<PrintRowEntity>()
        }
    }

    data class MemberData(
        val rechargeDetail: List<MemberRechargeReturnData>
    ): TemplateData()
}

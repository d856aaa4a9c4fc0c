/*
 * Builds the screen for editing an existing member's nickname, sex, birthday and remark, prefilled
 * from the MemberInfo passed in the arguments. The sex choice is mirrored into the view model
 * state as the radio group changes. The other fields are read straight from the views when Confirm
 * is pressed. Confirm checks the nickname and remark length, then calls editMember. The view
 * model's loading state drives a loading dialog. A MemberInfoChangeEvent of type
 * MEMBER_EDIT_SUCCESS closes the activity with an OK result.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member

import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.widget.doAfterTextChanged
import cn.pelvidor.cashier.retail.pkg.R
import cn.pelvidor.cashier.retail.pkg.databinding.FragmentMemberEditInfoBinding
import cn.pelvidor.cashier.retail.pkg.flow.AppEvent
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.em.MemberOperateType
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.em.MemberSex
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.state.MemberEditState
import cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.MemberEditViewModel
import cn.pelvidor.lib.base.log.logI
import cn.pelvidor.lib.base.mvi.BaseMviFragment
import cn.pelvidor.lib.common.extension.alphaWhenPress
import cn.pelvidor.lib.common.extension.argsOrNull
import cn.pelvidor.lib.common.extension.finishActivity
import cn.pelvidor.lib.common.extension.finishActivityOk
import cn.pelvidor.lib.common.extension.loading
import cn.pelvidor.lib.common.extension.setOnClickListenerFilterFast
import cn.pelvidor.lib.common.extension.string
import com.airbnb.mvrx.fragmentViewModel
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.channel.receiveEvent
import com.drake.net.utils.scopeLife
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import cn.pelvidor.lib.common.R as commonR
import cn.pelvidor.lib.uikit.R as uiKitR

class MemberEditInfoFragment : BaseMviFragment<FragmentMemberEditInfoBinding>() {

    /**
     * Holds the selected sex and the loading state; the confirm handler reads the sex back from
     * here rather than from the radio group.
     */
    val viewStateModel: MemberEditViewModel by fragmentViewModel()
    /**
     * When this is null, the fields stay empty and Confirm does nothing beyond its validation
     * toasts.
     */
    private val memberInfo by argsOrNull<MemberInfo>("MEMBER_INFO")

    override fun viewCreated() {
        super.viewCreated()
        logI("viewCreated: memberInfo=$memberInfo")
        binding.apply {
            toolbar.setOnLeftClickListener {
                logI("返回按钮点击")
                finishActivity()
            }
            // Label text is the common_phone_num string followed by a "* " rendered in the
            // uikit_f33b04 color.
            tvPhoneText.text = buildSpannedString {
                append(string(commonR.string.common_phone_num))
                color(ColorUtils.getColor(uiKitR.color.uikit_f33b04)) {
                    append("* ")
                }
            }
            // Also fires for the programmatic check and clearCheck calls in initMemberData;
            // clearCheck reports -1, which maps to UNKNOWN.
            rgSex.setOnCheckedChangeListener { _, checkedId ->
                val sex = when (checkedId) {
                    R.id.rb_male -> MemberSex.MALE
                    R.id.rb_female -> MemberSex.FEMALE
                    else -> MemberSex.UNKNOWN
                }
                viewStateModel.setSelectSex(sex)
                logI("性别选择变更: sex=${sex.getDesc()}, value=${sex.getValue()}")
            }
            tvBirthday.apply {
                alphaWhenPress()
                setOnClickListenerFilterFast {
                    logI("生日选择按钮点击")
                    val calendar = Calendar.getInstance()
                    // The picker opens on the current date and shows only year, month and day. The
                    // chosen date is written into the label as yyyy-MM-dd, for example 1990-03-07,
                    // and the label is the only place the birthday is kept.
                    TimePickerBuilder(requireContext()) { date, _ ->
                        val formattedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
                        text = formattedDate
                        logI("生日选择完成: date=$formattedDate")
                    }.setType(booleanArrayOf(true, true, true, false, false, false))
                        .setDate(calendar)
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setCancelColor(android.graphics.Color.parseColor("#727272"))
                        .build()
                        .show()
                }
            }
            etRemark.apply {
                doAfterTextChanged { s ->
                    val length = s?.length ?: 0
                    // Only a display counter; the 20-character limit is enforced at confirm time,
                    // so 25 characters shows "25/20" until Confirm rejects it.
                    tvRemarkLen.text = "$length/20"
                    logI("备注内容变更: length=$length")
                }
            }
            tvCancel.apply {
                alphaWhenPress()
                setOnClickListenerFilterFast {
                    logI("取消按钮点击，关闭页面")
                    finishActivity()
                }
            }
            tvConfirmUpdate.apply {
                alphaWhenPress()
                setOnClickListenerFilterFast {
                    // Runs in a lifecycle-bound coroutine because awaitState suspends.
                    this@MemberEditInfoFragment.scopeLife {
                        val nickName = etNickName.text.toString()
                        val remark = etRemark.text.toString()
                        // The birthday is sent as null while the label is empty (its hint shows)
                        // or still shows the common_qingxuanze placeholder, so neither is ever
                        // submitted as a date.
                        val birthday = tvBirthday.text.toString().takeIf { birthday ->
                            birthday !in listOf("", string(commonR.string.common_qingxuanze))
                        }
                        // Takes the sex from view model state, which both the radio listener and
                        // initMemberData update.
                        val sex = viewStateModel.awaitState().selectSex
                        logI("确认更新按钮点击: nickName=${nickName.ifEmpty { "空" }}, birthday=${birthday ?: "未选择"}, sex=${sex.getDesc()}, remarkLength=${remark.length}")
                        // Rejects an empty or whitespace-only name; a non-blank name is sent
                        // untrimmed.
                        if (nickName.isBlank()) {
                            ToastUtils.showShort("请输入名字")
                            return@scopeLife
                        }
                        if (remark.length > 20) {
                            ToastUtils.showShort("备注最多20个字")
                            return@scopeLife
                        }
                        // The phone comes from the arguments, not from the screen, and a null
                        // phone is sent as an empty string. The sex is sent as its numeric value
                        // in text form.
                        memberInfo?.let { info ->
                            viewStateModel.editMember(
                                memberId = info.id,
                                phone = info.phone.orEmpty(),
                                nickName = nickName,
                                birthday = birthday,
                                sex = sex.getValue().toString(),
                                remark = remark
                            )
                        }
                    }
                }
            }
            // Runs after the listeners are attached, so prefilling also updates the sex state and
            // the remark counter.
            initMemberData()
        }
    }

    private fun initMemberData() {
        memberInfo?.let { info ->
            logI("初始化会员数据: id=${info.id}, phone=${info.phone}, nickName=${info.nickName}, sex=${info.sex}, birthday=${info.birthday}")
            binding.apply {
                tvPhone.text = info.phone
                etNickName.setText(info.nickName)
                // Converts the stored integer into the enum that selects the radio button.
                val sex = MemberSex.fromInt(info.sex)
                when (sex) {
                    MemberSex.MALE -> rgSex.check(R.id.rb_male)
                    MemberSex.FEMALE -> rgSex.check(R.id.rb_female)
                    else -> rgSex.clearCheck()
                }
                // Sets the state directly so that it holds the sex even when the check call fires
                // no listener, such as clearing a group that is already unchecked.
                viewStateModel.setSelectSex(sex)
                // A null birthday leaves the label empty, so its hint shows and a submit without
                // picking a date sends null.
                tvBirthday.text = info.birthday
                etRemark.setText(info.remark)
                tvRemarkLen.text = "${info.remark?.length ?: 0}/20"
            }
        } ?: logI("初始化数据失败，memberInfo为空")
    }

    override fun loadData() {
        super.loadData()
        // Shows or hides the loading dialog each time the loading field changes, with a default
        // message when none is given.
        viewStateModel.onEach(MemberEditState::loading) {
            loading(it.show, it.msg ?: "加载中")
        }
        receiveEvent<AppEvent.MemberInfoChangeEvent> { event ->
            if (event.eventType == MemberOperateType.MEMBER_EDIT_SUCCESS) {
                // Only a successful edit closes the screen with an OK result; other event types
                // are ignored.
                finishActivityOk(null)
            }
        }
    }
}

/*
 * Holds one promotion activity with its optional conditions and benefit, and turns them into
 * display text and Parcel data. The rule text comes from the benefit's ladder rule, then its cycle
 * rule, then a generic text for the benefit type. That text is built from string resources, and
 * the unit word depends on the sill condition type. The pay-method and member-level descriptions
 * also look up cached or repository data. The fields are written to a Parcel in a fixed order, and
 * the companion CREATOR reads them back in that same order.
 */
package cn.pelvidor.cashier.retail.pkg.entity

import android.os.Parcel
import android.os.Parcelable
import cn.pelvidor.cashier.retail.pkg.checkout.PaymentMethodRepository
import cn.pelvidor.cashier.retail.pkg.mmkv.MemberCache
import cn.pelvidor.lib.common.R
import cn.pelvidor.lib.common.extension.string
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.parcelableCreator

/**
 * Every property is nullable and defaults to null, so an instance built from partial data is
 * valid, and each derived property below has to handle missing pieces itself.
 */
data class ActivityBean(
    val activityId: String? = null,
    val activityName: String? = null,
    val activityTitle: String? = null,
    val activityLabel: String? = null,
    val activityDesc: String? = null,
    val activityRemark: String? = null,
    val status: Int? = null,
    val activityType: Int? = null,
    val timeZone: String? = null,
    val useCount: Int? = null,
    val discountAmount: String? = null,
    val activityCalculateId: String? = null,
    val timeCondition: TimeCondition? = null,
    val limitCondition: LimitCondition? = null,
    val dishCondition: DishCondition? = null,
    val userCondition: UserCondition? = null,
    val channelCondition: ChannelCondition? = null,
    val tableCondition: TableCondition? = null,
    val storeCondition: StoreCondition? = null,
    val sillCondition: SillCondition? = null,
    val benefit: Benefit? = null,
    val notice: Notice? = null
) : Parcelable {

    /**
     * True if either a cycleDiscount object is present or ruleType is "cycle". A rule whose type
     * is "cycle" counts even when it has no cycleDiscount data.
     */
    val hasCycleRule: Boolean
        get() = benefit?.sillDiscountRule?.cycleDiscount != null || 
                benefit?.sillDiscountRule?.ruleType == "cycle"

    /**
     * A ladderDiscount that is null or empty does not count, but ruleType "steps" still makes this
     * true.
     */
    val hasLadderRule: Boolean
        get() = !benefit?.sillDiscountRule?.ladderDiscount.isNullOrEmpty() ||
                benefit?.sillDiscountRule?.ruleType == "steps"

    /**
     * The ladder check comes first. A present but empty ladder list gives 0 even when a
     * cycleDiscount also exists. A three-step ladder gives 3, and a cycle rule alone gives 1.
     */
    val getRuleCount: Int
        get() = when {
            benefit?.sillDiscountRule?.ladderDiscount != null -> 
                benefit!!.sillDiscountRule!!.ladderDiscount!!.size
            benefit?.sillDiscountRule?.cycleDiscount != null -> 1
            else -> 0
        }

    val activityRuleDesc: String
        get() {
            // The benefit type selects a resource in the generic branch and also inside both
            // format helpers.
            val benefitType = benefit?.type
            val discountValue = benefit?.discountValue
            
            // The ladder and cycle texts are used only when the benefit has no discountValue of
            // its own. A non-empty discountValue skips straight to the generic text.
            if (discountValue.isNullOrEmpty() && benefit?.sillDiscountRule?.ladderDiscount != null) {
                // 找到 discountNum 最大的元素
                val maxItem = benefit!!.sillDiscountRule!!.ladderDiscount!!.maxByOrNull {
                    // A discountNum that is missing or not numeric ranks as 0.0. For steps with
                    // "2", "abc" and "5", the "5" step wins. On a tie, maxByOrNull keeps the first
                    // of the equal steps.
                    it.discountNum?.toDoubleOrNull() ?: 0.0
                }
                
                if (maxItem != null) {
                    val key = maxItem.key
                    val value = maxItem.value
                    // A step without a key or value falls through to the cycle check rather than
                    // producing a partial sentence.
                    if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
                        // allDiscountSwitch may be null here, and formatLadderRuleDesc treats that
                        // the same as false.
                        return formatLadderRuleDesc(key, value, maxItem.allDiscountSwitch, maxItem.discountNum)
                    }
                }
            }
            
            // This is reached when there is no ladder list, the list is empty, or the best step
            // lacked a key or value.
            if (discountValue.isNullOrEmpty() && benefit?.sillDiscountRule?.cycleDiscount != null) {
                val key = benefit!!.sillDiscountRule!!.cycleDiscount!!.key
                val value = benefit!!.sillDiscountRule!!.cycleDiscount!!.value
                if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
                    // The key and value are checked here only as a guard. formatCycleRuleDesc
                    // reads them again from benefit itself.
                    return formatCycleRuleDesc()
                }
            }

            return when {
                // A missing dishCondition is treated like scope "ALL" and takes the second set of
                // resources. A missing discountValue is passed to the format as an empty string.
                // An unknown or null benefit type gives "-".
                dishCondition != null && dishCondition.scope != "ALL" -> {
                    when (benefitType) {
                        "DONATION" -> string(R.string.common_zhiding_manzeng)
                        "RATE_DISCOUNT" -> string(R.string.common_zhiding_n_zhe, discountValue ?: "")
                        "FIXED_DISCOUNT" -> string(R.string.common_zhiding_lijian_x_yuan, discountValue ?: "")
                        "ONE_PRICE" -> string(R.string.common_zhiding_tejia_x_yuan, discountValue ?: "")
                        "SPECIALS" -> string(R.string.common_tesuyouhui)
                        else -> "-"
                    }
                }
                else -> {
                    when (benefitType) {
                        "DONATION" -> string(R.string.common_manzeng)
                        "RATE_DISCOUNT" -> string(R.string.common_quanchang_n_zhe, discountValue ?: "")
                        "FIXED_DISCOUNT" -> string(R.string.common_quanchang_lijian_x_yuan, discountValue ?: "")
                        "ONE_PRICE" -> string(R.string.common_quanchang_tejia_x_yuan, discountValue ?: "")
                        "SPECIALS" -> string(R.string.common_tesuyouhui)
                        else -> "-"
                    }
                }
            }
        }

    /**
     * Builds the sentence for one ladder step from key (the threshold), discountValue and count.
     * The activityRuleDesc getter calls it with the step that has the largest discountNum.
     */
    fun formatLadderRuleDesc(key: String, discountValue: String, isDefault: Boolean? = true, count: String? = "0"): String {
        // sillCondition type 3 picks the common_jian unit. Every other type, including null, picks
        // common_yuan.
        val unit = if (sillCondition?.type == 3) {
            string(R.string.common_jian)
        } else {
            string(R.string.common_yuan)
        }
        
        // Only an explicit true takes the first text. False or null uses the count-based text, and
        // a null count becomes "0".
        val hongdongDesc = if (isDefault == true) {
            string(R.string.common_hongdongsp)
        } else {
            string(R.string.common_qizhongsjianhdsp, count ?: "0")
        }
        
        // The DONATION format gets no hongdongDesc argument. The fallback format gets only the key
        // and unit.
        return when (benefit?.type) {
            "DONATION" -> string(R.string.common_man_e_zshdsp_fen, key, unit, discountValue)
            "RATE_DISCOUNT" -> string(R.string.common_man_e_da_zhe, key, unit, hongdongDesc, discountValue)
            "FIXED_DISCOUNT" -> string(R.string.common_man_e_jian_yuan, key, unit, hongdongDesc, discountValue)
            "ONE_PRICE" -> string(R.string.common_man_e_yikoujia_yuan, key, unit, hongdongDesc, discountValue)
            "SPECIALS" -> string(R.string.common_man_e_tejia_yuan, key, unit, hongdongDesc, discountValue)
            else -> string(R.string.common_man_e, key, unit)
        }
    }

    /**
     * Reads the cycle rule straight from benefit and fills missing key or value with empty
     * strings, so it can be called directly without the guard used in activityRuleDesc.
     */
    fun formatCycleRuleDesc(): String {
        val cycleRule = benefit?.sillDiscountRule?.cycleDiscount
        val unit = if (sillCondition?.type == 3) {
            string(R.string.common_jian)
        } else {
            string(R.string.common_yuan)
        }
        
        // A sillCondition mode of "DIFF" picks common_butonghongdongsp. Any other mode, including
        // null, picks common_xiangtonghongdongsp.
        var hongdongDesc = if (sillCondition?.mode == "DIFF") {
            string(R.string.common_butonghongdongsp)
        } else {
            string(R.string.common_xiangtonghongdongsp)
        }
        
        // A false or null allDiscountSwitch wraps the chosen text inside common_qizhongsjians
        // together with discountNum. For example, discountNum "3" yields that resource formatted
        // with "3" and the inner text.
        if (cycleRule?.allDiscountSwitch != true) {
            val discountNum = cycleRule?.discountNum ?: "0"
            hongdongDesc = string(R.string.common_qizhongsjians, discountNum, hongdongDesc)
        }
        
        val key = cycleRule?.key ?: ""
        val value = cycleRule?.value ?: ""
        return when (benefit?.type) {
            "DONATION" -> string(R.string.common_mei_man_e_zshdsp_fen, key, unit, value)
            "RATE_DISCOUNT" -> string(R.string.common_mei_man_e_da_zhe, key, unit, hongdongDesc, value)
            "FIXED_DISCOUNT" -> string(R.string.common_mei_man_e_jian_yuan, key, unit, hongdongDesc, value)
            "ONE_PRICE" -> string(R.string.common_mei_man_e_yikoujia_yuan, key, unit, hongdongDesc, value)
            "SPECIALS" -> string(R.string.common_mei_man_e_tejia_yuan, key, unit, hongdongDesc, value)
            else -> string(R.string.common_mei_man_e, key, unit)
        }
    }

    /**
     * This is suspend because the payment models come from PaymentMethodRepository. Callers must
     * run it from a coroutine.
     */
    suspend fun payMethodsDesc(): String {
        val payMethods = limitCondition?.payMethods
        
        if (payMethods.isNullOrEmpty()) {
            return string(R.string.common_unlimited)
        }
        
        // If any entry is "ALL", that overrides every other id in the list.
        if (payMethods.contains("ALL")) {
            return string(R.string.common_unlimited)
        }
        
        val payMethodModels = PaymentMethodRepository.getPayModel(emptyArray())
        // Ids with no matching model, or whose model has a null pmName, are dropped. If none
        // match, the result is an empty string rather than the unlimited text.
        val payMethodNames = payMethods.mapNotNull { methodId ->
            payMethodModels.find { it.id == methodId }?.pmName
        }
        
        // Names are joined with the ideographic comma and keep the order of the ids in
        // limitCondition.
        return payMethodNames.joinToString("、")
    }

    val activityTimeDesc: String
        get() {
            val timeCondition = timeCondition
            if (timeCondition == null) return "-"
            
            val dayRange = timeCondition.dayRange
            if (dayRange == null) return "-"
            
            return when (dayRange.type) {
                "PERMANENT" -> string(R.string.common_yongjiu_youxiao)
                "RANGE" -> {
                    // Start and end are parsed as epoch milliseconds, because Date(Long) takes
                    // milliseconds. A value that is not numeric, or a missing end, makes the whole
                    // range show "-".
                    val startTime = dayRange.startTime?.toLongOrNull()
                    val endTime = dayRange.endTime?.toLongOrNull()
                    if (startTime != null && endTime != null) {
                        // SimpleDateFormat formats in the JVM's default time zone. The timeZone
                        // field is not read here.
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        val startDate = sdf.format(Date(startTime))
                        val endDate = sdf.format(Date(endTime))
                        string(R.string.common_zhis1s2, startDate, endDate)
                    } else {
                        "-"
                    }
                }
                else -> "-"
            }
        }

    /**
     * A null userCondition also gives true, because null differs from "ALL". Only an explicit
     * "ALL" type gives false.
     */
    val isOnlyVipCanUse: Boolean
        get() = userCondition?.type != "ALL"

    val vipUseDesc: String
        get() {
            val userCondition = userCondition ?: return "-"
            
            return when (userCondition.type) {
                "ALL" -> string(R.string.common_quanbuyonghu)
                "MEMBER" -> string(R.string.common_quanbuhuiyuan)
                "MEMBER_LEVEL" -> {
                    val levelList = userCondition.memberLevels ?: return "-"
                    val memberLevels = MemberCache.getMemberLevelList()
                    // The cached level numbers are compared as strings against memberLevels. Level
                    // 2 matches the entry "2" but not "02". The output follows the cache's order
                    // and skips levels that have no name.
                    val levelNames = memberLevels
                        .filter { levelList.contains(it.level.toString()) }
                        .mapNotNull { it.levelName }
                    // Names are separated by CRLF line breaks. If no level matches, the result is
                    // an empty string.
                    levelNames.joinToString("\r\n")
                }
                else -> "-"
            }
        }

    val activityLabelDesc: String
        get() {
            // Any type other than "ALL", including a missing userCondition, uses the
            // common_huiyuan text.
            val useCondition = if (userCondition?.type == "ALL") {
                string(R.string.common_shangpin)
            } else {
                string(R.string.common_huiyuan)
            }
            
            // Sill types 1, 2 and 3 map to their own texts. Null or any other value uses
            // common_menkanguizbq.
            val condition = when (sillCondition?.type) {
                1 -> string(R.string.common_wumenkan)
                2 -> string(R.string.common_anjine)
                3 -> string(R.string.common_anjianshu)
                else -> string(R.string.common_menkanguizbq)
            }
            
            val calculateRule = PromotionActivityType.fromValue(activityCalculateId).desc
            
            // The three parts are joined with no separator.
            return "$useCondition$condition$calculateRule"
        }

    /**
     * No file descriptors are written, so the flag is 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel exactly, because Parcel data has no field names.
     * Adding or moving a field means changing both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(activityId)
        dest.writeString(activityName)
        dest.writeString(activityTitle)
        dest.writeString(activityLabel)
        dest.writeString(activityDesc)
        dest.writeString(activityRemark)
        // A nullable Int is written as a presence flag, then its value. For status 0 the writer
        // puts down 1 then 0, so the reader restores 0 rather than null.
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
        if (activityType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(activityType)
        }
        dest.writeString(timeZone)
        if (useCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(useCount)
        }
        dest.writeString(discountAmount)
        dest.writeString(activityCalculateId)
        if (timeCondition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A nested object is written inline after flag 1. Its own writeToParcel must write
            // exactly what its creator reads back, or every field after it shifts.
            timeCondition.writeToParcel(dest, flags)
        }
        if (limitCondition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            limitCondition.writeToParcel(dest, flags)
        }
        if (dishCondition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dishCondition.writeToParcel(dest, flags)
        }
        if (userCondition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            userCondition.writeToParcel(dest, flags)
        }
        if (channelCondition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            channelCondition.writeToParcel(dest, flags)
        }
        if (tableCondition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tableCondition.writeToParcel(dest, flags)
        }
        if (storeCondition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            storeCondition.writeToParcel(dest, flags)
        }
        if (sillCondition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sillCondition.writeToParcel(dest, flags)
        }
        if (benefit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            benefit.writeToParcel(dest, flags)
        }
        if (notice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            notice.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityBean> = object : Parcelable.Creator<ActivityBean> {
            override fun createFromParcel(parcel: Parcel): ActivityBean {
                // Kotlin evaluates constructor arguments from left to right. That makes each flag
                // read happen just before its value is read, in the same order the writer used.
                return ActivityBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcelableCreator<TimeCondition>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else LimitCondition.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else DishCondition.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else UserCondition.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ChannelCondition.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<TableCondition>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else StoreCondition.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else SillCondition.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Benefit.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Notice.CREATOR.createFromParcel(parcel)
                )
            }

            // newArray returns a null-filled array of the requested size for the framework to
            // fill.
            override fun newArray(size: Int): Array<ActivityBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}

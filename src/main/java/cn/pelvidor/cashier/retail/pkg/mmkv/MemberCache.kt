/*
 * Keeps member-level data and two boolean switches in a multi-process MMKV store through delegated
 * properties. The level list is stored as one JSON string. cacheMemberLevelList writes it,
 * getMemberLevelList parses it again on every call, and queryCurrentMemberLevel searches that
 * parsed list by level number.
 */
package cn.pelvidor.cashier.retail.pkg.mmkv

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberLevel
import cn.pelvidor.lib.common.extension.toGsonString
import cn.pelvidor.lib.common.utils.GsonHelper
import com.drake.serialize.serialize.annotation.SerializeConfig
import com.drake.serialize.serialize.serialLazy
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

@SerializeConfig(mmapID = "x_member_cache", mode = MMKV.MULTI_PROCESS_MODE)
object MemberCache {

    var memberLevelListString: String? by serialLazy()

    fun cacheMemberLevelList(list: List<MemberLevel>?) {
        // A null or empty list is ignored, so a list cached earlier stays in place until clear
        // sets the string to null.
        list?.let { if (it.isNotEmpty()) memberLevelListString = it.toGsonString() }
    }

    fun getMemberLevelList(): MutableList<MemberLevel> = memberLevelListString?.let {
        GsonHelper.fromJson(it, object : TypeToken<MutableList<MemberLevel>>() {}.type)
    } ?: mutableListOf()

    fun clear() {
        memberLevelListString = null
    }

    fun queryCurrentMemberLevel(level: Int): MemberLevel? {
        getMemberLevelList().forEach {
            // The first entry whose level matches is returned, so a duplicate level later in the
            // list is never reached.
            if (it.level == level)
                return it
        }
        return null
    }

    var isCheckedPrintRecharge: Boolean by serialLazy(true)

    var isLoginAnToPaySwitch: Boolean by serialLazy(true)

}

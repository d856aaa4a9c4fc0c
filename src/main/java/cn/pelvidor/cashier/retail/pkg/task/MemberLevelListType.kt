/*
 * Captures List<MemberLevel> as a Gson TypeToken so that its generic type survives erasure.
 */
package cn.pelvidor.cashier.retail.pkg.task

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberLevel
import com.google.gson.reflect.TypeToken

private class MemberLevelListType : TypeToken<List<MemberLevel>>() {}

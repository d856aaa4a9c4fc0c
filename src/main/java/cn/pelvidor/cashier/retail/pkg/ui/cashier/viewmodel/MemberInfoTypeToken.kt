/*
 * Gson type token that captures MemberInfo through an anonymous subclass and is private to this
 * file.
 */
package cn.pelvidor.cashier.retail.pkg.ui.cashier.viewmodel

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo

import com.google.gson.reflect.TypeToken

private val MEMBER_INFO_TYPE_TOKEN: TypeToken<MemberInfo> = object : TypeToken<MemberInfo>() {}

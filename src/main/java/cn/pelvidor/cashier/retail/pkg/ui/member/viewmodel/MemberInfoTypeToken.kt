package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel

import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberInfo
import com.google.gson.reflect.TypeToken

// 泛型适配器，让Gson知道要解析成MemberInfo
class MemberInfoTypeToken : TypeToken<MemberInfo>()

/*
 * Connects a caller to the member pay screen. createIntent packs the page type and any pay
 * parameters into the shared member activity's intent, and parseResult reads back a
 * UnionPayResult.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.pelvidor.cashier.retail.pkg.ui.member.MemberCommonActivity
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.MemberPayParam
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.UnionPayResult
import cn.pelvidor.cashier.retail.pkg.ui.member.entity.em.MemberPageType
import cn.pelvidor.lib.common.extension.addArgs
import cn.pelvidor.lib.common.widget.CommonActivityContract

class MemberPayContract : CommonActivityContract<MemberPayParam?, UnionPayResult?>() {

    override fun createIntent(context: Context, input: MemberPayParam?): Intent {
        val args = Bundle().apply {
            addArgs(MemberPageType.MEMBER_PAY.type, "PAGE_TYPE")
            // A null input leaves this key out, so the page receives only its type.
            input?.let { addArgs(it, "MEMBER_PAY_PARAM") }
        }
        return MemberCommonActivity.intent(context, args)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): UnionPayResult? {
        // Any result code other than RESULT_OK, or a missing intent, yields null. A returned
        // intent without this extra also yields null.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.getParcelableExtra("CommonActivityContract.RESULT")
        } else null
    }

}

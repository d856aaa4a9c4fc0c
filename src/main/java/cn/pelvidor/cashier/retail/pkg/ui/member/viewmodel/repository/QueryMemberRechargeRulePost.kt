/*
 * Body setup for a request: serializes the result of buildMemberRequestParams, called with no
 * arguments, through gson.
 */
package cn.pelvidor.cashier.retail.pkg.ui.member.viewmodel.repository

import cn.pelvidor.lib.common.extension.gson

import com.drake.net.request.BodyRequest

internal val QueryMemberRechargeRulePost: (BodyRequest. () -> Unit) = {
	gson(
		buildMemberRequestParams(
			
		)
	)
}

package cn.pelvidor.cashier.retail.pkg.ui.home.entity

import android.content.Context
import android.content.Intent

import cn.pelvidor.cashier.retail.pkg.ui.mine.PrintManagerActivity
import cn.pelvidor.cashier.retail.pkg.webview.WebViewActivity

/** h5页 */
fun h5Page(ctx: Context, url: String, funcName: String) {
    WebViewActivity.start(ctx, url, funcName)
}

fun printManagerPage(ctx: Context) {
    // ctx should be an Activity; this Intent gets no new-task flag.
    ctx.startActivity(Intent(ctx, PrintManagerActivity::class.java))
}

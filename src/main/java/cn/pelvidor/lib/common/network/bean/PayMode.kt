/*
 * Lists payment methods, each pairing a numeric id with a two-digit sign string and a display
 * name; OTHER breaks the pattern with id 999 and an empty sign.
 */
package cn.pelvidor.lib.common.network.bean

enum class PayMode(val id:Int,val pmSign:String,val payName:String) {
    /**扫码支付*/
    BARCODE(1,"01","扫码支付"),
    /**现金支付*/
    CASH(2,"02","现金支付"),
    /**会员支付*/
    MEMBER(3,"03","会员支付"),
    /**离线码支付*/
    QR(4,"04", "离线码支付"),
    /**组合支付*/
    COMBINE(5,"05", "组合支付"),
    /**分享付*/
    SHARE(6,"06", "分享付"),
    /**其他支付*/
    OTHER(999,"","其他支付")
}

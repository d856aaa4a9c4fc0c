package cn.pelvidor.cashier.retail.pkg.ui.member.entity.em

/**
 * 会员切换
 */
enum class MemberUserIdType(private val type: String) {

    /**
     * 自动模式
     */
    AUTO("AUTO"),

    /**
     * 固定码
     */
    PAYCODE("PAYCODE"),

    /**
     * 手机号
     */
    PHONE("PHONE"),

    /**
     * OPENID
     */
    OPENID("OPENID"),

    /**
     * 用户ID
     */
    USERID("USERID"),

    /**
     * unionid
     */
    UNIONID("UNIONID"),

    /**
     * 会员卡号
     */
    CARDNO("CARDNO"),

    /**
     * Like every entry, its type string equals its name, so getType() matches name; keep both in
     * step when renaming.
     */
    MEMBERNO("MEMBERNO"),

    /**
     * 动态码模式
     */
    DYNAMICCODE("DYNAMICCODE");

    /**
     * 返回类型
     * @return String
     */
    fun getType() = type
}

package cn.pelvidor.cashier.retail.pkg.ui.member.entity.em

/**
 * 会员性别枚举类型
 */
enum class MemberSex(private val value: Int, private val desc: String) {

    /**
     * 未知
     */
    UNKNOWN(0, "未知"),

    /**
     * 男 性别[MemberSex]
     */
    MALE(1, "男"),

    /**
     * 女 性别[MemberSex]
     */
    FEMALE(2, "女");

    /**
     * 返回值的 中文描述
     * @return String
     */
    fun getDesc() = desc

    /**
     * 用户性别类型值
     * @return Int
     */
    fun getValue() = value

    companion object {

        /**
         * 将传入过来的整型值转化成对应的[MemberSex] 类型 如果为null或者值非[MemberSex.MALE] 或者[MemberSex.FEMALE]都会返回 [MemberSex.UNKNOWN]
         * @param value Int? 类型值
         * @return [MemberSex] 对应的性别类型
         */
        fun fromInt(value: Int?) = when (value) {
            // Matches on value, not ordinal, so reordering entries keeps fromInt(2) giving FEMALE.
            // Null, 0 or 3 all give UNKNOWN.
            MALE.getValue() -> MALE
            FEMALE.getValue() -> FEMALE
            else -> UNKNOWN
        }

    }
}

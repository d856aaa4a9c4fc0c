/*
 * Turns an amount in fen into Chinese capital numerals: the yuan part goes digit by digit with 拾,
 * 佰 and 仟 and the group marks 万 and 亿, with runs of zeros collapsed; then 点 and one or two fen
 * digits follow, and 元 ends it.
 */
package cn.pelvidor.lib.common.utils.speech

/**
 * 金额（分）转大写播报文本，如 12345 -> 壹佰贰拾叁点肆伍元
 */
object String2Voice {
    private const val DIGITS = "零壹贰叁肆伍陆柒捌玖"
    private val UNITS = arrayOf("", "拾", "佰", "仟")

    fun int2Money(fen: Long): String {
        val sb = StringBuilder(integer(fen / 100))
        val cents = (fen % 100).toInt()
        if (cents > 0) {
            sb.append('点').append(DIGITS[cents / 10])
            // 5 fen gives 点零伍, and 50 fen gives only 点伍.
            if (cents % 10 > 0) sb.append(DIGITS[cents % 10])
        }
        return sb.append('元').toString()
    }

    private fun integer(n: Long): String {
        if (n == 0L) return "零"
        val s = n.toString()
        val sb = StringBuilder()
        var zero = false
        var groupHas = false
        for (i in s.indices) {
            val d = s[i] - '0'
            val pos = s.length - 1 - i
            if (d == 0) {
                zero = true
            } else {
                // A run of zeros adds one 零, only before the next nonzero digit, for example 1005
                // gives 壹仟零伍.
                if (zero && sb.isNotEmpty()) sb.append('零')
                zero = false
                groupHas = true
                sb.append(DIGITS[d]).append(UNITS[pos % 4])
            }
            // At positions 4, 8, 12 and beyond, the group mark is added only if that four-digit
            // group had a nonzero digit; positions divisible by 8 take 亿, the others 万.
            if (pos % 4 == 0 && pos > 0) {
                if (groupHas) sb.append(if (pos % 8 == 0) '亿' else '万')
                groupHas = false
            }
        }
        return sb.toString()
    }
}

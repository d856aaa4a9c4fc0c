package cn.pelvidor.widget.ticktes

/**
 * Accepts 0 to 9, bare or followed by 行; anything else, including null, gives null.
 */
fun lineTransformer(feedLineValue: String?): String? = when (feedLineValue) {
    "0", "0行", "0 行" -> "0"
    "1", "1行", "1 行" -> "1"
    "2", "2行", "2 行" -> "2"
    "3", "3行", "3 行" -> "3"
    "4", "4行", "4 行" -> "4"
    "5", "5行", "5 行" -> "5"
    "6", "6行", "6 行" -> "6"
    "7", "7行", "7 行" -> "7"
    "8", "8行", "8 行" -> "8"
    "9", "9行", "9 行" -> "9"
    else -> null
}

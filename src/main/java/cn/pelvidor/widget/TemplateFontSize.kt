package cn.pelvidor.widget

/** Template font sizes as ESC/POS width and height multipliers (1-8). */
enum class TemplateFontSize(val width: Int, val height: Int) {
    SMALL(1, 1),
    MEDIUM(1, 2),
    BIG(2, 2)
}

/*
 * Millisecond constants, each built from the previous one; e.g. one day is 2 × 12 × 60 × 60,000 =
 * 86,400,000 ms.
 */
package cn.pelvidor.lib.base.util

object TimeDuration {
    const val TIMEMILLIS_1_MINUES: Long = 60 * 1000L
    const val TIMEMILLIS_1_HOURS: Long = 60 * TIMEMILLIS_1_MINUES
    const val TIMEMILLIS_2_HOURS: Long = 2 * TIMEMILLIS_1_HOURS
    const val TIMEMILLIS_HALF_DAY: Long = 12 * TIMEMILLIS_1_HOURS
    const val TIMEMILLIS_1_DAY: Long = 2 * TIMEMILLIS_HALF_DAY
    const val TIMEMILLIS_31_DAYS: Long = 31 * TIMEMILLIS_1_DAY
}

/*
 * Holds the order validity period as a top-level compile-time constant.
 */
package cn.pelvidor.lib.common.network.bean

/**
 * Evaluates to 604,800, the number of seconds in seven days.
 */
const val ORDER_VALID_TIME = 7 * 24 * 60 * 60

/*
 * Holds the countdown length as a shared compile-time constant.
 */
package cn.pelvidor.lib.common.config

object CountdownConfig {
    /**
     * 倒计时时间
     */
    const val countDownTime = 60

}

package cn.pelvidor.lib.device

/**
 * 钱箱
 */
interface IMoneyBox {

    /**
     * 打开钱箱
     */
    suspend fun openMoneyBox(): Int

}

/*
 * Three states of a goods update, carried by AppEvent.UpdateGoods with its progress.
 */
package cn.pelvidor.cashier.retail.pkg.flow

enum class GoodsUpdateState {
    /**
     * UpdateGoods defaults to UPDATING when no state is given.
     */
    UPDATING,SUCCESS,FAILED
}

/*
 * The default returns no rows, and implementers turn shift data into print rows.
 */
package cn.pelvidor.widget.ticktes

interface BaseShiftCommand<T> {
    fun getShiftData(data: T): List<PrintRowEntity> = emptyList()
}

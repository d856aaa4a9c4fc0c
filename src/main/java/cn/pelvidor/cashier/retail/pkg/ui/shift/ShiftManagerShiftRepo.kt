/*
 * Creates one ShiftRepo on first access and reuses it on every later access.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift

import cn.pelvidor.cashier.retail.pkg.ui.shift.vm.repo.ShiftRepo

internal val shiftRepo by lazy {
    ShiftRepo()
}

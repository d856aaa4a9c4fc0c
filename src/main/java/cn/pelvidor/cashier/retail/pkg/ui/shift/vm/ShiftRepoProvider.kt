/*
 * Factory function object: each invocation constructs and returns a new ShiftRepo.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.vm

import cn.pelvidor.cashier.retail.pkg.ui.shift.vm.repo.ShiftRepo

/**
 * 创建 ShiftRepo 实例
 */
object ShiftRepoProvider : () -> ShiftRepo {
    override fun invoke(): ShiftRepo {
        return ShiftRepo()
    }
}

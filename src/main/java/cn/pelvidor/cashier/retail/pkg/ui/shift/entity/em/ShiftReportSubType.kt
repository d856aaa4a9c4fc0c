/*
 * Lists report entry keys in groups, with NONE first so that its ordinal is 0.
 */
package cn.pelvidor.cashier.retail.pkg.ui.shift.entity.em

/**
 * 报表记录Key, 从左往右, 从上往下
 */
enum class ShiftReportSubType {
    NONE,

    SSJE, JYYE, YHHJ, JXXL, YJXJ, SJXJ,

    SKFS, SKHJ, HYCZSK, HYCZBS, HYBLJE, HYBLBS,

    HYZFJE, HYZFBS, SPDZ, SPHJ
}

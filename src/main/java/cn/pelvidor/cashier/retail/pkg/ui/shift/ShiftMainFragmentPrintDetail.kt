package cn.pelvidor.cashier.retail.pkg.ui.shift

 /**
  * The third and fourth flags are always opposite, chosen by isShiftRecordDetail().
  */
 internal suspend inline fun ShiftMainFragment.printShiftDetail() {
    goPrint(
        true,
        false,
        isShiftRecordDetail(),
        !isShiftRecordDetail(),
        false
    )
}

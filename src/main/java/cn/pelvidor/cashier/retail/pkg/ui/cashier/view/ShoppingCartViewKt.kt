package cn.pelvidor.cashier.retail.pkg.ui.cashier.view

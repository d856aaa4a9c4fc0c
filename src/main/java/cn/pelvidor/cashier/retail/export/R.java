package cn.pelvidor.cashier.retail.export;

public final class R {
  private R() {}
}

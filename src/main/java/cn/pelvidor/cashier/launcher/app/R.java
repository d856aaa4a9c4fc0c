package cn.pelvidor.cashier.launcher.app;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f12001c;
  }
}

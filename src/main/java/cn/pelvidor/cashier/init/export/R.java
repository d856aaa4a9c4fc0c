package cn.pelvidor.cashier.init.export;

public final class R {
    private R() {
    }
}

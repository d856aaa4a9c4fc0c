package cn.pelvidor.cashier.catering.export;

public final class R {
    private R() {
    }
}

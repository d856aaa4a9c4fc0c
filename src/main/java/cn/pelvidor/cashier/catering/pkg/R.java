package cn.pelvidor.cashier.catering.pkg;

import androidx.annotation.LayoutRes;

public final class R {
    private R() {
    }

    public static final class layout {
        @LayoutRes
        public static final int template_activity = 2131493205;

        private layout() {
        }
    }
}

package cn.pelvidor.lib.base;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int fl_container = 0x7f090181;

        private id() {
        }
    }

    public static final class layout {
        public static final int base_activity_mvi = 0x7f0c0036;

        private layout() {
        }
    }
}

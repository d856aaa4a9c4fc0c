package cn.pelvidor.cashier.init.pkg;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int bg_wallpaper = 0x7f080063;
        public static final int cb_eye_selector = 0x7f080070;
        public static final int cb_remember_selector = 0x7f080071;
        public static final int ic_splash_shop = 0x7f080096;
        public static final int icon_account = 0x7f080097;
        public static final int icon_back = 0x7f080098;
        public static final int icon_check = 0x7f080099;
        public static final int icon_pwd = 0x7f08009a;
        public static final int icon_uncheck = 0x7f08009f;
        public static final int icon_wifi = 0x7f0800a0;

        private drawable() {}
    }

    public static final class id {
        public static final int accountConfirmFragment = 0x7f090045;
        public static final int account_label = 0x7f090046;
        public static final int action_loginFragment_to_accountConfirmFragment = 0x7f09005f;
        public static final int action_loginFragment_to_forgetFragment = 0x7f090060;
        public static final int action_loginFragment_to_multipleAccountFragment = 0x7f090061;
        public static final int action_multipleAccountFragment_to_accountConfirmFragment = 0x7f090067;
        public static final int cb_eye = 0x7f0900a9;
        public static final int cb_remember = 0x7f0900aa;
        public static final int cl_account = 0x7f0900c1;
        public static final int cl_account_container = 0x7f0900c2;
        public static final int cl_code = 0x7f0900c9;
        public static final int cl_forget = 0x7f0900cd;
        public static final int cl_password = 0x7f0900d5;
        public static final int cl_phone = 0x7f0900d6;
        public static final int cl_sms_container = 0x7f0900db;
        public static final int et_account = 0x7f090146;
        public static final int et_code = 0x7f09014b;
        public static final int et_confirm_psw = 0x7f09014c;
        public static final int et_new_psw = 0x7f090159;
        public static final int et_password = 0x7f09015e;
        public static final int et_password_again = 0x7f09015f;
        public static final int et_phone = 0x7f090161;
        public static final int forgetFragment = 0x7f09018f;
        public static final int item = 0x7f0901c9;
        public static final int iv_account = 0x7f0901dc;
        public static final int iv_auth_code = 0x7f0901e1;
        public static final int iv_back = 0x7f0901e3;
        public static final int iv_close = 0x7f0901ec;
        public static final int iv_label = 0x7f090207;
        public static final int iv_more = 0x7f09020f;
        public static final int iv_password = 0x7f090213;
        public static final int iv_phone = 0x7f090215;
        public static final int ll_bottom = 0x7f090267;
        public static final int ll_code = 0x7f090274;
        public static final int ll_password = 0x7f0902ae;
        public static final int ll_password_again = 0x7f0902af;
        public static final int ll_phone = 0x7f0902b5;
        public static final int loginFragment = 0x7f090300;
        public static final int multipleAccountFragment = 0x7f09034a;
        public static final int nav_graph = 0x7f09034d;
        public static final int nav_host_fragment = 0x7f09034e;
        public static final int rv = 0x7f0903c1;
        public static final int sms_label = 0x7f090440;
        public static final int tv_account = 0x7f09050f;
        public static final int tv_cancel = 0x7f090524;
        public static final int tv_change = 0x7f09052d;
        public static final int tv_code = 0x7f090533;
        public static final int tv_confirm = 0x7f090536;
        public static final int tv_content = 0x7f090539;
        public static final int tv_forget_password = 0x7f09056e;
        public static final int tv_get_code = 0x7f090570;
        public static final int tv_login = 0x7f0905b4;
        public static final int tv_org_psw = 0x7f0905f6;
        public static final int tv_password = 0x7f090601;
        public static final int tv_password_again = 0x7f090602;
        public static final int tv_phone = 0x7f09060d;
        public static final int tv_psw = 0x7f09062d;
        public static final int tv_role = 0x7f090652;
        public static final int tv_sms = 0x7f09067a;
        public static final int tv_title = 0x7f09068f;
        public static final int v_back_door = 0x7f0906d8;

        private id() {}
    }

    public static final class layout {
        public static final int init_activity_change_psw = 0x7f0c00a9;
        public static final int init_activity_login = 0x7f0c00aa;
        public static final int init_fragment_account_confirm = 0x7f0c00ab;
        public static final int init_fragment_forget = 0x7f0c00ac;
        public static final int init_fragment_login = 0x7f0c00ad;
        public static final int init_fragment_multiple_account = 0x7f0c00ae;
        public static final int init_fragment_splash = 0x7f0c00af;
        public static final int init_item_account = 0x7f0c00b0;
        public static final int init_item_multiple = 0x7f0c00b1;
        public static final int init_popup_account = 0x7f0c00b2;

        private layout() {}
    }

    public static final class navigation {
        public static final int nav_graph = 0x7f0f0000;

        private navigation() {}
    }
}

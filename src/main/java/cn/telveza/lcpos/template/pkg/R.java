package cn.telveza.lcpos.template.pkg;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int template_bold = 2130969668;
        public static final int template_content = 2130969669;
        public static final int template_gravity = 2130969670;
        public static final int template_title = 2130969671;

        private attr() {
        }
    }

    public static final class id {
        public static final int action_bluetoothprintersearchfragment_to_bluetoothprinteraddfragment = 2131296335;
        public static final int action_chooseprintertypefragment_to_bluetoothprintersearchfragment = 2131296338;
        public static final int action_cloudprinterguidefragment_to_cloudprinteraddfragment = 2131296339;
        public static final int action_cloudprinterguidefragment_to_cloudprinterscanfragment = 2131296340;
        public static final int action_editprinterfragment_to_bluetoothprintereditfragment = 2131296344;
        public static final int action_editprinterfragment_to_cloudprintereditfragment = 2131296345;
        public static final int action_editprinterfragment_to_ethernetprintereditfragment = 2131296346;
        public static final int action_ethernetprinterguidefragment_to_ethernetprinteraddfragment = 2131296347;
        public static final int action_searchprinterfragment_to_bluetoothprinteraddfragment = 2131296364;
        public static final int action_searchprinterfragment_to_bluetoothprintersearchfragment = 2131296365;
        public static final int action_searchprinterfragment_to_chooseprintertypefragment = 2131296366;
        public static final int action_searchprinterfragment_to_cloudprinterguidefragment = 2131296367;
        public static final int action_searchprinterfragment_to_cloudprinterscanfragment = 2131296368;
        public static final int action_searchprinterfragment_to_ethernetprinteraddfragment = 2131296369;
        public static final int action_searchprinterfragment_to_ethernetprinterguidefragment = 2131296370;
        public static final int center = 2131296427;
        public static final int cl = 2131296446;
        public static final int clStart = 2131296447;
        public static final int cl_top_pic_tip = 2131296478;
        public static final int container = 2131296496;
        public static final int etAddress1 = 2131296574;
        public static final int etAddress2 = 2131296575;
        public static final int etAddress3 = 2131296576;
        public static final int etCloudSno = 2131296577;
        public static final int etIpAddress = 2131296578;
        public static final int etIpSuffix = 2131296579;
        public static final int etPrintKey = 2131296580;
        public static final int etPrinterName = 2131296581;
        public static final int fl = 2131296636;
        public static final int flCutType = 2131296637;
        public static final int flDeviceBrand = 2131296638;
        public static final int flFeedLine = 2131296639;
        public static final int fl_container = 2131296641;
        public static final int groupResult = 2131296674;
        public static final int groupStart = 2131296675;
        public static final int groupStart2 = 2131296676;
        public static final int includeTitle = 2131296701;
        public static final int include_printer_manage_title = 2131296704;
        public static final int include_title = 2131296706;
        public static final int iv = 2131296716;
        public static final int ivBottomBg = 2131296717;
        public static final int ivChecked = 2131296718;
        public static final int ivCloseDialog = 2131296719;
        public static final int ivCloudSno = 2131296720;
        public static final int ivGradientBg = 2131296723;
        public static final int ivPos = 2131296725;
        public static final int ivPrinterNameClear = 2131296726;
        public static final int ivTopGradient = 2131296728;
        public static final int ivType = 2131296729;
        public static final int iv_gradient = 2131296766;
        public static final int iv_more = 2131296783;
        public static final int iv_net_printer_tip = 2131296784;
        public static final int iv_printer = 2131296792;
        public static final int iv_refresh = 2131296798;
        public static final int iv_search_ripple = 2131296806;
        public static final int layout_search_bluetooth_printer_empty = 2131296832;
        public static final int llAdd = 2131296843;
        public static final int llBluetoothName = 2131296844;
        public static final int llCloudSno = 2131296846;
        public static final int llCutType = 2131296847;
        public static final int llCutTypeText = 2131296848;
        public static final int llFeedLine = 2131296849;
        public static final int llFeedLineParent = 2131296850;
        public static final int llIpAddress = 2131296851;
        public static final int llItemBaseDialog = 2131296852;
        public static final int llManualAdd = 2131296853;
        public static final int llPaperWidth = 2131296854;
        public static final int llPrintKeyParent = 2131296855;
        public static final int llPrinterType = 2131296856;
        public static final int llSearchAdd = 2131296857;
        public static final int llSearchAgain = 2131296858;
        public static final int ll_add_printers = 2131296862;
        public static final int ll_empty = 2131296900;
        public static final int ll_refresh = 2131296970;
        public static final int nav_host_fragment_printer_add = 2131297104;
        public static final int nav_host_fragment_printer_edit = 2131297105;
        public static final int pb_bt_loading = 2131297165;
        public static final int rb58 = 2131297180;
        public static final int rb80 = 2131297181;
        public static final int rgPaperWidth = 2131297196;
        public static final int rtvBgText = 2131297212;
        public static final int rtvCutType = 2131297213;
        public static final int rtvDeviceBrand = 2131297214;
        public static final int rtvFeedLine = 2131297215;
        public static final int rtv_close = 2131297216;
        public static final int rv = 2131297217;
        public static final int rvAttribute = 2131297218;
        public static final int rvPrinter = 2131297219;
        public static final int rvPrinter2 = 2131297220;
        public static final int rvPrinterType = 2131297221;
        public static final int rv_adapted_printers = 2131297223;
        public static final int setting_bluetoothprinteraddfragment = 2131297312;
        public static final int setting_bluetoothprintereditfragment = 2131297313;
        public static final int setting_bluetoothprintersearchfragment = 2131297314;
        public static final int setting_chooseprintertypefragment = 2131297315;
        public static final int setting_cloudprinteraddfragment = 2131297316;
        public static final int setting_cloudprintereditfragment = 2131297317;
        public static final int setting_cloudprinterguidefragment = 2131297318;
        public static final int setting_cloudprinterscanfragment = 2131297319;
        public static final int setting_cloudprinterscanfragment_to_cloudprinteraddfragment = 2131297320;
        public static final int setting_editprinterfragment = 2131297321;
        public static final int setting_ethernetprinteraddfragment = 2131297322;
        public static final int setting_ethernetprintereditfragment = 2131297323;
        public static final int setting_ethernetprinterguidefragment = 2131297324;
        public static final int setting_nav_graph_printer_add = 2131297325;
        public static final int setting_nav_graph_printer_edit = 2131297326;
        public static final int setting_searchprinterfragment = 2131297327;
        public static final int start = 2131297394;
        public static final int tv = 2131297504;
        public static final int tvAttribute = 2131297505;
        public static final int tvBtName = 2131297506;
        public static final int tvCancel = 2131297508;
        public static final int tvCheckTip = 2131297509;
        public static final int tvCloudSno = 2131297510;
        public static final int tvCutType = 2131297513;
        public static final int tvDeviceBrand = 2131297515;
        public static final int tvDialogTitle = 2131297516;
        public static final int tvFeedLine = 2131297518;
        public static final int tvGuideTitle = 2131297520;
        public static final int tvHint = 2131297521;
        public static final int tvIpAddress = 2131297522;
        public static final int tvName = 2131297525;
        public static final int tvNext = 2131297526;
        public static final int tvPaperWidth = 2131297527;
        public static final int tvPrintKey = 2131297530;
        public static final int tvPrinterCount = 2131297531;
        public static final int tvPrinterName = 2131297532;
        public static final int tvPrinterNameError = 2131297533;
        public static final int tvPrinterType = 2131297534;
        public static final int tvSave = 2131297535;
        public static final int tvSearchNeighboring = 2131297536;
        public static final int tvSearching = 2131297537;
        public static final int tvSearchingHint = 2131297538;
        public static final int tvTestPrint = 2131297540;
        public static final int tvTip = 2131297542;
        public static final int tvType = 2131297544;
        public static final int tv_card_title = 2131297575;
        public static final int tv_link = 2131297712;
        public static final int tv_link_state = 2131297713;
        public static final int tv_link_type = 2131297714;
        public static final int tv_name = 2131297755;
        public static final int tv_not_find = 2131297763;
        public static final int tv_paper_width = 2131297792;
        public static final int tv_printer_brand = 2131297819;
        public static final int tv_printer_name = 2131297820;
        public static final int tv_printer_type = 2131297821;
        public static final int tv_searching = 2131297898;
        public static final int tv_set = 2131297901;
        public static final int tv_test_print = 2131297928;
        public static final int tv_tip = 2131297932;
        public static final int tv_type = 2131297952;
        public static final int tv_unbind = 2131297953;
        public static final int vCutType = 2131297997;
        public static final int vDeviceModel = 2131297998;
        public static final int vFeedLineParent = 2131298000;
        public static final int vIpAddress = 2131298001;
        public static final int vPaperWidth = 2131298003;
        public static final int vPrintKey = 2131298004;
        public static final int vTypeIndicator = 2131298007;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_printer_manage = 2131492906;
        public static final int fragment_printer_manage = 2131493018;
        public static final int item_adapted_printers = 2131493043;
        public static final int item_searched_printers = 2131493084;
        public static final int item_setting_base_dialog = 2131493085;
        public static final int setting_activity_add_printer = 2131493184;
        public static final int setting_activity_edit_printer = 2131493185;
        public static final int setting_adapter_printer_add_basic = 2131493186;
        public static final int setting_adapter_search_printer = 2131493187;
        public static final int setting_fragment_bluetooth_printer_search = 2131493188;
        public static final int setting_fragment_choose_type = 2131493189;
        public static final int setting_fragment_cloud_guide = 2131493190;
        public static final int setting_fragment_cloud_printer_scan = 2131493191;
        public static final int setting_fragment_ethernet_printer_guide = 2131493192;
        public static final int setting_fragment_printer_add = 2131493193;
        public static final int setting_fragment_search_printer = 2131493194;
        public static final int setting_item_pure_text = 2131493195;
        public static final int setting_layout_base_dialog = 2131493196;
        public static final int setting_layout_search_bluetooth_printer_empty = 2131493197;
        public static final int setting_layout_search_bluetooth_printer_result = 2131493198;
        public static final int setting_layout_search_bluetooth_printer_start = 2131493199;
        public static final int setting_layout_search_printer_empty = 2131493200;
        public static final int setting_layout_search_printer_result = 2131493201;
        public static final int setting_layout_search_printer_start = 2131493202;

        private layout() {
        }
    }

    public static final class navigation {
        public static final int setting_nav_graph_printer_add = 2131689474;
        public static final int setting_nav_graph_printer_edit = 2131689475;

        private navigation() {
        }
    }

    public static final class styleable {
        public static final int IXiaopiaoCfgViewPreview_template_bold = 0;
        public static final int IXiaopiaoCfgViewPreview_template_content = 1;
        public static final int IXiaopiaoCfgViewPreview_template_gravity = 2;
        public static final int IXiaopiaoCfgViewPreview_template_title = 3;
        public static final int[] IXiaopiaoCfgViewPreview = {R.attr.template_bold, R.attr.template_content, R.attr.template_gravity, R.attr.template_title};

        private styleable() {
        }
    }
}

package tw.selnevio.mazu.android;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int ad_background = 2131099675;

        public static int blue_01 = 2131099683;

        public static int blue_02 = 2131099684;

        public static int blue_03 = 2131099685;

        public static int disable_background_color_black = 2131099770;

        public static int disable_background_color_white = 2131099771;

        public static int disable_text_color_black = 2131099772;

        public static int green_01 = 2131099777;

        public static int orange_01 = 2131100437;

        public static int orange_02 = 2131100438;

        public static int peach_01 = 2131100439;

        public static int red_01 = 2131100448;

        public static int red_02 = 2131100449;
    }

    public static final class drawable {
        private drawable() {}

        public static int bg_landing = 2131230846;

        public static int bnv_item_color = 2131230847;

        public static int error_image_black = 2131230899;

        public static int error_image_foreground = 2131230900;

        public static int error_image_white = 2131230901;

        public static int ic_arrow = 2131230906;

        public static int ic_back = 2131230908;

        public static int ic_bnv_item_01 = 2131230909;

        public static int ic_bnv_item_02 = 2131230910;

        public static int ic_bnv_item_03 = 2131230911;

        public static int ic_bnv_item_04 = 2131230912;

        public static int ic_bnv_item_05 = 2131230913;

        public static int ic_check_in = 2131230920;

        public static int ic_close = 2131230923;

        public static int ic_error = 2131230924;

        public static int ic_facebook = 2131230925;

        public static int ic_fb = 2131230926;

        public static int ic_google = 2131230927;

        public static int ic_location = 2131230929;

        public static int ic_map_maeker_711 = 2131230933;

        public static int ic_map_maeker_fm = 2131230934;

        public static int ic_map_maeker_gas = 2131230935;

        public static int ic_map_maeker_hilife = 2131230936;

        public static int ic_map_maeker_medical = 2131230937;

        public static int ic_map_maeker_shower = 2131230938;

        public static int ic_map_maeker_temple_01 = 2131230939;

        public static int ic_map_maeker_temple_02 = 2131230940;

        public static int ic_map_maeker_temple_03 = 2131230941;

        public static int ic_map_maeker_yb_01 = 2131230942;

        public static int ic_map_maeker_yb_02 = 2131230943;

        public static int ic_map_maeker_yb_03 = 2131230944;

        public static int ic_map_maeker_yb_04 = 2131230945;

        public static int ic_mazu = 2131230946;

        public static int ic_more_map_01 = 2131230947;

        public static int ic_more_map_02 = 2131230948;

        public static int ic_more_map_03 = 2131230949;

        public static int ic_more_map_04 = 2131230950;

        public static int ic_more_map_05 = 2131230951;

        public static int ic_more_map_06 = 2131230952;

        public static int ic_more_map_07 = 2131230953;

        public static int ic_more_map_08 = 2131230954;

        public static int ic_more_map_09 = 2131230955;

        public static int ic_notification = 2131230960;

        public static int ic_other_info_01 = 2131230961;

        public static int ic_other_info_02 = 2131230962;

        public static int ic_other_info_03 = 2131230963;

        public static int ic_other_info_04 = 2131230964;

        public static int ic_other_info_05 = 2131230965;

        public static int ic_other_info_06 = 2131230966;

        public static int ic_other_info_07 = 2131230967;

        public static int ic_other_info_08 = 2131230968;

        public static int ic_tab_oval_black = 2131230973;

        public static int ic_tab_oval_selected = 2131230974;

        public static int ic_tab_oval_unselected_black = 2131230975;

        public static int ic_tab_oval_unselected_white = 2131230976;

        public static int ic_tab_oval_white = 2131230977;

        public static int skyeyes_logo = 2131231053;

        public static int switch_color = 2131231054;

        public static int tab_indicator = 2131231055;

        public static int team_01 = 2131231056;

        public static int team_02 = 2131231057;

        public static int team_03 = 2131231058;

        public static int team_04 = 2131231059;

        public static int team_05 = 2131231060;
    }

    public static final class id {
        private id() {}

        public static int adView = 2131296329;

        public static int address = 2131296331;

        public static int addressTitle = 2131296332;

        public static int bab = 2131296356;

        public static int barrierContent = 2131296358;

        public static int barrierTitle = 2131296359;

        public static int bnv = 2131296366;

        public static int btnBackList = 2131296378;

        public static int btnCancel = 2131296379;

        public static int btnCheckIn = 2131296380;

        public static int btnFbLogin = 2131296381;

        public static int btnGoogleLogin = 2131296382;

        public static int btnNavigation = 2131296383;

        public static int btnSearchDate = 2131296384;

        public static int btnSend = 2131296385;

        public static int btnSure = 2131296386;

        public static int cbTodayDisable = 2131296394;

        public static int certificateNumber = 2131296400;

        public static int checkInEndDate = 2131296404;

        public static int checkInStartDate = 2131296405;

        public static int clCheckInInfo = 2131296410;

        public static int clContainer = 2131296411;

        public static int clTempleInfo = 2131296412;

        public static int congratulations = 2131296432;

        public static int container = 2131296434;

        public static int content = 2131296435;

        public static int cvMap = 2131296447;

        public static int cvSyncCheckIn = 2131296448;

        public static int divider = 2131296472;

        public static int divider01 = 2131296473;

        public static int divider02 = 2131296474;

        public static int email = 2131296492;

        public static int emailTitle = 2131296493;

        public static int etAddress = 2131296503;

        public static int etEmail = 2131296504;

        public static int etName = 2131296505;

        public static int etPhone = 2131296506;

        public static int etTel = 2131296507;

        public static int fab = 2131296511;

        public static int fabHome = 2131296512;

        public static int fcv = 2131296514;

        public static int googleMap = 2131296539;

        public static int groupCongratulations = 2131296542;

        public static int groupUserInfo = 2131296543;

        public static int groupYouBike = 2131296544;

        public static int info = 2131296568;

        public static int ivAd = 2131296575;

        public static int ivClose = 2131296576;

        public static int ivLocation = 2131296577;

        public static int ivMarker = 2131296578;

        public static int ivMoreMap = 2131296579;

        public static int ivTeam = 2131296580;

        public static int line = 2131296590;

        public static int liveVideoFragment = 2131296596;

        public static int loading = 2131296597;

        public static int mapFragment = 2131296602;

        public static int master = 2131296605;

        public static int mazuDayFragment = 2131296629;

        public static int name = 2131296665;

        public static int nameTitle = 2131296666;

        public static int nav = 2131296667;

        public static int nav_main = 2131296670;

        public static int note = 2131296687;

        public static int phone = 2131296727;

        public static int phoneTitle = 2131296728;

        public static int pickTime = 2131296729;

        public static int progress = 2131296735;

        public static int rvHistoryRecord = 2131296753;

        public static int rvMoreMap = 2131296754;

        public static int rvNews = 2131296755;

        public static int rvOtherInfo = 2131296756;

        public static int rvTemple = 2131296757;

        public static int safeArea = 2131296758;

        public static int skyeyesLogo = 2131296792;

        public static int srl = 2131296814;

        public static int statement = 2131296820;

        public static int switchAutoCheckIn = 2131296829;

        public static int syncCheckInProgress = 2131296830;

        public static int tel = 2131296845;

        public static int telTitle = 2131296846;

        public static int title = 2131296865;

        public static int tlAd = 2131296868;

        public static int tlMap = 2131296869;

        public static int tlMazuDay = 2131296870;

        public static int toolbar = 2131296872;

        public static int tvAddress = 2131296887;

        public static int tvApplyCertificate = 2131296888;

        public static int tvArea = 2131296889;

        public static int tvAutoCheckIn = 2131296890;

        public static int tvAward = 2131296891;

        public static int tvCertificateNumber = 2131296892;

        public static int tvCheckIn = 2131296893;

        public static int tvCheckInAmount = 2131296894;

        public static int tvCheckInEndDate = 2131296895;

        public static int tvCheckInStartDate = 2131296896;

        public static int tvCity = 2131296897;

        public static int tvCompleteProgress = 2131296898;

        public static int tvContent = 2131296899;

        public static int tvDate = 2131296900;

        public static int tvDay = 2131296901;

        public static int tvInfo = 2131296902;

        public static int tvLogout = 2131296903;

        public static int tvMarker = 2131296904;

        public static int tvMaster = 2131296905;

        public static int tvMoreMap = 2131296906;

        public static int tvName = 2131296907;

        public static int tvNote = 2131296908;

        public static int tvOtherInfo = 2131296909;

        public static int tvPickTime = 2131296910;

        public static int tvPrivacyPolicy = 2131296911;

        public static int tvRecord = 2131296912;

        public static int tvSyncCheckIn = 2131296913;

        public static int tvTel = 2131296914;

        public static int tvTime = 2131296915;

        public static int tvTitle = 2131296916;

        public static int tvUnUploadNote = 2131296917;

        public static int tvUserID = 2131296918;

        public static int tvUserName = 2131296919;

        public static int tvVersion = 2131296920;

        public static int tvYear = 2131296921;

        public static int tvYouBikeRent = 2131296922;

        public static int tvYouBikeReturn = 2131296923;

        public static int userInfoFragment = 2131296930;

        public static int vpAd = 2131296942;

        public static int vpMazuDay = 2131296943;

        public static int vpTeam = 2131296944;

        public static int wv = 2131296955;

        public static int youBikeRent = 2131296958;

        public static int youBikeReturn = 2131296959;
    }

    public static final class layout {
        private layout() {}

        public static int activity_ad = 2131492892;

        public static int activity_history_record = 2131492893;

        public static int activity_landing = 2131492894;

        public static int activity_main = 2131492895;

        public static int activity_news = 2131492896;

        public static int activity_team = 2131492897;

        public static int activity_user_detail = 2131492898;

        public static int dialog_fragment_auto_check_in = 2131492926;

        public static int dialog_fragment_login = 2131492927;

        public static int dialog_fragment_marker_detail = 2131492928;

        public static int dialog_fragment_more_map = 2131492929;

        public static int dialog_fragment_pre_login = 2131492930;

        public static int fragment_item_mazu_day = 2131492933;

        public static int fragment_live_video = 2131492934;

        public static int fragment_login = 2131492935;

        public static int fragment_map = 2131492936;

        public static int fragment_mazu_day = 2131492937;

        public static int fragment_user_info = 2131492938;

        public static int fragment_user_info_detail = 2131492939;

        public static int list_item_history_record = 2131492943;

        public static int list_item_more_map = 2131492944;

        public static int list_item_more_map_title = 2131492945;

        public static int list_item_news = 2131492946;

        public static int list_item_other_info = 2131492947;

        public static int list_item_temple = 2131492948;

        public static int vp_item_ad = 2131493021;

        public static int vp_item_ad_banner = 2131493022;

        public static int vp_item_team = 2131493023;
    }

    public static final class menu {
        private menu() {}

        public static int menu_bnv = 2131623936;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131689472;

        public static int ic_launcher_foreground = 2131689473;

        public static int ic_launcher_round = 2131689474;
    }

    public static final class navigation {
        private navigation() {}

        public static int nav_main = 2131755008;
    }

    public static final class string {
        private string() {}

        public static int ad_application_id = 2131951643;

        public static int ad_banner_id = 2131951644;

        public static int ad_full_id = 2131951645;

        public static int ad_title = 2131951646;

        public static int amulet = 2131951647;

        public static int app_name = 2131951652;

        public static int app_update_msg = 2131951653;

        public static int app_update_title = 2131951654;

        public static int apply_certificate = 2131951656;

        public static int area = 2131951657;

        public static int auto_check_in_msg = 2131951658;

        public static int award = 2131951659;

        public static int back = 2131951660;

        public static int back_list = 2131951661;

        public static int back_route = 2131951662;

        public static int background_location_permission_denied = 2131951663;

        public static int certificate_number = 2131951678;

        public static int check_in_amount = 2131951682;

        public static int check_in_enable = 2131951683;

        public static int check_in_needless = 2131951684;

        public static int check_in_over = 2131951685;

        public static int check_in_success = 2131951686;

        public static int check_in_time_end = 2131951687;

        public static int check_in_time_start = 2131951688;

        public static int checked_in = 2131951689;

        public static int city = 2131951690;

        public static int com_google_firebase_crashlytics_mapping_file_id = 2131951692;

        public static int congratulations = 2131951735;

        public static int cvs = 2131951737;

        public static int default_web_client_id = 2131951740;

        public static int delete = 2131951741;

        public static int delete_account = 2131951742;

        public static int delete_account_msg = 2131951743;

        public static int delete_account_success = 2131951744;

        public static int exit_app = 2131951752;

        public static int facebook_app_id = 2131951756;

        public static int facebook_client_token = 2131951757;

        public static int fb_event = 2131951761;

        public static int fb_login_protocol_scheme = 2131951762;

        public static int feedback = 2131951764;

        public static int firebase_database_url = 2131951772;

        public static int gas_station = 2131951773;

        public static int gcm_defaultSenderId = 2131951774;

        public static int go = 2131951778;

        public static int go_route = 2131951779;

        public static int google_api_key = 2131951780;

        public static int google_app_id = 2131951781;

        public static int google_crash_reporting_api_key = 2131951782;

        public static int google_storage_bucket = 2131951783;

        public static int history_record = 2131951785;

        public static int info = 2131951787;

        public static int input_address_error = 2131951788;

        public static int input_email_error = 2131951789;

        public static int keep_going = 2131951792;

        public static int leave = 2131951793;

        public static int live_video = 2131951794;

        public static int location = 2131951795;

        public static int location_empty = 2131951796;

        public static int location_notice = 2131951797;

        public static int login_fail = 2131951798;

        public static int login_fb = 2131951799;

        public static int login_google = 2131951800;

        public static int login_msg = 2131951801;

        public static int login_note = 2131951802;

        public static int login_pre_msg = 2131951803;

        public static int login_pre_title = 2131951804;

        public static int login_success = 2131951805;

        public static int login_sure = 2131951806;

        public static int login_title = 2131951807;

        public static int logout = 2131951808;

        public static int logout_msg = 2131951809;

        public static int logout_success = 2131951810;

        public static int logout_title = 2131951811;

        public static int master = 2131951828;

        public static int mazu_day = 2131951851;

        public static int mazu_day_info = 2131951852;

        public static int mazu_year = 2131951853;

        public static int medical_station = 2131951854;

        public static int more_map = 2131951855;

        public static int name = 2131951918;

        public static int navigation = 2131951924;

        public static int news = 2131951925;

        public static int now_route = 2131951931;

        public static int open = 2131951940;

        public static int open_auto_check_in = 2131951941;

        public static int open_web = 2131951943;

        public static int other = 2131951944;

        public static int pick_time = 2131951951;

        public static int privacy_policy = 2131951952;

        public static int privacy_policy_safe = 2131951953;

        public static int project_id = 2131951954;

        public static int run_day = 2131951956;

        public static int select_city = 2131951968;

        public static int select_date = 2131951969;

        public static int send = 2131951970;

        public static int shower_car = 2131951972;

        public static int statement = 2131951975;

        public static int supply_info = 2131951977;

        public static int sync_check_in = 2131951979;

        public static int team_info = 2131951980;

        public static int temple = 2131951981;

        public static int today_disable = 2131951982;

        public static int un_login = 2131951983;

        public static int un_open = 2131951984;

        public static int un_upload_note = 2131951985;

        public static int update_app = 2131951986;

        public static int user_address = 2131951987;

        public static int user_detail = 2131951988;

        public static int user_detail_note = 2131951989;

        public static int user_email = 2131951990;

        public static int user_id = 2131951991;

        public static int user_info = 2131951992;

        public static int user_name = 2131951993;

        public static int user_phone = 2131951994;

        public static int user_tel = 2131951995;

        public static int version = 2131951996;

        public static int you_bike = 2131951999;

        public static int youbike_info = 2131952000;

        public static int youbike_rent = 2131952001;

        public static int youbike_return = 2131952002;
    }

    public static final class style {
        private style() {}

        public static int Style_BottomNavigationView_ActiveIndicator = 2132017555;

        public static int Style_Corner10_Dp = 2132017556;

        public static int Style_Corner15_Dp = 2132017557;

        public static int Style_Corner50_Percent = 2132017559;

        public static int Style_Corner5_Dp = 2132017558;

        public static int Style_Toolbar = 2132017560;

        public static int Theme_Ad = 2132017686;

        public static int Theme_Mazu = 2132017794;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2132148225;

        public static int data_extraction_rules = 2132148226;
    }
}

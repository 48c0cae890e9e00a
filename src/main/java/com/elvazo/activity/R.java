package com.elvazo.activity;

public final class R {
    public static final class anim {
        public static final int activity_enter=0x7f040000;

        public static final int activity_exit=0x7f040001;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050005;

        public static final int listview_divider=0x7f050001;

        public static final int listview_radiotext1=0x7f050002;

        public static final int listview_radiotext2=0x7f050003;

        public static final int orage=0x7f050008;

        public static final int text_b=0x7f050006;

        public static final int text_use=0x7f050007;

        public static final int word_tab_noselect=0x7f050004;

        public static final int word_tab_select=0x7f050000;
    }
    public static final class drawable {
        public static final int bg_word=0x7f020000;

        public static final int btn_style_bg=0x7f020001;

        public static final int btn_style_bg_normal=0x7f020002;

        public static final int btn_style_bg_pressed=0x7f020003;

        public static final int btn_style_green=0x7f020004;

        public static final int btn_style_green_normal=0x7f020005;

        public static final int btn_style_green_pressed=0x7f020006;

        public static final int btn_style_red=0x7f020007;

        public static final int btn_style_red_normal=0x7f020008;

        public static final int btn_style_red_pressed=0x7f020009;

        public static final int btn_style_textview=0x7f02000a;

        public static final int btn_style_white=0x7f02000b;

        public static final int btn_style_white_normal=0x7f02000c;

        public static final int btn_style_white_pressed=0x7f02000d;

        public static final int confirm_dialog_bg2=0x7f02000e;

        public static final int ic_action_search=0x7f02000f;

        public static final int ic_launcher2=0x7f020010;

        public static final int ic_preference_first_normal=0x7f020011;

        public static final int ic_preference_first_pressed=0x7f020012;

        public static final int ic_preference_last_normal=0x7f020013;

        public static final int ic_preference_last_pressed=0x7f020014;

        public static final int ic_preference_normal=0x7f020015;

        public static final int ic_preference_pressed=0x7f020016;

        public static final int ic_preference_single_normal=0x7f020017;

        public static final int ic_preference_single_pressed=0x7f020018;

        public static final int listitem_normal=0x7f020019;

        public static final int listitem_pressed=0x7f02001a;

        public static final int mm_listitem=0x7f02001b;

        public static final int mm_submenu=0x7f02001c;

        public static final int mm_submenu_normal=0x7f02001d;

        public static final int mm_submenu_pressed=0x7f02001e;

        public static final int preference_first_item=0x7f02001f;

        public static final int preference_item=0x7f020020;

        public static final int preference_last_item=0x7f020021;

        public static final int preference_single_item=0x7f020022;

        public static final int search_bar_bg=0x7f020023;

        public static final int search_bar_edit_bg=0x7f020024;

        public static final int search_bar_edit_normal=0x7f020025;

        public static final int search_bar_edit_pressed=0x7f020026;

        public static final int search_bar_icon_normal=0x7f020027;

        public static final int share_pop_save2=0x7f020028;

        public static final int share_pop_saved2=0x7f020029;

        public static final int splash=0x7f02002a;

        public static final int tab_address_normal=0x7f02002b;

        public static final int tab_address_pressed=0x7f02002c;

        public static final int tab_bihua=0x7f02002d;

        public static final int tab_bihua_normal=0x7f02002e;

        public static final int tab_bihua_pressed=0x7f02002f;

        public static final int tab_bottom=0x7f020030;

        public static final int tab_bushou=0x7f020031;

        public static final int tab_bushou_normal=0x7f020032;

        public static final int tab_bushou_pressed=0x7f020033;

        public static final int tab_chaxun_normal=0x7f020034;

        public static final int tab_chaxun_pressed=0x7f020035;

        public static final int tab_find_frd_normal=0x7f020036;

        public static final int tab_find_frd_pressed=0x7f020037;

        public static final int tab_gengduo_normal=0x7f020038;

        public static final int tab_gengduo_pressed=0x7f020039;

        public static final int tab_more=0x7f02003a;

        public static final int tab_pinyin=0x7f02003b;

        public static final int tab_pinyin_normal=0x7f02003c;

        public static final int tab_pinyin_pressed=0x7f02003d;

        public static final int tab_search=0x7f02003e;

        public static final int tab_settings_normal=0x7f02003f;

        public static final int tab_settings_pressed=0x7f020040;

        public static final int tab_weixin_normal=0x7f020041;

        public static final int tab_weixin_pressed=0x7f020042;

        public static final int title_back=0x7f020043;

        public static final int title_back_normal=0x7f020044;

        public static final int title_back_pressed=0x7f020045;

        public static final int title_bar=0x7f020046;

        public static final int title_btn=0x7f020047;

        public static final int title_btn_normal=0x7f020048;

        public static final int title_btn_pressed=0x7f020049;
    }
    public static final class id {
        public static final int bihua_search=0x7f060020;

        public static final int bottom_image=0x7f06001c;

        public static final int busou_search=0x7f06001f;

        public static final int button_bookmark=0x7f06000b;

        public static final int button_clear_data=0x7f06000f;

        public static final int button_del=0x7f060007;

        public static final int cancel=0x7f060018;

        public static final int ctiy_1=0x7f060028;

        public static final int ctiy_2=0x7f060029;

        public static final int ctiy_3=0x7f06002a;

        public static final int editText_search=0x7f06003e;

        public static final int exit=0x7f060017;

        public static final int exit_layout=0x7f060016;

        public static final int expandableListView=0x7f060026;

        public static final int family_names1=0x7f060019;

        public static final int family_names2=0x7f06001a;

        public static final int history_records_list=0x7f060022;

        public static final int hostory_search=0x7f060021;

        public static final int imagebutton_bookmark=0x7f06002c;

        public static final int imageview_mm=0x7f06000a;

        public static final int linearlayout_content=0x7f06003d;

        public static final int linelayout_no_remind_notes=0x7f060002;

        public static final int linelayout_remind_notes=0x7f06000c;

        public static final int listview=0x7f06000e;

        public static final int listview_search=0x7f060025;

        public static final int ll_news_list_bar=0x7f060006;

        public static final int nation_addr=0x7f060024;

        public static final int nation_name=0x7f060023;

        public static final int otherlayout=0x7f060000;

        public static final int pager=0x7f06001b;

        public static final int pinyin_search=0x7f06001e;

        public static final int pttopbar=0x7f060001;

        public static final int tab_bar=0x7f06001d;

        public static final int textview_app_version=0x7f060003;

        public static final int textview_bh=0x7f06002b;

        public static final int textview_bihua1=0x7f060037;

        public static final int textview_bihua2=0x7f060038;

        public static final int textview_bushou1=0x7f060039;

        public static final int textview_bushou2=0x7f06003a;

        public static final int textview_cixing1=0x7f060010;

        public static final int textview_cixing2=0x7f060011;

        public static final int textview_ciyu1=0x7f06002d;

        public static final int textview_ciyu2=0x7f06002e;

        public static final int textview_data=0x7f06000d;

        public static final int textview_db_version=0x7f060004;

        public static final int textview_fanti1=0x7f060033;

        public static final int textview_fanti2=0x7f060034;

        public static final int textview_phoneticize=0x7f060009;

        public static final int textview_pinyin1=0x7f06002f;

        public static final int textview_pinyin2=0x7f060030;

        public static final int textview_shiyi1=0x7f060012;

        public static final int textview_shiyi2=0x7f060013;

        public static final int textview_show=0x7f060027;

        public static final int textview_word=0x7f060008;

        public static final int textview_wubi1=0x7f060035;

        public static final int textview_wubi2=0x7f060036;

        public static final int textview_xiaozhuanti1=0x7f060031;

        public static final int textview_xiaozhuanti2=0x7f060032;

        public static final int textview_xizi1=0x7f06003b;

        public static final int textview_xizi2=0x7f06003c;

        public static final int textview_youzuo1=0x7f060014;

        public static final int textview_youzuo2=0x7f060015;

        public static final int three_primer1=0x7f06003f;

        public static final int three_primer2=0x7f060040;

        public static final int three_primer3=0x7f060041;

        public static final int three_primer4=0x7f060042;

        public static final int title=0x7f060043;

        public static final int top=0x7f060005;
    }
    public static final class layout {
        public static final int about_app_view=0x7f030000;

        public static final int bihua_view=0x7f030001;

        public static final int bookmark_list_item=0x7f030002;

        public static final int bookmark_view=0x7f030003;

        public static final int bushou_view=0x7f030004;

        public static final int content_node_view=0x7f030005;

        public static final int copyright_view=0x7f030006;

        public static final int exit_dialog=0x7f030007;

        public static final int family_names=0x7f030008;

        public static final int family_names_item=0x7f030009;

        public static final int feedback_view=0x7f03000a;

        public static final int help_view=0x7f03000b;

        public static final int main=0x7f03000c;

        public static final int main_view=0x7f03000d;

        public static final int more_view=0x7f03000e;

        public static final int nation=0x7f03000f;

        public static final int nation_item=0x7f030010;

        public static final int pinyin_list_view=0x7f030011;

        public static final int pinyin_view=0x7f030012;

        public static final int pop_window_view=0x7f030013;

        public static final int province_city=0x7f030014;

        public static final int province_city_item=0x7f030015;

        public static final int search_list_item=0x7f030016;

        public static final int search_result_view=0x7f030017;

        public static final int search_view=0x7f030018;

        public static final int splash_view=0x7f030019;

        public static final int test=0x7f03001a;

        public static final int thousan_word_item=0x7f03001b;

        public static final int three_primer=0x7f03001c;

        public static final int three_primer_item=0x7f03001d;

        public static final int title=0x7f03001e;
    }
    public static final class string {
        public static final int app_name=0x7f070000;

        public static final int family_names=0x7f070003;

        public static final int provoince_city=0x7f070001;

        public static final int thousand_word=0x7f070002;

        public static final int three_word=0x7f070004;
    }
    public static final class style {
        public static final int AppTheme=0x7f080000;

        public static final int ExitDialog=0x7f080005;

        public static final int ExitLoginAnimation=0x7f080004;

        public static final int ResultDialog=0x7f080003;

        public static final int ResultDialogStyle=0x7f080002;

        public static final int TabItem=0x7f080001;

        public static final int linearlayout_style1=0x7f080006;

        public static final int textview_style1=0x7f080007;

        public static final int textview_style2=0x7f080008;
    }
}

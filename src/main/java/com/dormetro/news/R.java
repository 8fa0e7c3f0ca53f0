package com.dormetro.news;

public final class R {
    public static final class anim {
        public static final int alpha=0x7f040000;
        public static final int push_left_in=0x7f040001;
        public static final int push_left_out=0x7f040002;
        public static final int push_right_in=0x7f040003;
        public static final int push_right_out=0x7f040004;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int bg=0x7f050000;
        public static final int bg_mian=0x7f050001;
        public static final int bg_mian_text_default=0x7f050003;
        public static final int bg_main_text_selected=0x7f050004;
        public static final int bg_main_text_title_default=0x7f050005;
        public static final int bg_main_text_title_selected=0x7f050006;
        public static final int black=0x7f05000a;
        public static final int comm_list_item_bg=0x7f050007;
        public static final int news_list_name=0x7f050008;
        public static final int news_list_source=0x7f050009;
        public static final int white_color=0x7f050002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int list_foot_view_height=0x7f060003;
        public static final int news_item_padding_top=0x7f060004;
        public static final int tab_text_size=0x7f060002;
        public static final int web_view_title_height=0x7f060005;
    }
    public static final class drawable {
        public static final int add_columm=0x7f020000;
        public static final int add_columm_default=0x7f020001;
        public static final int add_column_selected=0x7f020002;
        public static final int adver_default=0x7f020003;
        public static final int bg_tgb=0x7f020004;
        public static final int comment_default=0x7f020005;
        public static final int comment_selected=0x7f020006;
        public static final int find_default=0x7f020007;
        public static final int find_selected=0x7f020008;
        public static final int ic_launcher=0x7f020009;
        public static final int more_default=0x7f02000a;
        public static final int more_selected=0x7f02000b;
        public static final int news_default=0x7f02000c;
        public static final int news_list_img=0x7f02000d;
        public static final int news_selected=0x7f02000e;
        public static final int news_title_bg=0x7f02000f;
        public static final int night_base_action_bar_back_divider=0x7f020010;
        public static final int point_1=0x7f020011;
        public static final int point_2=0x7f020012;
        public static final int splash_load=0x7f020013;
        public static final int subscription_default=0x7f020014;
        public static final int subscription_selected=0x7f020015;
        public static final int xlistview_arrow=0x7f020016;
    }
    public static final class id {
        public static final int action_settings=0x7f07002c;
        public static final int comment_image=0x7f070010;
        public static final int comment_layout=0x7f07000f;
        public static final int comment_text=0x7f070011;
        public static final int content=0x7f070009;
        public static final int find_image=0x7f070013;
        public static final int find_layout=0x7f070012;
        public static final int find_text=0x7f070014;
        public static final int hcv=0x7f07001c;
        public static final int img_1=0x7f070008;
        public static final int item=0x7f070022;
        public static final int iv_content_title=0x7f07001e;
        public static final int iv_cursor=0x7f070020;
        public static final int layout_id=0x7f070000;
        public static final int listview=0x7f070001;
        public static final int ll_img=0x7f07001f;
        public static final int lin=0x7f070003;
        public static final int linearlayout=0x7f07001d;
        public static final int linearlayout_two_dim_code=0x7f070007;
        public static final int more_image=0x7f070016;
        public static final int more_layout=0x7f070015;
        public static final int more_text=0x7f070017;
        public static final int news_image=0x7f070006;
        public static final int news_layout=0x7f07000a;
        public static final int news_source=0x7f070004;
        public static final int news_text=0x7f07000b;
        public static final int news_time=0x7f070005;
        public static final int pager=0x7f070018;
        public static final int sub_layout=0x7f07000c;
        public static final int subscription_image=0x7f07000d;
        public static final int subscription_text=0x7f07000e;
        public static final int title_name=0x7f070002;
        public static final int tv_title=0x7f07001a;
        public static final int txt_mess=0x7f070021;
        public static final int viewGroupadd=0x7f07001b;
        public static final int view_pager_ad=0x7f070019;
        public static final int xlistview_footer_content=0x7f070023;
        public static final int xlistview_footer_hint_textview=0x7f070025;
        public static final int xlistview_footer_progressbar=0x7f070024;
        public static final int xlistview_header_arrow=0x7f07002a;
        public static final int xlistview_header_content=0x7f070026;
        public static final int xlistview_header_hint_textview=0x7f070028;
        public static final int xlistview_header_progressbar=0x7f07002b;
        public static final int xlistview_header_text=0x7f070027;
        public static final int xlistview_header_time=0x7f070029;
    }
    public static final class layout {
        public static final int activity_adver=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_news=0x7f030002;
        public static final int activity_news_list=0x7f030003;
        public static final int activity_splash=0x7f030004;
        public static final int coustm_news_title=0x7f030005;
        public static final int home_title=0x7f030006;
        public static final int list_item_newslist=0x7f030007;
        public static final int xlistview_footer=0x7f030008;
        public static final int xlistview_header=0x7f030009;
    }
    public static final class menu {
        public static final int main=0x7f0a0000;
    }
    public static final class string {
        public static final int action_settings=0x7f080001;
        public static final int app_name=0x7f080000;
        public static final int hello_world=0x7f080002;
        public static final int listview_header_load_fail=0x7f080008;
        public static final int main_comment=0x7f080005;
        public static final int main_find=0x7f080006;
        public static final int main_more=0x7f080007;
        public static final int main_news=0x7f080003;
        public static final int main_subscription=0x7f080004;
        public static final int xlistview_footer_hint_normal=0x7f08000d;
        public static final int xlistview_footer_hint_ready=0x7f08000e;
        public static final int xlistview_header_hint_loading=0x7f08000b;
        public static final int xlistview_header_hint_normal=0x7f080009;
        public static final int xlistview_header_hint_ready=0x7f08000a;
        public static final int xlistview_header_last_time=0x7f08000c;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090001;
        public static final int AppTheme=0x7f090002;
        public static final int Theme_AppStartLoadTranslucent=0x7f090000;
        public static final int layout_match=0x7f090003;
    }
}

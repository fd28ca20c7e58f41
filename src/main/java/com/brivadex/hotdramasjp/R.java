package com.brivadex.hotdramasjp;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f040001;
        public static final int blue=0x7f040003;
        public static final int gray=0x7f04000a;
        public static final int green=0x7f040007;
        public static final int orange=0x7f040005;
        public static final int orange_deep=0x7f040006;
        public static final int pink=0x7f040009;
        public static final int purple=0x7f040008;
        public static final int red=0x7f040004;
        public static final int white=0x7f040000;
        public static final int yellow=0x7f040002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int default_video=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int jie_ad_bg=0x7f020002;
        public static final int jie_back_btn=0x7f020003;
        public static final int jie_comment_btn=0x7f020004;
        public static final int jie_header_bg=0x7f020005;
        public static final int jie_search_btn=0x7f020006;
        public static final int love=0x7f020007;
        public static final int love_add=0x7f020008;
        public static final int menu_btn1=0x7f020009;
        public static final int menu_btn2=0x7f02000a;
        public static final int menu_btn3=0x7f02000b;
        public static final int menu_btn4=0x7f02000c;
        public static final int placeholder=0x7f02000d;
        public static final int simple_cell=0x7f02000e;
        public static final int simple_cell_h=0x7f02000f;
        public static final int youtube_icon=0x7f020010;
    }
    public static final class id {
        public static final int LinearLayout01=0x7f090012;
        public static final int LoadingTextView=0x7f09000b;
        public static final int action_settings=0x7f09001c;
        public static final int adLayout=0x7f090006;
        public static final int backImageView=0x7f090003;
        public static final int cellLayout=0x7f090007;
        public static final int commentImageView=0x7f090004;
        public static final int gridListView=0x7f090008;
        public static final int headerTextView=0x7f090010;
        public static final int headerView=0x7f09000f;
        public static final int iconImageView=0x7f090002;
        public static final int imageLayout=0x7f09000a;
        public static final int imageView1=0x7f090013;
        public static final int imageView2=0x7f090014;
        public static final int imageView3=0x7f090015;
        public static final int imageView4=0x7f090016;
        public static final int listView=0x7f09000e;
        public static final int menuLayout=0x7f090017;
        public static final int progressBar=0x7f09000c;
        public static final int scrollView1=0x7f090011;
        public static final int searchEditText=0x7f09000d;
        public static final int searchImageView=0x7f090005;
        public static final int tab1ImageView=0x7f090018;
        public static final int tab2ImageView=0x7f090019;
        public static final int tab3ImageView=0x7f09001a;
        public static final int tab4ImageView=0x7f09001b;
        public static final int tab5ImageView=0x7f09001d;
        public static final int textView1=0x7f090009;
        public static final int titleTextView=0x7f090001;
        public static final int topLayout=0x7f090000;
    }
    public static final class layout {
        public static final int activity_detail=0x7f030000;
        public static final int app_cell=0x7f030001;
        public static final int cell_video=0x7f030002;
        public static final int jie_bar_activity=0x7f030003;
        public static final int jie_cell_app=0x7f030004;
        public static final int jie_cell_progress=0x7f030005;
        public static final int jie_cell_search=0x7f030006;
        public static final int jie_list_activity=0x7f030007;
        public static final int jie_list_activity_app=0x7f030008;
        public static final int jie_list_activity_main=0x7f030009;
        public static final int jie_list_activity_search=0x7f03000a;
        public static final int jie_list_activity_tab_main=0x7f03000b;
        public static final int list_progress=0x7f03000c;
        public static final int search_header=0x7f03000d;
        public static final int show_cell=0x7f03000e;
        public static final int video_cell=0x7f03000f;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int adsense_id=0x7f060003;
        public static final int app_name=0x7f060000;
        public static final int flurry_id=0x7f060004;
        public static final int package_name=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}

package com.jalreto.game.HiddenObject;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int icon32=0x7f020001;
        public static final int mmusiaicon=0x7f020002;
    }
    public static final class id {
        public static final int btnAskNo=0x7f050003;
        public static final int btnAskYes=0x7f050002;
        public static final int chkNeverAskAgain=0x7f050004;
        public static final int txtAskRating=0x7f050001;
        public static final int webAbout=0x7f050000;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int ask4rate=0x7f030001;
    }
    public static final class string {
        public static final int about_content=0x7f04003d;
        public static final int app_name=0x7f040001;
        public static final int ask4rate_checkbox=0x7f040010;
        public static final int ask4rate_later=0x7f040013;
        public static final int ask4rate_text=0x7f040011;
        public static final int ask4rate_yes=0x7f040012;
        public static final int btn_about=0x7f04000b;
        public static final int btn_moreGame=0x7f040009;
        public static final int btn_moreHint=0x7f04000d;
        public static final int btn_no=0x7f04000f;
        public static final int btn_otherGame=0x7f04000a;
        public static final int btn_play=0x7f040008;
        public static final int btn_resume=0x7f04000c;
        public static final int btn_yes=0x7f04000e;
        public static final int close=0x7f04003c;
        public static final int dialog_hint_more_hint=0x7f040032;
        public static final int dialog_hint_text=0x7f040031;
        public static final int dialog_hint_title=0x7f040030;
        public static final int dialog_playing=0x7f040033;
        public static final int inapp_alreadyHave=0x7f040007;
        public static final int inapp_alreadyUse=0x7f040006;
        public static final int inapp_description=0x7f040005;
        public static final int inapp_title=0x7f040004;
        public static final int label_archeologie=0x7f040024;
        public static final int label_casino=0x7f04002a;
        public static final int label_circus=0x7f04002b;
        public static final int label_cuisine=0x7f04002c;
        public static final int label_difficulty=0x7f040015;
        public static final int label_difficulty_easy=0x7f040016;
        public static final int label_difficulty_hard=0x7f040018;
        public static final int label_difficulty_medium=0x7f040017;
        public static final int label_goodJob=0x7f04001a;
        public static final int label_laboratory=0x7f040027;
        public static final int label_marin=0x7f040028;
        public static final int label_music=0x7f040020;
        public static final int label_pause=0x7f04001c;
        public static final int label_quit=0x7f04001d;
        public static final int label_room=0x7f040026;
        public static final int label_secret_level=0x7f040029;
        public static final int label_sound=0x7f04001f;
        public static final int label_space=0x7f040025;
        public static final int label_thanks_music=0x7f040023;
        public static final int label_time=0x7f04001e;
        public static final int label_title_settings=0x7f040019;
        public static final int label_tryAgain=0x7f04001b;
        public static final int label_tuto=0x7f040022;
        public static final int label_tuto_find=0x7f04002d;
        public static final int label_tuto_yourturn=0x7f04002e;
        public static final int label_vibr=0x7f040021;
        public static final int language=0x7f040000;
        public static final int market_not_found=0x7f040002;
        public static final int mmusia_lang=0x7f040003;
        public static final int res_about=0x7f040014;
        public static final int res_mmusia_menu=0x7f04003b;
        public static final int res_quit=0x7f04003a;
        public static final int share_result_dialog=0x7f040034;
        public static final int share_result_dialog_try_again=0x7f040037;
        public static final int share_result_text=0x7f040036;
        public static final int share_result_text_try_again=0x7f040039;
        public static final int share_result_title=0x7f040035;
        public static final int share_result_title_try_again=0x7f040038;
        public static final int toast_level_lock=0x7f04002f;
    }
}

package com.sensetime.stlivenesslibrary;

public final class R {
    public static final class styleable {
        /** Attributes that can be used with a CircleTimeView.
         */
        public static final int[] CircleTimeView = {
                R.attr.circle_width, R.attr.circle_color, R.attr.max_time,
                R.attr.text_size, R.attr.text_color,
                R.attr.redus_color, R.attr.text_redus };
        /**
         * <p>
         * This symbol is the offset where the {@link R.attr#circle_width}
         * attribute's value can be found in the {@link #CircleTimeView} array.
         */
        public static final int CircleTimeView_circle_width = 0;
        /**
         * <p>
         * This symbol is the offset where the {@link R.attr#circle_color}
         * attribute's value can be found in the {@link #CircleTimeView} array.
         */
        public static final int CircleTimeView_circle_color = 1;
        /**
         * <p>
         * This symbol is the offset where the {@link R.attr#max_time}
         * attribute's value can be found in the {@link #CircleTimeView} array.
         */
        public static final int CircleTimeView_max_time = 2;
        /**
         * <p>
         * This symbol is the offset where the {@link R.attr#text_size}
         * attribute's value can be found in the {@link #CircleTimeView} array.
         */
        public static final int CircleTimeView_text_size = 3;
        /**
         * <p>
         * This symbol is the offset where the {@link R.attr#text_color}
         * attribute's value can be found in the {@link #CircleTimeView} array.
         */
        public static final int CircleTimeView_text_color = 4;
        /**
         * <p>
         * This symbol is the offset where the {@link R.attr#redus_color}
         * attribute's value can be found in the {@link #CircleTimeView} array.
         */
        public static final int CircleTimeView_redus_color = 5;
        /**
         * <p>
         * This symbol is the offset where the {@link R.attr#text_redus}
         * attribute's value can be found in the {@link #CircleTimeView} array.
         */
        public static final int CircleTimeView_text_redus = 6;
        public styleable() {
        }
    }

    public static final class style {
        public static final int AlertDialogStyle = 0x7f0a008c;
        public style() {
        }
    }
    public static final class string {
        public static final int blink = 0x7f0700a2;
        public static final int cancel = 0x7f0700a7;
        public static final int linkface_failure_dialog_title = 0x7f0700c2;
        public static final int liveDetect = 0x7f0700c3;
        public static final int liveface = 0x7f0700c4;
        public static final int mouth = 0x7f0700c6;
        public static final int multiImg = 0x7f0700c7;
        public static final int nod = 0x7f0700cb;
        public static final int restart_preview = 0x7f0700f0;
        public static final int singleImg = 0x7f07010e;
        public static final int start_button= 0x7f07010f;
        public static final int start_note=0x7f070111;
        public static final int note_01=0x7f0700cd;
        public static final int note_wink=0x7f0700d3;
        public static final int note_shakehead=0x7f0700d2;
        public static final int note_nod = 0x7f0700d1;
        public static final int note_mouth = 0x7f0700d0;
        public static final int note_done_detect=0x7f0700cf;
        public static final int note_cancel= 0x7f0700ce;
        public static final int result_note = 0x7f0700f1;
        public static final int sensetime_app_name = 0x7f070105;
        public static final int time_out_dialog_title = 0x7f070114;
        public static final int time_out_dialog_msg = 0x7f070113;
        public static final int track_missed_dialog_title = 0x7f070117;
        public static final int track_missed_dialog_msg = 0x7f070116;
        public static final int yaw = 0x7f07011c;

        public string() {
        }
    }
    public static final class layout {
        public static final int linkface_activity_liveness = 0x7f040045;
        public static final int linkface_fragment_camera_overlap = 0x7f040046;
        public static final int linkface_layout_open_mouth_anim = 0x7f040047;
        public static final int linkface_view_alertdialog = 0x7f040048;
        public layout() {
        }
    }
    public static final class integer {
        public static final int animation_action_time = 0x7f0b0004;
        public static final int linkface_max_time = 0x7f0b0007;
        public integer() {
        }

    }


    public static final class id {
        public static final int anim_frame = 0x7f0e0124;
        public static final int image = 0x7f0e0094;
        public static final int image_mask = 0x7f0e0120;
        public static final int img_line = 0x7f0e0133;
        public static final int lLayout_bg = 0x7f0e012f;
        public static final int linkface_return_btn = 0x7f0e0122;
        public static final int linkface_sound_play_btn = 0x7f0e0123;
        public static final int noteText = 0x7f0e0125;
        public static final int noticeView = 0x7f0e012d;
        public static final int overlapFragment = 0x7f0e00bf;
        public static final int start_button = 0x7f0e012a;
        public static final int start_frame = 0x7f0e0129;
        public static final int surfaceViewCamera = 0x7f0e012b;
        public static final int surfaceViewOverlap = 0x7f0e012c;
        public static final int time_view = 0x7f0e0127;
        public static final int txt_msg = 0x7f0e0131;
        public static final int txt_title = 0x7f0e0130;
        public static final int btn_neg = 0x7f0e0132;
        public static final int btn_pos = 0x7f0e0134;
        public static final int noteText1 = 0x7f0e012e;
        public static final int noticeLinearLayout = 0x7f0e0121;
        public static final int test = 0x7f0e0126;
        public static final int viewGroup = 0x7f0e0128;

        public id() {
        }
    }
    public static final class drawable {
        public static final int linkface_alert_bg = 0x7f020084;
        public static final int linkface_alert_btn_left_pressed = 0x7f020085;
        public static final int linkface_alert_btn_right_pressed = 0x7f020086;
        public static final int linkface_blink = 0x7f02008b;
        public static final int linkface_icon_voice = 0x7f020090;
        public static final int linkface_mouth = 0x7f020093;
        public static final int linkface_nod = 0x7f020096;
        public static final int linkface_pic_sixsolid = 0x7f0200a9;
        public static final int linkface_round_shape = 0x7f0200b1;
        public static final int linkface_alertdialog_left_selector = 0x7f020088;
        public static final int linkface_alertdialog_single_selector = 0x7f02008a;
        public static final int linkface_blink1 = 0x7f02008c;
        public static final int linkface_blink2 = 0x7f02008d;
        public static final int linkface_icon_novoice = 0x7f02008e;
        public static final int linkface_icon_return = 0x7f02008f;
        public static final int linkface_mask_background = 0x7f020092;
        public static final int linkface_mouth1 = 0x7f020094;
        public static final int linkface_mouth2 = 0x7f020095;
        public static final int linkface_nod1 = 0x7f020097;
        public static final int linkface_nod2 = 0x7f020098;
        public static final int linkface_round_button = 0x7f0200b0;
        public static final int linkface_trans_bg = 0x7f0200b2;
        public static final int linkface_yaw1 = 0x7f0200b4;
        public static final int linkface_yaw2 = 0x7f0200b5;
        public static final int linkface_yaw3 = 0x7f0200b6;
        public static final int linkface_yaw4 = 0x7f0200b7;
        public static final int linkface_pic_eight = 0x7f02009c;
        public static final int linkface_pic_eightsolid = 0x7f02009d;
        public static final int linkface_pic_five = 0x7f02009e;
        public static final int linkface_pic_fivesolid = 0x7f02009f;
        public static final int linkface_pic_four = 0x7f0200a0;
        public static final int linkface_pic_foursolid = 0x7f0200a1;
        public static final int linkface_pic_nine = 0x7f0200a2;
        public static final int linkface_pic_ninesolid = 0x7f0200a3;
        public static final int linkface_pic_one = 0x7f0200a4;
        public static final int linkface_pic_onesolid = 0x7f0200a5;
        public static final int linkface_pic_seven = 0x7f0200a6;
        public static final int linkface_pic_sevensolid = 0x7f0200a7;
        public static final int linkface_pic_six = 0x7f0200a8;
        public static final int linkface_pic_three = 0x7f0200ac;

        public static final int linkface_pic_two = 0x7f0200ae;
        public static final int linkface_alert_btn_single_pressed = 0x7f020087;
        public static final int linkface_alertdialog_right_selector = 0x7f020089;
        public static final int linkface_main_bg = 0x7f020091;
        public static final int linkface_nod3 = 0x7f020099;
        public static final int linkface_nod4 = 0x7f02009a;
        public static final int linkface_nod5 = 0x7f02009b;
        public static final int linkface_pic_ten = 0x7f0200aa;
        public static final int linkface_pic_tensolid = 0x7f0200ab;
        public static final int linkface_pic_threesolid = 0x7f0200ad;
        public static final int linkface_pic_twosolid = 0x7f0200af;
        public static final int linkface_yaw = 0x7f0200b3;
        public static final int linkface_yaw5 = 0x7f0200b8;
        public drawable() {
        }
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f09004b;
        public static final int activity_vertical_margin = 0x7f09004c;
        public static final int linkface_dialog_notice_dimen = 0x7f090078;
        public static final int linkface_note_title = 0x7f090079;
        public static final int notice_size = 0x7f09007a;
        public dimen() {
        }
    }


    public static final class color {
        public static final int white = 0x7f0d0080;
        public static final int black = 0x7f0d000c;
        public static final int actionsheet_blue= 0x7f0d0006;

        public static final int alertdialog_line = 0x7f0d0007;

        public static final int darkGray = 0x7f0d002b;

        public static final int darkgray= 0x7f0d002c;

        public static final int gray_background = 0x7f0d003e;

        public static final int lightGray = 0x7f0d0045;

        public static final int lightGreen = 0x7f0d0046;

        public static final int lightYellow = 0x7f0d0047;

        public static final int lightgray = 0x7f0d0048;

        public static final int orange = 0x7f0d0055;

        public static final int orange2 = 0x7f0d0056;
        public static final int text_color = 0x7f0d007e;

        public static final int title_bar_background = 0x7f0d007f;


        public color() {
        }
    }
    public static final class attr {
        public static final int circle_color = 0x7f0100ab;
        public static final int circle_width = 0x7f0100aa;
        public static final int max_time = 0x7f0100ac;
        public static final int redus_color = 0x7f0100af;
        public static final int text_color = 0x7f0100ae;
        public static final int text_redus= 0x7f0100b0;
        public static final int text_size = 0x7f0100ad;
        public attr() {
        }
    }

}

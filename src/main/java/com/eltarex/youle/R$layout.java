/*
 * Maps each layout resource of the app to a fixed int ID, so code can name a layout by constant
 * rather than by file. The fields share no state, need no call order and are only read. Android
 * calls such as Activity.setContentView and LayoutInflater.inflate take one of these IDs and
 * resolve it against the app's packaged resource table to build the view tree.
 */
package com.eltarex.youle;

/**
 * Every field is a static final int with a constant initializer, so javac copies the value into
 * each class that reads it; if an ID here changes, classes compiled against the old value keep the
 * old number until they are rebuilt as well.
 */
public final class R$layout {
    /**
     * An ID packs three parts: the top byte 0x7f, the next byte 0x0b shared by every field in this
     * class, and a 16-bit entry index in the low half. This first field has index 0 and each
     * following line adds one, so a field's index is its position in the list, counting from zero.
     */
    public static final int abc_action_bar_title_item = 0x7f0b0000;
    public static final int abc_action_bar_up_container = 0x7f0b0001;
    public static final int abc_action_menu_item_layout = 0x7f0b0002;
    public static final int abc_action_menu_layout = 0x7f0b0003;
    public static final int abc_action_mode_bar = 0x7f0b0004;
    public static final int abc_action_mode_close_item_material = 0x7f0b0005;
    public static final int abc_activity_chooser_view = 0x7f0b0006;
    public static final int abc_activity_chooser_view_list_item = 0x7f0b0007;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0b0008;
    public static final int abc_alert_dialog_material = 0x7f0b0009;
    public static final int abc_alert_dialog_title_material = 0x7f0b000a;
    /**
     * Fields run in alphabetical order of name, and the index follows that order; a new layout
     * whose name sorts before others shifts the ID of every field after it, so code must refer to
     * the field name, never to a copied literal number.
     */
    public static final int abc_dialog_title_material = 0x7f0b000b;
    public static final int abc_expanded_menu_layout = 0x7f0b000c;
    public static final int abc_list_menu_item_checkbox = 0x7f0b000d;
    public static final int abc_list_menu_item_icon = 0x7f0b000e;
    public static final int abc_list_menu_item_layout = 0x7f0b000f;
    public static final int abc_list_menu_item_radio = 0x7f0b0010;
    public static final int abc_popup_menu_header_item_layout = 0x7f0b0011;
    public static final int abc_popup_menu_item_layout = 0x7f0b0012;
    public static final int abc_screen_content_include = 0x7f0b0013;
    public static final int abc_screen_simple = 0x7f0b0014;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0015;
    public static final int abc_screen_toolbar = 0x7f0b0016;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0017;
    public static final int abc_search_view = 0x7f0b0018;
    public static final int abc_select_dialog_material = 0x7f0b0019;
    /**
     * Worked example: 0x7f0b001a has low half 0x001a, which is 26, so activity_album_select is the
     * 27th layout, with abc_action_bar_title_item first at index 0.
     */
    public static final int activity_album_select = 0x7f0b001a;
    public static final int activity_bind = 0x7f0b001b;
    public static final int activity_comment_detail = 0x7f0b001c;
    public static final int activity_focus_and_fans = 0x7f0b001d;
    public static final int activity_gender = 0x7f0b001e;
    public static final int activity_greate = 0x7f0b001f;
    public static final int activity_image_select = 0x7f0b0020;
    public static final int activity_login = 0x7f0b0021;
    /**
     * Because the field is a plain int, the compiler accepts it anywhere an int is expected; only
     * the type byte 0x0b marks it as a layout, so passing it where another resource type is wanted
     * compiles and is only caught when Android looks the ID up.
     */
    public static final int activity_main = 0x7f0b0022;
    public static final int activity_mime = 0x7f0b0023;
    public static final int activity_personal_homepage = 0x7f0b0024;
    public static final int activity_phone_login = 0x7f0b0025;
    public static final int activity_protocol = 0x7f0b0026;
    public static final int activity_report = 0x7f0b0027;
    public static final int activity_simple_sample = 0x7f0b0028;
    public static final int activity_single_detail = 0x7f0b0029;
    public static final int activity_splash = 0x7f0b002a;
    public static final int activity_splash_gdt = 0x7f0b002b;
    public static final int activity_user_name = 0x7f0b002c;
    public static final int activity_video = 0x7f0b002d;
    public static final int comment_empty_view = 0x7f0b002e;
    public static final int comment_header_layout = 0x7f0b002f;
    public static final int comment_toast_layout = 0x7f0b0030;
    public static final int common_focus_view = 0x7f0b0031;
    public static final int common_good_view = 0x7f0b0032;
    /**
     * The field name must match the resource name exactly, double underscore included, since each
     * resource name maps one-to-one onto a field name here.
     */
    public static final int crop__activity_crop = 0x7f0b0033;
    public static final int crop__layout_done_cancel = 0x7f0b0034;
    public static final int custom_layout_standard = 0x7f0b0035;
    public static final int design_bottom_navigation_item = 0x7f0b0036;
    public static final int design_bottom_sheet_dialog = 0x7f0b0037;
    /**
     * design_layout_snackbar and design_layout_snackbar_include get distinct IDs, 0x38 and 0x39; a
     * name that is a prefix of a longer one sorts first, which is why the plain name comes before
     * its _include form.
     */
    public static final int design_layout_snackbar = 0x7f0b0038;
    public static final int design_layout_snackbar_include = 0x7f0b0039;
    public static final int design_layout_tab_icon = 0x7f0b003a;
    public static final int design_layout_tab_text = 0x7f0b003b;
    public static final int design_menu_item_action_area = 0x7f0b003c;
    public static final int design_navigation_item = 0x7f0b003d;
    public static final int design_navigation_item_header = 0x7f0b003e;
    public static final int design_navigation_item_separator = 0x7f0b003f;
    public static final int design_navigation_item_subheader = 0x7f0b0040;
    public static final int design_navigation_menu = 0x7f0b0041;
    public static final int design_navigation_menu_item = 0x7f0b0042;
    public static final int design_text_input_password_icon = 0x7f0b0043;
    public static final int detail_header = 0x7f0b0044;
    public static final int dialog_share_content = 0x7f0b0045;
    public static final int diver = 0x7f0b0046;
    public static final int empty_view = 0x7f0b0047;
    public static final int fragment_ad_detail = 0x7f0b0048;
    public static final int fragment_beauty = 0x7f0b0049;
    public static final int fragment_collect_and_post = 0x7f0b004a;
    public static final int fragment_comment = 0x7f0b004b;
    public static final int fragment_fans = 0x7f0b004c;
    public static final int fragment_home = 0x7f0b004d;
    public static final int fragment_home_recommend = 0x7f0b004e;
    public static final int fragment_mine = 0x7f0b004f;
    public static final int fragment_mine_comment = 0x7f0b0050;
    public static final int fragment_share_dqg = 0x7f0b0051;
    public static final int fragment_video = 0x7f0b0052;
    /**
     * Similar names still get separate entries: this field is index 0x53 (83) and
     * grid_view_item_image_select is 0x54 (84); no two fields in this class share a value.
     */
    public static final int grid_view_item_album_select = 0x7f0b0053;
    public static final int grid_view_item_image_select = 0x7f0b0054;
    public static final int image_header_view = 0x7f0b0055;
    public static final int item_ad = 0x7f0b0056;
    public static final int item_bottom = 0x7f0b0057;
    public static final int item_click_childview = 0x7f0b0058;
    public static final int item_click_view = 0x7f0b0059;
    public static final int item_comment_hot = 0x7f0b005a;
    public static final int item_comment_normal = 0x7f0b005b;
    public static final int item_dialog_share = 0x7f0b005c;
    public static final int item_express_ad = 0x7f0b005d;
    public static final int item_express_ad_detail = 0x7f0b005e;
    public static final int item_fans = 0x7f0b005f;
    public static final int item_focus = 0x7f0b0060;
    public static final int item_gender = 0x7f0b0061;
    public static final int item_gif = 0x7f0b0062;
    public static final int item_good_header = 0x7f0b0063;
    public static final int item_header = 0x7f0b0064;
    public static final int item_header_view = 0x7f0b0065;
    public static final int item_image_view = 0x7f0b0066;
    public static final int item_img_text_view = 0x7f0b0067;
    public static final int item_long_click_childview = 0x7f0b0068;
    public static final int item_long_click_view = 0x7f0b0069;
    public static final int item_mine_comment = 0x7f0b006a;
    public static final int item_nest_click = 0x7f0b006b;
    public static final int item_picture = 0x7f0b006c;
    public static final int item_piece = 0x7f0b006d;
    public static final int item_report = 0x7f0b006e;
    public static final int item_text_view = 0x7f0b006f;
    public static final int item_video = 0x7f0b0070;
    /**
     * Index 0x71 is 113; the low 16 bits leave room for 65536 entries, so the type byte 0x0b stays
     * the same however far the count grows within that limit.
     */
    public static final int jz_dialog_brightness = 0x7f0b0071;
    public static final int jz_dialog_progress = 0x7f0b0072;
    public static final int jz_dialog_volume = 0x7f0b0073;
    public static final int jz_layout_clarity = 0x7f0b0074;
    public static final int jz_layout_clarity_item = 0x7f0b0075;
    public static final int jz_layout_standard = 0x7f0b0076;
    public static final int layout_nest_item = 0x7f0b0077;
    public static final int listitem_using_grid = 0x7f0b0078;
    public static final int listitem_using_snaphelper = 0x7f0b0079;
    public static final int load_fail_view = 0x7f0b007a;
    /**
     * md_dialog_basic starts a run of md_ fields from index 0x7b (123) to 0x8d (141); a shared
     * prefix groups them by sort order only, not by any range reserved in the ID.
     */
    public static final int md_dialog_basic = 0x7f0b007b;
    public static final int md_dialog_basic_check = 0x7f0b007c;
    public static final int md_dialog_custom = 0x7f0b007d;
    public static final int md_dialog_input = 0x7f0b007e;
    public static final int md_dialog_input_check = 0x7f0b007f;
    public static final int md_dialog_list = 0x7f0b0080;
    public static final int md_dialog_list_check = 0x7f0b0081;
    public static final int md_dialog_progress = 0x7f0b0082;
    public static final int md_dialog_progress_indeterminate = 0x7f0b0083;
    public static final int md_dialog_progress_indeterminate_horizontal = 0x7f0b0084;
    public static final int md_listitem = 0x7f0b0085;
    public static final int md_listitem_multichoice = 0x7f0b0086;
    public static final int md_listitem_singlechoice = 0x7f0b0087;
    public static final int md_stub_actionbuttons = 0x7f0b0088;
    public static final int md_stub_progress = 0x7f0b0089;
    public static final int md_stub_progress_indeterminate = 0x7f0b008a;
    public static final int md_stub_progress_indeterminate_horizontal = 0x7f0b008b;
    public static final int md_stub_titleframe = 0x7f0b008c;
    public static final int md_stub_titleframe_lesspadding = 0x7f0b008d;
    public static final int mine_header = 0x7f0b008e;
    /**
     * The 0x7f package byte is the one Android gives an app's own resources, so these IDs are only
     * meaningful against this app's Resources; the same number looked up in another package's
     * resources names something else or nothing.
     */
    public static final int notification_action = 0x7f0b008f;
    public static final int notification_action_tombstone = 0x7f0b0090;
    public static final int notification_media_action = 0x7f0b0091;
    public static final int notification_media_cancel_action = 0x7f0b0092;
    public static final int notification_template_big_media = 0x7f0b0093;
    public static final int notification_template_big_media_custom = 0x7f0b0094;
    public static final int notification_template_big_media_narrow = 0x7f0b0095;
    public static final int notification_template_big_media_narrow_custom = 0x7f0b0096;
    public static final int notification_template_custom_big = 0x7f0b0097;
    public static final int notification_template_icon_group = 0x7f0b0098;
    public static final int notification_template_lines_media = 0x7f0b0099;
    public static final int notification_template_media = 0x7f0b009a;
    public static final int notification_template_media_custom = 0x7f0b009b;
    public static final int notification_template_part_chronometer = 0x7f0b009c;
    public static final int notification_template_part_time = 0x7f0b009d;
    public static final int pager_navigator_layout = 0x7f0b009e;
    public static final int pager_navigator_layout_no_scroll = 0x7f0b009f;
    public static final int piece_header_view = 0x7f0b00a0;
    public static final int progress_dialog = 0x7f0b00a1;
    /**
     * Every value in this class lies from 0x7f0b0000 to 0x7f0b00bd inclusive, 190 IDs with no
     * gaps, so a range test on those bounds tells whether an int is one of these layouts.
     */
    public static final int qmui_bottom_sheet_grid = 0x7f0b00a2;
    public static final int qmui_bottom_sheet_grid_item = 0x7f0b00a3;
    public static final int qmui_bottom_sheet_grid_item_subscript = 0x7f0b00a4;
    public static final int qmui_bottom_sheet_list = 0x7f0b00a5;
    public static final int qmui_bottom_sheet_list_item = 0x7f0b00a6;
    public static final int qmui_bottom_sheet_list_item_mark = 0x7f0b00a7;
    public static final int qmui_common_list_item = 0x7f0b00a8;
    public static final int qmui_common_list_item_tip_new_layout = 0x7f0b00a9;
    public static final int qmui_dialog_layout = 0x7f0b00aa;
    public static final int qmui_empty_view = 0x7f0b00ab;
    public static final int qmui_group_list_section_layout = 0x7f0b00ac;
    public static final int qmui_popup_layout = 0x7f0b00ad;
    public static final int qmui_tip_dialog_layout = 0x7f0b00ae;
    /**
     * Worked example: quick_view_load_more is 0x7f0b00af; 0xaf is 175, so it is the 176th layout
     * in name order.
     */
    public static final int quick_view_load_more = 0x7f0b00af;
    public static final int recommend_empty_view = 0x7f0b00b0;
    public static final int recommend_unlogin_view = 0x7f0b00b1;
    public static final int select_dialog_item_material = 0x7f0b00b2;
    public static final int select_dialog_multichoice_material = 0x7f0b00b3;
    public static final int select_dialog_singlechoice_material = 0x7f0b00b4;
    public static final int support_simple_spinner_dropdown_item = 0x7f0b00b5;
    public static final int title_bar = 0x7f0b00b6;
    public static final int toast_layout = 0x7f0b00b7;
    public static final int toolbar = 0x7f0b00b8;
    public static final int tooltip = 0x7f0b00b9;
    public static final int unlogin_view = 0x7f0b00ba;
    public static final int video_header = 0x7f0b00bb;
    public static final int video_header_view = 0x7f0b00bc;
    /**
     * Last field, index 0xbd (189); a layout that sorts after this name would take 0x7f0b00be,
     * while one sorting earlier would push this field up to that value instead.
     */
    public static final int view_actionsheet = 0x7f0b00bd;
}

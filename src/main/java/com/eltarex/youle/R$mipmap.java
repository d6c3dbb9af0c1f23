/*
 * Maps each mipmap image resource to a fixed int ID for Android calls that load images by ID; the
 * fields are read-only constants with no shared state.
 */
package com.eltarex.youle;

public final class R$mipmap {
    /**
     * Type byte 0x0d keeps these apart from layout (0x0b) and menu (0x0c) IDs; entries count up
     * from 0 in name order to 0x23, giving 36 distinct IDs.
     */
    public static final int animation_img1 = 0x7f0d0000;
    public static final int animation_img2 = 0x7f0d0001;
    public static final int animation_img3 = 0x7f0d0002;
    public static final int click_head_img_0 = 0x7f0d0003;
    public static final int click_head_img_1 = 0x7f0d0004;
    public static final int girl_normal = 0x7f0d0005;
    public static final int girl_selected = 0x7f0d0006;
    /**
     * home_normal (0x07) and home_selected (0x08) are adjacent only because their names sort
     * together; nothing in the numbers links them.
     */
    public static final int home_normal = 0x7f0d0007;
    public static final int home_selected = 0x7f0d0008;
    /**
     * ic_launcher and its suffixed forms are separate entries, 0x09 through 0x14, so choosing
     * another variant means choosing another field.
     */
    public static final int ic_launcher = 0x7f0d0009;
    public static final int ic_launcher_dy = 0x7f0d000a;
    public static final int ic_launcher_foreground = 0x7f0d000b;
    public static final int ic_launcher_hs = 0x7f0d000c;
    public static final int ic_launcher_ks = 0x7f0d000d;
    public static final int ic_launcher_ksnh = 0x7f0d000e;
    public static final int ic_launcher_nh = 0x7f0d000f;
    public static final int ic_launcher_nhdz = 0x7f0d0010;
    public static final int ic_launcher_round = 0x7f0d0011;
    public static final int ic_launcher_tb = 0x7f0d0012;
    public static final int ic_launcher_xg = 0x7f0d0013;
    public static final int ic_launcher_zy = 0x7f0d0014;
    public static final int ic_logo_dy = 0x7f0d0015;
    public static final int ic_logo_hs = 0x7f0d0016;
    public static final int ic_logo_ks = 0x7f0d0017;
    public static final int ic_logo_nh = 0x7f0d0018;
    public static final int ic_logo_nhdz = 0x7f0d0019;
    public static final int ic_logo_nhzi = 0x7f0d001a;
    public static final int ic_logo_tb = 0x7f0d001b;
    public static final int ic_logo_xg = 0x7f0d001c;
    public static final int ic_logo_zy = 0x7f0d001d;
    public static final int icon_launcher = 0x7f0d001e;
    public static final int image_weibo_home_1 = 0x7f0d001f;
    public static final int mine_normal = 0x7f0d0020;
    public static final int mine_selected = 0x7f0d0021;
    public static final int video_normal = 0x7f0d0022;
    public static final int video_selected = 0x7f0d0023;
}

/*
 * Declares the int ids of this library's Android resources, with one static nested class per kind:
 * animations, attributes, booleans, colors, dimensions, drawables, view ids, integers, layouts,
 * strings and styles, plus styleable positions into attribute groups. No logic runs here beyond
 * empty constructors, and every field is a static final int set from a literal. That makes each
 * one a constant expression, usable in switch case labels and annotation arguments. javac copies
 * the value into every class that reads it, so a changed value reaches those readers only after
 * they are recompiled.
 */
package com.draradex.localmodelib;

import android.support.annotation.AnimRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.annotation.StyleableRes;

/**
 * Acts purely as a namespace: its members are the static nested classes below, so a resource is
 * named as R2.kind.name, for example R2.layout.toast_layout. The kind class tells the reader which
 * Android API the value suits, and the annotation on each field lets lint warn when an id of one
 * kind is passed to a parameter annotated for another.
 */
public final class R2 {
    /**
     * The public no-argument constructor has an empty body; an R2 object, or an object of any
     * nested class, can be created but carries no data, since every field is static and is read
     * without an instance.
     */
    public R2() {
    }

    /**
     * Holds 16 animation ids whose values run without a gap from 2130968576 to 2130968591 in
     * exactly the order listed, so activity_close_in_anim is the lowest and slide_out_to_top the
     * highest. Code should still refer to each one by field name rather than by raw number or by
     * arithmetic on a neighbour's value, because neighbouring names are not related by anything
     * but their position in the listing.
     */
    public static final class anim {
        @AnimRes
        public static final int activity_close_in_anim = 2130968576;
        @AnimRes
        public static final int activity_close_out_anim = 2130968577;
        @AnimRes
        public static final int activity_close_out_to_botttom = 2130968578;
        @AnimRes
        public static final int activity_open_in_anim = 2130968579;
        /**
         * activity_open_in_from_bottom (2130968580) and activity_close_out_to_botttom (2130968578)
         * are different ids from slide_in_from_bottom (2130968588) and slide_out_to_bottom
         * (2130968590), and from localmode_anim_bottom_in and localmode_anim_bottom_out
         * (2130968582 and 2130968583). Names that read alike still carry unrelated values, so only
         * the exact field name selects a given animation.
         */
        @AnimRes
        public static final int activity_open_in_from_bottom = 2130968580;
        @AnimRes
        public static final int activity_open_out_anim = 2130968581;
        @AnimRes
        public static final int localmode_anim_bottom_in = 2130968582;
        @AnimRes
        public static final int localmode_anim_bottom_out = 2130968583;
        @AnimRes
        public static final int pickerview_dialog_scale_in = 2130968584;
        @AnimRes
        public static final int pickerview_dialog_scale_out = 2130968585;
        /**
         * The four pickerview entries sit at 2130968584 through 2130968587.
         * pickerview_slide_in_bottom (2130968586) and pickerview_slide_out_bottom (2130968587) are
         * therefore separate resources from the unprefixed slide_ entries that follow them, and
         * swapping one set for the other compiles but loads a different animation.
         */
        @AnimRes
        public static final int pickerview_slide_in_bottom = 2130968586;
        @AnimRes
        public static final int pickerview_slide_out_bottom = 2130968587;
        @AnimRes
        public static final int slide_in_from_bottom = 2130968588;
        @AnimRes
        public static final int slide_in_from_top = 2130968589;
        @AnimRes
        public static final int slide_out_to_bottom = 2130968590;
        @AnimRes
        public static final int slide_out_to_top = 2130968591;

        public anim() {
        }
    }

    /**
     * Holds 107 attribute ids, listed by name. Checked one by one, they are distinct and fill
     * every value from 2130771968 (tl_divider_color) to 2130772074
     * (pickerview_lineSpacingMultiplier) with no gap, but the listing order and the value order
     * differ. An attribute id names a key that layouts, styles and themes assign. A value stored
     * under it is read either through Theme.resolveAttribute with one of these ids, or through a
     * TypedArray indexed by the positions in the styleable class below.
     */
    public static final class attr {
        @AttrRes
        public static final int backgroundDrawable = 2130772063;
        @AttrRes
        public static final int canToggleSelf = 2130772044;
        @AttrRes
        public static final int eTextSize = 2130772047;
        /**
         * font (2130772011) lies between fontStyle (2130772010) and fontWeight (2130772012) by
         * value. FontFamilyFont_font is therefore 1 while fontStyle takes 0, and a reader that
         * assumed name order would read the style slot as the font.
         */
        @AttrRes
        public static final int font = 2130772011;
        @AttrRes
        public static final int fontProviderAuthority = 2130772004;
        @AttrRes
        public static final int fontProviderCerts = 2130772007;
        @AttrRes
        public static final int fontProviderFetchStrategy = 2130772008;
        @AttrRes
        public static final int fontProviderFetchTimeout = 2130772009;
        @AttrRes
        public static final int fontProviderPackage = 2130772005;
        @AttrRes
        public static final int fontProviderQuery = 2130772006;
        @AttrRes
        public static final int fontStyle = 2130772010;
        @AttrRes
        public static final int fontWeight = 2130772012;
        @AttrRes
        public static final int isBold = 2130772045;
        @AttrRes
        public static final int isLeftShow = 2130772051;
        @AttrRes
        public static final int isMidShow = 2130772053;
        @AttrRes
        public static final int isMidTextBold = 2130772060;
        @AttrRes
        public static final int isPwdEditText = 2130772042;
        @AttrRes
        public static final int isRightShow = 2130772052;
        @AttrRes
        public static final int isShowDelBtn = 2130772043;
        @AttrRes
        public static final int isShowPressEffect = 2130772041;
        /**
         * The SubToolBar attributes form one unbroken run from leftWidgetType at 2130772048 to
         * rightTextColor at 2130772068, 21 ids in all. Because the run has no gap, a SubToolBar
         * position equals the attribute id minus 2130772048. For example, leftDrawable's
         * 2130772057 minus 2130772048 gives 9, matching SubToolBar_leftDrawable.
         */
        @AttrRes
        public static final int leftDrawable = 2130772057;
        @AttrRes
        public static final int leftText = 2130772054;
        @AttrRes
        public static final int leftTextColor = 2130772066;
        @AttrRes
        public static final int leftTextSize = 2130772064;
        @AttrRes
        public static final int leftWidgetType = 2130772048;
        @AttrRes
        public static final int midDrawable = 2130772058;
        /**
         * midLayoutResource (2130772059) is an attribute id, not a layout id. What a layout or
         * style assigns to it is the value that gets resolved; the attribute id itself is never a
         * layout to inflate. Its SubToolBar position is 11.
         */
        @AttrRes
        public static final int midLayoutResource = 2130772059;
        @AttrRes
        public static final int midText = 2130772055;
        @AttrRes
        public static final int midTextColor = 2130772067;
        @AttrRes
        public static final int midTextSize = 2130772061;
        @AttrRes
        public static final int midWidgetType = 2130772049;
        /**
         * minTextSize, precision and sizeToFit take 2130771996 to 2130771998. That places them
         * inside the tl_ block, between tl_underline_height (2130771995) and tl_iconWidth
         * (2130771999), which matters for the CommonTabLayout positions computed further down.
         */
        @AttrRes
        public static final int minTextSize = 2130771996;
        @AttrRes
        public static final int mv_backgroundColor = 2130772013;
        @AttrRes
        public static final int mv_cornerRadius = 2130772014;
        @AttrRes
        public static final int mv_isRadiusHalfHeight = 2130772017;
        @AttrRes
        public static final int mv_isWidthHeightEqual = 2130772018;
        @AttrRes
        public static final int mv_strokeColor = 2130772016;
        @AttrRes
        public static final int mv_strokeWidth = 2130772015;
        @AttrRes
        public static final int pickerview_dividerColor = 2130772073;
        @AttrRes
        public static final int pickerview_gravity = 2130772069;
        @AttrRes
        public static final int pickerview_lineSpacingMultiplier = 2130772074;
        @AttrRes
        public static final int pickerview_textColorCenter = 2130772072;
        @AttrRes
        public static final int pickerview_textColorOut = 2130772071;
        @AttrRes
        public static final int pickerview_textSize = 2130772070;
        @AttrRes
        public static final int precision = 2130771997;
        /**
         * ptrAdapterViewBackground (2130772035) comes after ptrRotateDrawableWhilePulling
         * (2130772034) and before ptrDrawableTop (2130772036) by value. In the PullToRefresh group
         * it is therefore position 16, with ptrDrawableTop and ptrDrawableBottom at 17 and 18
         * rather than next to ptrDrawable at 6.
         */
        @AttrRes
        public static final int ptrAdapterViewBackground = 2130772035;
        @AttrRes
        public static final int ptrAnimationStyle = 2130772031;
        @AttrRes
        public static final int ptrDrawable = 2130772025;
        @AttrRes
        public static final int ptrDrawableBottom = 2130772037;
        @AttrRes
        public static final int ptrDrawableEnd = 2130772027;
        @AttrRes
        public static final int ptrDrawableStart = 2130772026;
        @AttrRes
        public static final int ptrDrawableTop = 2130772036;
        @AttrRes
        public static final int ptrHeaderBackground = 2130772020;
        @AttrRes
        public static final int ptrHeaderSubTextColor = 2130772022;
        @AttrRes
        public static final int ptrHeaderTextAppearance = 2130772029;
        @AttrRes
        public static final int ptrHeaderTextColor = 2130772021;
        @AttrRes
        public static final int ptrListViewExtrasEnabled = 2130772033;
        @AttrRes
        public static final int ptrMode = 2130772023;
        @AttrRes
        public static final int ptrOverScroll = 2130772028;
        @AttrRes
        public static final int ptrRefreshableViewBackground = 2130772019;
        @AttrRes
        public static final int ptrRotateDrawableWhilePulling = 2130772034;
        @AttrRes
        public static final int ptrScrollingWhileRefreshingEnabled = 2130772032;
        @AttrRes
        public static final int ptrShowIndicator = 2130772024;
        @AttrRes
        public static final int ptrSubHeaderTextAppearance = 2130772030;
        @AttrRes
        public static final int rightDrawable = 2130772062;
        @AttrRes
        public static final int rightText = 2130772056;
        @AttrRes
        public static final int rightTextColor = 2130772068;
        @AttrRes
        public static final int rightTextSize = 2130772065;
        @AttrRes
        public static final int rightWidgetType = 2130772050;
        @AttrRes
        public static final int sizeToFit = 2130771998;
        /**
         * The three tl_bar_ attributes, 2130772038 to 2130772040, lie well above the other tl_
         * ids, which end at tl_iconMargin's 2130772003. Among the groups in the styleable class,
         * only SegmentTabLayout has positions for them.
         */
        @AttrRes
        public static final int tl_bar_color = 2130772038;
        @AttrRes
        public static final int tl_bar_stroke_color = 2130772039;
        @AttrRes
        public static final int tl_bar_stroke_width = 2130772040;
        /**
         * tl_divider_color holds the lowest attribute id, 2130771968. One attribute id can serve
         * several groups: this one is position 0 in CommonTabLayout, SegmentTabLayout and
         * SlidingTabLayout alike. A later shared attribute such as tl_indicator_color lands at 6,
         * 6 and 3 in those groups, because each group includes a different subset of the tl_
         * attributes.
         */
        @AttrRes
        public static final int tl_divider_color = 2130771968;
        @AttrRes
        public static final int tl_divider_padding = 2130771969;
        @AttrRes
        public static final int tl_divider_width = 2130771970;
        @AttrRes
        public static final int tl_iconGravity = 2130772002;
        @AttrRes
        public static final int tl_iconHeight = 2130772000;
        @AttrRes
        public static final int tl_iconMargin = 2130772003;
        @AttrRes
        public static final int tl_iconVisible = 2130772001;
        @AttrRes
        public static final int tl_iconWidth = 2130771999;
        @AttrRes
        public static final int tl_indicator_anim_duration = 2130771971;
        @AttrRes
        public static final int tl_indicator_anim_enable = 2130771972;
        @AttrRes
        public static final int tl_indicator_bounce_enable = 2130771973;
        @AttrRes
        public static final int tl_indicator_color = 2130771974;
        @AttrRes
        public static final int tl_indicator_corner_radius = 2130771975;
        @AttrRes
        public static final int tl_indicator_gravity = 2130771976;
        @AttrRes
        public static final int tl_indicator_height = 2130771977;
        @AttrRes
        public static final int tl_indicator_margin_bottom = 2130771978;
        @AttrRes
        public static final int tl_indicator_margin_left = 2130771979;
        @AttrRes
        public static final int tl_indicator_margin_right = 2130771980;
        @AttrRes
        public static final int tl_indicator_margin_top = 2130771981;
        @AttrRes
        public static final int tl_indicator_style = 2130771982;
        @AttrRes
        public static final int tl_indicator_width = 2130771983;
        /**
         * tl_indicator_width_equal_title (2130771984) has a position only in SlidingTabLayout,
         * where it is 13. CommonTabLayout passes over it, so its tl_tab_padding sits at 16, while
         * SlidingTabLayout's is 14.
         */
        @AttrRes
        public static final int tl_indicator_width_equal_title = 2130771984;
        @AttrRes
        public static final int tl_tab_padding = 2130771985;
        @AttrRes
        public static final int tl_tab_space_equal = 2130771986;
        @AttrRes
        public static final int tl_tab_width = 2130771987;
        @AttrRes
        public static final int tl_textAllCaps = 2130771988;
        @AttrRes
        public static final int tl_textBold = 2130771989;
        @AttrRes
        public static final int tl_textSelectColor = 2130771990;
        @AttrRes
        public static final int tl_textUnselectColor = 2130771991;
        @AttrRes
        public static final int tl_textsize = 2130771992;
        @AttrRes
        public static final int tl_underline_color = 2130771993;
        @AttrRes
        public static final int tl_underline_gravity = 2130771994;
        @AttrRes
        public static final int tl_underline_height = 2130771995;
        @AttrRes
        public static final int typeface = 2130772046;

        public attr() {
        }
    }

    /**
     * Holds one boolean resource id, abc_action_bar_embed_tabs at 2131165184. Resources.getBoolean
     * turns the id into the configured true or false; the non-zero id itself is not the flag and
     * must not be tested as one.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131165184;

        public bool() {
        }
    }

    /**
     * Holds 106 color ids. notification_action_color_filter holds the lowest value, 2131296256,
     * even though it is listed midway. Apart from it, the ids climb by exactly one per field in
     * listing order, from arc_color_blue at 2131296257 to window_bg_gray at 2131296361.
     */
    public static final class color {
        @ColorRes
        public static final int arc_color_blue = 2131296257;
        @ColorRes
        public static final int arc_color_red = 2131296258;
        @ColorRes
        public static final int bg_blue = 2131296259;
        @ColorRes
        public static final int black = 2131296260;
        @ColorRes
        public static final int blue_3 = 2131296261;
        @ColorRes
        public static final int chart_fill_bg = 2131296262;
        @ColorRes
        public static final int chart_grid_bg = 2131296263;
        @ColorRes
        public static final int chart_item_text = 2131296264;
        @ColorRes
        public static final int chart_line = 2131296265;
        @ColorRes
        public static final int chart_x_grid_line = 2131296266;
        @ColorRes
        public static final int chart_x_lable_text = 2131296267;
        @ColorRes
        public static final int chart_xaixs_line = 2131296268;
        @ColorRes
        public static final int chart_y_grid_line = 2131296269;
        @ColorRes
        public static final int chart_y_lable_text = 2131296270;
        @ColorRes
        public static final int chart_yaixs_line = 2131296271;
        @ColorRes
        public static final int clip_gray = 2131296272;
        @ColorRes
        public static final int collector_inner = 2131296273;
        @ColorRes
        public static final int collector_outer = 2131296274;
        @ColorRes
        public static final int common_bg = 2131296275;
        @ColorRes
        public static final int device_chart_anhong = 2131296276;
        @ColorRes
        public static final int device_chart_fense = 2131296277;
        @ColorRes
        public static final int device_chart_huangse = 2131296278;
        @ColorRes
        public static final int device_chart_juse = 2131296279;
        @ColorRes
        public static final int device_chart_lanse = 2131296280;
        @ColorRes
        public static final int device_chart_lvse = 2131296281;
        @ColorRes
        public static final int device_chart_qianlan = 2131296282;
        @ColorRes
        public static final int device_chart_zise = 2131296283;
        @ColorRes
        public static final int device_rg_dark_gray = 2131296284;
        @ColorRes
        public static final int divider_gray = 2131296285;
        @ColorRes
        public static final int et_text_light_black = 2131296286;
        @ColorRes
        public static final int gray = 2131296287;
        @ColorRes
        public static final int gray_3 = 2131296288;
        @ColorRes
        public static final int hintColor = 2131296289;
        @ColorRes
        public static final int light_white = 2131296290;
        @ColorRes
        public static final int line_color = 2131296291;
        /**
         * notification_action_color_filter breaks the ascending run. At 2131296256 it is lower
         * than arc_color_blue, while the fields listed on either side of it, line_color and
         * notification_icon_bg_color, hold 2131296291 and 2131296292. Anything that sorted these
         * fields by value would move it to the front.
         */
        @ColorRes
        public static final int notification_action_color_filter = 2131296256;
        @ColorRes
        public static final int notification_icon_bg_color = 2131296292;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2131296293;
        @ColorRes
        public static final int pickerview_bgColor_default = 2131296294;
        @ColorRes
        public static final int pickerview_bgColor_overlay = 2131296295;
        @ColorRes
        public static final int pickerview_bg_topbar = 2131296296;
        @ColorRes
        public static final int pickerview_timebtn_nor = 2131296297;
        @ColorRes
        public static final int pickerview_timebtn_pre = 2131296298;
        @ColorRes
        public static final int pickerview_topbar_title = 2131296299;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_center = 2131296300;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_divider = 2131296301;
        @ColorRes
        public static final int pickerview_wheelview_textcolor_out = 2131296302;
        @ColorRes
        public static final int polygon_fill = 2131296303;
        @ColorRes
        public static final int polygon_point = 2131296304;
        @ColorRes
        public static final int polygon_stroke = 2131296305;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131296306;
        @ColorRes
        public static final int range_seekbar_line_in = 2131296307;
        @ColorRes
        public static final int range_seekbar_line_out = 2131296308;
        @ColorRes
        public static final int range_seekbar_text_in_pop = 2131296309;
        @ColorRes
        public static final int range_seekbar_text_out_pop = 2131296310;
        @ColorRes
        public static final int red = 2131296311;
        @ColorRes
        public static final int result_view = 2131296312;
        @ColorRes
        public static final int ripple_material_light = 2131296313;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131296314;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131296315;
        @ColorRes
        public static final int selector_gray = 2131296316;
        @ColorRes
        public static final int signColor = 2131296317;
        @ColorRes
        public static final int station_barchart_fill_color = 2131296318;
        @ColorRes
        public static final int station_device_list_checked_color = 2131296319;
        @ColorRes
        public static final int station_error = 2131296320;
        @ColorRes
        public static final int station_ing = 2131296321;
        @ColorRes
        public static final int station_linechart_fill_color = 2131296322;
        @ColorRes
        public static final int station_linechart_label_text_color = 2131296323;
        @ColorRes
        public static final int station_linechart_line_color = 2131296324;
        @ColorRes
        public static final int station_linechart_point_color = 2131296325;
        @ColorRes
        public static final int station_offline = 2131296326;
        @ColorRes
        public static final int station_online = 2131296327;
        @ColorRes
        public static final int textColor = 2131296328;
        @ColorRes
        public static final int text_blue = 2131296329;
        @ColorRes
        public static final int text_dark_gray = 2131296330;
        @ColorRes
        public static final int text_gray = 2131296331;
        @ColorRes
        public static final int text_hint_gray = 2131296332;
        @ColorRes
        public static final int text_light_black = 2131296333;
        @ColorRes
        public static final int text_light_blue = 2131296334;
        @ColorRes
        public static final int title_bg_color = 2131296335;
        @ColorRes
        public static final int toolbar_gray = 2131296336;
        @ColorRes
        public static final int transparent = 2131296337;
        @ColorRes
        public static final int transparent_black = 2131296338;
        @ColorRes
        public static final int transparent_gray = 2131296339;
        @ColorRes
        public static final int transparent_white = 2131296340;
        @ColorRes
        public static final int un_checked_msg = 2131296341;
        @ColorRes
        public static final int underline_default_color = 2131296342;
        @ColorRes
        public static final int underline_selected_color = 2131296343;
        @ColorRes
        public static final int viewfinder_mask = 2131296344;
        /**
         * The five warning_ colors, 2131296345 to 2131296349, and the ten weather_ colors,
         * 2131296350 to 2131296359, follow alphabetical name order and nothing else. warning_error
         * is the lowest and warning_warn the highest, so code that maps a level or a condition to
         * one of these colors has to name each field explicitly.
         */
        @ColorRes
        public static final int warning_error = 2131296345;
        @ColorRes
        public static final int warning_important = 2131296346;
        @ColorRes
        public static final int warning_secondary = 2131296347;
        @ColorRes
        public static final int warning_serious = 2131296348;
        @ColorRes
        public static final int warning_warn = 2131296349;
        @ColorRes
        public static final int weather_cloud = 2131296350;
        @ColorRes
        public static final int weather_fog = 2131296351;
        @ColorRes
        public static final int weather_overcast = 2131296352;
        @ColorRes
        public static final int weather_rain = 2131296353;
        @ColorRes
        public static final int weather_snow = 2131296354;
        @ColorRes
        public static final int weather_sun = 2131296355;
        @ColorRes
        public static final int weather_thunder = 2131296356;
        @ColorRes
        public static final int weather_thunder_rain = 2131296357;
        @ColorRes
        public static final int weather_thunder_snow = 2131296358;
        @ColorRes
        public static final int weather_unknow = 2131296359;
        @ColorRes
        public static final int white = 2131296360;
        @ColorRes
        public static final int window_bg_gray = 2131296361;

        public color() {
        }
    }

    /**
     * Holds 31 dimension ids spanning 2131230720 to 2131230750. Four notification entries
     * (right_side_padding_top, content_margin_start, main_column_padding_top, media_narrow_margin)
     * carry the four lowest values, 2131230720 to 2131230723. The rest follow in listing order
     * from compat_button_inset_horizontal_material at 2131230724. Resources.getDimension returns
     * the size in pixels as a float, getDimensionPixelSize rounds it to an int and keeps any
     * non-zero size at least one pixel, and getDimensionPixelOffset truncates.
     */
    public static final class dimen {
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 2131230724;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 2131230725;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 2131230726;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 2131230727;
        @DimenRes
        public static final int compat_control_corner_material = 2131230728;
        @DimenRes
        public static final int divide_height = 2131230729;
        @DimenRes
        public static final int header_footer_left_right_padding = 2131230730;
        @DimenRes
        public static final int header_footer_top_bottom_padding = 2131230731;
        @DimenRes
        public static final int indicator_corner_radius = 2131230732;
        @DimenRes
        public static final int indicator_internal_padding = 2131230733;
        @DimenRes
        public static final int indicator_right_padding = 2131230734;
        @DimenRes
        public static final int notification_action_icon_size = 2131230735;
        @DimenRes
        public static final int notification_action_text_size = 2131230736;
        @DimenRes
        public static final int notification_big_circle_margin = 2131230737;
        @DimenRes
        public static final int notification_content_margin_start = 2131230721;
        @DimenRes
        public static final int notification_large_icon_height = 2131230738;
        @DimenRes
        public static final int notification_large_icon_width = 2131230739;
        @DimenRes
        public static final int notification_main_column_padding_top = 2131230722;
        @DimenRes
        public static final int notification_media_narrow_margin = 2131230723;
        @DimenRes
        public static final int notification_right_icon_size = 2131230740;
        @DimenRes
        public static final int notification_right_side_padding_top = 2131230720;
        @DimenRes
        public static final int notification_small_icon_background_padding = 2131230741;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 2131230742;
        @DimenRes
        public static final int notification_subtext_size = 2131230743;
        @DimenRes
        public static final int notification_top_pad = 2131230744;
        @DimenRes
        public static final int notification_top_pad_large_text = 2131230745;
        /**
         * dimen.pickerview_textsize (2131230746) is a different resource from
         * attr.pickerview_textSize (2130772070) and from the styleable position
         * pickerview_pickerview_textSize (1). The three names read alike but the values are
         * unrelated, and since all three are plain int, passing one where another belongs
         * compiles; only the annotations let lint object.
         */
        @DimenRes
        public static final int pickerview_textsize = 2131230746;
        @DimenRes
        public static final int pickerview_topbar_btn_textsize = 2131230747;
        @DimenRes
        public static final int pickerview_topbar_height = 2131230748;
        @DimenRes
        public static final int pickerview_topbar_padding = 2131230749;
        @DimenRes
        public static final int pickerview_topbar_title_textsize = 2131230750;

        public dimen() {
        }
    }

    /**
     * Holds 67 drawable ids from bg_toast at 2130837504 up to 2130837570. All but two increase by
     * one per field in listing order. notification_template_icon_bg and
     * notification_template_icon_low_bg take the two highest values, 2130837569 and 2130837570, so
     * notification_tile_bg, listed after them, takes 2130837552, right after
     * notification_icon_background at 2130837551.
     */
    public static final class drawable {
        @DrawableRes
        public static final int bg_toast = 2130837504;
        @DrawableRes
        public static final int bottom_shadow_rect_gray = 2130837505;
        @DrawableRes
        public static final int bottom_shadow_rect_white = 2130837506;
        @DrawableRes
        public static final int bottom_shadow_rect_white_padleft17 = 2130837507;
        @DrawableRes
        public static final int btn_back = 2130837508;
        @DrawableRes
        public static final int btn_close = 2130837509;
        @DrawableRes
        public static final int btn_delete = 2130837510;
        @DrawableRes
        public static final int btn_pwd_invisiable = 2130837511;
        @DrawableRes
        public static final int btn_pwd_visiable = 2130837512;
        @DrawableRes
        public static final int common_loading_bg = 2130837513;
        @DrawableRes
        public static final int configlib_ic_lsw_3_in_config_mode = 2130837514;
        @DrawableRes
        public static final int configlib_ic_lsw_3_reset = 2130837515;
        @DrawableRes
        public static final int configlib_ic_tip = 2130837516;
        /**
         * default_ptr_flip (2130837517) and default_ptr_rotate (2130837518) are drawable ids,
         * unrelated to the view ids flip (2131427358) and rotate (2131427359) declared in the id
         * class. The same word in two kind classes gives two values, and the enclosing class
         * decides which is meant.
         */
        @DrawableRes
        public static final int default_ptr_flip = 2130837517;
        @DrawableRes
        public static final int default_ptr_rotate = 2130837518;
        @DrawableRes
        public static final int ic_arrow = 2130837519;
        @DrawableRes
        public static final int ic_arrow_blue = 2130837520;
        @DrawableRes
        public static final int ic_arrow_gray = 2130837521;
        @DrawableRes
        public static final int ic_config_type_checked = 2130837522;
        @DrawableRes
        public static final int ic_config_type_unchecked = 2130837523;
        @DrawableRes
        public static final int ic_country = 2130837524;
        @DrawableRes
        public static final int ic_general = 2130837525;
        @DrawableRes
        public static final int ic_gou = 2130837526;
        @DrawableRes
        public static final int ic_keydata = 2130837527;
        @DrawableRes
        public static final int ic_nothing = 2130837528;
        @DrawableRes
        public static final int ic_route = 2130837529;
        @DrawableRes
        public static final int ic_wifi_sys_set = 2130837530;
        @DrawableRes
        public static final int ic_zijian = 2130837531;
        @DrawableRes
        public static final int indicator_arrow = 2130837532;
        @DrawableRes
        public static final int indicator_bg_bottom = 2130837533;
        @DrawableRes
        public static final int indicator_bg_top = 2130837534;
        @DrawableRes
        public static final int layer_list_bottom_shadow_white_with_gray_arrow_normal_padleft_17 = 2130837535;
        @DrawableRes
        public static final int layer_list_bottom_shadow_white_with_gray_arrow_pressed_padleft_17 = 2130837536;
        @DrawableRes
        public static final int localmode_selector_btn_blue = 2130837537;
        @DrawableRes
        public static final int localmode_shape_bg_blue = 2130837538;
        @DrawableRes
        public static final int localmode_shape_bg_white = 2130837539;
        @DrawableRes
        public static final int localmode_shape_btn_blue_disable = 2130837540;
        @DrawableRes
        public static final int localmode_shape_btn_blue_enable = 2130837541;
        @DrawableRes
        public static final int localmode_shape_et_stroke_gray = 2130837542;
        @DrawableRes
        public static final int localmode_shape_toolbar_bg = 2130837543;
        @DrawableRes
        public static final int notification_action_background = 2130837544;
        @DrawableRes
        public static final int notification_bg = 2130837545;
        @DrawableRes
        public static final int notification_bg_low = 2130837546;
        @DrawableRes
        public static final int notification_bg_low_normal = 2130837547;
        @DrawableRes
        public static final int notification_bg_low_pressed = 2130837548;
        @DrawableRes
        public static final int notification_bg_normal = 2130837549;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 2130837550;
        @DrawableRes
        public static final int notification_icon_background = 2130837551;
        @DrawableRes
        public static final int notification_template_icon_bg = 2130837569;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 2130837570;
        @DrawableRes
        public static final int notification_tile_bg = 2130837552;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 2130837553;
        @DrawableRes
        public static final int selector_bottom_shadow_ly_white_with_gray_arrow_padleft_17 = 2130837554;
        @DrawableRes
        public static final int selector_btn_choose_or_not_bottom = 2130837555;
        @DrawableRes
        public static final int selector_btn_choose_or_not_left = 2130837556;
        @DrawableRes
        public static final int selector_btn_choose_or_not_right = 2130837557;
        @DrawableRes
        public static final int selector_checkbox = 2130837558;
        @DrawableRes
        public static final int selector_pickerview_btn = 2130837559;
        @DrawableRes
        public static final int shape_btn_chooseed_gray_bg_bottom = 2130837560;
        @DrawableRes
        public static final int shape_btn_chooseed_gray_bg_left = 2130837561;
        @DrawableRes
        public static final int shape_btn_chooseed_gray_bg_right = 2130837562;
        @DrawableRes
        public static final int shape_btn_not_choose_white_bottom = 2130837563;
        @DrawableRes
        public static final int shape_btn_not_choose_white_left = 2130837564;
        @DrawableRes
        public static final int shape_btn_not_choose_white_right = 2130837565;
        @DrawableRes
        public static final int shape_custom_alert_dialog = 2130837566;
        @DrawableRes
        public static final int shape_pop_bg = 2130837567;
        @DrawableRes
        public static final int top_bottom_shadow_rect = 2130837568;

        public drawable() {
        }
    }

    /**
     * Holds 166 view ids, with values from 2131427328 (gridview) up to 2131427493. Listing order
     * does not follow value order here: the ten uppercase names come first, yet BLOCK is
     * 2131427338 while BOTTOM is 2131427336. View.findViewById and Activity.findViewById match an
     * id against the views in the searched tree and return null when none carries it. View.setId
     * assigns one to a view built in code.
     */
    public static final class id {
        /**
         * The ten uppercase names are distinct ids from lowercase names that read the same: BOTH
         * is 2131427341 but both is 2131427351, NORMAL 2131427339 against normal 2131427350, LEFT
         * 2131427344 against left 2131427365, and RIGHT 2131427345 against right 2131427366. Java
         * field names are case-sensitive, so choosing the wrong case compiles yet targets a
         * different view.
         */
        @IdRes
        public static final int BLOCK = 2131427338;
        @IdRes
        public static final int BOTH = 2131427341;
        @IdRes
        public static final int BOTTOM = 2131427336;
        @IdRes
        public static final int LEFT = 2131427344;
        @IdRes
        public static final int NONE = 2131427342;
        @IdRes
        public static final int NORMAL = 2131427339;
        @IdRes
        public static final int RIGHT = 2131427345;
        @IdRes
        public static final int SELECT = 2131427343;
        @IdRes
        public static final int TOP = 2131427337;
        @IdRes
        public static final int TRIANGLE = 2131427340;
        @IdRes
        public static final int action0 = 2131427458;
        @IdRes
        public static final int action_container = 2131427455;
        @IdRes
        public static final int action_divider = 2131427462;
        @IdRes
        public static final int action_image = 2131427456;
        @IdRes
        public static final int action_text = 2131427457;
        @IdRes
        public static final int actions = 2131427472;
        @IdRes
        public static final int async = 2131427346;
        @IdRes
        public static final int blocking = 2131427347;
        @IdRes
        public static final int both = 2131427351;
        /**
         * A click handler that compares View.getId() with these constants matches only the exact
         * int, so btnCancel (2131427374), btnNegative (2131427370), btnPositive (2131427372) and
         * btnSubmit (2131427375) never stand in for one another. The same holds for btnDismiss
         * (2131427447) and btnNext (2131427411).
         */
        @IdRes
        public static final int btnCancel = 2131427374;
        @IdRes
        public static final int btnDismiss = 2131427447;
        @IdRes
        public static final int btnNegative = 2131427370;
        @IdRes
        public static final int btnNext = 2131427411;
        @IdRes
        public static final int btnPositive = 2131427372;
        @IdRes
        public static final int btnSend = 2131427385;
        @IdRes
        public static final int btnSubmit = 2131427375;
        @IdRes
        public static final int button = 2131427360;
        @IdRes
        public static final int cancel_action = 2131427459;
        @IdRes
        public static final int center = 2131427364;
        @IdRes
        public static final int chronometer = 2131427467;
        @IdRes
        public static final int content_container = 2131427377;
        @IdRes
        public static final int day = 2131427482;
        @IdRes
        public static final int disabled = 2131427352;
        @IdRes
        public static final int end_padder = 2131427474;
        @IdRes
        public static final int etCommand = 2131427390;
        @IdRes
        public static final int etPassword = 2131427392;
        @IdRes
        public static final int fl_inner = 2131427487;
        @IdRes
        public static final int flip = 2131427358;
        @IdRes
        public static final int footerView = 2131427434;
        @IdRes
        public static final int forever = 2131427348;
        @IdRes
        public static final int fragmentContent = 2131427424;
        @IdRes
        public static final int gridview = 2131427328;
        @IdRes
        public static final int headerView = 2131427435;
        @IdRes
        public static final int hour = 2131427483;
        @IdRes
        public static final int icon = 2131427469;
        @IdRes
        public static final int icon_group = 2131427473;
        @IdRes
        public static final int imageButton = 2131427361;
        @IdRes
        public static final int info = 2131427468;
        @IdRes
        public static final int italic = 2131427349;
        @IdRes
        public static final int iv = 2131427493;
        @IdRes
        public static final int iv_tab_icon = 2131427381;
        @IdRes
        public static final int left = 2131427365;
        @IdRes
        public static final int line = 2131427371;
        @IdRes
        public static final int line1 = 2131427329;
        @IdRes
        public static final int line3 = 2131427330;
        @IdRes
        public static final int ll_tap = 2131427380;
        @IdRes
        public static final int localmode_button = 2131427454;
        @IdRes
        public static final int localmode_textview = 2131427453;
        @IdRes
        public static final int lv = 2131427425;
        @IdRes
        public static final int lvList = 2131427382;
        /**
         * lyCommon1 to lyCommon8 take 2131427412 to 2131427419 with no gap, and lyKeyset1 to
         * lyKeyset8 take 2131427438 to 2131427445. These two runs happen to be contiguous in this
         * listing, but code should still list the fields by name rather than add an offset to the
         * first value.
         */
        @IdRes
        public static final int lyCommon1 = 2131427412;
        @IdRes
        public static final int lyCommon2 = 2131427413;
        @IdRes
        public static final int lyCommon3 = 2131427414;
        @IdRes
        public static final int lyCommon4 = 2131427415;
        @IdRes
        public static final int lyCommon5 = 2131427416;
        @IdRes
        public static final int lyCommon6 = 2131427417;
        @IdRes
        public static final int lyCommon7 = 2131427418;
        @IdRes
        public static final int lyCommon8 = 2131427419;
        @IdRes
        public static final int lyCommonSet = 2131427450;
        @IdRes
        public static final int lyContent = 2131427368;
        /**
         * lyCountry1 to lyCountry11 are listed 1, 10, 11, 2 through 9, but their values run
         * 2131427398 to 2131427408 in numeric-suffix order. lyCountry10 is therefore 2131427407
         * and not 2131427399, the value just after lyCountry1; reading the next field in the
         * listing is not the same as taking the next number.
         */
        @IdRes
        public static final int lyCountry1 = 2131427398;
        @IdRes
        public static final int lyCountry10 = 2131427407;
        @IdRes
        public static final int lyCountry11 = 2131427408;
        @IdRes
        public static final int lyCountry2 = 2131427399;
        @IdRes
        public static final int lyCountry3 = 2131427400;
        @IdRes
        public static final int lyCountry4 = 2131427401;
        @IdRes
        public static final int lyCountry5 = 2131427402;
        @IdRes
        public static final int lyCountry6 = 2131427403;
        @IdRes
        public static final int lyCountry7 = 2131427404;
        @IdRes
        public static final int lyCountry8 = 2131427405;
        @IdRes
        public static final int lyCountry9 = 2131427406;
        @IdRes
        public static final int lyCustom = 2131427452;
        @IdRes
        public static final int lyInput = 2131427420;
        @IdRes
        public static final int lyItaly1 = 2131427427;
        @IdRes
        public static final int lyItaly2 = 2131427428;
        @IdRes
        public static final int lyKeyDataSet = 2131427449;
        @IdRes
        public static final int lyKeyset1 = 2131427438;
        @IdRes
        public static final int lyKeyset2 = 2131427439;
        @IdRes
        public static final int lyKeyset3 = 2131427440;
        @IdRes
        public static final int lyKeyset4 = 2131427441;
        @IdRes
        public static final int lyKeyset5 = 2131427442;
        @IdRes
        public static final int lyKeyset6 = 2131427443;
        @IdRes
        public static final int lyKeyset7 = 2131427444;
        @IdRes
        public static final int lyKeyset8 = 2131427445;
        @IdRes
        public static final int lyNationSet = 2131427448;
        @IdRes
        public static final int lyPop = 2131427388;
        @IdRes
        public static final int lyRoot = 2131427383;
        @IdRes
        public static final int lyzijian = 2131427451;
        @IdRes
        public static final int manualOnly = 2131427353;
        @IdRes
        public static final int media_actions = 2131427461;
        @IdRes
        public static final int min = 2131427484;
        @IdRes
        public static final int month = 2131427481;
        @IdRes
        public static final int normal = 2131427350;
        @IdRes
        public static final int notification_background = 2131427471;
        @IdRes
        public static final int notification_main_column = 2131427464;
        @IdRes
        public static final int notification_main_column_container = 2131427463;
        /**
         * options1, options2 and options3 are consecutive at 2131427476 to 2131427478, directly
         * after optionspicker at 2131427475. The time-field ids year, month, day, hour, min and
         * second run 2131427480 to 2131427485 in that calendar order, not in the alphabetical
         * order in which they appear here, and timepicker sits just before them at 2131427479.
         */
        @IdRes
        public static final int options1 = 2131427476;
        @IdRes
        public static final int options2 = 2131427477;
        @IdRes
        public static final int options3 = 2131427478;
        @IdRes
        public static final int optionspicker = 2131427475;
        @IdRes
        public static final int outmost_container = 2131427376;
        @IdRes
        public static final int progressBar1 = 2131427486;
        @IdRes
        public static final int pullDownFromTop = 2131427354;
        @IdRes
        public static final int pullFromEnd = 2131427355;
        @IdRes
        public static final int pullFromStart = 2131427356;
        @IdRes
        public static final int pullUpFromBottom = 2131427357;
        /**
         * The four pull_to_refresh_ view ids sit at 2131427488 to 2131427491, with fl_inner just
         * before them at 2131427487. pull_to_refresh_text (2131427490) comes before
         * pull_to_refresh_sub_text (2131427491) by value, the opposite of their listing order
         * here.
         */
        @IdRes
        public static final int pull_to_refresh_image = 2131427488;
        @IdRes
        public static final int pull_to_refresh_progress = 2131427489;
        @IdRes
        public static final int pull_to_refresh_sub_text = 2131427491;
        @IdRes
        public static final int pull_to_refresh_text = 2131427490;
        @IdRes
        public static final int right = 2131427366;
        @IdRes
        public static final int right_icon = 2131427470;
        @IdRes
        public static final int right_side = 2131427465;
        @IdRes
        public static final int root = 2131427426;
        @IdRes
        public static final int rotate = 2131427359;
        @IdRes
        public static final int rtv_msg_tip = 2131427379;
        @IdRes
        public static final int rv_topbar = 2131427373;
        @IdRes
        public static final int scrollview = 2131427331;
        @IdRes
        public static final int second = 2131427485;
        @IdRes
        public static final int status_bar_latest_event_content = 2131427460;
        @IdRes
        public static final int tab = 2131427423;
        @IdRes
        public static final int text = 2131427332;
        @IdRes
        public static final int text2 = 2131427333;
        @IdRes
        public static final int textView = 2131427362;
        @IdRes
        public static final int textView1 = 2131427492;
        @IdRes
        public static final int time = 2131427466;
        @IdRes
        public static final int timepicker = 2131427479;
        @IdRes
        public static final int title = 2131427334;
        @IdRes
        public static final int toolbar = 2131427384;
        @IdRes
        public static final int tv1 = 2131427429;
        @IdRes
        public static final int tv2 = 2131427430;
        @IdRes
        public static final int tv3 = 2131427431;
        @IdRes
        public static final int tv4 = 2131427432;
        @IdRes
        public static final int tvCommand = 2131427397;
        @IdRes
        public static final int tvContent = 2131427446;
        @IdRes
        public static final int tvDate = 2131427393;
        @IdRes
        public static final int tvInput = 2131427422;
        @IdRes
        public static final int tvInputTitle = 2131427421;
        @IdRes
        public static final int tvMessage = 2131427369;
        @IdRes
        public static final int tvNext = 2131427391;
        @IdRes
        public static final int tvNodata = 2131427395;
        @IdRes
        public static final int tvPop = 2131427389;
        @IdRes
        public static final int tvResult = 2131427394;
        @IdRes
        public static final int tvSSID = 2131427409;
        @IdRes
        public static final int tvSn = 2131427436;
        @IdRes
        public static final int tvState = 2131427433;
        @IdRes
        public static final int tvStatus = 2131427396;
        @IdRes
        public static final int tvTip = 2131427410;
        /**
         * tvTitle (2131427367) and title (2131427334) are distinct ids, as are textView
         * (2131427362), textView1 (2131427492), text (2131427332) and text2 (2131427333).
         * findViewById with the wrong one returns whichever view carries that other id, or null if
         * none does.
         */
        @IdRes
        public static final int tvTitle = 2131427367;
        @IdRes
        public static final int tvValue = 2131427386;
        @IdRes
        public static final int tvVersion = 2131427437;
        @IdRes
        public static final int tv_1 = 2131427387;
        @IdRes
        public static final int tv_tab_title = 2131427378;
        @IdRes
        public static final int viewGroup = 2131427363;
        @IdRes
        public static final int webview = 2131427335;
        @IdRes
        public static final int year = 2131427480;

        public id() {
        }
    }

    /**
     * Holds three integer resource ids, 2131492864 to 2131492866 in listing order.
     * Resources.getInteger resolves one to its configured int. The id itself, for example
     * animation_default_duration's 2131492864, is not a duration or count and gives nonsense if
     * used as one.
     */
    public static final class integer {
        @IntegerRes
        public static final int animation_default_duration = 2131492864;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131492865;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131492866;

        public integer() {
        }
    }

    /**
     * Holds 58 layout ids that climb by exactly one per field in listing order, from
     * custom_alert_dialog at 2130903040 to toast_layout at 2130903097. A value is inflated with
     * LayoutInflater.inflate or passed to Activity.setContentView. The view ids in the id class
     * are then looked up inside the inflated tree, not in the layout id itself.
     */
    public static final class layout {
        @LayoutRes
        public static final int custom_alert_dialog = 2130903040;
        @LayoutRes
        public static final int include_pickerview_topbar = 2130903041;
        @LayoutRes
        public static final int layout_basepickerview = 2130903042;
        @LayoutRes
        public static final int layout_tab = 2130903043;
        @LayoutRes
        public static final int layout_tab_bottom = 2130903044;
        @LayoutRes
        public static final int layout_tab_left = 2130903045;
        @LayoutRes
        public static final int layout_tab_right = 2130903046;
        @LayoutRes
        public static final int layout_tab_segment = 2130903047;
        @LayoutRes
        public static final int layout_tab_top = 2130903048;
        @LayoutRes
        public static final int localmode_bottom_list_pop = 2130903049;
        @LayoutRes
        public static final int localmode_button_command_layout = 2130903050;
        @LayoutRes
        public static final int localmode_checkable_lv_item_view = 2130903051;
        @LayoutRes
        public static final int localmode_checkable_lv_item_view_pop = 2130903052;
        @LayoutRes
        public static final int localmode_command_custom_view_layout = 2130903053;
        @LayoutRes
        public static final int localmode_command_layout = 2130903054;
        @LayoutRes
        public static final int localmode_command_password_dialog_layout = 2130903055;
        @LayoutRes
        public static final int localmode_common_recv_msg_view_layout = 2130903056;
        @LayoutRes
        public static final int localmode_common_send_msg_view_layout = 2130903057;
        @LayoutRes
        public static final int localmode_country_settings_layout = 2130903058;
        @LayoutRes
        public static final int localmode_datalogger_connect_activity = 2130903059;
        @LayoutRes
        public static final int localmode_general_settings_layout = 2130903060;
        @LayoutRes
        public static final int localmode_input_command_layout = 2130903061;
        @LayoutRes
        public static final int localmode_invertor_ctrl_panel_layout = 2130903062;
        @LayoutRes
        public static final int localmode_invertors = 2130903063;
        @LayoutRes
        public static final int localmode_invertors_lv_item = 2130903064;
        @LayoutRes
        public static final int localmode_italy_layout = 2130903065;
        @LayoutRes
        public static final int localmode_italy_lv_item_view = 2130903066;
        @LayoutRes
        public static final int localmode_italy_report_lv_item_view = 2130903067;
        @LayoutRes
        public static final int localmode_italy_result_command_layout = 2130903068;
        @LayoutRes
        public static final int localmode_italy_result_command_layout_1 = 2130903069;
        @LayoutRes
        public static final int localmode_italy_result_command_layout_footer = 2130903070;
        @LayoutRes
        public static final int localmode_italy_result_command_layout_header = 2130903071;
        @LayoutRes
        public static final int localmode_keydata_settings_layout = 2130903072;
        @LayoutRes
        public static final int localmode_normal_tip_dialog = 2130903073;
        @LayoutRes
        public static final int localmode_param_read_write_frag = 2130903074;
        @LayoutRes
        public static final int localmode_self_define_frag = 2130903075;
        @LayoutRes
        public static final int localmode_test_layout = 2130903076;
        @LayoutRes
        public static final int notification_action = 2130903077;
        @LayoutRes
        public static final int notification_action_tombstone = 2130903078;
        @LayoutRes
        public static final int notification_media_action = 2130903079;
        @LayoutRes
        public static final int notification_media_cancel_action = 2130903080;
        @LayoutRes
        public static final int notification_template_big_media = 2130903081;
        @LayoutRes
        public static final int notification_template_big_media_custom = 2130903082;
        @LayoutRes
        public static final int notification_template_big_media_narrow = 2130903083;
        @LayoutRes
        public static final int notification_template_big_media_narrow_custom = 2130903084;
        @LayoutRes
        public static final int notification_template_custom_big = 2130903085;
        @LayoutRes
        public static final int notification_template_icon_group = 2130903086;
        @LayoutRes
        public static final int notification_template_lines_media = 2130903087;
        @LayoutRes
        public static final int notification_template_media = 2130903088;
        @LayoutRes
        public static final int notification_template_media_custom = 2130903089;
        @LayoutRes
        public static final int notification_template_part_chronometer = 2130903090;
        @LayoutRes
        public static final int notification_template_part_time = 2130903091;
        @LayoutRes
        public static final int pickerview_options = 2130903092;
        @LayoutRes
        public static final int pickerview_time = 2130903093;
        @LayoutRes
        public static final int progress_dialog = 2130903094;
        @LayoutRes
        public static final int pull_to_refresh_header_horizontal = 2130903095;
        @LayoutRes
        public static final int pull_to_refresh_header_vertical = 2130903096;
        @LayoutRes
        public static final int toast_layout = 2130903097;

        public layout() {
        }
    }

    /**
     * Holds 185 string ids filling 2131099648 to 2131099832 without a gap, arranged in blocks that
     * do not follow the listing. By value: status_bar_notification_info_overflow, the
     * pull_to_refresh labels, the pickerview words, the str group, the pull_to_refresh_from_bottom
     * labels, the localmode group, app_name, then commonutil_unitutil. Context.getString turns an
     * id into text for the current locale. TextView.setText(int) accepts the id directly, whereas
     * setText(String.valueOf(id)) would show the number.
     */
    public static final class string {
        /**
         * app_name (2131099800) and localmode_app_name (2131099687) are separate strings. app_name
         * sits between the end of the localmode block at 2131099799 and the first commonutil entry
         * at 2131099801.
         */
        @StringRes
        public static final int app_name = 2131099800;
        /**
         * The commonutil_unitutil suffixes present are 1 to 9, 11 to 15 and 20 to 37, listed in
         * string order (1, 11 to 15, 2, 20 to 29, 3, and so on). The values follow that listing,
         * not the number: _1 is 2131099801, _11 is 2131099802 and _2 is 2131099807. Building a
         * field from the suffix, or adding the suffix to a base value, picks the wrong string.
         */
        @StringRes
        public static final int commonutil_unitutil_1 = 2131099801;
        @StringRes
        public static final int commonutil_unitutil_11 = 2131099802;
        @StringRes
        public static final int commonutil_unitutil_12 = 2131099803;
        @StringRes
        public static final int commonutil_unitutil_13 = 2131099804;
        @StringRes
        public static final int commonutil_unitutil_14 = 2131099805;
        @StringRes
        public static final int commonutil_unitutil_15 = 2131099806;
        @StringRes
        public static final int commonutil_unitutil_2 = 2131099807;
        @StringRes
        public static final int commonutil_unitutil_20 = 2131099808;
        @StringRes
        public static final int commonutil_unitutil_21 = 2131099809;
        @StringRes
        public static final int commonutil_unitutil_22 = 2131099810;
        @StringRes
        public static final int commonutil_unitutil_23 = 2131099811;
        @StringRes
        public static final int commonutil_unitutil_24 = 2131099812;
        @StringRes
        public static final int commonutil_unitutil_25 = 2131099813;
        @StringRes
        public static final int commonutil_unitutil_26 = 2131099814;
        @StringRes
        public static final int commonutil_unitutil_27 = 2131099815;
        @StringRes
        public static final int commonutil_unitutil_28 = 2131099816;
        @StringRes
        public static final int commonutil_unitutil_29 = 2131099817;
        @StringRes
        public static final int commonutil_unitutil_3 = 2131099818;
        @StringRes
        public static final int commonutil_unitutil_30 = 2131099819;
        @StringRes
        public static final int commonutil_unitutil_31 = 2131099820;
        @StringRes
        public static final int commonutil_unitutil_32 = 2131099821;
        @StringRes
        public static final int commonutil_unitutil_33 = 2131099822;
        @StringRes
        public static final int commonutil_unitutil_34 = 2131099823;
        @StringRes
        public static final int commonutil_unitutil_35 = 2131099824;
        @StringRes
        public static final int commonutil_unitutil_36 = 2131099825;
        @StringRes
        public static final int commonutil_unitutil_37 = 2131099826;
        @StringRes
        public static final int commonutil_unitutil_4 = 2131099827;
        @StringRes
        public static final int commonutil_unitutil_5 = 2131099828;
        @StringRes
        public static final int commonutil_unitutil_6 = 2131099829;
        @StringRes
        public static final int commonutil_unitutil_7 = 2131099830;
        @StringRes
        public static final int commonutil_unitutil_8 = 2131099831;
        @StringRes
        public static final int commonutil_unitutil_9 = 2131099832;
        @StringRes
        public static final int localmode_app_name = 2131099687;
        /**
         * localmode_bu_chong_1 (2131099688) and localmode_buchong_1 (2131099689) are separate ids
         * one apart, so the underscore alone decides which text is loaded.
         */
        @StringRes
        public static final int localmode_bu_chong_1 = 2131099688;
        @StringRes
        public static final int localmode_buchong_1 = 2131099689;
        @StringRes
        public static final int localmode_buchong_10 = 2131099690;
        @StringRes
        public static final int localmode_buchong_2 = 2131099691;
        @StringRes
        public static final int localmode_buchong_3 = 2131099692;
        @StringRes
        public static final int localmode_buchong_4 = 2131099693;
        @StringRes
        public static final int localmode_buchong_5 = 2131099694;
        @StringRes
        public static final int localmode_buchong_6 = 2131099695;
        @StringRes
        public static final int localmode_buchong_7 = 2131099696;
        @StringRes
        public static final int localmode_buchong_8 = 2131099697;
        @StringRes
        public static final int localmode_buchong_9 = 2131099698;
        /**
         * The same string ordering holds for localmode_command: _1 is 2131099699, _10 is
         * 2131099700 and _2 is 2131099710. The 30 command strings, 2131099699 to 2131099728,
         * cannot be reached by adding a suffix to _1's value.
         */
        @StringRes
        public static final int localmode_command_1 = 2131099699;
        @StringRes
        public static final int localmode_command_10 = 2131099700;
        @StringRes
        public static final int localmode_command_11 = 2131099701;
        @StringRes
        public static final int localmode_command_12 = 2131099702;
        @StringRes
        public static final int localmode_command_13 = 2131099703;
        @StringRes
        public static final int localmode_command_14 = 2131099704;
        @StringRes
        public static final int localmode_command_15 = 2131099705;
        @StringRes
        public static final int localmode_command_16 = 2131099706;
        @StringRes
        public static final int localmode_command_17 = 2131099707;
        @StringRes
        public static final int localmode_command_18 = 2131099708;
        @StringRes
        public static final int localmode_command_19 = 2131099709;
        @StringRes
        public static final int localmode_command_2 = 2131099710;
        @StringRes
        public static final int localmode_command_20 = 2131099711;
        @StringRes
        public static final int localmode_command_21 = 2131099712;
        @StringRes
        public static final int localmode_command_22 = 2131099713;
        @StringRes
        public static final int localmode_command_23 = 2131099714;
        @StringRes
        public static final int localmode_command_24 = 2131099715;
        @StringRes
        public static final int localmode_command_25 = 2131099716;
        @StringRes
        public static final int localmode_command_26 = 2131099717;
        @StringRes
        public static final int localmode_command_27 = 2131099718;
        @StringRes
        public static final int localmode_command_28 = 2131099719;
        @StringRes
        public static final int localmode_command_29 = 2131099720;
        @StringRes
        public static final int localmode_command_3 = 2131099721;
        @StringRes
        public static final int localmode_command_30 = 2131099722;
        @StringRes
        public static final int localmode_command_4 = 2131099723;
        @StringRes
        public static final int localmode_command_5 = 2131099724;
        @StringRes
        public static final int localmode_command_6 = 2131099725;
        @StringRes
        public static final int localmode_command_7 = 2131099726;
        @StringRes
        public static final int localmode_command_8 = 2131099727;
        @StringRes
        public static final int localmode_command_9 = 2131099728;
        @StringRes
        public static final int localmode_common_1 = 2131099729;
        @StringRes
        public static final int localmode_common_default = 2131099730;
        @StringRes
        public static final int localmode_common_default_1 = 2131099731;
        @StringRes
        public static final int localmode_common_setting_activity_1 = 2131099732;
        @StringRes
        public static final int localmode_common_setting_activity_2 = 2131099733;
        @StringRes
        public static final int localmode_common_setting_activity_3 = 2131099734;
        @StringRes
        public static final int localmode_common_setting_activity_4 = 2131099735;
        @StringRes
        public static final int localmode_common_setting_activity_5 = 2131099736;
        @StringRes
        public static final int localmode_common_setting_activity_6 = 2131099737;
        @StringRes
        public static final int localmode_common_setting_activity_7 = 2131099738;
        @StringRes
        public static final int localmode_common_setting_activity_8 = 2131099739;
        @StringRes
        public static final int localmode_config_dialog_23 = 2131099740;
        @StringRes
        public static final int localmode_configingactivity_22 = 2131099741;
        @StringRes
        public static final int localmode_connect_device_1 = 2131099742;
        @StringRes
        public static final int localmode_connect_device_2 = 2131099743;
        @StringRes
        public static final int localmode_connect_device_3 = 2131099744;
        @StringRes
        public static final int localmode_country_setting_activity_1 = 2131099745;
        @StringRes
        public static final int localmode_country_setting_activity_10 = 2131099746;
        @StringRes
        public static final int localmode_country_setting_activity_11 = 2131099747;
        @StringRes
        public static final int localmode_country_setting_activity_2 = 2131099748;
        @StringRes
        public static final int localmode_country_setting_activity_3 = 2131099749;
        @StringRes
        public static final int localmode_country_setting_activity_4 = 2131099750;
        @StringRes
        public static final int localmode_country_setting_activity_5 = 2131099751;
        @StringRes
        public static final int localmode_country_setting_activity_6 = 2131099752;
        @StringRes
        public static final int localmode_country_setting_activity_7 = 2131099753;
        @StringRes
        public static final int localmode_country_setting_activity_8 = 2131099754;
        @StringRes
        public static final int localmode_country_setting_activity_9 = 2131099755;
        @StringRes
        public static final int localmode_error_1 = 2131099756;
        @StringRes
        public static final int localmode_error_2 = 2131099757;
        @StringRes
        public static final int localmode_error_3 = 2131099758;
        @StringRes
        public static final int localmode_error_4 = 2131099759;
        @StringRes
        public static final int localmode_hint_1 = 2131099760;
        @StringRes
        public static final int localmode_hint_2 = 2131099761;
        @StringRes
        public static final int localmode_invertorctrlpanel_activity_1 = 2131099762;
        @StringRes
        public static final int localmode_invertorctrlpanel_activity_2 = 2131099763;
        @StringRes
        public static final int localmode_italy_self_test_result_1 = 2131099764;
        @StringRes
        public static final int localmode_italy_self_test_result_2 = 2131099765;
        @StringRes
        public static final int localmode_italy_self_test_result_3 = 2131099766;
        @StringRes
        public static final int localmode_italy_self_test_result_4 = 2131099767;
        @StringRes
        public static final int localmode_italyselftest_activity_1 = 2131099768;
        @StringRes
        public static final int localmode_italyselftest_activity_2 = 2131099769;
        @StringRes
        public static final int localmode_italyselftest_activity_3 = 2131099770;
        @StringRes
        public static final int localmode_italyselftest_activity_4 = 2131099771;
        @StringRes
        public static final int localmode_italyselftest_activity_5 = 2131099772;
        @StringRes
        public static final int localmode_keydata_setting_activity_1 = 2131099773;
        @StringRes
        public static final int localmode_keydata_setting_activity_2 = 2131099774;
        @StringRes
        public static final int localmode_keydata_setting_activity_3 = 2131099775;
        @StringRes
        public static final int localmode_keydata_setting_activity_4 = 2131099776;
        @StringRes
        public static final int localmode_keydata_setting_activity_5 = 2131099777;
        @StringRes
        public static final int localmode_keydata_setting_activity_6 = 2131099778;
        @StringRes
        public static final int localmode_keydata_setting_activity_7 = 2131099779;
        @StringRes
        public static final int localmode_keydata_setting_activity_8 = 2131099780;
        /**
         * The four localmode_modbus_error strings take 2131099781 to 2131099784 in suffix order.
         * They are a separate set from the four localmode_error strings at 2131099756 to
         * 2131099759, so an error code mapped to one set does not carry over to the other by
         * offset.
         */
        @StringRes
        public static final int localmode_modbus_error_1 = 2131099781;
        @StringRes
        public static final int localmode_modbus_error_2 = 2131099782;
        @StringRes
        public static final int localmode_modbus_error_3 = 2131099783;
        @StringRes
        public static final int localmode_modbus_error_4 = 2131099784;
        @StringRes
        public static final int localmode_param_read_write_frag_1 = 2131099785;
        @StringRes
        public static final int localmode_param_read_write_frag_2 = 2131099786;
        @StringRes
        public static final int localmode_param_read_write_frag_3 = 2131099787;
        @StringRes
        public static final int localmode_param_read_write_frag_4 = 2131099788;
        @StringRes
        public static final int localmode_password_dialog_1 = 2131099789;
        @StringRes
        public static final int localmode_password_dialog_2 = 2131099790;
        @StringRes
        public static final int localmode_password_dialog_3 = 2131099791;
        @StringRes
        public static final int localmode_password_dialog_4 = 2131099792;
        @StringRes
        public static final int localmode_password_dialog_5 = 2131099793;
        @StringRes
        public static final int localmode_save_fail = 2131099794;
        @StringRes
        public static final int localmode_save_success = 2131099795;
        @StringRes
        public static final int localmode_selector_command_activity_1 = 2131099796;
        @StringRes
        public static final int localmode_selector_command_activity_2 = 2131099797;
        @StringRes
        public static final int localmode_selector_command_activity_3 = 2131099798;
        @StringRes
        public static final int localmode_self_define_frag_1 = 2131099799;
        @StringRes
        public static final int pickerview_cancel = 2131099652;
        @StringRes
        public static final int pickerview_day = 2131099653;
        @StringRes
        public static final int pickerview_hours = 2131099654;
        @StringRes
        public static final int pickerview_minutes = 2131099655;
        @StringRes
        public static final int pickerview_month = 2131099656;
        @StringRes
        public static final int pickerview_seconds = 2131099657;
        @StringRes
        public static final int pickerview_submit = 2131099658;
        @StringRes
        public static final int pickerview_year = 2131099659;
        @StringRes
        public static final int pull_to_refresh_from_bottom_pull_label = 2131099684;
        @StringRes
        public static final int pull_to_refresh_from_bottom_refreshing_label = 2131099685;
        @StringRes
        public static final int pull_to_refresh_from_bottom_release_label = 2131099686;
        /**
         * pull_to_refresh_pull_label, refreshing_label and release_label are 2131099649 to
         * 2131099651. Their from_bottom counterparts, listed just above, hold 2131099684 to
         * 2131099686. Choosing between the two sets by pull direction has to name the fields,
         * because the two runs are 35 apart with unrelated strings between them.
         */
        @StringRes
        public static final int pull_to_refresh_pull_label = 2131099649;
        @StringRes
        public static final int pull_to_refresh_refreshing_label = 2131099650;
        @StringRes
        public static final int pull_to_refresh_release_label = 2131099651;
        @StringRes
        public static final int status_bar_notification_info_overflow = 2131099648;
        @StringRes
        public static final int strNetworkTipsCancelBtn = 2131099660;
        @StringRes
        public static final int strNetworkTipsConfirmBtn = 2131099661;
        @StringRes
        public static final int strNetworkTipsMessage = 2131099662;
        @StringRes
        public static final int strNetworkTipsTitle = 2131099663;
        @StringRes
        public static final int strNotificationClickToContinue = 2131099664;
        @StringRes
        public static final int strNotificationClickToInstall = 2131099665;
        @StringRes
        public static final int strNotificationClickToRetry = 2131099666;
        @StringRes
        public static final int strNotificationClickToView = 2131099667;
        @StringRes
        public static final int strNotificationDownloadError = 2131099668;
        @StringRes
        public static final int strNotificationDownloadSucc = 2131099669;
        @StringRes
        public static final int strNotificationDownloading = 2131099670;
        @StringRes
        public static final int strNotificationHaveNewVersion = 2131099671;
        @StringRes
        public static final int strToastCheckUpgradeError = 2131099672;
        @StringRes
        public static final int strToastCheckingUpgrade = 2131099673;
        @StringRes
        public static final int strToastYourAreTheLatestVersion = 2131099674;
        @StringRes
        public static final int strUpgradeDialogCancelBtn = 2131099675;
        @StringRes
        public static final int strUpgradeDialogContinueBtn = 2131099676;
        @StringRes
        public static final int strUpgradeDialogFeatureLabel = 2131099677;
        @StringRes
        public static final int strUpgradeDialogFileSizeLabel = 2131099678;
        @StringRes
        public static final int strUpgradeDialogInstallBtn = 2131099679;
        @StringRes
        public static final int strUpgradeDialogRetryBtn = 2131099680;
        @StringRes
        public static final int strUpgradeDialogUpdateTimeLabel = 2131099681;
        @StringRes
        public static final int strUpgradeDialogUpgradeBtn = 2131099682;
        @StringRes
        public static final int strUpgradeDialogVersionLabel = 2131099683;

        public string() {
        }
    }

    /**
     * Holds 123 style ids spanning 2131361792 to 2131361914. Eight
     * TextAppearance_Compat_Notification entries and the two Widget_Compat entries hold the ten
     * lowest values, 2131361792 to 2131361801. All other fields, including the two Line2 entries
     * at 2131361812 and 2131361813, climb one per field in listing order from
     * AlertActivity_AlertStyle at 2131361802. A style id goes to a Dialog or ContextThemeWrapper
     * constructor as a theme, or to TextView.setTextAppearance.
     */
    public static final class style {
        @StyleRes
        public static final int AlertActivity_AlertStyle = 2131361802;
        @StyleRes
        public static final int EditTextBase = 2131361803;
        /**
         * The numeric suffixes in names such as EtLightBlack_12, TvBlack10 or TvBlue_8 are part of
         * the name only, and the values follow the listing. TvBlue_8 at 2131361859 therefore comes
         * after TvBlue_50 at 2131361858, and TvBlue_8 is not reachable by counting up from the
         * lower-numbered TvBlue entries.
         */
        @StyleRes
        public static final int EtLightBlack_12 = 2131361804;
        @StyleRes
        public static final int EtLightBlack_13 = 2131361805;
        @StyleRes
        public static final int EtLightBlack_14 = 2131361806;
        @StyleRes
        public static final int EtLightBlack_15 = 2131361807;
        @StyleRes
        public static final int EtLightBlack_16 = 2131361808;
        @StyleRes
        public static final int EtLightBlack_17 = 2131361809;
        @StyleRes
        public static final int EtLightBlack_19 = 2131361810;
        @StyleRes
        public static final int EtLightBlack_20 = 2131361811;
        @StyleRes
        public static final int TextAppearance_Compat_Notification = 2131361792;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info = 2131361793;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131361794;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2 = 2131361812;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131361813;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Media = 2131361795;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time = 2131361796;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131361797;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title = 2131361798;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131361799;
        @StyleRes
        public static final int TextGray = 2131361814;
        @StyleRes
        public static final int TextViewBase = 2131361815;
        @StyleRes
        public static final int TextViewBlack = 2131361816;
        @StyleRes
        public static final int TextViewBlue = 2131361817;
        @StyleRes
        public static final int TextViewDarkGray = 2131361818;
        @StyleRes
        public static final int TextViewGray = 2131361819;
        @StyleRes
        public static final int TextViewLightBlack1 = 2131361820;
        @StyleRes
        public static final int TextViewLightBlack2 = 2131361821;
        @StyleRes
        public static final int TextViewLightBlue = 2131361822;
        @StyleRes
        public static final int TextViewLightWhite = 2131361823;
        @StyleRes
        public static final int TextViewRed = 2131361824;
        @StyleRes
        public static final int TextViewWhite = 2131361825;
        /**
         * Theme_Transparent (2131361826) is a style id like the text styles around it. A theme set
         * in code with Activity.setTheme has to be applied before setContentView; calling it after
         * the views exist does not restyle them.
         */
        @StyleRes
        public static final int Theme_Transparent = 2131361826;
        @StyleRes
        public static final int TvBlack10 = 2131361827;
        @StyleRes
        public static final int TvBlack11 = 2131361828;
        @StyleRes
        public static final int TvBlack12 = 2131361829;
        @StyleRes
        public static final int TvBlack13 = 2131361830;
        @StyleRes
        public static final int TvBlack14 = 2131361831;
        @StyleRes
        public static final int TvBlack15 = 2131361832;
        @StyleRes
        public static final int TvBlack16 = 2131361833;
        @StyleRes
        public static final int TvBlack17 = 2131361834;
        @StyleRes
        public static final int TvBlack18 = 2131361835;
        @StyleRes
        public static final int TvBlack19 = 2131361836;
        @StyleRes
        public static final int TvBlack20 = 2131361837;
        @StyleRes
        public static final int TvBlack22 = 2131361838;
        @StyleRes
        public static final int TvBlack23 = 2131361839;
        @StyleRes
        public static final int TvBlack24 = 2131361840;
        @StyleRes
        public static final int TvBlack25 = 2131361841;
        @StyleRes
        public static final int TvBlack26 = 2131361842;
        @StyleRes
        public static final int TvBlack27 = 2131361843;
        @StyleRes
        public static final int TvBlack30 = 2131361844;
        @StyleRes
        public static final int TvBlack50 = 2131361845;
        @StyleRes
        public static final int TvBlue_10 = 2131361846;
        @StyleRes
        public static final int TvBlue_11 = 2131361847;
        @StyleRes
        public static final int TvBlue_12 = 2131361848;
        @StyleRes
        public static final int TvBlue_13 = 2131361849;
        @StyleRes
        public static final int TvBlue_14 = 2131361850;
        @StyleRes
        public static final int TvBlue_15 = 2131361851;
        @StyleRes
        public static final int TvBlue_17 = 2131361852;
        @StyleRes
        public static final int TvBlue_20 = 2131361853;
        @StyleRes
        public static final int TvBlue_25 = 2131361854;
        @StyleRes
        public static final int TvBlue_33 = 2131361855;
        @StyleRes
        public static final int TvBlue_43 = 2131361856;
        @StyleRes
        public static final int TvBlue_46 = 2131361857;
        @StyleRes
        public static final int TvBlue_50 = 2131361858;
        @StyleRes
        public static final int TvBlue_8 = 2131361859;
        @StyleRes
        public static final int TvDarkGray10 = 2131361860;
        @StyleRes
        public static final int TvDarkGray11 = 2131361861;
        @StyleRes
        public static final int TvDarkGray12 = 2131361862;
        @StyleRes
        public static final int TvDarkGray13 = 2131361863;
        @StyleRes
        public static final int TvDarkGray14 = 2131361864;
        @StyleRes
        public static final int TvDarkGray15 = 2131361865;
        @StyleRes
        public static final int TvDarkGray16 = 2131361866;
        @StyleRes
        public static final int TvDarkGray17 = 2131361867;
        @StyleRes
        public static final int TvDarkGray25 = 2131361868;
        @StyleRes
        public static final int TvGray10 = 2131361869;
        @StyleRes
        public static final int TvGray12 = 2131361870;
        @StyleRes
        public static final int TvGray13 = 2131361871;
        @StyleRes
        public static final int TvGray14 = 2131361872;
        @StyleRes
        public static final int TvGray15 = 2131361873;
        @StyleRes
        public static final int TvGray17 = 2131361874;
        @StyleRes
        public static final int TvGray20 = 2131361875;
        @StyleRes
        public static final int TvLightBlack_10 = 2131361876;
        @StyleRes
        public static final int TvLightBlack_11 = 2131361877;
        @StyleRes
        public static final int TvLightBlack_12 = 2131361878;
        @StyleRes
        public static final int TvLightBlack_13 = 2131361879;
        @StyleRes
        public static final int TvLightBlack_14 = 2131361880;
        @StyleRes
        public static final int TvLightBlack_15 = 2131361881;
        @StyleRes
        public static final int TvLightBlack_16 = 2131361882;
        @StyleRes
        public static final int TvLightBlack_17 = 2131361883;
        @StyleRes
        public static final int TvLightBlack_18 = 2131361884;
        @StyleRes
        public static final int TvLightBlack_19 = 2131361885;
        @StyleRes
        public static final int TvLightBlack_20 = 2131361886;
        @StyleRes
        public static final int TvLightBlack_25 = 2131361887;
        @StyleRes
        public static final int TvLightBlack_7 = 2131361888;
        @StyleRes
        public static final int TvLightBlue_13 = 2131361889;
        @StyleRes
        public static final int TvLightBlue_15 = 2131361890;
        @StyleRes
        public static final int TvLightBlue_16 = 2131361891;
        @StyleRes
        public static final int TvLightWhite_15 = 2131361892;
        @StyleRes
        public static final int TvRed13 = 2131361893;
        @StyleRes
        public static final int TvRed14 = 2131361894;
        @StyleRes
        public static final int TvRed15 = 2131361895;
        @StyleRes
        public static final int TvRed17 = 2131361896;
        @StyleRes
        public static final int TvTextGray11 = 2131361897;
        @StyleRes
        public static final int TvTextGray12 = 2131361898;
        @StyleRes
        public static final int TvTextGray13 = 2131361899;
        @StyleRes
        public static final int TvTextGray15 = 2131361900;
        @StyleRes
        public static final int TvWhite_10 = 2131361901;
        @StyleRes
        public static final int TvWhite_12 = 2131361902;
        @StyleRes
        public static final int TvWhite_14 = 2131361903;
        @StyleRes
        public static final int TvWhite_15 = 2131361904;
        @StyleRes
        public static final int TvWhite_17 = 2131361905;
        @StyleRes
        public static final int TvWhite_18 = 2131361906;
        @StyleRes
        public static final int TvWhite_20 = 2131361907;
        @StyleRes
        public static final int TvWhite_40 = 2131361908;
        @StyleRes
        public static final int TvWhite_52 = 2131361909;
        @StyleRes
        public static final int TvWhite_7 = 2131361910;
        @StyleRes
        public static final int TvWhite_9 = 2131361911;
        /**
         * Widget_Compat_NotificationActionContainer (2131361800) and
         * Widget_Compat_NotificationActionText (2131361801) are listed near the end but hold
         * values from the low notification block, just below AlertActivity_AlertStyle at
         * 2131361802.
         */
        @StyleRes
        public static final int Widget_Compat_NotificationActionContainer = 2131361800;
        @StyleRes
        public static final int Widget_Compat_NotificationActionText = 2131361801;
        @StyleRes
        public static final int custom_dialog2 = 2131361912;
        @StyleRes
        public static final int localmode_popuStyle = 2131361913;
        /**
         * pickerview_dialogAnim is a style id (2131361914), not an anim id. APIs that take an
         * animation style, such as Window.setWindowAnimations, expect a style id like this one,
         * while AnimationUtils.loadAnimation expects a value from the anim class.
         */
        @StyleRes
        public static final int pickerview_dialogAnim = 2131361914;

        public style() {
        }
    }

    /**
     * Unlike every other class here, these values are zero-based positions, not resource ids, so
     * the same number repeats across groups: 0 names the first slot of all 14 groups. A field
     * named Group_attr indexes the TypedArray that obtainStyledAttributes returns for Group's
     * attribute set, in calls such as getColor(position, default). Used on another group's
     * TypedArray, it reads an unrelated slot. Checked entry by entry, positions in each group
     * follow ascending order of the matching attr ids. The TypedArray must be recycled after
     * reading.
     */
    public static final class styleable {
        /**
         * AutofitTextView's three positions map to one unbroken id run, 2130771996 to 2130771998.
         * Each position therefore equals the attr id minus 2130771996: sizeToFit's 2130771998
         * gives 2.
         */
        @StyleableRes
        public static final int AutofitTextView_minTextSize = 0;
        @StyleableRes
        public static final int AutofitTextView_precision = 1;
        @StyleableRes
        public static final int AutofitTextView_sizeToFit = 2;
        /**
         * CommonTabLayout has 32 positions, 0 to 31. Its attributes are not one contiguous run of
         * ids, so a position cannot be taken as the attr id minus the lowest id. tl_tab_padding is
         * 2130771985, and 2130771985 minus 2130771968 is 17, yet its position is 16, because
         * tl_indicator_width_equal_title at 2130771984 has no CommonTabLayout entry.
         */
        @StyleableRes
        public static final int CommonTabLayout_tl_divider_color = 0;
        @StyleableRes
        public static final int CommonTabLayout_tl_divider_padding = 1;
        @StyleableRes
        public static final int CommonTabLayout_tl_divider_width = 2;
        /**
         * The icon entries come after tl_underline_height at 26. The three AutofitTextView ids,
         * 2130771996 to 2130771998, fall between tl_underline_height's 2130771995 and
         * tl_iconWidth's 2130771999 and are skipped. So tl_iconGravity, whose id 2130772002 is 34
         * above the lowest, is position 30 once those three and width_equal_title are left out.
         */
        @StyleableRes
        public static final int CommonTabLayout_tl_iconGravity = 30;
        @StyleableRes
        public static final int CommonTabLayout_tl_iconHeight = 28;
        @StyleableRes
        public static final int CommonTabLayout_tl_iconMargin = 31;
        @StyleableRes
        public static final int CommonTabLayout_tl_iconVisible = 29;
        @StyleableRes
        public static final int CommonTabLayout_tl_iconWidth = 27;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_anim_duration = 3;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_anim_enable = 4;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_bounce_enable = 5;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_color = 6;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_corner_radius = 7;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_gravity = 8;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_height = 9;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_margin_bottom = 10;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_margin_left = 11;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_margin_right = 12;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_margin_top = 13;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_style = 14;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_width = 15;
        @StyleableRes
        public static final int CommonTabLayout_tl_tab_padding = 16;
        @StyleableRes
        public static final int CommonTabLayout_tl_tab_space_equal = 17;
        @StyleableRes
        public static final int CommonTabLayout_tl_tab_width = 18;
        @StyleableRes
        public static final int CommonTabLayout_tl_textAllCaps = 19;
        @StyleableRes
        public static final int CommonTabLayout_tl_textBold = 20;
        @StyleableRes
        public static final int CommonTabLayout_tl_textSelectColor = 21;
        @StyleableRes
        public static final int CommonTabLayout_tl_textUnselectColor = 22;
        @StyleableRes
        public static final int CommonTabLayout_tl_textsize = 23;
        @StyleableRes
        public static final int CommonTabLayout_tl_underline_color = 24;
        @StyleableRes
        public static final int CommonTabLayout_tl_underline_gravity = 25;
        @StyleableRes
        public static final int CommonTabLayout_tl_underline_height = 26;
        /**
         * FontFamilyFont has positions 0 to 2 for fontStyle, font and fontWeight, in the order set
         * by their ids 2130772010, 2130772011 and 2130772012. The listing puts font first, so the
         * first field read here is not slot 0.
         */
        @StyleableRes
        public static final int FontFamilyFont_font = 1;
        @StyleableRes
        public static final int FontFamilyFont_fontStyle = 0;
        @StyleableRes
        public static final int FontFamilyFont_fontWeight = 2;
        /**
         * FontFamily positions follow the ids 2130772004 to 2130772009: Authority 0, Package 1,
         * Query 2, Certs 3, FetchStrategy 4, FetchTimeout 5. The listing shows Authority, Certs,
         * FetchStrategy, FetchTimeout, Package, Query, so listed order and slot order part ways
         * after the first entry.
         */
        @StyleableRes
        public static final int FontFamily_fontProviderAuthority = 0;
        @StyleableRes
        public static final int FontFamily_fontProviderCerts = 3;
        @StyleableRes
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        @StyleableRes
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        @StyleableRes
        public static final int FontFamily_fontProviderPackage = 1;
        @StyleableRes
        public static final int FontFamily_fontProviderQuery = 2;
        /**
         * MsgView positions follow the unbroken ids 2130772013 to 2130772018, so each position
         * equals the attr id minus 2130772013. mv_strokeWidth (2130772015) precedes mv_strokeColor
         * (2130772016) by value, which puts the width at 2 and the color at 3: for mv_strokeColor,
         * 2130772016 minus 2130772013 gives 3.
         */
        @StyleableRes
        public static final int MsgView_mv_backgroundColor = 0;
        @StyleableRes
        public static final int MsgView_mv_cornerRadius = 1;
        @StyleableRes
        public static final int MsgView_mv_isRadiusHalfHeight = 4;
        @StyleableRes
        public static final int MsgView_mv_isWidthHeightEqual = 5;
        @StyleableRes
        public static final int MsgView_mv_strokeColor = 3;
        @StyleableRes
        public static final int MsgView_mv_strokeWidth = 2;
        /**
         * PullToRefresh has 19 positions, 0 to 18, over the unbroken id run from
         * ptrRefreshableViewBackground's 2130772019 to ptrDrawableBottom's 2130772037. Each
         * position equals the attr id minus 2130772019: ptrAnimationStyle's 2130772031 gives 12.
         */
        @StyleableRes
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        @StyleableRes
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        @StyleableRes
        public static final int PullToRefresh_ptrDrawable = 6;
        @StyleableRes
        public static final int PullToRefresh_ptrDrawableBottom = 18;
        @StyleableRes
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        @StyleableRes
        public static final int PullToRefresh_ptrDrawableStart = 7;
        @StyleableRes
        public static final int PullToRefresh_ptrDrawableTop = 17;
        @StyleableRes
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        @StyleableRes
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        @StyleableRes
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        @StyleableRes
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        @StyleableRes
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        @StyleableRes
        public static final int PullToRefresh_ptrMode = 4;
        @StyleableRes
        public static final int PullToRefresh_ptrOverScroll = 9;
        @StyleableRes
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        @StyleableRes
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        @StyleableRes
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        @StyleableRes
        public static final int PullToRefresh_ptrShowIndicator = 5;
        @StyleableRes
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        /**
         * SegmentTabLayout has 24 positions, 0 to 23. Its three tl_bar entries take the last
         * slots, 21 to 23, because their ids, 2130772038 to 2130772040, exceed every other tl_ id
         * in the group.
         */
        @StyleableRes
        public static final int SegmentTabLayout_tl_bar_color = 21;
        @StyleableRes
        public static final int SegmentTabLayout_tl_bar_stroke_color = 22;
        @StyleableRes
        public static final int SegmentTabLayout_tl_bar_stroke_width = 23;
        /**
         * SegmentTabLayout leaves out the indicator gravity, style, width and width_equal_title
         * attributes, and has no underline or icon entries. After tl_indicator_height at 8 its
         * margins therefore run 9 to 12, and tl_tab_padding drops to 13, compared with 16 in
         * CommonTabLayout and 14 in SlidingTabLayout.
         */
        @StyleableRes
        public static final int SegmentTabLayout_tl_divider_color = 0;
        @StyleableRes
        public static final int SegmentTabLayout_tl_divider_padding = 1;
        @StyleableRes
        public static final int SegmentTabLayout_tl_divider_width = 2;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_anim_duration = 3;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_anim_enable = 4;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_bounce_enable = 5;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_color = 6;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_corner_radius = 7;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_height = 8;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_margin_bottom = 9;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_margin_left = 10;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_margin_right = 11;
        @StyleableRes
        public static final int SegmentTabLayout_tl_indicator_margin_top = 12;
        @StyleableRes
        public static final int SegmentTabLayout_tl_tab_padding = 13;
        @StyleableRes
        public static final int SegmentTabLayout_tl_tab_space_equal = 14;
        @StyleableRes
        public static final int SegmentTabLayout_tl_tab_width = 15;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textAllCaps = 16;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textBold = 17;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textSelectColor = 18;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textUnselectColor = 19;
        @StyleableRes
        public static final int SegmentTabLayout_tl_textsize = 20;
        /**
         * SlidingTabLayout has 25 positions, 0 to 24, and no anim, bounce, bar or icon entries.
         * Leaving out tl_indicator_anim_duration, tl_indicator_anim_enable and
         * tl_indicator_bounce_enable is why its tl_indicator_color is 3, where CommonTabLayout and
         * SegmentTabLayout use 6.
         */
        @StyleableRes
        public static final int SlidingTabLayout_tl_divider_color = 0;
        @StyleableRes
        public static final int SlidingTabLayout_tl_divider_padding = 1;
        @StyleableRes
        public static final int SlidingTabLayout_tl_divider_width = 2;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_color = 3;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_corner_radius = 4;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_gravity = 5;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_height = 6;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_margin_bottom = 7;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_margin_left = 8;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_margin_right = 9;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_margin_top = 10;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_style = 11;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_width = 12;
        @StyleableRes
        public static final int SlidingTabLayout_tl_indicator_width_equal_title = 13;
        @StyleableRes
        public static final int SlidingTabLayout_tl_tab_padding = 14;
        @StyleableRes
        public static final int SlidingTabLayout_tl_tab_space_equal = 15;
        @StyleableRes
        public static final int SlidingTabLayout_tl_tab_width = 16;
        @StyleableRes
        public static final int SlidingTabLayout_tl_textAllCaps = 17;
        @StyleableRes
        public static final int SlidingTabLayout_tl_textBold = 18;
        @StyleableRes
        public static final int SlidingTabLayout_tl_textSelectColor = 19;
        @StyleableRes
        public static final int SlidingTabLayout_tl_textUnselectColor = 20;
        @StyleableRes
        public static final int SlidingTabLayout_tl_textsize = 21;
        @StyleableRes
        public static final int SlidingTabLayout_tl_underline_color = 22;
        @StyleableRes
        public static final int SlidingTabLayout_tl_underline_gravity = 23;
        @StyleableRes
        public static final int SlidingTabLayout_tl_underline_height = 24;
        /**
         * SubButton, SubEditText and SubRadioButton hold one, two and one positions.
         * SubEditText_isPwdEditText is 0 and SubEditText_isShowDelBtn is 1, following their ids
         * 2130772042 and 2130772043, while canToggleSelf (2130772044) is the single SubRadioButton
         * slot.
         */
        @StyleableRes
        public static final int SubButton_isShowPressEffect = 0;
        @StyleableRes
        public static final int SubEditText_isPwdEditText = 0;
        @StyleableRes
        public static final int SubEditText_isShowDelBtn = 1;
        @StyleableRes
        public static final int SubRadioButton_canToggleSelf = 0;
        /**
         * SubTextView's positions follow isBold at 2130772045, typeface at 2130772046 and
         * eTextSize at 2130772047, giving 0, 1 and 2. The listing shows eTextSize first even
         * though it is slot 2, so reading these lines top to bottom does not give slot order.
         */
        @StyleableRes
        public static final int SubTextView_eTextSize = 2;
        @StyleableRes
        public static final int SubTextView_isBold = 0;
        @StyleableRes
        public static final int SubTextView_typeface = 1;
        /**
         * SubToolBar has 21 positions, 0 to 20. The three widget types take 0 to 2, the show flags
         * 3 to 5 in left, right, mid order, the texts 6 to 8, and the text colors close the range
         * at 18 to 20. backgroundDrawable at 15 falls between rightDrawable at 14 and leftTextSize
         * at 16 because its id, 2130772063, lies between theirs.
         */
        @StyleableRes
        public static final int SubToolBar_backgroundDrawable = 15;
        @StyleableRes
        public static final int SubToolBar_isLeftShow = 3;
        @StyleableRes
        public static final int SubToolBar_isMidShow = 5;
        @StyleableRes
        public static final int SubToolBar_isMidTextBold = 12;
        @StyleableRes
        public static final int SubToolBar_isRightShow = 4;
        @StyleableRes
        public static final int SubToolBar_leftDrawable = 9;
        @StyleableRes
        public static final int SubToolBar_leftText = 6;
        @StyleableRes
        public static final int SubToolBar_leftTextColor = 18;
        @StyleableRes
        public static final int SubToolBar_leftTextSize = 16;
        @StyleableRes
        public static final int SubToolBar_leftWidgetType = 0;
        @StyleableRes
        public static final int SubToolBar_midDrawable = 10;
        @StyleableRes
        public static final int SubToolBar_midLayoutResource = 11;
        @StyleableRes
        public static final int SubToolBar_midText = 7;
        @StyleableRes
        public static final int SubToolBar_midTextColor = 19;
        @StyleableRes
        public static final int SubToolBar_midTextSize = 13;
        @StyleableRes
        public static final int SubToolBar_midWidgetType = 1;
        @StyleableRes
        public static final int SubToolBar_rightDrawable = 14;
        @StyleableRes
        public static final int SubToolBar_rightText = 8;
        @StyleableRes
        public static final int SubToolBar_rightTextColor = 20;
        @StyleableRes
        public static final int SubToolBar_rightTextSize = 17;
        @StyleableRes
        public static final int SubToolBar_rightWidgetType = 2;
        /**
         * The group name pickerview is joined to attribute names that already start with
         * pickerview_, which gives the doubled prefix. pickerview_pickerview_textSize is 1 because
         * attr pickerview_textSize, 2130772070, is the second lowest of the six ids that start at
         * 2130772069; each position here equals the attr id minus 2130772069.
         */
        @StyleableRes
        public static final int pickerview_pickerview_dividerColor = 4;
        @StyleableRes
        public static final int pickerview_pickerview_gravity = 0;
        @StyleableRes
        public static final int pickerview_pickerview_lineSpacingMultiplier = 5;
        @StyleableRes
        public static final int pickerview_pickerview_textColorCenter = 3;
        @StyleableRes
        public static final int pickerview_pickerview_textColorOut = 2;
        @StyleableRes
        public static final int pickerview_pickerview_textSize = 1;

        public styleable() {
        }
    }
}

/*
 * Holds a flat table of named int constants and has no methods. The fields come in two kinds. Some
 * carry their value in the declaration and are compile-time constants. The rest are blank finals
 * that the static initializer fills in when the class is first initialized. Together the two kinds
 * form one sorted run of distinct values in name order, so the split changes only how readers of a
 * field get its value, not the value itself.
 */
package a.b;

/**
 * Declares only static members and cannot be subclassed, so an instance would carry no state.
 */
public final class drawable {
    /**
     * This is a blank final, so it is not a constant variable. Any class reading it fetches the
     * field at run time, which first triggers this class's static initializer, and it cannot serve
     * as a switch case label. Its value, 2131165190, is set in the static block below, and the
     * compiler rejects the class unless each such field is assigned exactly once there.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    /**
     * Initialized in place, so this is a compile-time constant: javac copies 2131165191 into every
     * class that reads it, and those classes keep the old number until they are recompiled if it
     * changes here. It directly follows abc_ab_share_pack_mtrl_alpha (2131165190) in the shared
     * sequence.
     */
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    /**
     * The paired _000 and _015 names take adjacent values, 2131165195 and 2131165196. They sit
     * between the blank finals abc_btn_check_material_anim (2131165194) and
     * abc_btn_colored_material (2131165197).
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 2131165208;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material = 2131165211;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;
    public static final int abc_ic_clear_material = 2131165213;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131165215;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131165218;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131165222;
    public static final int abc_ic_star_black_16dp = 2131165223;
    public static final int abc_ic_star_black_36dp = 2131165224;
    public static final int abc_ic_star_black_48dp = 2131165225;
    public static final int abc_ic_star_half_black_16dp = 2131165226;
    public static final int abc_ic_star_half_black_36dp = 2131165227;
    public static final int abc_ic_star_half_black_48dp = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165262;
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    /**
     * Last entry of the unbroken run: the fields from abc_ab_share_pack_mtrl_alpha up to here use
     * every value from 2131165190 to 2131165275, 86 in all, each exactly once.
     */
    public static final int abc_vector_test = 2131165275;
    /**
     * Numbering skips ahead here, and no field of this class uses the values 2131165276 through
     * 2131165292. Stepping from one identifier to the next by adding one only works within an
     * unbroken run.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165293;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165294;
    public static final int btn_checkbox_unchecked_mtrl = 2131165295;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165296;
    /**
     * Another gap: 2131165297 to 2131165300 belong to no field here, so the checkbox and radio
     * groups are not adjacent.
     */
    public static final int btn_radio_off_mtrl = 2131165301;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165302;
    public static final int btn_radio_on_mtrl = 2131165303;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165304;
    /**
     * Jumps from 2131165304 to 2131165366; the notification entries then run consecutively up to
     * 2131165377.
     */
    public static final int notification_action_background = 2131165366;
    public static final int notification_bg = 2131165367;
    public static final int notification_bg_low = 2131165368;
    public static final int notification_bg_low_normal = 2131165369;
    public static final int notification_bg_low_pressed = 2131165370;
    public static final int notification_bg_normal = 2131165371;
    public static final int notification_bg_normal_pressed = 2131165372;
    public static final int notification_icon_background = 2131165373;
    public static final int notification_template_icon_bg = 2131165374;
    public static final int notification_template_icon_low_bg = 2131165375;
    public static final int notification_tile_bg = 2131165376;
    public static final int notify_panel_notification_icon_bg = 2131165377;
    /**
     * Skips 2131165378 and 2131165379; these two values are the highest in the class.
     */
    public static final int tooltip_frame_dark = 2131165380;
    public static final int tooltip_frame_light = 2131165381;
    
    static {
        // Runs once, when the class is first initialized, and assigns each blank final declared
        // above. The assignments keep the declaration order, so within the leading run each value
        // is one more than the field declared before it. For example, abc_btn_borderless_material
        // gets 2131165192, right after the in-place 2131165191.
        abc_ab_share_pack_mtrl_alpha = 2131165190;
        abc_btn_borderless_material = 2131165192;
        abc_btn_check_material = 2131165193;
        abc_btn_check_material_anim = 2131165194;
        abc_btn_colored_material = 2131165197;
        abc_btn_default_mtrl_shape = 2131165198;
        abc_btn_radio_material = 2131165199;
        abc_btn_radio_material_anim = 2131165200;
        abc_cab_background_internal_bg = 2131165205;
        abc_cab_background_top_material = 2131165206;
        abc_cab_background_top_mtrl_alpha = 2131165207;
        abc_dialog_material_background = 2131165209;
        abc_edit_text_material = 2131165210;
        abc_ic_commit_search_api_mtrl_alpha = 2131165214;
        abc_ic_menu_copy_mtrl_am_alpha = 2131165216;
        abc_ic_menu_cut_mtrl_alpha = 2131165217;
        abc_ic_menu_paste_mtrl_am_alpha = 2131165219;
        abc_ic_menu_selectall_mtrl_alpha = 2131165220;
        abc_ic_menu_share_mtrl_alpha = 2131165221;
        abc_list_divider_mtrl_alpha = 2131165233;
        abc_menu_hardkey_panel_mtrl_mult = 2131165244;
        abc_popup_background_mtrl_mult = 2131165245;
        abc_ratingbar_indicator_material = 2131165246;
        abc_ratingbar_material = 2131165247;
        abc_ratingbar_small_material = 2131165248;
        abc_seekbar_thumb_material = 2131165254;
        abc_seekbar_tick_mark_material = 2131165255;
        abc_seekbar_track_material = 2131165256;
        abc_spinner_mtrl_am_alpha = 2131165257;
        abc_spinner_textfield_background_material = 2131165258;
        abc_switch_thumb_material = 2131165259;
        abc_switch_track_mtrl_alpha = 2131165260;
        abc_tab_indicator_material = 2131165261;
        abc_text_cursor_material = 2131165263;
        abc_text_select_handle_left_mtrl_dark = 2131165264;
        abc_text_select_handle_left_mtrl_light = 2131165265;
        abc_text_select_handle_middle_mtrl_dark = 2131165266;
        abc_text_select_handle_middle_mtrl_light = 2131165267;
        abc_text_select_handle_right_mtrl_dark = 2131165268;
        abc_text_select_handle_right_mtrl_light = 2131165269;
        abc_textfield_activated_mtrl_alpha = 2131165270;
        abc_textfield_default_mtrl_alpha = 2131165271;
        abc_textfield_search_activated_mtrl_alpha = 2131165272;
        abc_textfield_search_default_mtrl_alpha = 2131165273;
        // The last assignment, 2131165274, fills the slot just before the in-place abc_vector_test
        // (2131165275). Any new blank final declared above needs a matching line in this block, or
        // the class will not compile.
        abc_textfield_search_material = 2131165274;
    }
}

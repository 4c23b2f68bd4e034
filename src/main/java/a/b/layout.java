/*
 * Holds named int constants built the same two ways: in-place values that the compiler inlines
 * into readers, and blank finals set by the static initializer at class initialization. No two
 * fields share a value, and the values rise in name order with a few gaps.
 */
package a.b;

public final class layout {
    /**
     * This blank final is read at run time. Its value, 2131492864, opens a run that continues
     * without a gap through abc_tooltip (2131492891), mixing in-place and static-block fields.
     */
    public static final int abc_action_bar_title_item;
    public static final int abc_action_bar_up_container = 2131492865;
    public static final int abc_action_menu_item_layout;
    public static final int abc_action_menu_layout;
    public static final int abc_action_mode_bar = 2131492868;
    public static final int abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view = 2131492870;
    public static final int abc_activity_chooser_view_list_item = 2131492871;
    public static final int abc_alert_dialog_button_bar_material = 2131492872;
    public static final int abc_alert_dialog_material = 2131492873;
    public static final int abc_alert_dialog_title_material = 2131492874;
    public static final int abc_cascading_menu_item_layout;
    public static final int abc_dialog_title_material;
    public static final int abc_expanded_menu_layout;
    public static final int abc_list_menu_item_checkbox;
    public static final int abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio;
    public static final int abc_popup_menu_header_item_layout;
    public static final int abc_popup_menu_item_layout;
    public static final int abc_screen_content_include = 2131492884;
    public static final int abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar;
    public static final int abc_search_dropdown_item_icons_2line;
    public static final int abc_search_view;
    public static final int abc_select_dialog_material = 2131492890;
    public static final int abc_tooltip;
    /**
     * Numbering jumps from 2131492891 to 2131492900, then to 2131492953 for the notification
     * group, which stays consecutive up to 2131492958.
     */
    public static final int custom_dialog = 2131492900;
    public static final int notification_action = 2131492953;
    public static final int notification_action_tombstone = 2131492954;
    public static final int notification_template_custom_big = 2131492955;
    public static final int notification_template_icon_group = 2131492956;
    public static final int notification_template_part_chronometer = 2131492957;
    public static final int notification_template_part_time = 2131492958;
    /**
     * Three consecutive in-place values, 2131492975 to 2131492977, are followed directly by
     * support_simple_spinner_dropdown_item.
     */
    public static final int select_dialog_item_material = 2131492975;
    public static final int select_dialog_multichoice_material = 2131492976;
    public static final int select_dialog_singlechoice_material = 2131492977;
    public static final int support_simple_spinner_dropdown_item;
    
    static {
        // Assigned once at class initialization. These fields are not compile-time constants, so
        // readers always see the value set here without being recompiled, and none of them can be
        // a switch case label.
        abc_action_bar_title_item = 2131492864;
        abc_action_menu_item_layout = 2131492866;
        abc_action_menu_layout = 2131492867;
        abc_action_mode_close_item_material = 2131492869;
        abc_cascading_menu_item_layout = 2131492875;
        abc_dialog_title_material = 2131492876;
        abc_expanded_menu_layout = 2131492877;
        abc_list_menu_item_checkbox = 2131492878;
        abc_list_menu_item_icon = 2131492879;
        abc_list_menu_item_layout = 2131492880;
        abc_list_menu_item_radio = 2131492881;
        abc_popup_menu_header_item_layout = 2131492882;
        abc_popup_menu_item_layout = 2131492883;
        abc_screen_simple = 2131492885;
        abc_screen_simple_overlay_action_mode = 2131492886;
        abc_screen_toolbar = 2131492887;
        abc_search_dropdown_item_icons_2line = 2131492888;
        abc_search_view = 2131492889;
        abc_tooltip = 2131492891;
        // Only blank final outside the leading run: 2131492978, one past
        // select_dialog_singlechoice_material.
        support_simple_spinner_dropdown_item = 2131492978;
    }
}

/*
 * Maps layout names to fixed int identifiers that code passes wherever a layout reference is
 * expected. The class holds only static final constants, so callers read them as R$layout.name and
 * never need an instance.
 */
package android.support.v7.appcompat;

public final class R$layout {
    /**
     * These values rise by one per declaration, from 2130968576 up to 2130968600 for
     * abc_simple_dropdown_hint, so each name maps to a distinct number.
     */
    public static final int abc_action_bar_title_item = 2130968576;
    public static final int abc_action_bar_up_container = 2130968577;
    public static final int abc_action_bar_view_list_nav_layout = 2130968578;
    public static final int abc_action_menu_item_layout = 2130968579;
    public static final int abc_action_menu_layout = 2130968580;
    public static final int abc_action_mode_bar = 2130968581;
    public static final int abc_action_mode_close_item_material = 2130968582;
    public static final int abc_activity_chooser_view = 2130968583;
    public static final int abc_activity_chooser_view_list_item = 2130968584;
    public static final int abc_alert_dialog_material = 2130968585;
    public static final int abc_dialog_title_material = 2130968586;
    public static final int abc_expanded_menu_layout = 2130968587;
    public static final int abc_list_menu_item_checkbox = 2130968588;
    public static final int abc_list_menu_item_icon = 2130968589;
    public static final int abc_list_menu_item_layout = 2130968590;
    public static final int abc_list_menu_item_radio = 2130968591;
    public static final int abc_popup_menu_item_layout = 2130968592;
    public static final int abc_screen_content_include = 2130968593;
    public static final int abc_screen_simple = 2130968594;
    public static final int abc_screen_simple_overlay_action_mode = 2130968595;
    public static final int abc_screen_toolbar = 2130968596;
    public static final int abc_search_dropdown_item_icons_2line = 2130968597;
    public static final int abc_search_view = 2130968598;
    public static final int abc_select_dialog_material = 2130968599;
    public static final int abc_simple_dropdown_hint = 2130968600;
    /**
     * The sequence jumps here from 2130968600 to 2130968729, and again to 2130968747 below, so an
     * identifier cannot be worked out from a name's position in this list.
     */
    public static final int select_dialog_item_material = 2130968729;
    public static final int select_dialog_multichoice_material = 2130968730;
    public static final int select_dialog_singlechoice_material = 2130968731;
    public static final int support_simple_spinner_dropdown_item = 2130968747;

    public R$layout() {
    }
}

/*
 * Lists the int IDs of boolean resources, which are read with Resources.getBoolean. The values
 * share the prefix 0x7F0C (2131492864 is 0x7F0C0000), and because they are literals in static
 * final fields they are inlined into callers at compile time.
 */
package com.zennoren.tuolsframework;

public final class R$bool {
    /**
     * Entries 0 and 1 belong to the next field and to allowActionMenuItemTextWithIcon, both
     * declared after this one. That makes this field entry 2, and the rest follow in declaration
     * order up to spb_default_reversed at 14.
     */
    public static final int abc_action_bar_embed_tabs = 2131492866;
    public static final int abc_action_bar_embed_tabs_pre_jb = 2131492864;
    public static final int abc_action_bar_expanded_action_views_exclusive = 2131492867;
    public static final int abc_config_actionMenuItemAllCaps = 2131492868;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 2131492865;
    public static final int abc_config_closeDialogWhenTouchOutside = 2131492869;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131492870;
    public static final int default_circle_indicator_centered = 2131492871;
    public static final int default_circle_indicator_snap = 2131492872;
    public static final int default_line_indicator_centered = 2131492873;
    public static final int default_title_indicator_selected_bold = 2131492874;
    public static final int default_underline_indicator_fades = 2131492875;
    public static final int spb_default_mirror_mode = 2131492876;
    public static final int spb_default_progressiveStart_activated = 2131492877;
    public static final int spb_default_reversed = 2131492878;
}

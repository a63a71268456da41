package com.zennoren.ruobilinapp;

/**
 * Public final class bool
 */
public final class R$bool {
    /**
     * Resource file reference: R.bool.abc_action_bar_embed_tabs
     */
    public static final int abc_action_bar_embed_tabs = 0x7f0c0002;

    /**
     * Resource file reference: R.bool.abc_action_bar_embed_tabs_pre_jb
     */
    public static final int abc_action_bar_embed_tabs_pre_jb = 0x7f0c0000;

    /**
     * Resource file reference: R.bool.abc_action_bar_expanded_action_views_exclusive
     */
    public static final int abc_action_bar_expanded_action_views_exclusive = 0x7f0c0003;

    /**
     * Resource file reference: R.bool.abc_config_actionMenuItemAllCaps
     */
    public static final int abc_config_actionMenuItemAllCaps = 0x7f0c0004;

    /**
     * Resource file reference: R.bool.abc_config_allowActionMenuItemTextWithIcon
     */
    public static final int abc_config_allowActionMenuItemTextWithIcon = 0x7f0c0001;

    /**
     * Resource file reference: R.bool.abc_config_closeDialogWhenTouchOutside
     */
    public static final int abc_config_closeDialogWhenTouchOutside = 0x7f0c0005;

    /**
     * Resource file reference: R.bool.abc_config_showMenuShortcutsWhenKeyboardPresent
     */
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f0c0006;

    /**
     * Resource file reference: R.bool.default_circle_indicator_centered
     */
    public static final int default_circle_indicator_centered = 0x7f0c0007;

    /**
     * Resource file reference: R.bool.default_circle_indicator_snap
     */
    public static final int default_circle_indicator_snap = 0x7f0c0008;

    /**
     * Resource file reference: R.bool.default_line_indicator_centered
     */
    public static final int default_line_indicator_centered = 0x7f0c0009;

    /**
     * Resource file reference: R.bool.default_title_indicator_selected_bold
     */
    public static final int default_title_indicator_selected_bold = 0x7f0c000a;

    /**
     * Resource file reference: R.bool.default_underline_indicator_fades
     */
    public static final int default_underline_indicator_fades = 0x7f0c000b;

    /**
     * Resource file reference: R.bool.spb_default_mirror_mode
     */
    public static final int spb_default_mirror_mode = 0x7f0c000c;

    /**
     * Resource file reference: R.bool.spb_default_progressiveStart_activated
     */
    public static final int spb_default_progressiveStart_activated = 0x7f0c000d;

    /**
     * Resource file reference: R.bool.spb_default_reversed
     */
    public static final int spb_default_reversed = 0x7f0c000e;
}

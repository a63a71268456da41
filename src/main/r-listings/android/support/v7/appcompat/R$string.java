/*
 * Maps string resource names to int identifiers. Because these are static final ints, Java copies
 * them into any class that reads them, so a changed value only reaches callers that are rebuilt
 * against it.
 */
package android.support.v7.appcompat;

public final class R$string {
    public static final int abc_action_bar_home_description = 2131230720;
    /**
     * This value leaves the run that starts at 2131230720. It and three others, up to 2131230874
     * for abc_toolbar_collapse_description, form a separate higher run, so numeric order does not
     * follow declaration order.
     */
    public static final int abc_action_bar_home_description_format = 2131230871;
    public static final int abc_action_bar_home_subtitle_description_format = 2131230872;
    public static final int abc_action_bar_up_description = 2131230721;
    public static final int abc_action_menu_overflow_description = 2131230722;
    public static final int abc_action_mode_done = 2131230723;
    public static final int abc_activity_chooser_view_see_all = 2131230724;
    public static final int abc_activitychooserview_choose_application = 2131230725;
    public static final int abc_search_hint = 2131230873;
    public static final int abc_searchview_description_clear = 2131230726;
    public static final int abc_searchview_description_query = 2131230727;
    public static final int abc_searchview_description_search = 2131230728;
    public static final int abc_searchview_description_submit = 2131230729;
    public static final int abc_searchview_description_voice = 2131230730;
    public static final int abc_shareactionprovider_share_with = 2131230731;
    public static final int abc_shareactionprovider_share_with_application = 2131230732;
    public static final int abc_toolbar_collapse_description = 2131230874;

    public R$string() {
    }
}

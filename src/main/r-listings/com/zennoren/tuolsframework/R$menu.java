/*
 * Holds three compile-time int identifiers for menu resources; they increase but skip 2131755010.
 */
package com.zennoren.tuolsframework;

public final class R$menu
{
    public static final int menu_crop_image = 2131755008;
    public static final int menu_media_chose = 2131755009;
    public static final int photo_gallery_menu = 2131755011;
}

/*
 * Four menu IDs with type byte 0x10 and entries 0 to 3, passed to MenuInflater.inflate.
 */
package com.zennoren.ruobilinapp;

public final class R$menu {
    public static final int menu_crop_image = 0x7f100000;
    public static final int menu_media_chose = 0x7f100001;
    public static final int menu_splash = 0x7f100002;
    public static final int photo_gallery_menu = 0x7f100003;
}

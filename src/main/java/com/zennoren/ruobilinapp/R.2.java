package com.zennoren.ruobilinapp;

/**
 * Public final class R
 */
public final class R {
}

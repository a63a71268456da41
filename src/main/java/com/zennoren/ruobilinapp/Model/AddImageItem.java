/*
 * Holds the Bitmap for one grid cell and the isLast flag, which defaults to false, so a cell
 * counts as a picture until setIsLast(true) is called.
 */
package com.zennoren.ruobilinapp.Model;

import android.graphics.Bitmap;

/**
 * One cell of the picture grid; the last cell is the add button and has no bitmap.
 */
public class AddImageItem {
    private Bitmap bitmap;
    private boolean isLast;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }
}

/*
 * Encodes a bitmap as JPEG bytes and then as Base64 text.
 */
package com.zennoren.tuolsframework.commonUtils.basicUtils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片编码工具
 */
public class ImageBaseTools {

    /** 将图片压缩为 JPEG 并转为 Base64 字符串 */
    public static String getImageBase64Code(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG quality is 80 on a 0 to 100 scale and drops any transparency; NO_WRAP below keeps
        // the text on one line without newlines.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}

/*
 * Every time it is shown, the dialog looks up the user flagged current, turns that user's phone
 * number into a 400 by 400 QR bitmap with ZXing and puts it in the image view. A tap on the image
 * closes it.
 */
package com.zennoren.ruobilinapp.Dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zennoren.ruobilinapp.DBService.UserDaoService;
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.Model.UserDao;
import com.zennoren.tuolsframework.MyDialog.MyNullDialog;

/**
 * 我的二维码：显示时用当前登录用户的手机号生成，点击关闭
 */
public class UserCodeDialog extends MyNullDialog {
    private static final int SIZE = 400;
    /**
     * Kept as a field so that show can replace its bitmap on each display.
     */
    private final ImageView image;

    public UserCodeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_qrcode);
        image = (ImageView) findViewById(R.id.qrcode_image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // Runs on every show, so a change of logged-in user between displays is picked up.
        User user = UserDaoService.getInstance(getContext()).query(UserDao.Properties.IsCurrent.eq(true));
        // With no current user, no phone, or an encoding failure, the image is set to null and
        // shows nothing.
        image.setImageBitmap(user != null && user.getPhone() != null ? encode(user.getPhone()) : null);
        super.show();
    }

    private static Bitmap encode(String code) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, SIZE, SIZE);
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    // Pixels are stored row by row, so x=3, y=2 lands at index 2*400+3 = 803. Set
                    // modules become black and the rest white.
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // RGB_565 uses two bytes per pixel, which is enough for pure black and white.
            return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}

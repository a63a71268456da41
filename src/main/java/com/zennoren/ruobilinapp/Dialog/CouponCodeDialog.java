/*
 * Loads a coupon's code picture with Universal Image Loader into a dialog. A tap on the image
 * closes it.
 */
package com.zennoren.ruobilinapp.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.Model.Coupon.Coupon;
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.MyDialog.MyNullDialog;

/**
 * 优惠券二维码大图，点击关闭
 */
public class CouponCodeDialog extends MyNullDialog {

    public CouponCodeDialog(Context context, Coupon coupon) {
        super(context);
        setContentView(R.layout.dialog_qrcode);
        ImageView image = (ImageView) findViewById(R.id.qrcode_image);
        // With no coupon or no codepic, nothing is loaded and the image view keeps whatever its
        // layout sets.
        if (coupon != null && coupon.getCodepic() != null) {
            // The address is the configured prefix followed by codepic. It is loaded
            // asynchronously with the application's shared display options.
            ImageLoader.getInstance().displayImage(AppConfig.getQrcodeCouponImage() + coupon.getCodepic(),
                    image, MyApplication.getImgOptions(context));
        }
        // The image is the only close control, so the listener is set even when nothing was
        // loaded.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

/*
 * Builds ShareSDK parameter objects for six platforms and passes each, with the platform's name,
 * to the inherited doShare. showBottonDialog opens a bottom share dialog and wires each platform
 * icon to one of these share methods. The dialog and the truncated share text are kept in fields:
 * createViewHolder replaces the dialog on each call, and the click listeners read shareText only
 * when tapped. onDestory dismisses the current dialog along with the base cleanup.
 */
package com.zennoren.ruobilinapp.Utils;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.Dialog.ShareDialog;
import com.zennoren.ruobilinapp.Model.Shop.Shop;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.Utils.ShareTools;

public class AppShareTools extends ShareTools {

    /**
     * Holds the most recently created dialog; each createViewHolder call replaces it, and both the
     * cancel button and onDestory dismiss whichever one is current.
     */
    ShareDialog shareDialog;
    /**
     * Written by showBottonDialog before the dialog is shown and read by the click listeners at
     * tap time, so a later showBottonDialog call also changes what earlier listeners send.
     */
    String shareText;

    /**
     * Uses the bundled app icon and the fixed app title; the other constructors let the caller
     * override the logo, or the logo and the title.
     */
    public AppShareTools(Activity activity) {
        super(activity, R.mipmap.ruobi_ic, "若比邻");
    }

    public AppShareTools(Activity activity, int logoId) {
        super(activity, logoId, "若比邻");
    }

    public AppShareTools(Activity activity, int logoId, String title) {
        super(activity, logoId, title);
    }

    //新浪微博分享
    public void shareSina(String shareText, String imageUrl) {
        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        sp.setText(shareText);
        // The image is set only for a non-empty URL, so a null or "" imageUrl shares text alone.
        if (!TextUtils.isEmpty(imageUrl))
            sp.setImageUrl(imageUrl);

        // The coordinates come from the application singleton and are cast to float for the share
        // params.
        sp.setLatitude((float) MyApplication.getInstance().getLatTitue());
        sp.setLongitude((float) MyApplication.getInstance().getLongTitue());
        doShare(sp, SinaWeibo.NAME);
    }

    //腾讯微博分享
    public void shareTencentWeibo(String shareText, String imageUrl) {
        TencentWeibo.ShareParams sp = new TencentWeibo.ShareParams();
        sp.setText(shareText);
        if (!TextUtils.isEmpty(imageUrl))
            sp.setImageUrl(imageUrl);
        sp.setLatitude((float) MyApplication.getInstance().getLatTitue());
        sp.setLongitude((float) MyApplication.getInstance().getLongTitue());
        doShare(sp, TencentWeibo.NAME);
    }

    //QQ分享
    public void shareQQ(String title, String titleUrl, String imageUrl) {
        QQ.ShareParams sp = new QQ.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(titleUrl); // 标题的超链接
        if (!TextUtils.isEmpty(imageUrl))
            sp.setImageUrl(imageUrl);
        doShare(sp, QQ.NAME);
    }

    //QQ空间分享
    public void shareQzone(String title, String text, String siteUrl, String imageUrl) {
        QZone.ShareParams sp = new QZone.ShareParams();
        sp.title = title;
        sp.text = text;

        if (!TextUtils.isEmpty(imageUrl))
            sp.imageUrl = imageUrl;
        sp.siteUrl = siteUrl;
        // The site name is also set to the title, so the post shows the title as its source.
        sp.site = title;
        doShare(sp, QZone.NAME);
    }

    //微信分享
    public void shareWeChat(String title, String text, String url) {
        Wechat.ShareParams shareParams = new Wechat.ShareParams();
        // The webpage type makes the share a link card to url, showing the title and text.
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(title);
        shareParams.setText(text);
        shareParams.setUrl(url);
        // This overload takes no image URL, so it embeds the bundled app icon, decoded from
        // resources on every call.
        shareParams.setImageData(BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.ruobi_ic));
        doShare(shareParams, Wechat.NAME);
    }

    //微信分享
    public void shareWeChat(String title, String text, String url, String imageUrl) {
        Wechat.ShareParams shareParams = new Wechat.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(title);
        shareParams.setText(text);
        shareParams.setUrl(url);
        // Unlike the three-argument overload, an empty imageUrl here leaves the card with no image
        // at all.
        if (!TextUtils.isEmpty(imageUrl)) {

            shareParams.setImageUrl(imageUrl);
        }
        doShare(shareParams, Wechat.NAME);
    }

    //朋友圈分享
    public void shareWeChatMoments(String title, String text, String url) {
        WechatMoments.ShareParams shareParams = new WechatMoments.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(title);
        shareParams.setText(text);
        shareParams.setUrl(url);
        shareParams.setImageData(BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.ruobi_ic));
        doShare(shareParams, WechatMoments.NAME);
    }

    //朋友圈分享
    public void shareWeChatMoments(String title, String text, String url, String imageUrl) {
        WechatMoments.ShareParams shareParams = new WechatMoments.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setTitle(title);
        shareParams.setText(text);
        shareParams.setUrl(url);
        if (!TextUtils.isEmpty(imageUrl)) {
            shareParams.setImageUrl(imageUrl);
        }
        doShare(shareParams, WechatMoments.NAME);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestory() {
        // Dismissing here keeps the dialog from outliving the activity; it is null if no dialog
        // was ever opened.
        super.onDestory();
        if (shareDialog != null)
            shareDialog.dismiss();
    }

    /**
     * Inflates the layout, creates and shows a new ShareDialog, then binds its views. Callers
     * attach listeners after it returns, which works because show() does not block.
     */
    private ViewHolder createViewHolder() {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_share_layout, null);
        shareDialog = new ShareDialog(getActivity());
        shareDialog.setContentView(contentView,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        shareDialog.show();
        ViewHolder viewHolder = new ViewHolder(contentView);
        return viewHolder;
    }

    /**
     * 自定义分享，填写各项参数
     */
    public void showBottonDialog(final String title, String text, final String imageUrl, final String url) {

        // text must be non-null. A 50-character text keeps its first 35 characters plus six dots,
        // 41 in all; text of 35 characters or fewer is kept unchanged.
        if (text.length() > 35) {
            shareText = text.substring(0, 35);
            shareText = shareText + "......";
        } else {
            shareText = text;
        }
        ViewHolder viewHolder = createViewHolder();

        // Only cancel dismisses the dialog; the platform buttons start a share and leave it open.
        viewHolder.cancelShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });
        viewHolder.qq.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // QQ gets the title, with url as the title's link, and no body text.
                shareQQ(title, url, imageUrl);
            }
        });
        viewHolder.qzone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                shareQzone(title, shareText, url, imageUrl);
            }
        });
        viewHolder.sina.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both Weibo buttons pass the link as the post text; the title and the body text
                // are not sent.
                shareSina(url, imageUrl);
            }
        });
        viewHolder.tencentWeibo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTencentWeibo(url, imageUrl);
            }
        });
        viewHolder.wechat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWeChat(title, shareText, url, imageUrl);
            }
        });
        viewHolder.weichatMoments.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWeChatMoments(title, shareText, url, imageUrl);
            }
        });
    }

    /**
     * 自定义分享，直接把商品传过来
     */
    public void showBottonDialog(final Shop shopModel, String url) {
        // Title comes from the shop name and the text from its info. Each listener builds the
        // image URL at tap time as the image base plus the shop's pic.
        final String title = shopModel.getName();
        final String siteUrl = url;
        // Same 35-character truncation as the other overload; getInfo() must return non-null.
        if (shopModel.getInfo().length() > 35) {
            shareText = shopModel.getInfo().substring(0, 35);
            shareText = shareText + "......";
        } else {
            shareText = shopModel.getInfo();
        }

        ViewHolder viewHolder = createViewHolder();

        viewHolder.cancelShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });
        viewHolder.qq.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                shareQQ(title, siteUrl, AppConfig.getImageBase() + shopModel.getPic());
            }
        });
        viewHolder.qzone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                shareQzone(title, shareText, siteUrl, AppConfig.getImageBase() + shopModel.getPic());
            }
        });
        viewHolder.sina.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                shareSina(siteUrl, AppConfig.getImageBase() + shopModel.getPic());
            }
        });
        viewHolder.tencentWeibo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTencentWeibo(siteUrl, AppConfig.getImageBase() + shopModel.getPic());
            }
        });
        viewHolder.wechat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWeChat(title, shareText, siteUrl, AppConfig.getImageBase() + shopModel.getPic());
            }
        });
        viewHolder.weichatMoments.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWeChatMoments(title, shareText, siteUrl, AppConfig.getImageBase() + shopModel.getPic());
            }
        });
    }

    // 分享对话框中的各个按钮
    static class ViewHolder {

        /**
         * ButterKnife fills these fields by id from the inflated dialog layout when the
         * constructor runs, so every id must exist in that layout.
         */
        @InjectView(R.id.share_sina)
        ImageView sina;
        @InjectView(R.id.share_wechat)
        ImageView wechat;
        @InjectView(R.id.share_weichat_moments)
        ImageView weichatMoments;
        @InjectView(R.id.share_qq)
        ImageView qq;
        @InjectView(R.id.share_qzone)
        ImageView qzone;
        @InjectView(R.id.share_tencent_weibo)
        ImageView tencentWeibo;
        @InjectView(R.id.cancel_share)
        CustomTextView cancelShare;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}

/*
 * Fills a grid of Service tiles, each with an icon and a name. Tapping a tile opens
 * WebViewActivity with the service's URL and name. The tile named "更多服务" is the exception: tapping
 * it only shows a toast.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennoren.ruobilinapp.Activity.Common.WebViewActivity;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.Model.Service.Service;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.myAdapter.MyAdapater;
import com.zennoren.tuolsframework.myAdapter.MyAdapater.ViewHolder;
import com.zennoren.tuolsframework.ui.ToastUtil;

import java.util.List;

public class ServiceGridAdapter extends MyAdapater {
    public ServiceGridAdapter(Context context, List<?> list) {
        super(context, list);
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_service;
    }

    @Override
    public ViewHolder getViewHolder(View convertView) {
        return new ItemHolder(convertView);
    }

    @Override
    public void viewDeal(View convertView, ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // For an element that is not a Service, nothing is set. The reused view keeps its old
            // icon, title and click listener.
            if (data.get(position) instanceof Service) {
                final Service service = (Service) data.get(position);
                if (!TextUtils.isEmpty(service.getPic())) {
                    // The icon URL is AppConfig.getImageBase() followed by the pic path. This is a
                    // different base from the getImageList() used for product pictures.
                    ImageLoader.getInstance().displayImage(AppConfig.getImageBase() + service.getPic(), itemHolder.icon, MyApplication.getImgOptions(getContext()));
                } else {
                    // Cancels any pending load into this reused ImageView before the default image
                    // is set, so a late result cannot replace it.
                    ImageLoader.getInstance().cancelDisplayTask(itemHolder.icon);
                    itemHolder.icon.setImageResource(R.drawable.image_default);
                }

                itemHolder.title.setText(service.getName());

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tile is matched by its exact name. TextUtils.equals handles a null
                        // name without throwing, and treats it as no match.
                        if (TextUtils.equals(service.getName(), "更多服务")) {
                            ToastUtil.showShort(getContext(), "更多服务敬请期待");
                        } else {
                            // The keys "url" and "title" carry the service's URL and name to
                            // WebViewActivity.
                            Bundle bundle = new Bundle();
                            bundle.putString("url", service.getUrl());
                            bundle.putString("title", service.getName());
                            MyApplication.getInstance().redirectTo(WebViewActivity.class, bundle);
                        }
                    }
                });
            }
        }
    }


    static class ItemHolder extends ViewHolder {
        @InjectView(R.id.icon)
        ImageView icon;
        @InjectView(R.id.title)
        CustomTextView title;

        public ItemHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Fills the rows of a shop comment list the same way as the community list, but without a
 * thread-starter badge. The base adapter chooses the layout by position, builds a holder from the
 * item, then calls viewDeal to set the avatar, name, content and time.
 */
package com.zennoren.ruobilinapp.Adapter.Comment;

import android.content.Context;
import android.view.View;

import com.binaryfork.spanny.Spanny;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.Model.Shop.ShopComment;
import com.zennoren.ruobilinapp.R;
import com.zennoren.tuolsframework.myAdapter.MyPositionAdapater;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShopCommentAdapter extends MyPositionAdapater {

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * 构造函数
     */
    public ShopCommentAdapter(Context context, List<?> data) {
        super(context, data);
    }

    @Override
    public int getLayoutID(int position) {
        // Position 0 uses the comment layout; every other position uses the second layout.
        return position == 0?R.layout.item_community_comment:R.layout.item_local_later;
    }

    @Override
    public void viewDeal(View view, ViewHolder holder, int position) {
        // Nothing is filled unless both the holder and the item have the expected types.
        if (!(holder instanceof ShopCommentAdapter$MyHolder)) return;
        ShopCommentAdapter$MyHolder myHolder = (ShopCommentAdapter$MyHolder) holder;

        if (!(data.get(position) instanceof ShopComment)) return;
        ShopComment item = (ShopComment)data.get(position);

        //头像
        if (item.getHeadpic() != null && item.getHeadpic().length > 0) {
            // Uses only the first picture path, prefixed with the image base address.
            ImageLoader.getInstance().displayImage(AppConfig.getImageBase() + item.getHeadpic()[0], myHolder.avatar, MyApplication.getImgOptions(getContext()));
        }

        //用户名
        String name = item.getUsername() != null && item.getUsername().length > 0 ? item.getUsername()[0] : "";

        // A plain span of the name, which is empty when the username array is null or empty.
        Spanny spanny = new Spanny(name);

        myHolder.name.setText(spanny);
        myHolder.content.setText(item.getContent());
        // getDate is treated as seconds, so 60 becomes 60000 milliseconds before formatting.
        myHolder.time.setText(dateFormat.format(new Date(item.getDate() * 1000L)));
    }

    @Override
    public ViewHolder getViewHolder(View view, int position) {
        return new ShopCommentAdapter$MyHolder(data.get(position), view);
    }
}

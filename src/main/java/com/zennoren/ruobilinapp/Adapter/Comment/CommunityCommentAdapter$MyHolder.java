/*
 * Holds the views of one community comment row, each tied by @InjectView to an ID in the row
 * layout. The fields are package-private so the injector in this package can assign them and the
 * adapter can read them.
 */
package com.zennoren.ruobilinapp.Adapter.Comment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.myAdapter.MyPositionAdapater;

class CommunityCommentAdapter$MyHolder extends MyPositionAdapater.ViewHolder{

    //楼层时间
    @InjectView(R.id.comment_item_floor_time)
    CustomTextView time;

    //名字
    @InjectView(R.id.comment_item_name)
    CustomTextView name;

    //内容
    @InjectView(R.id.comment_item_content)
    CustomTextView content;

    //右侧区域
    @InjectView(R.id.comment_item_right_area)
    LinearLayout rightArea;

    //头像
    @InjectView(R.id.comment_item_avatar)
    CircularImageView avatar;

    //左侧区域
    @InjectView(R.id.comment_item_left_area)
    RelativeLayout leftArea;

    /**
     * Passes the row's data item and its view to the base holder.
     */
    public CommunityCommentAdapter$MyHolder(Object data,View view){
        super(data,view);
    }
}

/*
 * Binds each Activity in the adapter's list to a row of the item_my_activity layout through an
 * ItemHolder whose views come from @InjectView. viewDeal reads the row's Activity, shortens its
 * title, and appends a badge whose text and colour depend on the type. It shows either a
 * description or an image area, formats the start and end dates, and picks one of two status icons
 * from the public flag. It then sets a click listener that opens CommunityActivity with the
 * activity id. All five toggled views get their visibility set on every call, so it depends only
 * on the current Activity.
 */
package com.zennoren.ruobilinapp.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.binaryfork.spanny.Spanny;
import com.nineoldandroids.view.ViewHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennoren.ruobilinapp.Activity.Community.CommunityActivity;
import com.zennoren.ruobilinapp.App.AppConfig;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.Model.Activity.Activity;
import com.zennoren.ruobilinapp.R;
import com.zennoren.ruobilinapp.View.CustomCheckBox;
import com.zennoren.ruobilinapp.View.CustomTextView;
import com.zennoren.tuolsframework.myAdapter.MyAdapater;
import com.zennoren.tuolsframework.spans.ButtonTextSpan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import butterknife.InjectView;

public class MyCommunityAdapter extends MyAdapater {

    /**
     * Shared by every row and uses the default locale and time zone. Start and end dates are
     * multiplied by 1000 before formatting because Date takes milliseconds.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public MyCommunityAdapter(Context context, List<?> data) {
        super(context, data);
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_my_activity;
    }

    @Override
    public void viewDeal(View convertView, ViewHolder holder, int position) {
        // Holders of any other type are left as they are.
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;

            // The list must hold Activity objects, or this cast throws ClassCastException.
            final Activity activity = (Activity) data.get(position);

            //标题截断
            String titleStr = activity.getName();
            // Titles longer than the resource limit are cut to two characters under it: with a
            // limit of 10, a 12-character name keeps its first 8. Titles at or under the limit
            // stay whole.
            int titleMax = getContext().getResources().getInteger(R.integer.community_title_ems);
            if (titleStr.length() > titleMax) {
                titleStr = titleStr.substring(0, titleMax - 2);
            }

            // A value of 0 leaves the check box clear; any other value checks it.
            if (activity.getLingkongjian().intValue() == 0) {
                itemHolder.linCheck.setChecked(false);
            } else {
                itemHolder.linCheck.setChecked(true);
            }

             //标签
            if (activity.getType().intValue() == 2) {
                // Type 2 gets a "自发" badge on the theme colour. Every other type takes the else
                // branch with "官方" on the tag background colour. Both are white ButtonTextSpans
                // appended after the shortened title.
                Spanny text = new Spanny(titleStr).append("自发", new ButtonTextSpan(getContext(),
                        getContext().getResources().getDimension(R.dimen.product_label_textSize),
                        getContext().getResources().getColor(R.color.app_theme),
                        Color.WHITE, 0));
                itemHolder.title.setText(text);
            } else {
                Spanny text = new Spanny(titleStr).append("官方", new ButtonTextSpan(getContext(),
                        getContext().getResources().getDimension(R.dimen.product_label_textSize),
                        getContext().getResources().getColor(R.color.app_tag_bg),
                        Color.WHITE, 0));
                itemHolder.title.setText(text);
            }

            //判断活动类型 如果为自发活动显示简介 否则显示图片
            if (activity.getType().intValue() == 2) {
                // Type 2 shows the text description and hides the image area. labelImage is hidden
                // here, but the public-flag block below sets the final state of both label views.
                itemHolder.imageArea.setVisibility(View.GONE);
                itemHolder.image.setVisibility(View.GONE);
                itemHolder.description.setVisibility(View.VISIBLE);
                itemHolder.labelImage.setVisibility(View.GONE);
                itemHolder.description.setText(activity.getInfo());
                ViewHelper.setAlpha(itemHolder.labelText, 0.8f);
            } else {
                //如果图片不为空则加载图片
                if (!TextUtils.isEmpty(activity.getPic()))
                    ImageLoader.getInstance().displayImage(AppConfig.getImageInfo() + activity.getPic(), itemHolder.image, MyApplication.getImgOptions(getContext()));
                else {
                    // Cancelling keeps an earlier load into this ImageView from replacing the
                    // default drawable when it finishes.
                    ImageLoader.getInstance().cancelDisplayTask(itemHolder.image);
                    itemHolder.image.setImageResource(R.drawable.image_default);
                }
                itemHolder.imageArea.setVisibility(View.VISIBLE);
                itemHolder.image.setVisibility(View.VISIBLE);
                itemHolder.description.setVisibility(View.GONE);
                itemHolder.labelText.setVisibility(View.GONE);
                ViewHelper.setAlpha(itemHolder.labelImage, 0.8f);
            }
            //start end time
            itemHolder.time.setText(dateFormat.format(new Date(activity.getStartdate()*1000)) + " 至 " +
                    dateFormat.format(new Date(activity.getEnddate()*1000)));

            // When there is no activity type, the tag keeps its current text.
            if (activity.getActivitytypes() != null)
                itemHolder.tag.setText(activity.getActivitytypes().getName());

            // Runs after the type branch and overrides the labelImage and labelText visibility set
            // there. A value of 1 shows labelText with me_add; anything else shows labelImage with
            // me_havedone.
            if (activity.getIspublic().intValue() == 1) {
                itemHolder.labelImage.setVisibility(View.GONE);
                itemHolder.labelText.setVisibility(View.VISIBLE);
                itemHolder.labelText.setImageResource(R.mipmap.me_add);
            } else {
                itemHolder.labelText.setVisibility(View.GONE);
                itemHolder.labelImage.setVisibility(View.VISIBLE);
                itemHolder.labelImage.setImageResource(R.mipmap.me_havedone);
            }

            //item点击事件
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Each bind installs a new listener that replaces the old one and captures
                    // this row's Activity. The id is passed as a string under "activityId".
                    Bundle bundle = new Bundle();
                    bundle.putString("activityId", String.valueOf(activity.getId()));
                    MyApplication.getInstance().redirectTo(CommunityActivity.class, bundle);

                }
            });

        }
    }

    @Override
    public ViewHolder getViewHolder(View convertView) {
        // Wraps the inflated row view so viewDeal receives an ItemHolder.
        return new ItemHolder(convertView);
    }

    /**
     * The fields are package-private so the ViewInjector class in this package can assign them.
     * Each id must exist in item_my_activity, or injection fails.
     */
    static class ItemHolder extends ViewHolder {
        @InjectView(R.id.title)
        CustomTextView title;
        @InjectView(R.id.image)
        ImageView image;
        @InjectView(R.id.label_image)
        ImageView labelImage;
        @InjectView(R.id.description)
        CustomTextView description;
        @InjectView(R.id.community_item)
        LinearLayout communityItem;
        @InjectView(R.id.label_text)
        ImageView labelText;
        @InjectView(R.id.lin_check)
        CustomCheckBox linCheck;
        @InjectView(R.id.image_area)
        RelativeLayout imageArea;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.tag)
        TextView tag;

        public ItemHolder(View view) {
            super(view);
        }
    }
}

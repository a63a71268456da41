/*
 * Backs a list of image folders. Each row shows the folder's first image as a thumbnail, its name
 * and its image count, plus a check icon on the one selected position. Rows are recycled through a
 * ViewHolderFoler kept in the row's tag, and setCheck moves the selection and asks the list to
 * rebind. Picasso loads the thumbnails from local files as fixed 96 dp squares.
 */
package com.zennoren.tuolsframework.wq.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zennoren.tuolsframework.R;
import com.zennoren.tuolsframework.wq.photo.mode.ImageFloder;

import java.util.List;

public class FloderAdapter extends BaseAdapter {
    List<ImageFloder> floders;
    Context context;
    LayoutInflater inflater;
    int imageSize = 0;
    /**
     * Index of the row that shows the check icon; starts at the first row.
     */
    int checkedPosition = 0;

    public FloderAdapter(List<ImageFloder> floders, Context context) {
        this.floders = floders;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Thumbnail edge in pixels; for example, 96 dp at density 3 gives 288.
        imageSize = FloderAdapter.dip2px(context, 96);
    }

    public void setCheck(int position) {
        this.checkedPosition = position;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return floders.size();
    }

    @Override
    public Object getItem(int position) {
        return floders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**显示图片*/
    public void displayImage(String path, ImageView imageView) {
        Picasso.with(context)
                .load("file://" + path)
                .resize(imageSize, imageSize)
                .placeholder(R.drawable.loadfaild)
                .centerCrop()
                .into(imageView);
    }

    /**dp转px*/
    public static int dip2px(Context mContext, float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderFoler viewHolder = null;
        if (convertView == null) {
            // A recycled row reuses the holder from its tag, which skips inflation and the
            // findViewById lookups.
            convertView = inflater.inflate(R.layout.list_dir_item, null);
            viewHolder = new ViewHolderFoler(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolderFoler) convertView.getTag();
        }
        ImageFloder floder = floders.get(position);
        displayImage(floder.getFirstImagePath(), viewHolder.image);
        // The first character of the name is dropped; an empty name makes substring throw.
        viewHolder.nameView.setText(floder.getName().substring(1));
        // Appending "" turns the count into text, because an int passed to setText is read as a
        // string resource id.
        viewHolder.countView.setText(floder.getCount() + "");
        // Both branches set the icon, because a recycled row may still show it from its old
        // position. INVISIBLE keeps the icon's space, so rows line up.
        if (position == checkedPosition) {
            viewHolder.checkedIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkedIcon.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    public static class ViewHolderFoler {
        ImageView checkedIcon;
        ImageView image;
        TextView nameView;
        TextView countView;
        public ViewHolderFoler(View view){
            checkedIcon = (ImageView)view.findViewById(R.id.is_checked);
            image = (ImageView)view.findViewById(R.id.id_dir_item_image);
            countView = (TextView)view.findViewById(R.id.id_dir_item_count);
            nameView = (TextView)view.findViewById(R.id.id_dir_item_name);
        }
    }

}

/*
 * Lets the user pick one or several images from the device's MediaStore and hands the chosen file
 * paths back as a sticky ImageEvent carrying the caller's tag. onCreate reads the intent extras,
 * fills the folder list through loadFloders and shows the first folder in the grid. Taps on the
 * folder list refill the grid through showFloder, and taps on the grid go through choose. The
 * lists floders, images and chosen are shared by both adapters and the click handlers, so the
 * grid's check marks always follow chosen. In single mode the first tap ends the screen; in multi
 * mode the done button calls finishWithResult, which can crop each image before posting.
 */
package com.zennoren.tuolsframework.wq.photo;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zennoren.tuolsframework.MyEvent.ImageEvent;
import com.zennoren.tuolsframework.R;
import com.zennoren.tuolsframework.absActivity.SubActivity;
import com.zennoren.tuolsframework.ui.ToastUtil;
import com.zennoren.tuolsframework.wq.photo.mode.ImageFloder;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 从相册(MediaStore)选择图片.
 * 参数: chose_mode 0 单选 / 1 多选, max_chose_count 最多张数, tag 事件标记,
 * crop 是否裁剪, crop_image_w / crop_image_h 裁剪尺寸.
 * 结果以粘性 ImageEvent(tag, 图片路径) 发出.
 */
public class MediaChoseActivity extends SubActivity {

    /**
     * When any image was found, index 0 is the all-images group and the rest are one group per
     * parent directory, in HashMap order.
     */
    private final List<ImageFloder> floders = new ArrayList<ImageFloder>();
    /**
     * Paths shown in the grid right now; showFloder replaces them all, and ImageAdapter and the
     * grid click listener read them by position.
     */
    private final List<String> images = new ArrayList<String>();
    /**
     * Selection in tap order; choose removes a path that is already present instead of adding it
     * again, and never lets the size pass maxCount.
     */
    private final List<String> chosen = new ArrayList<String>();
    /**
     * 0 means single choice; any other value is handled as multi choice.
     */
    private int choseMode;
    private int maxCount;
    /**
     * Passed back unchanged in the ImageEvent so the caller can match the answer to its request.
     */
    private int tag;
    private GridView grid;
    private ListView floderList;
    private Button floderButton;
    private Button doneButton;
    private FloderAdapter floderAdapter;
    private ImageAdapter imageAdapter;

    @Override
    public int getMyLayoutResource() {
        return R.layout.tuols_media_chose;
    }

    @Override
    public String setTitle() {
        return "选择图片";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        choseMode = getIntent().getIntExtra("chose_mode", 0);
        // Single mode forces a limit of 1; multi mode defaults to 9 and raises zero or negative
        // extras to 1, e.g. max_chose_count -3 gives 1.
        maxCount = choseMode == 0 ? 1 : Math.max(1, getIntent().getIntExtra("max_chose_count", 9));
        tag = getIntent().getIntExtra("tag", 0);
        grid = (GridView) findViewById(R.id.tuols_media_grid);
        floderList = (ListView) findViewById(R.id.tuols_media_floders);
        floderButton = (Button) findViewById(R.id.tuols_media_floder);
        doneButton = (Button) findViewById(R.id.tuols_media_done);
        addClickListener(floderButton);
        addClickListener(doneButton);
        // Single mode hides the done button because choose finishes as soon as one image is
        // tapped.
        doneButton.setVisibility(choseMode == 0 ? View.GONE : View.VISIBLE);

        // The folders are loaded before the adapter is created and handed the list.
        loadFloders();
        floderAdapter = new FloderAdapter(floders, this);
        floderList.setAdapter(floderAdapter);
        floderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks the tapped folder, refills the grid from it and closes the folder list
                // that onMyClick opens.
                floderAdapter.setCheck(position);
                showFloder(floders.get(position));
                floderList.setVisibility(View.GONE);
            }
        });
        // imageAdapter must exist before showFloder runs below, since showFloder calls
        // notifyDataSetChanged on it.
        imageAdapter = new ImageAdapter();
        grid.setAdapter(imageAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes images, which holds only the folder currently shown.
                choose(images.get(position));
            }
        });
        // With no readable images the grid stays empty and the button shows a notice; onMyClick
        // then never opens the empty folder list.
        if (floders.isEmpty()) {
            floderButton.setText("没有图片");
        } else {
            showFloder(floders.get(0));
        }
        // Sets the first counter text, e.g. 完成(0/9) with the default multi limit.
        updateDone();
    }

    /**
     * 读取所有图片, 按所在目录分组, 第一组为全部图片
     */
    private void loadFloders() {
        // Only the file path column is read, newest modification first, so every group keeps
        // newest-first order.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // A null cursor leaves floders empty, which onCreate shows as having no images.
        if (cursor == null) {
            return;
        }
        // Every group name starts with "/" because showFloder strips the first character for
        // display.
        ImageFloder all = new ImageFloder("/所有图片");
        Map<String, ImageFloder> byDir = new HashMap<String, ImageFloder>();
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with no path or whose file no longer exists are skipped, so no group holds
                // a missing file.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                all.addImage(path);
                // Groups are keyed by the full parent path, so two directories with the same last
                // name stay separate but show the same label, e.g. /a/DCIM and /b/DCIM both read
                // DCIM.
                String dir = new File(path).getParent();
                ImageFloder floder = byDir.get(dir);
                if (floder == null) {
                    floder = new ImageFloder("/" + new File(dir).getName());
                    byDir.put(dir, floder);
                }
                floder.addImage(path);
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor.close();
        }
        // Groups are added only when at least one image survived, so floders stays empty rather
        // than holding an empty all-images group.
        if (all.getCount() > 0) {
            floders.add(all);
            floders.addAll(byDir.values());
        }
    }

    private void showFloder(ImageFloder floder) {
        images.clear();
        images.addAll(floder.getImages());
        // substring(1) drops the leading "/" that every name built in loadFloders has, e.g.
        // /Camera shows Camera.
        floderButton.setText(floder.getName().substring(1));
        imageAdapter.notifyDataSetChanged();
    }

    private void choose(String path) {
        // Single mode replaces any earlier choice and finishes at once.
        if (choseMode == 0) {
            chosen.clear();
            chosen.add(path);
            finishWithResult();
            return;
        }
        // Tapping a chosen image unselects it; a new image is added only while below the limit,
        // otherwise a toast names the limit and the selection is unchanged.
        if (chosen.contains(path)) {
            chosen.remove(path);
        } else if (chosen.size() < maxCount) {
            chosen.add(path);
        } else {
            ToastUtil.showShort(this, "最多选择" + maxCount + "张");
        }
        // Redraws the grid so the check marks follow the new selection.
        imageAdapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        doneButton.setText("完成(" + chosen.size() + "/" + maxCount + ")");
    }

    private void finishWithResult() {
        // Copies the selection so cropping can swap paths without touching chosen.
        List<String> result = new ArrayList<String>(chosen);
        // Each path is replaced by its cropped file's path, or kept when cropping fails; the size
        // falls back to 480 by 480 when the extras are absent.
        if (getIntent().getBooleanExtra("crop", false)) {
            for (int i = 0; i < result.size(); i++) {
                result.set(i, crop(result.get(i), getIntent().getIntExtra("crop_image_w", 480),
                        getIntent().getIntExtra("crop_image_h", 480)));
            }
        }
        // A sticky post keeps the event on the bus, so a subscriber that registers after this
        // screen finishes still receives it.
        EventBus.getDefault().postSticky(new ImageEvent(tag, result));
        // RESULT_OK only signals success; the paths travel on the bus.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 居中裁剪为 width:height 并缩放到该尺寸, 保存到缓存目录; 失败时返回原图
     */
    private String crop(String path, int width, int height) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only the dimensions, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            // The sample size doubles while the halved image still covers the target both ways,
            // e.g. 4000x3000 to 480x480: 2000x1500 passes (2), 1000x750 passes (4), 500x375 fails,
            // so the image is decoded near 1000x750.
            while (options.outWidth / (options.inSampleSize * 2) >= width
                    && options.outHeight / (options.inSampleSize * 2) >= height) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap source = BitmapFactory.decodeFile(path, options);
            // decodeFile yields null for files it cannot decode, and the original path is then
            // returned unchanged.
            if (source == null) {
                return path;
            }
            // The larger ratio makes the target fill both sides; the source window is the target
            // divided by it, e.g. 1000x750 to 480x480 gives scale max(0.48, 0.64) = 0.64, a
            // 750x750 window taken from x 125, y 0.
            float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
            // min keeps a rounded window from running past the source edge.
            int cropW = Math.min(source.getWidth(), Math.round(width / scale));
            int cropH = Math.min(source.getHeight(), Math.round(height / scale));
            Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - cropW) / 2,
                    (source.getHeight() - cropH) / 2, cropW, cropH);
            Bitmap scaled = Bitmap.createScaledBitmap(cut, width, height, true);
            // The result is written to the app's cache directory as a JPEG at quality 90, named by
            // the current time.
            File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream stream = new FileOutputStream(out);
            try {
                scaled.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            } finally {
                stream.close();
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        }
    }

    @Override
    public void onMyClick(View v) {
        // The folder button toggles the folder list, but only when there are folders to show.
        if (v.getId() == R.id.tuols_media_floder) {
            if (!floders.isEmpty()) {
                floderList.setVisibility(floderList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        } else if (v.getId() == R.id.tuols_media_done) {
            // Done with nothing chosen shows a toast and keeps the screen open.
            if (chosen.isEmpty()) {
                ToastUtil.showShort(this, "请选择图片");
            } else {
                finishWithResult();
            }
        }
    }

    /**
     * 图片格子: 正方形缩略图, 选中的显示勾
     */
    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Both the cell height and Picasso's decode size are a third of the screen width.
            int size = getResources().getDisplayMetrics().widthPixels / 3;
            FrameLayout cell = (FrameLayout) convertView;
            // Children are built only for a new cell; a recycled cell keeps the image at child 0
            // and the mark at child 1, which the lines below rely on.
            if (cell == null) {
                cell = new FrameLayout(MediaChoseActivity.this);
                cell.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                ImageView image = new ImageView(MediaChoseActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView mark = new TextView(MediaChoseActivity.this);
                mark.setText("✓");
                mark.setTextColor(Color.WHITE);
                mark.setBackgroundColor(0xFF4CAF50);
                mark.setGravity(Gravity.CENTER);
                // The mark's side is a quarter of the cell size, pinned to the top right corner.
                int markSize = size / 4;
                cell.addView(mark, new FrameLayout.LayoutParams(markSize, markSize, Gravity.TOP | Gravity.RIGHT));
            }
            String path = images.get(position);
            // Picasso decodes at size by size with a center crop and shows loadfaild until the
            // image is ready.
            Picasso.with(MediaChoseActivity.this).load(new File(path)).resize(size, size).centerCrop()
                    .placeholder(R.drawable.loadfaild).into((ImageView) cell.getChildAt(0));
            // Visibility is set on every bind because a recycled cell may still show the previous
            // path's mark.
            cell.getChildAt(1).setVisibility(chosen.contains(path) ? View.VISIBLE : View.GONE);
            return cell;
        }
    }
}

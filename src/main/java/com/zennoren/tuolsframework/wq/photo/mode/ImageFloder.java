/*
 * Holds a folder's display name and its image paths in insertion order; getImages hands out the
 * live list, so changes made through it show up in getCount and getFirstImagePath.
 */
package com.zennoren.tuolsframework.wq.photo.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片文件夹: 名称以 "/" 开头, 第一张图片作封面
 */
public class ImageFloder {

    private final String name;
    private final List<String> images = new ArrayList<String>();

    public ImageFloder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addImage(String path) {
        images.add(path);
    }

    public List<String> getImages() {
        return images;
    }

    public String getFirstImagePath() {
        return images.isEmpty() ? null : images.get(0);
    }

    public int getCount() {
        return images.size();
    }
}

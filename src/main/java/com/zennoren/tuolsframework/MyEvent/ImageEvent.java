/*
 * Event that pairs the int tag chosen when picking started with the picked image paths, so a
 * receiver can tell which request a result answers.
 */
package com.zennoren.tuolsframework.MyEvent;

import java.util.List;

/**
 * 选图结果: 选图时给定的 tag 与所选图片的路径
 */
public class ImageEvent implements BaseEvent {
    private int tag;
    private List<String> data;

    public ImageEvent(int tag, List<String> data) {
        this.tag = tag;
        this.data = data;
    }

    public int getTag() {
        return tag;
    }

    public List<String> getData() {
        return data;
    }
}

/*
 * Wraps the feedback text in the single field info, which is null until set.
 */
package com.zennoren.ruobilinapp.Model;

/**
 * A feedback text to send.
 */
public class FeedbackModel {
    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}

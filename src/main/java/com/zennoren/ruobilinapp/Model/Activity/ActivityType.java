/*
 * A data holder for an activity category: BaseModel plus a name, which ActivityTypeDialog lists.
 */
package com.zennoren.ruobilinapp.Model.Activity;

import com.zennoren.ruobilinapp.Model.BaseModel;

/**
 * An activity category.
 */
public class ActivityType extends BaseModel {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

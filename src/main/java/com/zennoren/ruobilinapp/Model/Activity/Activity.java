/*
 * A plain data holder for an activity that extends BaseModel. It has one getter and setter per
 * field and no other logic. Counters, flags and dates use boxed types.
 */
package com.zennoren.ruobilinapp.Model.Activity;

import com.zennoren.ruobilinapp.Model.BaseModel;

/**
 * A community activity (event). Dates are in seconds.
 */
public class Activity extends BaseModel {
    private String name;
    private String info;
    private String pic;
    private String place;
    /**
     * Boxed Integer and Long fields are null when no value was set, and unboxing such a null into
     * an int or long throws NullPointerException.
     */
    private Integer type;
    private Integer lingkongjian;
    private Integer ispublic;
    /**
     * Multiply by 1000 before building a java.util.Date, which takes milliseconds.
     */
    private Long startdate;
    private Long enddate;
    private Long signupdate;
    /**
     * A nested ActivityType object, so the type's name is read through this reference rather than
     * stored here.
     */
    private ActivityType activitytypes;
    private String[] activitypics;
    private Integer isagree;
    private Integer activityagree;
    private Integer activityjoin;
    /**
     * These counters are stored exactly as set; nothing here keeps them in step with the other
     * fields.
     */
    private Integer count;
    private Integer activityreview;
    private Integer isjoin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getLingkongjian() {
        return lingkongjian;
    }

    public void setLingkongjian(Integer lingkongjian) {
        this.lingkongjian = lingkongjian;
    }

    public Integer getIspublic() {
        return ispublic;
    }

    public void setIspublic(Integer ispublic) {
        this.ispublic = ispublic;
    }

    public Long getStartdate() {
        return startdate;
    }

    public void setStartdate(Long startdate) {
        this.startdate = startdate;
    }

    public Long getEnddate() {
        return enddate;
    }

    public void setEnddate(Long enddate) {
        this.enddate = enddate;
    }

    public Long getSignupdate() {
        return signupdate;
    }

    public void setSignupdate(Long signupdate) {
        this.signupdate = signupdate;
    }

    public ActivityType getActivitytypes() {
        return activitytypes;
    }

    public void setActivitytypes(ActivityType activitytypes) {
        this.activitytypes = activitytypes;
    }

    /**
     * Returns the stored array itself, so a caller that edits it changes this object too.
     */
    public String[] getActivitypics() {
        return activitypics;
    }

    /**
     * Keeps the caller's array rather than a copy.
     */
    public void setActivitypics(String[] activitypics) {
        this.activitypics = activitypics;
    }

    public Integer getIsagree() {
        return isagree;
    }

    public void setIsagree(Integer isagree) {
        this.isagree = isagree;
    }

    public Integer getActivityagree() {
        return activityagree;
    }

    public void setActivityagree(Integer activityagree) {
        this.activityagree = activityagree;
    }

    public Integer getActivityjoin() {
        return activityjoin;
    }

    public void setActivityjoin(Integer activityjoin) {
        this.activityjoin = activityjoin;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getActivityreview() {
        return activityreview;
    }

    public void setActivityreview(Integer activityreview) {
        this.activityreview = activityreview;
    }

    public Integer getIsjoin() {
        return isjoin;
    }

    public void setIsjoin(Integer isjoin) {
        this.isjoin = isjoin;
    }
}

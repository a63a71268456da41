/*
 * Collects the fields of a new activity before it is sent: text details, the place, lingkongjian,
 * the community and activity type ids, the start, end and sign-up dates, a count and a list of
 * pictures. Every value except the pictures is a String, so any check or conversion has to happen
 * before the setters are called.
 */
package com.zennoren.ruobilinapp.Model.Activity;

import java.util.ArrayList;

/**
 * A new activity to publish. Dates and count are the text the dialogs give.
 */
public class PostCommunity {
    private String name;
    private String info;
    private String place;
    private String lingkongjian;
    /**
     * The community and activity type ids are Strings here, unlike the long id of BaseModel, so a
     * numeric id must be turned into text before it is set.
     */
    private String communitys_id;
    private String activitytypes_id;
    private String startdate;
    private String enddate;
    private String signupdate;
    /**
     * count is text too, and no number or range check is made, so any string is stored as given.
     */
    private String count;
    /**
     * This stays null until setPics is called, and the list is stored by reference, so later
     * changes to the caller's list show up here.
     */
    private ArrayList<Image> pics;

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

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getLingkongjian() {
        return lingkongjian;
    }

    public void setLingkongjian(String lingkongjian) {
        this.lingkongjian = lingkongjian;
    }

    public String getCommunitys_id() {
        return communitys_id;
    }

    public void setCommunitys_id(String communitys_id) {
        this.communitys_id = communitys_id;
    }

    public String getActivitytypes_id() {
        return activitytypes_id;
    }

    public void setActivitytypes_id(String activitytypes_id) {
        this.activitytypes_id = activitytypes_id;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getSignupdate() {
        return signupdate;
    }

    public void setSignupdate(String signupdate) {
        this.signupdate = signupdate;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public ArrayList<Image> getPics() {
        return pics;
    }

    public void setPics(ArrayList<Image> pics) {
        this.pics = pics;
    }
}

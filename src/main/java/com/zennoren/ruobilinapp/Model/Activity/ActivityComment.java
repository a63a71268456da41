/*
 * Holds one comment on an activity: text, timestamp, the activity and user ids, and username and
 * headpic arrays. Comments are ordered by their date.
 */
package com.zennoren.ruobilinapp.Model.Activity;

import com.zennoren.ruobilinapp.Model.BaseModel;

public class ActivityComment extends BaseModel implements Comparable<ActivityComment>{
	/**
	 * A fixed serialVersionUID keeps serialized instances compatible when the class changes.
	 */
	private static final long serialVersionUID = -6092664128097355509L;

	private String content;
	private long date;
	private String activitys_id;
	private String user_id;
	private Integer louzhu;
	private String[] username;
	private String[] headpic;

	public ActivityComment() {

	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public String getActivitys_id() {
		return activitys_id;
	}

	public void setActivitys_id(String activitys_id) {
		this.activitys_id = activitys_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public Integer getLouzhu() {
		return louzhu;
	}

	public void setLouzhu(Integer louzhu) {
		this.louzhu = louzhu;
	}

	public String[] getUsername() {
		return username;
	}

	public void setUsername(String[] username) {
		this.username = username;
	}

	public String[] getHeadpic() {
		return headpic;
	}

	public void setHeadpic(String[] headpic) {
		this.headpic = headpic;
	}

	@Override
	public int compareTo(ActivityComment comment) {
		// Sorts in ascending date order. For example, dates 100 and 200 give a negative result, so
		// the earlier comment comes first.
		return new Long(this.getDate()).compareTo(comment.getDate());
	}
}

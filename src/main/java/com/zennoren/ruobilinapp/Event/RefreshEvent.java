/*
 * One event class carries every kind of refresh request. The sender sets refreshType plus
 * whichever payload fields that kind needs, and receivers branch on refreshType and read those
 * fields. Fields that a sender leaves unset stay at 0 or null.
 */
package com.zennoren.ruobilinapp.Event;

import com.zennoren.tuolsframework.Model.Adversite;
import com.zennoren.tuolsframework.Model.User;
import com.zennoren.tuolsframework.MyEvent.BaseEvent;

import java.util.List;

/**
 * 刷新事件：refreshType 说明要刷新什么，其余字段是各类型携带的数据
 */
public class RefreshEvent implements BaseEvent {

    /**
     * Adding a constant creates a new refresh kind. Nothing here ties a kind to its payload
     * fields, so senders and receivers must agree on which fields each kind uses.
     */
    public enum RefreshType {
        ACTIVITY_COMMENT_REFRESH, ACTIVITY_JOIN_REFRESH, ACTIVITY_LIKE_REFRESH,
        CART_NUMBERS_REFRESH, CART_NUMBER_REFRESH, CITY_REFRESH, COIN_FM_REFRESH,
        COMMIT_COIN_ORDER_ADDRESS_REFRESH, COMMIT_ORDERS_ADDRESS_REFRESH, COMMIT_SINGLE_ORDER_ADDRESS_REFRESH,
        COMMUNITY_FM_COMMUNITY_REFRESH, COMMUNITY_LIST_REFRESH, COMMUNITY_MY_LIST_REFRESH, COMMUNITY_REFRESH,
        COUPON_REFRESH, HOME_AC_COMMUNITY_REFRESH, HOME_REFRESH, HOME_TITLE_REFRESH, MY_USER_COUPON_REFRESH,
        ORDERS_FM_REFRESH, ORDER_DETAIL_REFRESH, ORDER_FM_REFRESH, PRODUCT_REFRESH,
        SERVICE_COMMUNITY_FM_REFRESH, SERVICE_FM_REFRESH, SHOP_COMMENT_REFRESH, SHOP_FM_COMMUNITY_REFRESH,
        SHOP_FM_REFRESH, SHOP_LIKE_REFRESH, SHOP_REFRESH, USER_ADDRESS_REFRESH, USER_AVATAR_REFRESH,
        USER_COIN_REFRESH, USER_GROUP_REFRESH, USER_LOGINOUT, USER_LOGIN_REFRESH
    }

    /**
     * Null until set, so a switch over it throws NullPointerException for an event sent without a
     * type.
     */
    private RefreshType refreshType;
    /**
     * A plain long that defaults to 0, so an unset id cannot be told apart from an id of 0.
     */
    private long refreshId;
    /**
     * The int payloads default to 0 in the same way, so 0 must not be a meaningful value for a
     * kind that relies on them being set.
     */
    private int state;
    /**
     * The list reference is stored as passed, so the event shares the sender's list.
     */
    private List<Adversite> urls;
    private long cityId;
    private String cityName;
    private String homeName;
    private int coinsStatus;
    private int ordersStatus;
    private int page;
    private int limit;
    private String title;
    /**
     * Holds the User object itself, so a receiver that modifies it also modifies the sender's
     * instance.
     */
    private User user;

    public RefreshType getRefreshType() {
        return refreshType;
    }

    public void setRefreshType(RefreshType refreshType) {
        this.refreshType = refreshType;
    }

    public long getRefreshId() {
        return refreshId;
    }

    public void setRefreshId(long refreshId) {
        this.refreshId = refreshId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<Adversite> getUrls() {
        return urls;
    }

    public void setUrls(List<Adversite> urls) {
        this.urls = urls;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public int getCoinsStatus() {
        return coinsStatus;
    }

    public void setCoinsStatus(int coinsStatus) {
        this.coinsStatus = coinsStatus;
    }

    public int getOrdersStatus() {
        return ordersStatus;
    }

    public void setOrdersStatus(int ordersStatus) {
        this.ordersStatus = ordersStatus;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}

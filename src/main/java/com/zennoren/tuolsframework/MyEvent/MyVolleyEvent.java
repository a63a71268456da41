package com.zennoren.tuolsframework.MyEvent;

/**
 * 网络请求失败的事件
 */
public class MyVolleyEvent implements BaseEvent {
}

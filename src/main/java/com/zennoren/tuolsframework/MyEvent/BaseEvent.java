package com.zennoren.tuolsframework.MyEvent;

/**
 * 所有事件的基类
 */
public interface BaseEvent {
}

/*
 * Single callback that signals loading has ended, whether it succeeded or failed.
 */
package com.zennoren.tuolsframework.fragment;

/**
 * 加载结束(成功或失败)
 */
public interface ILoadComplete {
    void updateComplete();
}

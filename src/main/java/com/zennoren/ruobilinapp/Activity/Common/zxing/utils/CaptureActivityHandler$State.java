/*
 * Scan states: PREVIEW while decoding, SUCCESS after a result, DONE after shutdown.
 */
package com.zennoren.ruobilinapp.Activity.Common.zxing.utils;

/**
 * 所有的扫描的状态是预览、预览成功和完成
 */
enum CaptureActivityHandler$State
{
    PREVIEW, SUCCESS, DONE;
}

/*
 * Builds the reader hints from a decode mode, then hosts a DecodeHandler on its own looper. The
 * handler is created inside run on this thread, so getHandler blocks until run reaches that point.
 * start must therefore come before getHandler, or the caller waits forever.
 */
package com.zennoren.ruobilinapp.Activity.Common.zxing.decode;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.zennoren.ruobilinapp.Activity.Common.zxing.activity.CaptureActivity;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * 解码线程: runs a looper whose DecodeHandler decodes the preview frames of a CaptureActivity.
 */
public class DecodeThread extends Thread {

    /** 条形码 */
    private static final int BARCODE_MODE = 0x100;
    /** 二维码 */
    private static final int QRCODE_MODE = 0x200;

    private final CaptureActivity activity;
    private final Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
    private Handler handler;
    private final Object handlerLock = new Object();

    public DecodeThread(CaptureActivity activity, int decodeMode) {
        this.activity = activity;
        Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        // decodeMode is a bit mask: BARCODE_MODE | QRCODE_MODE (0x300) enables both groups, while
        // a mode with neither bit leaves the format set empty.
        if ((decodeMode & BARCODE_MODE) != 0) {
            formats.addAll(EnumSet.of(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A,
                    BarcodeFormat.UPC_E, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                    BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR));
        }
        if ((decodeMode & QRCODE_MODE) != 0) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }

    /**
     * Waits until the thread's looper has its handler.
     */
    public Handler getHandler() {
        synchronized (handlerLock) {
            // The loop guards against spurious wakeups. Interrupts are swallowed, so the wait ends
            // only once the handler exists.
            while (handler == null) {
                try {
                    handlerLock.wait();
                } catch (InterruptedException e) {
                    // keep waiting
                }
            }
            return handler;
        }
    }

    @Override
    public void run() {
        // prepare must come before the handler is created, because the handler binds to this
        // thread's looper; loop then blocks until quit.
        Looper.prepare();
        synchronized (handlerLock) {
            handler = new DecodeHandler(activity, hints);
            handlerLock.notifyAll();
        }
        Looper.loop();
    }
}

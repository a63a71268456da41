/*
 * Runs on the decode thread's looper. For each frame it turns the luminance plane to portrait,
 * crops it to the activity's scan rectangle and tries the formats in the hints. It then reports
 * the outcome to the activity's handler. After quit it ignores every later message.
 */
package com.zennoren.ruobilinapp.Activity.Common.zxing.decode;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zennoren.ruobilinapp.Activity.Common.zxing.activity.CaptureActivity;
import com.zennoren.ruobilinapp.R;

import java.util.Map;

/**
 * Decodes the frames sent to the decode thread (R.id.decode) and answers the activity's handler
 * with R.id.decode_succeeded (obj = Result) or R.id.decode_failed; R.id.quit ends the thread.
 */
final class DecodeHandler extends Handler {

    private final CaptureActivity activity;
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Cleared by quit, so frames still queued behind that message are dropped.
     */
    private boolean running = true;

    DecodeHandler(CaptureActivity activity, Map<DecodeHintType, Object> hints) {
        this.activity = activity;
        reader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        if (message.what == R.id.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            running = false;
            // Quitting the looper lets DecodeThread.run return, which ends the thread.
            Looper.myLooper().quit();
        }
    }

    /**
     * data is a landscape frame of width x height whose first width * height bytes are the
     * luminance; it is turned a quarter clockwise to match the portrait crop rectangle.
     */
    private void decode(byte[] data, int width, int height) {
        // Only the Y plane is copied; the colour bytes after it are ignored.
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Source pixel (x, y) moves to row x, column height-1-y. With width 3 and height
                // 2, the top-left byte lands at index 1, the end of the first rotated row: a
                // clockwise quarter turn.
                rotated[x * height + height - 1 - y] = data[y * width + x];
            }
        }
        int rotatedWidth = height;
        int rotatedHeight = width;

        Rect crop = new Rect(0, 0, rotatedWidth, rotatedHeight);
        Rect cropRect = activity.getCropRect();
        // Without a usable crop rectangle the whole frame is decoded.
        if (cropRect != null && !cropRect.isEmpty()) {
            // intersect clips the rectangle to the frame. If the two do not overlap, crop keeps
            // its full-frame bounds.
            crop.intersect(cropRect);
        }

        Result result = null;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, rotatedWidth, rotatedHeight,
                    crop.left, crop.top, crop.width(), crop.height(), false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            // The reader's state is cleared after every attempt, whether it succeeded or not,
            // because decodeWithState keeps it between frames.
            reader.reset();
        }

        Handler target = activity.getHandler();
        // When the activity has no handler, the outcome is dropped.
        if (target == null) {
            return;
        }
        if (result != null) {
            Message.obtain(target, R.id.decode_succeeded, result).sendToTarget();
        } else {
            Message.obtain(target, R.id.decode_failed).sendToTarget();
        }
    }
}

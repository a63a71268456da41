/*
 * Owns the single Camera object for the scanner. The caller opens it onto a SurfaceHolder with
 * openDriver, calls startPreview, then asks for each frame with requestPreviewFrame; stopPreview
 * and closeDriver undo those steps. The camera and previewing fields guard every method, so
 * repeated starts, stops or closes do nothing. Every method except getCameraResolution is
 * synchronized on the manager.
 */
package com.zennoren.ruobilinapp.Activity.Common.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * 管理相机: opens the back camera for a portrait preview and hands single preview frames to a
 * handler.
 */
public class CameraManager {

    private final Context context;
    private Camera camera;
    private Point cameraResolution;
    /**
     * True between startPreview and stopPreview or closeDriver; requestPreviewFrame does nothing
     * unless it is set.
     */
    private boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /**
     * 打开相机并把预览显示到holder上
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // An already open camera is reused, so a second call only rebinds the holder and reapplies
        // the parameters.
        Camera theCamera = camera;
        if (theCamera == null) {
            // Camera.open() takes the first back-facing camera and returns null when there is
            // none; that case becomes an IOException.
            theCamera = Camera.open();
            if (theCamera == null) {
                throw new IOException("No camera");
            }
            camera = theCamera;
        }
        theCamera.setPreviewDisplay(holder);
        Camera.Parameters parameters = theCamera.getParameters();
        Camera.Size size = findPreviewSize(parameters);
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous focus is set only when the camera lists it; otherwise the camera keeps its
        // default mode.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        theCamera.setParameters(parameters);
        // The sensor is landscape; the screen is portrait.
        theCamera.setDisplayOrientation(90);
        // The size is read back from the camera instead of taken from size, so cameraResolution
        // holds the size actually in use, also when no size was chosen.
        Camera.Size previewSize = theCamera.getParameters().getPreviewSize();
        cameraResolution = new Point(previewSize.width, previewSize.height);
    }

    /**
     * The supported preview size closest to the screen, both taken in landscape.
     */
    private Camera.Size findPreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null) {
            return null;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Preview sizes are landscape, with width as the long side, so the screen's long side is
        // compared to width. On a 1080x1920 screen, 1920x1080 scores 0 and 1280x720 scores
        // 640+360=1000.
        int screenLong = Math.max(metrics.widthPixels, metrics.heightPixels);
        int screenShort = Math.min(metrics.widthPixels, metrics.heightPixels);
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int diff = Math.abs(size.width - screenLong) + Math.abs(size.height - screenShort);
            // A strict less-than keeps the first of equal scores. An empty list returns null, and
            // the camera's current size stays.
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            previewing = false;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // Clears any pending one-shot callback so that no frame arrives after the preview
            // stops.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * 请求下一帧预览: it reaches handler as message what, with the NV21 bytes as obj and the preview
     * width and height (landscape) as arg1 and arg2.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int message) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    Point resolution = cameraResolution;
                    if (handler != null && resolution != null) {
                        // Each request delivers at most one frame; the receiver must call again
                        // for the next one.
                        handler.obtainMessage(message, resolution.x, resolution.y, data).sendToTarget();
                    }
                }
            });
        }
    }

    /**
     * Preview size in the sensor's (landscape) orientation: x is the width.
     */
    public Point getCameraResolution() {
        return cameraResolution;
    }
}

/*
 * Drives the scan loop between the camera, a background decode thread and CaptureActivity. The
 * handler asks the camera to deliver a preview frame to the decode thread's handler as a decode
 * message. Results reach this handler as decode_failed, which immediately requests the next frame,
 * or as decode_succeeded, which hands the result to the activity. The state field keeps
 * restartPreview from requesting a frame unless the last cycle ended in SUCCESS, and
 * quitSynchronously stops the camera and the thread on shutdown.
 */
package com.zennoren.ruobilinapp.Activity.Common.zxing.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.Result;
import com.zennoren.ruobilinapp.Activity.Common.zxing.activity.CaptureActivity;
import com.zennoren.ruobilinapp.Activity.Common.zxing.camera.CameraManager;
import com.zennoren.ruobilinapp.Activity.Common.zxing.decode.DecodeThread;
import com.zennoren.ruobilinapp.R;

public class CaptureActivityHandler extends Handler {

	private final CaptureActivity activity;
	private final DecodeThread decodeThread;
	private CaptureActivityHandler$State state;
	private final CameraManager cameraManager;

	public CaptureActivityHandler(CaptureActivity activity,
			CameraManager cameraManager, int decodeMode) {
		this.activity = activity;
		//声明扫描的线程
		decodeThread = new DecodeThread(activity, decodeMode);
		decodeThread.start();
		// Starting in SUCCESS lets the restartPreview call below pass its check and request the
		// first frame.
		state = CaptureActivityHandler$State.SUCCESS;

		this.cameraManager = cameraManager;
		// Preview must be running before restartPreview asks the camera for a frame.
		cameraManager.startPreview();
		//重启资源
		restartPreview();
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case R.id.decode_failed:
			//解码失败后继续请求下一帧进行解码
			state = CaptureActivityHandler$State.PREVIEW;
			cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
			break;
		// Staying in SUCCESS means no new frame is requested until a restart_preview message
		// arrives.
		case R.id.decode_succeeded: {
			state = CaptureActivityHandler$State.SUCCESS;
			Bundle bundle = message.getData();
			//获得msg中捆绑的消息结果
			activity.handleDecode((Result) message.obj, bundle);
			break;
		}
		case R.id.restart_preview:
			//如果扫描失败的话从这里继续下一次扫描
			restartPreview();
			break;
		// message.obj must be the result Intent; it becomes the activity's OK result before the
		// activity closes.
		case R.id.return_scan_result:
			//返回扫描结果并关闭界面
			activity.setResult(Activity.RESULT_OK, (Intent) message.obj);
			activity.finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 退出Activity同步方法
	 */
	public void quitSynchronously() {
		state = CaptureActivityHandler$State.DONE;
		cameraManager.stopPreview();
		// The quit message goes to the decode thread, which then gets up to 500 ms to end before
		// shutdown continues.
		Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
		quit.sendToTarget();
		try {
			decodeThread.join(500L);
		} catch (InterruptedException e) {
		}

		// 清楚资源 Be absolutely sure we don't send any queued up messages
		removeMessages(R.id.decode_succeeded);
		removeMessages(R.id.decode_failed);
	}

	/**
	 * 重启会话期间
	 */
	private void restartPreview() {
		// In PREVIEW a frame is already outstanding and in DONE the camera is stopped, so only
		// SUCCESS requests a new frame.
		if (state == CaptureActivityHandler$State.SUCCESS) {
			state = CaptureActivityHandler$State.PREVIEW;
			//未来预览处理者需要处理的是解码
			cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
		}
	}

}

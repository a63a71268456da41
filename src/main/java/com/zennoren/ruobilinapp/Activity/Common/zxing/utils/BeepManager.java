/*
 * Gives feedback after a scan: playBeepSoundAndVibrate starts a short bundled sound when the
 * ringer mode is normal, and always vibrates for 200 ms. The constructor runs updatePrefs, which
 * decides whether sound is wanted and builds one prepared MediaPlayer for the object. That player
 * is reused across scans, rewound when it completes, rebuilt after a recoverable error and
 * released by close. The methods that read or replace the mediaPlayer field are synchronized, so
 * playback, the error callback and close do not swap or release the player under each other.
 */
package com.zennoren.ruobilinapp.Activity.Common.zxing.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;

import com.zennoren.ruobilinapp.R;

import java.io.Closeable;
import java.io.IOException;

/**
 * 此类通过两种不同的方式处理在zxing扫描完条形码或二维码后要展示给用户的声音或者振动效果
 */
public class BeepManager implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, Closeable {

  private static final String TAG = BeepManager.class.getSimpleName();

  private final Activity activity;
  /**
   * Null when sound was off at build time, when loading the sound failed, or after close;
   * playBeepSoundAndVibrate then skips the sound.
   */
  private MediaPlayer mediaPlayer;
  /**
   * 判断是否是声音模式
   */
  private boolean beepEnabled;
  /**
   * 判断是否使用振动效果
   */
  private boolean vibrateEnabled;

  public BeepManager(Activity activity) {
    this.activity = activity;
    this.mediaPlayer = null;
    updatePrefs();
  }

  /**
   * 读取当前是否使用声音和振动效果，需要声音时初始化播放器
   */
  private synchronized void updatePrefs() {
    // Sound is enabled only when the ringer mode is normal, so silent and vibrate modes get
    // vibration alone.
    beepEnabled = shouldBeep(PreferenceManager.getDefaultSharedPreferences(activity), activity);
    vibrateEnabled = true;
    // A player is built only while none exists, so calling updatePrefs again does not create a
    // second player.
    if (beepEnabled && mediaPlayer == null) {
      // Play on the music stream.
      activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
      mediaPlayer = buildMediaPlayer(activity);
    }
  }

  /**
   * 扫描完成后，得到二维码或者条形码之后的声音或者振动提示
   */
  public synchronized void playBeepSoundAndVibrate() {
    if (beepEnabled && mediaPlayer != null) {
      mediaPlayer.start();
    }

    if (vibrateEnabled) {
      Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
      // Vibrates once for 200 ms on every call, whatever the ringer mode.
      vibrator.vibrate(200L);
    }
  }

  /**
   * 判断当前设备是否是声音模式
   */
  private static boolean shouldBeep(SharedPreferences sharedPrefs, Context activity) {
    // 获得声音模式
    AudioManager audioService = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
    // 如果声音模式不是声音模式的话就不发出声音
    if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
      return false;
    }
    return true;
  }

  /**
   * 如果有声音提示的话就通过MediaPlayer的方式播放声音
   */
  private MediaPlayer buildMediaPlayer(Context activity) {
    MediaPlayer mediaPlayer = new MediaPlayer();
    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    // When the beep has finished playing, rewind to queue up another one.
    mediaPlayer.setOnCompletionListener(this);
    mediaPlayer.setOnErrorListener(this);
    try {
      // The sound comes from the raw beep resource; the descriptor is closed in finally once
      // setDataSource has taken it.
      AssetFileDescriptor file = activity.getResources().openRawResourceFd(R.raw.beep);
      try {
        mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
      } finally {
        file.close();
      }
      // Plays at 10% of the stream volume on both channels, and prepare is synchronous, so the
      // returned player is ready for start.
      mediaPlayer.setVolume(0.10f, 0.10f);
      mediaPlayer.prepare();
      return mediaPlayer;
    } catch (IOException ioe) {
      // On an IOException the half-built player is released and null is returned, which leaves the
      // manager vibration-only.
      Log.w(TAG, ioe);
      mediaPlayer.release();
      return null;
    }
  }

  /**
   * 当声音播放完成的时候就回到起始位置
   */
  @Override
  public void onCompletion(MediaPlayer mp) {
    // Rewinding after each play lets the next start replay the beep from the beginning without
    // preparing again.
    mp.seekTo(0);
  }

  /**
   * 播放声音遇到错误时的处理
   */
  @Override
  public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
    // Server-died errors end the activity; any other error releases the broken player, and
    // updatePrefs builds a fresh one if the ringer is still normal. Returning true marks the error
    // as handled, so MediaPlayer does not also call onCompletion.
    if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
      //如果播放器无效，就直接关掉页面
      activity.finish();
    } else {
      //否则就移除播放器，然后重新初始化
      mp.release();
      mediaPlayer = null;
      updatePrefs();
    }
    return true;
  }

  /**
   * 释放播放器
   */
  @Override
  public synchronized void close() {
    // A second call finds the field null and does nothing.
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }

}

/*
 * Robolectric tests that drive the settings screen and the QR scanner through real activities,
 * clicking views by id and then checking what the app stored, showed or started: preferences and
 * push state, the image memory cache, toasts, dialogs, the next started activity and rows in the
 * server's "feedbacks" table. Each test builds fresh activities with setup(), so state carries
 * between steps only through stored preferences, the ImageLoader singleton and the login helper.
 * For scanning, scan encodes a text with ZXing, paints it into a landscape NV21 luminance buffer
 * lined up with the activity's crop rectangle and hands it to the shadow camera's preview
 * callback. The tests then wait for the activity to finish and read the intent it started.
 */
package com.zennoren.ruobilinapp;

import static com.zennoren.ruobilinapp.UserTest.click;
import static com.zennoren.ruobilinapp.UserTest.next;
import static com.zennoren.ruobilinapp.UserTest.toast;
import static com.zennoren.ruobilinapp.UserTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennoren.ruobilinapp.App.MyApplication;
import com.zennoren.ruobilinapp.Activity.Common.FeedbackActivity;
import com.zennoren.ruobilinapp.Activity.Common.WebDateActivity;
import com.zennoren.ruobilinapp.Activity.Common.WebViewActivity;
import com.zennoren.ruobilinapp.Activity.Common.zxing.activity.CaptureActivity;
import com.zennoren.ruobilinapp.Activity.Personal.SettingActivity;
import com.zennoren.ruobilinapp.Activity.Shop.LoginActivity;
import com.zennoren.ruobilinapp.Activity.Shop.ProductActivity;
import com.zennoren.tuolsframework.commonUtils.fileUtils.PreferencesUtils;

import java.lang.reflect.Field;
import java.util.List;

/** Settings screen jobs, and the QR screen. */
public class SettingTest extends AppTestBase {

    /**
     * setup() takes the activity through create, start and resume so its views exist and accept
     * clicks; every call yields a new instance.
     */
    private SettingActivity setting() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void switchesStorePushAndImageCacheChoicesAndStopPush() throws Exception {
        // Each preference is read with the opposite default of the expected value, so a key that
        // was never written fails the assertion instead of passing by default.
        SettingActivity setting = setting();
        click(setting, R.id.notifSwitch);
        assertFalse(PreferencesUtils.getBoolean(setting, "canPush", true));
        assertTrue(JPushInterface.isPushStopped(setting));
        // the choice holds when the app starts again
        ((MyApplication) setting.getApplication()).onCreate();
        assertTrue(JPushInterface.isPushStopped(setting));
        // The second click on the same switch turns push back on, flipping both the stored value
        // and the push state.
        click(setting, R.id.notifSwitch);
        assertTrue(PreferencesUtils.getBoolean(setting, "canPush", false));
        assertFalse(JPushInterface.isPushStopped(setting));
        // Turning image caching off stores false; the default of true again makes a missing key
        // fail.
        click(setting, R.id.picSwitch);
        assertFalse(PreferencesUtils.getBoolean(setting, "canCacheImage", true));
        // the switch picks the uncached image options; without the placeholder flag they show image_loading
        DisplayImageOptions options = MyApplication.getImgOptions(setting);
        assertFalse(options.isCacheOnDisk());
        assertEquals(R.drawable.image_loading, shadowOf(options.getImageOnLoading(setting.getResources())).getCreatedFromResId());
        // The two-argument overload with true swaps the loading placeholder to image_default;
        // getCreatedFromResId on the drawable's shadow names the resource it was built from.
        assertEquals(R.drawable.image_default, shadowOf(MyApplication.getImgOptions(setting, true).getImageOnLoading(setting.getResources())).getCreatedFromResId());
    }

    @Test
    public void clearCacheEmptiesTheImageMemoryCache() throws Exception {
        SettingActivity setting = setting();
        // A 4×4 bitmap put under key "k" gives clear_cache something to remove from the shared
        // memory cache; after the click the key must be gone and the success toast shown.
        ImageLoader.getInstance().getMemoryCache().put("k", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        click(setting, R.id.clear_cache);
        assertNull(ImageLoader.getInstance().getMemoryCache().get("k"));
        assertEquals("清除成功!", toast());
    }

    @Test
    public void updateCheckReportsLatestVersionAndClosesItsProgress() throws Exception {
        SettingActivity setting = setting();
        click(setting, R.id.check_version);
        // The answer comes after the click returns, so settle runs before the toast is read.
        settle();
        assertEquals("已经是最新版本", toast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The progress dialog passes if it never appeared or was dismissed; only one still on
        // screen fails.
        assertTrue(dialog == null || !dialog.isShowing());
    }

    @Test
    public void contactDialogListsThePhone() throws Exception {
        SettingActivity setting = setting();
        click(setting, R.id.connect_us);
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // find searches the dialog's decor view for a view showing the phone text.
        assertNotNull(find(dialog.getWindow().getDecorView(), "400-000-0000"));
    }

    @Test
    public void shareDialogSharesTheAppLink() throws Exception {
        SettingActivity setting = setting();
        click(setting, R.id.shareRuoBiLin);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Tapping the WeChat entry in the share dialog must leave the app's title and a link on
        // the WeChat article host in Platform.lastShare.
        dialog.findViewById(R.id.share_wechat).performClick();
        assertEquals("若比邻是？90%的人都猜不到…", Platform.lastShare.title);
        assertTrue(Platform.lastShare.url.startsWith("http://mp.weixin.qq.com/"));
    }

    @Test
    public void aboutShowsSinglePage3() throws Exception {
        SettingActivity setting = setting();
        click(setting, R.id.about_us);
        final WebDateActivity about = next(setting, WebDateActivity.class);
        // The about page arrives through loadDataWithBaseURL, which the shadow records, so the
        // test waits until a call has been recorded before checking its data holds the heading.
        final ShadowWebView web = shadowOf((WebView) about.findViewById(R.id.myWebView));
        waitUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("关于我们"));
        assertTrue(shows(about, "关于若比邻"));
    }

    @Test
    public void feedbackIsStoredWithTheSenderOnlyWhenLoggedIn() throws Exception {
        // Feedback sent while logged out is stored with user_id 0 and becomes row 0; after login
        // the second row carries user_id 1 and the typed text, so the wait is for two rows.
        FeedbackActivity anonymous = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        type(anonymous, R.id.feedbackEdit, "匿名意见");
        click(anonymous, R.id.send);
        waitUntil(() -> "反馈成功,感谢您的意见".equals(toast()));
        login();
        SettingActivity setting = setting();
        click(setting, R.id.feedback);
        FeedbackActivity feedback = next(setting, FeedbackActivity.class);
        type(feedback, R.id.feedbackEdit, "希望增加夜间配送");
        click(feedback, R.id.send);
        waitUntil(() -> table("feedbacks").size() == 2);
        assertEquals(0, table("feedbacks").get(0).get("user_id").getAsLong());
        assertEquals("希望增加夜间配送", table("feedbacks").get(1).get("info").getAsString());
        assertEquals(1, table("feedbacks").get(1).get("user_id").getAsLong());
    }

    // ---------------------------------------------------------------- QR

    /** The scanner screen; Robolectric's media player is told the beep is a playable sound. */
    private static CaptureActivity capture() {
        // The provider answers every data source with a default MediaInfo; it is set before setup
        // so it is already in place when the activity prepares its sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        return Robolectric.buildActivity(CaptureActivity.class).setup().get();
    }

    /** Opens the scanner, lets the camera show a frame holding a QR code of text in the scan box. */
    private CaptureActivity scan(String text) throws Exception {
        CaptureActivity capture = capture();
        SurfaceView surface = (SurfaceView) capture.findViewById(R.id.preview_view);
        // surfaceCreated is called by hand with the preview surface's holder, so the camera
        // manager has a camera and a resolution by the time they are read below.
        capture.surfaceCreated(surface.getHolder());
        Rect crop = capture.getCropRect();
        int width = capture.getCameraManager().getCameraResolution().x;
        int height = capture.getCameraManager().getCameraResolution().y;
        // The code is square and sized to the crop rectangle's shorter side so it fits inside the
        // scan box.
        int size = Math.min(crop.width(), crop.height());
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        // NV21 luminance of a landscape frame; the portrait point (c, r) is the landscape (r, height - 1 - c)
        byte[] frame = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Example: with height 480, crop.left 40 and crop.top 100, landscape pixel (x 100,
                // y 439) gives c = 480 − 1 − 439 − 40 = 0 and r = 0, the code's top-left module.
                int c = height - 1 - y - crop.left;
                int r = x - crop.top;
                // Points outside the square or on light modules stay white (255); dark modules
                // become 0 for full contrast.
                boolean dark = c >= 0 && r >= 0 && c < size && r < size && code.get(c, r);
                frame[y * width + x] = (byte) (dark ? 0 : 255);
            }
        }
        // The manager's private "camera" field is read by reflection so its Robolectric shadow can
        // fire the preview callback with the frame; renaming that field breaks every scan test.
        Field field = capture.getCameraManager().getClass().getDeclaredField("camera");
        field.setAccessible(true);
        ShadowCamera camera = Shadow.extract((Camera) field.get(capture.getCameraManager()));
        camera.invokePreviewCallback(frame);
        return capture;
    }

    @Test
    public void scannedProductCodeOpensThatProduct() throws Exception {
        final CaptureActivity capture = scan("6901234500011");
        // The frame is decoded after the callback returns, so the test waits for the activity to
        // finish before reading the intent it started.
        waitUntil(() -> capture.isFinishing());
        Intent intent = shadowOf(capture).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("productId"));
    }

    @Test
    public void scannedWebAddressOpensTheWebView() throws Exception {
        final CaptureActivity capture = scan("https://example.com/shop?id=3");
        waitUntil(() -> capture.isFinishing());
        Intent intent = shadowOf(capture).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.com/shop?id=3", intent.getStringExtra("url"));
    }

    @Test
    public void myQrCodeNeedsLoginAndThenDecodesToTheUsersPhone() throws Exception {
        CaptureActivity loggedOut = capture();
        click(loggedOut, R.id.show_my_qrcode);
        // Logged out, the button only starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
        login();
        // A new scanner screen is built after login, since the first one was created logged out.
        CaptureActivity capture = capture();
        click(capture, R.id.show_my_qrcode);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.qrcode_image)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The dialog's bitmap pixels are copied as ARGB ints, the form RGBLuminanceSource takes,
        // and decoded back with ZXing to check the code holds the account's phone.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        assertEquals("13800000000", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());
    }
}

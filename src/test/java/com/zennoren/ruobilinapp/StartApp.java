/*
 * Starts the test server on its default port, then launches whatever activity the manifest names
 * as launcher, under Robolectric with native graphics on a 360×640 dp xhdpi screen. After letting
 * pending work settle, it draws the window's decor view into a bitmap and writes it as a PNG. The
 * server is stopped in finally, so the port is freed even when the launch or the drawing fails.
 */
package com.zennoren.ruobilinapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.Server;

/**
 * The start command's harness (README): the server replacement, then the app as its manifest says
 * (the application class, then the launcher activity); saves the first screen as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Server server = Server.start(Server.DEFAULT_PORT);
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
            // requests and image loads answer on their own threads
            for (int i = 0; i < 8; i++) {
                AppTestBase.settle();
            }
            View root = activity.getWindow().getDecorView();
            // Uses the size of the laid-out decor view; createBitmap throws if either side is 0.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/start-screen.png");
            // mkdirs creates the target folder if it is missing; the stream then creates or
            // overwrites the file.
            out.getParentFile().mkdirs();
            FileOutputStream stream = new FileOutputStream(out);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
            System.out.println("started " + cls.getName() + "; screen saved to " + out.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}

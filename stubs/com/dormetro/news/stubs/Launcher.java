/*
 * Steps the app for ten seconds of wall-clock time. Each step sleeps 20 ms and then idles the
 * paused main looper by exactly the time that passed, so posted delays fire close to real time.
 * Only the most recently started activity is printed and drawn.
 */
package com.dormetro.news.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Stand-in for the Android host, run by the README's start command: under Robolectric it starts
 * the news server stand-in (data from -Dnews.data, default stubs/news.json), launches the
 * manifest's launcher activity, runs the main looper in step with the clock, follows each activity
 * that is started, then prints the text that the screen shows and saves it as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        NewsServer server = new NewsServer(new File(System.getProperty("news.data", "stubs/news.json")));
        System.setProperty("news.server", server.getUrl());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity activity = null;
        long now = System.currentTimeMillis();
        for (long end = now + 10000; now < end; ) {
            if (launch != null) {
                activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                        .asSubclass(Activity.class), launch).setup().get();
                System.out.println("started " + launch.getComponent().getShortClassName());
            }
            Thread.sleep(20);
            long last = now;
            now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            launch = shadowOf(activity).getNextStartedActivity();
        }
        View screen = activity.getWindow().getDecorView();
        print(screen, "");
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to " + png);
    }

    private static void print(View view, String indent) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), group.getChildCount() > 1 ? indent + "  " : indent);
            }
        }
    }
}

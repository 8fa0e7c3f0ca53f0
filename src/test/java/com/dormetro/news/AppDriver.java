package com.dormetro.news;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.dormetro.news.activity.SplashActivity;
import com.dormetro.news.db.NewsTypeColumn;
import com.dormetro.news.fragment.MainFragment;
import com.dormetro.news.stubs.NewsServer;
import com.dormetro.news.widget.XListView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app under Robolectric against the news server stand-in, serving src/test/resources
 * data.
 */
public final class AppDriver {

    public static final File DATA = new File("src/test/resources/newsdata.json");
    public static final NewsServer SERVER = startServer();

    private static NewsServer startServer() {
        try {
            NewsServer server = new NewsServer(DATA);
            System.setProperty("news.server", server.getUrl());
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Serves the test data with each {@code from} replaced by its {@code to}. */
    public static void serveChanged(String... fromTo) throws IOException {
        String text = new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8);
        for (int i = 0; i < fromTo.length; i += 2) {
            text = text.replace(fromTo[i], fromTo[i + 1]);
        }
        File changed = File.createTempFile("newsdata", ".json");
        changed.deleteOnExit();
        Files.write(changed.toPath(), text.getBytes(StandardCharsets.UTF_8));
        SERVER.setData(changed);
    }

    /** Runs the main looper's due messages, without moving its clock, until done holds. */
    public static void runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper's due messages for a second, for answers that must change nothing. */
    public static void runForASecond() {
        long end = System.currentTimeMillis() + 1000;
        runUntil(() -> System.currentTimeMillis() > end);
    }

    /** Lets the splash's clock run until it opens the next screen, and returns that intent. */
    public static Intent finishSplash(SplashActivity splash) {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash opened no screen", next);
        return next;
    }

    /** The news list on a page of the news tab's pager, once that page has its view. */
    public static XListView newsList(MainFragment main, int page) {
        Fragment fragment = main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
        return fragment == null || fragment.getView() == null ? null
                : (XListView) fragment.getView().findViewById(R.id.listview);
    }

    /** The rows that a page of the news tab shows, not counting the list's footer. */
    public static int rows(MainFragment main, int page) {
        XListView list = newsList(main, page);
        return list == null ? -1 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    /** The colour at the middle of a picture. */
    public static int centre(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Starts the app as its launcher does, against the stand-in. */
    public static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Starts the app, waits for the first-start sync, and opens the main screen. */
    public static MainFragment startToMain() {
        return openMain().get();
    }

    /** As startToMain, giving the controller of the main screen. */
    public static ActivityController<MainFragment> openMain() {
        SplashActivity splash = launch();
        runUntil(() -> new NewsTypeColumn(splash).getType().size() == 3);
        return Robolectric.buildActivity(MainFragment.class, finishSplash(splash)).setup();
    }
}

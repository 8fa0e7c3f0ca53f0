/*
 * Drives the app from the splash screen to the main screen against the shared server in AppDriver,
 * and checks what start-up stores: version rows, news types and the guide flag. Each later-start
 * test first runs one full start, then changes the served data and launches again. It checks that
 * the types are fetched again only when a served version is newer than the stored row with the
 * same ver_id.
 */
package com.dormetro.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dormetro.news.activity.SplashActivity;
import com.dormetro.news.bean.NewsType;
import com.dormetro.news.bean.Version;
import com.dormetro.news.config.Consts;
import com.dormetro.news.db.NewsTypeColumn;
import com.dormetro.news.db.VersionColumn;
import com.dormetro.news.fragment.MainFragment;
import com.dormetro.news.utils.PreferencesTools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * AppDriver.SERVER is static and so shared between tests. Resetting it after each test keeps
     * data changed by serveChanged from reaching the next test.
     */
    @After
    public void serveTestData() {
        AppDriver.SERVER.setData(AppDriver.DATA);
    }

    @Test
    public void splashOpensTheMainScreenAndFinishes() {
        SplashActivity splash = AppDriver.launch();
        Intent next = AppDriver.finishSplash(splash);
        assertEquals(MainFragment.class.getName(), next.getComponent().getClassName());
        // Besides starting the main screen, the splash must finish itself.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstStartStoresTheServersVersionsAndTypes() {
        MainFragment main = AppDriver.startToMain();
        // The main screen serves as the Context for reading the store. One version row, with id 1
        // and time "100", comes from the standard data.
        List<Version> versions = new VersionColumn(main).getVer();
        assertEquals(1, versions.size());
        assertEquals(Long.valueOf(1), versions.get(0).getId());
        assertEquals("100", versions.get(0).getTime());
        ArrayList<NewsType> types = new NewsTypeColumn(main).getType();
        // Types are expected in the order served. The second type's type_number "2" shows that
        // more than the names was stored.
        assertEquals(Arrays.asList("Local", "World", "Quiet"), names(types));
        assertEquals("2", types.get(1).getType_number());
        assertTrue(PreferencesTools.getInstance().getBoolean(main, Consts.IS_SHOW_GUIDE));
    }

    @Test
    public void laterStartWithANewerVersionReplacesTheTypesAndVersions() throws Exception {
        AppDriver.startToMain();
        // The arguments come in pairs of old and new text: the served time "100" becomes "200" and
        // the type Quiet becomes Calm.
        AppDriver.serveChanged("\"100\"", "\"200\"", "Quiet", "Calm");
        SplashActivity again = AppDriver.launch();
        NewsTypeColumn types = new NewsTypeColumn(again);
        // The fetched types are not stored yet when launch returns, so the test waits until Calm
        // appears before it checks the full order.
        AppDriver.runUntil(() -> names(types.getType()).contains("Calm"));
        assertEquals(Arrays.asList("Local", "World", "Calm"), names(types.getType()));
        List<Version> versions = new VersionColumn(again).getVer();
        // The old version row is replaced rather than added to, so there is still one row, now
        // with time "200".
        assertEquals(1, versions.size());
        assertEquals("200", versions.get(0).getTime());
    }

    @Test
    public void laterStartWithAnEqualVersionFetchesNoTypes() throws Exception {
        AppDriver.startToMain();
        AppDriver.serveChanged("Quiet", "Calm");
        SplashActivity again = AppDriver.launch();
        // No event marks a fetch that never happens, so the test only runs for a second and then
        // checks that Quiet is still stored.
        AppDriver.runForASecond();
        assertEquals(Arrays.asList("Local", "World", "Quiet"), names(new NewsTypeColumn(again).getType()));
    }

    @Test
    public void laterStartComparesEachVersionWithTheStoredOneOfItsId() throws Exception {
        String first = "\"ver_value\": \"1\"}";
        // Replacing first with second keeps the first version row intact and appends a row with
        // ver_id 2 and time "50".
        String second = first + ", {\"ver_id\": 2, \"ver_name\": \"other\", \"ver_time\": \"50\", \"ver_value\": \"1\"}";
        AppDriver.serveChanged(first, second);
        AppDriver.startToMain();
        // The first row is newer than the second one stored, but not than its own.
        AppDriver.serveChanged(first, second, "Quiet", "Calm");
        SplashActivity unchanged = AppDriver.launch();
        AppDriver.runForASecond();
        NewsTypeColumn types = new NewsTypeColumn(unchanged);
        assertEquals(Arrays.asList("Local", "World", "Quiet"), names(types.getType()));

        // Raising only row 2's time from "50" to "60" makes one served version newer than its own
        // stored row. That alone is enough to fetch the types again and update that row.
        AppDriver.serveChanged(first, second.replace("\"50\"", "\"60\""), "Quiet", "Calm");
        // The activity from this launch is not kept. The earlier one still serves as the Context
        // for reading the store.
        AppDriver.launch();
        AppDriver.runUntil(() -> names(types.getType()).contains("Calm"));
        // Row index 1 holds ver_id 2, now updated to time "60".
        assertEquals("60", new VersionColumn(unchanged).getVer().get(1).getTime());
    }

    private static List<String> names(List<NewsType> types) {
        List<String> names = new ArrayList<String>();
        for (NewsType type : types) {
            names.add(type.getType_name());
        }
        return names;
    }
}

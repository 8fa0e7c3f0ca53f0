package com.dormetro.news;

import static com.dormetro.news.AppDriver.centre;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormetro.news.bean.NewsList;
import com.dormetro.news.fragment.MainFragment;
import com.dormetro.news.utils.syncimage.ImageLoader;
import com.dormetro.news.widget.XListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsListTest {

    @Test
    public void aPageShowsARowPerItemWithItsPicture() {
        MainFragment main = AppDriver.startToMain();
        AppDriver.runUntil(() -> AppDriver.rows(main, 0) == 5);
        XListView list = AppDriver.newsList(main, 0);
        // Builds a row straight from the adapter instead of finding it on screen, so its text can
        // be read without a layout pass.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("L1", text(row, R.id.title_name));
        assertEquals("S1", text(row, R.id.news_source));
        assertEquals("t1", text(row, R.id.news_time));
        ImageView image = row.findViewById(R.id.news_image);
        // The placeholder shows first. The fetched red picture replaces it only after the loader's
        // answer has been handled.
        assertEquals(centre(main.getDrawable(R.drawable.news_list_img)), centre(image.getDrawable()));
        AppDriver.runUntil(() -> centre(image.getDrawable()) == Color.RED);
    }

    @Test
    public void headlinesBecomeCarouselPagesWithADotFollowingEach() {
        MainFragment main = AppDriver.startToMain();
        AppDriver.runUntil(() -> AppDriver.rows(main, 0) == 5);
        View page = (View) AppDriver.newsList(main, 0).getParent();
        ViewPager ads = page.findViewById(R.id.view_pager_ad);
        ViewGroup dots = page.findViewById(R.id.viewGroupadd);
        AppDriver.runUntil(() -> ads.getAdapter() != null);
        // The test data gives two headlines, so two carousel pages and two dots.
        assertEquals(2, ads.getAdapter().getCount());
        assertEquals(2, dots.getChildCount());
        assertDot(main, dots, 0);
        ads.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertDot(main, dots, 1);

        // Searching the pager finds the first img_1 among its page views.
        ImageView picture = ads.findViewById(R.id.img_1);
        AppDriver.runUntil(() -> picture.getDrawable() != null && centre(picture.getDrawable()) == Color.YELLOW);
        // Each click toggles the picture's selected state.
        picture.performClick();
        assertTrue(picture.isSelected());
        picture.performClick();
        assertFalse(picture.isSelected());
    }

    private static void assertDot(MainFragment main, ViewGroup dots, int selected) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            int expected = centre(main.getDrawable(i == selected ? R.drawable.point_1 : R.drawable.point_2));
            assertEquals(expected, centre(dots.getChildAt(i).getBackground()));
        }
    }

    @Test
    public void pullingUpAtTheEndAddsTheNextPageAfterTheRowsUntilAPageIsEmpty() {
        MainFragment main = AppDriver.startToMain();
        AppDriver.runUntil(() -> AppDriver.rows(main, 0) == 5);
        XListView list = AppDriver.newsList(main, 0);
        ViewPager ads = ((View) list.getParent()).findViewById(R.id.view_pager_ad);
        pullUpAtTheEnd(list);
        // Five rows plus a next page of two gives seven, with the new rows after the old ones in
        // order.
        AppDriver.runUntil(() -> AppDriver.rows(main, 0) == 7);
        for (int i = 0; i < 7; i++) {
            assertEquals("L" + (i + 1), ((NewsList) list.getItemAtPosition(i)).getTitle());
        }
        // Each answer brings the headlines again, so a new carousel adapter marks the empty page's.
        PagerAdapter carousel = ads.getAdapter();
        pullUpAtTheEnd(list);
        // Waits on the adapter because the row count must stay at seven, so it cannot show that
        // the empty page's answer was handled.
        AppDriver.runUntil(() -> ads.getAdapter() != carousel);
        assertEquals(7, AppDriver.rows(main, 0));
    }

    @Test
    public void anAnswerForAPageLeftMeanwhileIsDropped() {
        MainFragment main = AppDriver.startToMain();
        AppDriver.runUntil(() -> AppDriver.rows(main, 0) == 5);
        pullUpAtTheEnd(AppDriver.newsList(main, 0));
        // Leaves for the subscription tab while the load-more request is still out.
        // executePendingTransactions makes the switch happen at once.
        main.findViewById(R.id.sub_layout).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        AppDriver.runForASecond();
        // The news page has lost its view, and the late answer must neither fail nor bring that
        // view back.
        assertNull(AppDriver.newsList(main, 0));
    }

    private static void pullUpAtTheEnd(XListView list) {
        // Selects the last row so XListView sees the last visible position equal to the count
        // minus one.
        list.setSelection(list.getCount() - 1);
        // Advances the clock 100 ms so the selection is laid out before the touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long now = SystemClock.uptimeMillis();
        // Starts 5 px above the list's bottom edge.
        float bottom = list.getHeight() - 5;
        // On ACTION_UP, XListView computes deltaY as (bottom - 120) - bottom = -120. That is below
        // -50, so onLoadMore fires. The MOVE events are not used by that check.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, bottom, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, bottom - 60, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 10, bottom - 120, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 10, bottom - 120, 0));
    }

    @Test
    public void aTypeWithNoItemsOrHeadlinesKeepsItsPageEmpty() {
        MainFragment main = AppDriver.startToMain();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(2);
        // The third type's page gets its view only after the pager moves to it.
        AppDriver.runUntil(() -> AppDriver.newsList(main, 2) != null);
        AppDriver.runForASecond();
        View page = (View) AppDriver.newsList(main, 2).getParent();
        assertEquals(0, AppDriver.rows(main, 2));
        // Without headlines, the carousel never gets an adapter.
        assertNull(((ViewPager) page.findViewById(R.id.view_pager_ad)).getAdapter());
    }

    @Test
    public void aViewShowsOnlyThePictureLastQueuedForIt() {
        MainFragment main = AppDriver.startToMain();
        ImageLoader loader = ImageLoader.getInstance(main);
        ImageView recycled = new ImageView(main);
        ImageView other = new ImageView(main);
        // The null call records null as recycled's last URL. When the red picture arrives,
        // url.equals(null) is false, so it is dropped. The request for other only marks when
        // answers have come back.
        loader.addTask(AppDriver.SERVER.getUrl() + "/pictures/ff0000.png", recycled);
        loader.addTask(null, recycled);
        loader.addTask(AppDriver.SERVER.getUrl() + "/pictures/ff0000.png", other);
        AppDriver.runUntil(() -> other.getDrawable() != null);
        // The extra second lets recycled's answer, if any, also be handled.
        AppDriver.runForASecond();
        assertNull(recycled.getDrawable());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

package com.dormetro.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormetro.news.fragment.CommentFragment;
import com.dormetro.news.fragment.FindFragment;
import com.dormetro.news.fragment.MainFragment;
import com.dormetro.news.fragment.MoreFragment;
import com.dormetro.news.fragment.NewsFragment;
import com.dormetro.news.fragment.SubscriptionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Columns: 0 click target, 1 icon, 2 label, 3 selected icon, 4 default icon, 5 string used as
     * the page fragment's tag. Row order must match PAGES.
     */
    private static final int[][] TABS = {
            {R.id.news_layout, R.id.news_image, R.id.news_text, R.drawable.news_selected, R.drawable.news_default, R.string.main_news},
            {R.id.sub_layout, R.id.subscription_image, R.id.subscription_text, R.drawable.subscription_selected, R.drawable.subscription_default, R.string.main_subscription},
            {R.id.comment_layout, R.id.comment_image, R.id.comment_text, R.drawable.comment_selected, R.drawable.comment_default, R.string.main_comment},
            {R.id.find_layout, R.id.find_image, R.id.find_text, R.drawable.find_selected, R.drawable.find_default, R.string.main_find},
            {R.id.more_layout, R.id.more_image, R.id.more_text, R.drawable.more_selected, R.drawable.more_default, R.string.main_more}};
    private static final Class<?>[] PAGES = {NewsFragment.class, SubscriptionFragment.class,
            CommentFragment.class, FindFragment.class, MoreFragment.class};

    @Test
    public void aTappedTabIsHighlightedAndShowsItsPageAlone() {
        MainFragment main = AppDriver.startToMain();
        assertTabShown(main, 0);
        // Visits every other tab, returns to news, then leaves it again. This checks both
        // re-attaching and detaching the news page.
        for (int tab : new int[] {1, 2, 3, 4, 0, 1}) {
            main.findViewById(TABS[tab][0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTabShown(main, tab);
            if (tab == 0) {
                // Back on the news tab, its first page shows its rows again.
                AppDriver.runUntil(() -> AppDriver.rows(main, 0) == 5);
            }
        }
        // No toast may have appeared at any point during the tour.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aRecreatedScreenKeepsTheTabThatWasShown() {
        ActivityController<MainFragment> controller = AppDriver.openMain();
        // Waiting for five rows makes the recreate happen after the first page has loaded.
        AppDriver.runUntil(() -> AppDriver.rows(controller.get(), 0) == 5);
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTabShown(controller.get(), 0);
        AppDriver.runUntil(() -> AppDriver.rows(controller.get(), 0) == 5);

        // Choosing the subscription tab before the second recreate shows that the tab is restored,
        // not just the default.
        controller.get().findViewById(R.id.sub_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTabShown(controller.get(), 1);
    }

    private static void assertTabShown(MainFragment main, int shown) {
        // At most one page view sits in the content area, so detached pages must not leave their
        // views behind.
        assertTrue(((ViewGroup) main.findViewById(R.id.content)).getChildCount() <= 1);
        for (int tab = 0; tab < TABS.length; tab++) {
            boolean selected = tab == shown;
            // The tab looks its icon up inside its own area: list rows use news_image too.
            ImageView image = main.findViewById(TABS[tab][0]).findViewById(TABS[tab][1]);
            // Compared by the colour at each bitmap's centre, since the two drawables are
            // different objects even when they show the same picture.
            assertEquals(AppDriver.centre(main.getDrawable(TABS[tab][selected ? 3 : 4])), AppDriver.centre(image.getDrawable()));
            // Unselected labels are checked against a fixed grey, not a resource colour, so a
            // change to that grey must be made here as well.
            int color = selected ? main.getResources().getColor(R.color.bg_main_text_selected) : Color.parseColor("#82858b");
            assertEquals(color, ((TextView) main.findViewById(TABS[tab][2])).getCurrentTextColor());
            Fragment page = main.getSupportFragmentManager().findFragmentByTag(main.getString(TABS[tab][5]));
            if (selected) {
                assertTrue(PAGES[tab].isInstance(page));
                assertTrue(page.isAdded() && !page.isDetached());
            } else {
                // A page never shown may not exist yet, so null passes as well as detached.
                assertTrue(page == null || page.isDetached());
            }
        }
    }

    @Test
    public void newsTitlesAndPagerFollowEachOther() {
        MainFragment main = AppDriver.startToMain();
        LinearLayout titles = main.findViewById(R.id.linearlayout);
        ViewPager pager = main.findViewById(R.id.pager);
        // The test data has three news types. AppDriver.openMain waits until all three are stored
        // before leaving the splash.
        assertEquals(3, pager.getAdapter().getCount());
        String[] names = {"Local", "World", "Quiet"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) titles.getChildAt(i)).getText().toString());
        }
        assertTitleSelected(titles, 0);

        // Clicking a title moves the pager, and moving the pager recolours the titles, so the link
        // is checked both ways.
        titles.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertTitleSelected(titles, 2);

        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTitleSelected(titles, 1);
    }

    private static void assertTitleSelected(LinearLayout titles, int selected) {
        // Fixed at three, matching the pager count checked above.
        for (int i = 0; i < 3; i++) {
            int color = titles.getResources().getColor(
                    i == selected ? R.color.bg_main_text_title_selected : R.color.bg_main_text_title_default);
            assertEquals(color, ((TextView) titles.getChildAt(i)).getCurrentTextColor());
        }
    }
}

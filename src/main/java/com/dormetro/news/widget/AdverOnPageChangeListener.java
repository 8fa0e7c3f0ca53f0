package com.dormetro.news.widget;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.dormetro.news.R;

/**
 * Keeps the headline pager's dots in step with its page: the selected page's dot shows point_1,
 * the others point_2.
 */
public class AdverOnPageChangeListener implements ViewPager.OnPageChangeListener {

    private ImageView[] mImageViews;

    public AdverOnPageChangeListener(ImageView[] imageViews) {
        mImageViews = imageViews;
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < mImageViews.length; i++) {
            mImageViews[i].setBackgroundResource(i == position ? R.drawable.point_1 : R.drawable.point_2);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

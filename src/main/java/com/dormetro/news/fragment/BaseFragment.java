package com.dormetro.news.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.dormetro.news.R;

/**
 * Base of the tab pages and the news list pages.
 */
public class BaseFragment extends Fragment {

    /**
     * The page for a tab's tag (one of the main_* strings), or null for any other tag.
     */
    public static BaseFragment newInstance(Context context, String tag) {
        if (TextUtils.equals(tag, context.getString(R.string.main_news))) {
            return new NewsFragment();
        } else if (TextUtils.equals(tag, context.getString(R.string.main_subscription))) {
            return new SubscriptionFragment();
        } else if (TextUtils.equals(tag, context.getString(R.string.main_comment))) {
            return new CommentFragment();
        } else if (TextUtils.equals(tag, context.getString(R.string.main_find))) {
            return new FindFragment();
        } else if (TextUtils.equals(tag, context.getString(R.string.main_more))) {
            return new MoreFragment();
        }
        return null;
    }
}

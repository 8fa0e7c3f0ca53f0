package com.dormetro.news.fragment;

import android.support.v4.app.Fragment;

/**
 * Base of the tab pages and the news list pages.
 */
public class BaseFragment extends Fragment {
}

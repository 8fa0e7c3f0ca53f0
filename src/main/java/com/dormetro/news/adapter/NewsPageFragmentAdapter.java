/*
 * Supplies a pager with one NewsListFragment per NewsType in the content list, titled by the
 * TitleStruct at the same position in the title list. Both lists are set through the setters, and
 * the page count stays 0 until a content list is given.
 */
package com.dormetro.news.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dormetro.news.bean.NewsType;
import com.dormetro.news.bean.TitleStruct;
import com.dormetro.news.fragment.NewsListFragment;

import java.util.List;

public class NewsPageFragmentAdapter extends FragmentPagerAdapter {


    public NewsPageFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    private List<NewsType> mContentList;
    private List<TitleStruct> mTitleList;

    public void setContentList(List<NewsType> mList){
        mContentList = mList;
    }

    public void setTitleList(List<TitleStruct> mList){
        mTitleList = mList;
    }

    @Override
    public Fragment getItem(int position) {

        // A new fragment is built per call; null arises only with no content list, when the count
        // is already 0.
        return (mContentList == null) ? null : NewsListFragment.newInstance(mContentList.get(position));
    }

    @Override
    public int getCount() {

        return (mContentList != null) ? mContentList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // The title list must have at least as many entries as the content list, or this index
        // goes out of range.
        return (mTitleList != null) ? mTitleList.get(position).toString() : super.getPageTitle(position);
    }
}

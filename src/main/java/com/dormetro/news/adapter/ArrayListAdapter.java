package com.dormetro.news.adapter;

import android.app.Activity;
import android.widget.BaseAdapter;

import com.dormetro.news.utils.syncimage.ImageLoader;

import java.util.ArrayList;

/**
 * A list adapter over an ArrayList; subclasses bind the rows.
 */
public abstract class ArrayListAdapter<T> extends BaseAdapter {

    protected Activity mContext;
    protected ArrayList<T> mList = new ArrayList<T>();
    protected ImageLoader mImageLoader;

    public ArrayListAdapter(Activity context) {
        mContext = context;
    }

    /**
     * Shows this list in place of the one shown.
     */
    public void setList(ArrayList<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Shows this list after the one shown.
     */
    public void addList(ArrayList<T> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

package com.dormetro.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.dormetro.news.R;

/**
 * A ListView that reports pulling down at its top (refresh) and pulling up at its end (load more)
 * to its IXListViewListener.
 */
public class XListView extends ListView {

    /**
     * How far, in pixels, a finger must travel for a pull to count.
     */
    private static final int PULL_DELTA = 50;

    private IXListViewListener mListViewListener;
    private View mFooterView;
    private boolean mEnablePullLoad;
    private boolean mEnablePullRefresh = true;
    private float mDownY;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFooterView = LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
    }

    /**
     * While on, the footer shows at the end of the list and pulling up there loads more.
     */
    public void setPullLoadEnable(boolean enable) {
        if (enable == mEnablePullLoad) {
            return;
        }
        mEnablePullLoad = enable;
        if (enable) {
            addFooterView(mFooterView);
        } else {
            removeFooterView(mFooterView);
        }
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
    }

    public void setXListViewListener(IXListViewListener l) {
        mListViewListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float deltaY = ev.getY() - mDownY;
                if (mListViewListener == null) {
                    break;
                }
                if (deltaY < -PULL_DELTA && mEnablePullLoad && getLastVisiblePosition() == getCount() - 1) {
                    mListViewListener.onLoadMore();
                } else if (deltaY > PULL_DELTA && mEnablePullRefresh && getFirstVisiblePosition() == 0) {
                    mListViewListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Told when the list is pulled down at its top or up at its end.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}

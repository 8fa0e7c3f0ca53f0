/*
 * Builds the news tab: news types stored through NewsTypeColumn become a row of clickable titles
 * in a horizontal strip and the pages of a ViewPager. A title click and a page change both go
 * through Selector, which colours the chosen title, scrolls the strip and moves the pager, while a
 * page change also slides the cursor image. The title list loaded in onCreateView drives every
 * loop, and each title view's id is its index, which is how clicks map to pages. When a tab switch
 * detaches this fragment, its pager pages are removed from the fragment manager.
 */
package com.dormetro.news.fragment;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormetro.news.R;
import com.dormetro.news.adapter.NewsPageFragmentAdapter;
import com.dormetro.news.bean.NewsType;
import com.dormetro.news.bean.TitleStruct;
import com.dormetro.news.db.NewsTypeColumn;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment implements View.OnClickListener {
    private ViewPager myViewPager;
    private NewsTypeColumn ntColumn;
    /**
     * Stored news types, loaded in onCreateView; their count sets the number of titles and pages.
     */
    private ArrayList<NewsType> title = new ArrayList<NewsType>();
    private LinearLayout linearlayout_text;
    private List<TextView> listTextViews = new ArrayList<TextView>();
    private HorizontalScrollView horizontalScrollView;
    private NewsPageFragmentAdapter mAdapter;
    private NewsListFragment mNewsListFragment;
    private List<Fragment> zifengNewsItemList;
    private ImageView iv_cursor;// 动画图片
    private List<NewsType> mContentList;
    private List<TitleStruct> mTitleList;

    /**
     * Cursor metrics from setIv_cursorWidth; cursorOffset is where the last cursor animation
     * ended.
     */
    private int imgWidth;
    private int width = 0;
    /**
     * Title view height in pixels.
     */
    private final int height = 70;
    private int viewOffset;
    private int cursorOffset;
    public NewsFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_news, container, false);
        ntColumn = new NewsTypeColumn(getActivity());
        // Must be loaded before initTitle, initData and Selector, which all loop over it.
        title = ntColumn.getType();
        horizontalScrollView = (HorizontalScrollView) view.findViewById(R.id.hcv);
        linearlayout_text = (LinearLayout) view.findViewById(R.id.linearlayout);
        myViewPager = (ViewPager) view.findViewById(R.id.pager);
        // The pages are the activity's fragments, and its manager is busy while this view is
        // restored: a pager restored then would update them and fail, so each view starts afresh.
        myViewPager.setSaveEnabled(false);
        iv_cursor = (ImageView) view.findViewById(R.id.iv_cursor);
        // Runs before initData so the page listener finds imgWidth and viewOffset set.
        setIv_cursorWidth();
        zifengNewsItemList = new ArrayList<>();
        initTitle(inflater);
        initData();
        // Selector indexes listTextViews, so it must follow initTitle; with no titles it does
        // nothing.
        Selector(0);
        for (int i = 0; i < title.size(); i++) {
            zifengNewsItemList.add(mNewsListFragment);
        }
        zifengNewsItemList.add(mNewsListFragment);
        return view;
    }

    private void initData() {
        mContentList = new ArrayList<NewsType>();
        mTitleList = new ArrayList<TitleStruct>();
        // Only name and number are copied into each page's NewsType; the type id goes into a
        // TitleStruct as a string.
        for (int i = 0; i < title.size(); i++) {
            NewsType object = new NewsType();
            object.setType_name(title.get(i).getType_name());
            object.setType_number(title.get(i).getType_number());
            mContentList.add(object);
            mTitleList.add(new TitleStruct(title.get(i).getType_id().toString()));
        }

        // Built on the activity's fragment manager, the one onDestroyView searches for pages.
        mAdapter = new NewsPageFragmentAdapter(getFragmentManager());
        mAdapter.setContentList(mContentList);
        mAdapter.setTitleList(mTitleList);

        myViewPager.setAdapter(mAdapter);
        myViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                iv_cursor.layout(position / 2, iv_cursor.getTop(), iv_cursor.getWidth() + position / 2, iv_cursor.getHeight());
            }

            @Override
            public void onPageSelected(int position) {
                Selector(position);
                // Offset of the page's slide, e.g. viewOffset 150, imgWidth 60 and page 2 give 360.
                // The cursor slides there from the last page's offset and stays there.
                int one = viewOffset * position + imgWidth; // 两个相邻页面的偏移量
                // Starts where the previous slide ended and takes 300 ms.
                Animation animation = new TranslateAnimation(cursorOffset, one, 0, 0);
                cursorOffset = one;
                animation.setFillAfter(true);
                animation.setDuration(300);
                iv_cursor.startAnimation(animation);
            }
        });

    }

    /**
     * 计算游标偏移量并设置初始位置
     */
    @SuppressWarnings("deprecation")
    private void setIv_cursorWidth() {
        // The bitmap is decoded only to read its width.
        imgWidth = BitmapFactory.decodeResource(getResources(), R.drawable.night_base_action_bar_back_divider)
                .getWidth();// 获取图片宽度
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // E.g. a 1080-pixel screen and a 60-pixel image give (360 - 60) / 2 = 150.
        viewOffset = (screenW / 3 - imgWidth) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        matrix.postTranslate(viewOffset, 0);
        iv_cursor.setImageMatrix(matrix);// 设置动画初始位置
    }

    void initTitle(LayoutInflater inflater) {
        // Cleared so indexes match the titles of this view only.
        listTextViews.clear();
        // Each title is a fifth of the screen less 10 pixels, e.g. 1080 / 5 - 10 = 206.
        width = getActivity().getWindowManager().getDefaultDisplay().getWidth() / 5 - 10; // 计算每个tab块的宽度
        for (int i = 0; i < title.size(); i++) {

            TextView tv_title = getTextView(title.get(i).getType_name(), i);
            listTextViews.add(tv_title);
            View view = new View(getActivity());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.width = width;
            params.height = 30;
            params.gravity = Gravity.CENTER;
            view.setLayoutParams(params);
            linearlayout_text.addView(tv_title);
            // A blank spacer of the title width and 30 pixels high follows the last title only.
            if (i == title.size() - 1) {
                linearlayout_text.addView(view);
            }
        }

    }

    /**
     * When a tab switch detaches this page, takes the news pages out with the pager that shows
     * them, so that the next view's pager makes its own.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only a detach, as MainFragment.switchFragment does, reaches the removal; a destroy for
        // any other reason keeps the pages.
        if (!isDetached()) {
            return;
        }
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Looks each page up by the tag form android:switcher:<pager id>:<position>; positions
            // with no fragment are skipped.
            Fragment page = getFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
            if (page != null) {
                transaction.remove(page);
            }
        }
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        Selector(v.getId());
    }

    public TextView getTextView(String title, int id) {
        TextView textView = new TextView(getActivity());
        textView.setText(title);
        textView.setTextColor(R.color.black);
        textView.setWidth(width);
        textView.setTextSize(18);
        textView.setHeight(height);
        textView.setGravity(Gravity.CENTER);
        // The id is the title's index, so onClick passes Selector the page position.
        textView.setId(id);
        textView.setOnClickListener(this);
        return textView;
    }

    public void Selector(int id) {
        int len = title.size();
        // An id outside 0 to len - 1 matches no title, so every title is reset and the pager stays
        // put.
        for (int i = 0; i < len; i++) {
            if (id == i) {
                listTextViews.get(id).setTextColor(getResources().getColor(R.color.bg_main_text_title_selected));
                horizontalScrollView.setFocusable(true);
                // len / title.size() is 1 whenever the loop runs, so titles 2 and up scroll to
                // width times index, e.g. 206 * 3 = 618, and titles 0 and 1 scroll to the start.
                if (id > (len / title.size())) {
                    horizontalScrollView.smoothScrollTo(listTextViews.get(id).getWidth() * id, 0);
                } else {
                    horizontalScrollView.smoothScrollTo(0, 0);
                }
                horizontalScrollView.setFocusable(false);
                // Moves the pager; when called from onPageSelected the pager is already on this
                // page.
                myViewPager.setCurrentItem(i);
            } else {
                listTextViews.get(i).setTextColor(getResources().getColor(R.color.bg_main_text_title_default));
            }
        }
    }

}

/*
 * Hosts five bottom tabs in a FragmentActivity: each tab layout's click maps to a tag string from
 * resources, and that string is both the fragment's tag in the support FragmentManager and the key
 * compared against the static curFragmentTag. setTabSelection restyles all tabs, highlights one,
 * creates its fragment object when the field is null and hands off to switchFragment, which
 * detaches the current fragment, attaches or adds the new one and commits. The pending transaction
 * lives in mFragmentTransaction and is shared by these helpers; commitTransactions clears it after
 * committing. At startup setCurrentFragment either restores the tab of a fragment already in the
 * content container or adds NewsFragment.
 */
package com.dormetro.news.fragment;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormetro.news.R;
import com.dormetro.news.config.Consts;
import com.dormetro.news.utils.PreferencesTools;

public class MainFragment extends FragmentActivity implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance of this activity; switchFragment treats a tag
     * equal to it as already shown and does nothing.
     */
    public static String curFragmentTag;

    private View mNewsLayout;
    private View mSubLayout;
    private View mCommLayout;
    private View mFindLayout;
    private View mMoreLayout;

    private ImageView mNewsImage, mSubImage, mCommImage, mFindImage, mMoreImage;
    private TextView mNewsText, mSubText, mCommText, mFindText, mMoreText;
    public NewsFragment mNewsFragment;
    private MoreFragment mMoreFragment;
    private FindFragment mFindFragment;
    private CommentFragment mCommFragment;
    private SubscriptionFragment mSubFragment;
    private FragmentManager fragmentManager;
    /**
     * Pending transaction shared by the attach, detach and commit helpers; null after a commit.
     */
    private FragmentTransaction mFragmentTransaction;
    protected PreferencesTools preTools;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        preTools = PreferencesTools.getInstance();
        // Stores true under the guide key on every create.
        preTools.put(this, Consts.IS_SHOW_GUIDE, true);
        // Must run before setCurrentFragment, which restyles the tab views; fragmentManager is
        // also assigned before that call.
        initViews();
        // 初始化碎片管理
        fragmentManager = getSupportFragmentManager();
        setCurrentFragment();
    }

    private void initViews() {
        mNewsLayout = findViewById(R.id.news_layout);
        mSubLayout = findViewById(R.id.sub_layout);
        mCommLayout = findViewById(R.id.comment_layout);
        mFindLayout = findViewById(R.id.find_layout);
        mMoreLayout = findViewById(R.id.more_layout);
        mNewsImage = (ImageView) findViewById(R.id.news_image);
        mSubImage = (ImageView) findViewById(R.id.subscription_image);
        mCommImage = (ImageView) findViewById(R.id.comment_image);
        mFindImage = (ImageView) findViewById(R.id.find_image);
        mMoreImage = (ImageView) findViewById(R.id.more_image);
        mNewsText = (TextView) findViewById(R.id.news_text);
        mSubText = (TextView) findViewById(R.id.subscription_text);
        mCommText = (TextView) findViewById(R.id.comment_text);
        mFindText = (TextView) findViewById(R.id.find_text);
        mMoreText = (TextView) findViewById(R.id.more_text);

        mNewsLayout.setOnClickListener(this);
        mSubLayout.setOnClickListener(this);
        mCommLayout.setOnClickListener(this);
        mFindLayout.setOnClickListener(this);
        mMoreLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab layout maps to its resource tag string; other views are ignored.
        switch (v.getId()) {
            case R.id.news_layout:
                setTabSelection(getString(R.string.main_news));
                break;
            case R.id.sub_layout:
                setTabSelection(getString(R.string.main_subscription));
                break;
            case R.id.comment_layout:
                setTabSelection(getString(R.string.main_comment));
                break;
            case R.id.find_layout:
                setTabSelection(getString(R.string.main_find));
                break;
            case R.id.more_layout:
                setTabSelection(getString(R.string.main_more));
                break;
        }
    }

    /**
     * Startup path: on a first start, adds NewsFragment under the main_news tag and sets
     * curFragmentTag directly, without going through switchFragment.
     */
    @SuppressLint("ResourceAsColor")
    private void setCurrentFragment() {
        // A screen made again, e.g. after a rotation, has its tabs back in the manager: the one it
        // showed stays selected.
        Fragment shown = fragmentManager.findFragmentById(R.id.content);
        // After recreation the restored fragment's tag is made current first, so setTabSelection
        // only restyles the tabs and switchFragment returns early.
        if (shown != null) {
            curFragmentTag = shown.getTag();
            setTabSelection(curFragmentTag);
            return;
        }
        // 首先将tab 恢复默认颜色
        clearSelection();
        final Resources rs = getResources();
        // 获取事务
        mFragmentTransaction = fragmentManager.beginTransaction();
        mNewsImage.setImageResource(R.drawable.news_selected);// 设置news tab为选中状态
        mNewsText.setTextColor(rs.getColor(R.color.bg_main_text_selected));// 选中颜色

        // The field is null here because only onCreate reaches this path on a new instance, so
        // NewsFragment is added and committed at once.
        if (mNewsFragment == null) {
            // 如果mNewsFragment为空，则创建一个并添加到界面上
            mNewsFragment = new NewsFragment();
            mFragmentTransaction.add(R.id.content, mNewsFragment, getString(R.string.main_news));
            commitTransactions();
        }
        // Set directly so a later switchFragment knows to detach the news fragment.
        curFragmentTag = getString(R.string.main_news);
    }

    @SuppressLint("ResourceAsColor")
    public void setTabSelection(String tag) {
        final Resources rs = getResources();// 资源文件对象
        clearSelection(); // 清除所有的颜色样式和选中样式
        // Replaces any pending transaction; one begun here has no fade transition, unlike one from
        // ensureTransaction.
        mFragmentTransaction = fragmentManager.beginTransaction(); // 获取事务
        Log.e("setTagSele", "currentTag" + curFragmentTag + "-----tag----" + tag);

        // Only one branch matches; an unknown tag highlights no tab and creates no fragment but
        // still reaches switchFragment. The fragment object is made here and added to the manager
        // later by attachFragment.
        if (TextUtils.equals(tag, getString(R.string.main_news))) {// tab news 颜色切换样式设置
            mNewsImage.setImageResource(R.drawable.news_selected);// 设置news tab为选中状态
            mNewsText.setTextColor(rs.getColor(R.color.bg_main_text_selected));

            if (mNewsFragment == null) {// 如果mNewsFragment为空，则创建一个
                mNewsFragment = new NewsFragment();
            }
        } else if (TextUtils.equals(tag, getString(R.string.main_subscription))) { // tab subscription 颜色切换样式设置
            mSubImage.setImageResource(R.drawable.subscription_selected);// 设置subscription tab为选中
            mSubText.setTextColor(rs.getColor(R.color.bg_main_text_selected));
            if (mSubFragment == null) {
                // 如果mSubFragment为空，则创建一个
                mSubFragment = new SubscriptionFragment();
            }
        } else if (TextUtils.equals(tag, getString(R.string.main_comment))) {// tab comment样式设置
            mCommImage.setImageResource(R.drawable.comment_selected);// 设置comment tab为选中状态
            mCommText.setTextColor(rs.getColor(R.color.bg_main_text_selected));
            if (mCommFragment == null) {
                // 如果mCommFragment为空，则创建一个
                mCommFragment = new CommentFragment();
            }
        } else if (TextUtils.equals(tag, getString(R.string.main_find))) {
            mFindImage.setImageResource(R.drawable.find_selected);// 设置find tab为选中状态
            mFindText.setTextColor(rs.getColor(R.color.bg_main_text_selected));
            if (mFindFragment == null) {
                // 如果mFindFragment为空，则创建一个
                mFindFragment = new FindFragment();
            }
        } else if (TextUtils.equals(tag, getString(R.string.main_more))) {
            mMoreImage.setImageResource(R.drawable.more_selected);// 设置more tab为选中状态
            mMoreText.setTextColor(rs.getColor(R.color.bg_main_text_selected));
            if (mMoreFragment == null) {
                // 如果mMoreFragment为空，则创建一个
                mMoreFragment = new MoreFragment();
            }
        }
        switchFragment(tag);
    }

    public void switchFragment(String tag) {
        // Reselecting the shown tab leaves the transaction uncommitted.
        if (TextUtils.equals(tag, curFragmentTag)) {
            Log.e("switchFragment", "curTag == tag");
            return;
        }
        // Null before any tab is recorded, in which case nothing is detached.
        if (curFragmentTag != null) {
            detachFragment(getFragment(curFragmentTag));
        }
        // E.g. from main_news to main_find the first time: news is detached, and find, not yet
        // added, is added under the main_find tag; later switches attach it again.
        attachFragment(R.id.content, getFragment(tag), tag);
        curFragmentTag = tag;
        Log.e(" after switchFrag", "currenttag--->" + curFragmentTag);
        commitTransactions();
    }

    private void detachFragment(Fragment f) {
        // Skips a missing fragment and one already detached, so detaching twice adds no operation.
        if (f != null && !f.isDetached()) {
            Log.d("detachFragment-->", f.getTag());
            ensureTransaction();
            mFragmentTransaction.detach(f);
        }
    }

    private FragmentTransaction ensureTransaction() {
        // Begins a transaction only when none is pending, so several operations share one commit.
        if (mFragmentTransaction == null) {
            mFragmentTransaction = fragmentManager.beginTransaction();
            mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        }
        return mFragmentTransaction;
    }

    private void attachFragment(int layout, Fragment f, String tag) {
        if (f != null) {
            // A detached fragment is reattached, one never added is added into the layout under
            // its tag, and one already attached is left alone.
            if (f.isDetached()) {
                ensureTransaction();
                mFragmentTransaction.attach(f);
            } else if (!f.isAdded()) {
                ensureTransaction();
                mFragmentTransaction.add(layout, f, tag);
            }
        }
    }

    private void commitTransactions() {
        // An empty transaction is neither committed nor cleared, so it stays pending for the next
        // operation.
        if (mFragmentTransaction != null && !mFragmentTransaction.isEmpty()) {
            mFragmentTransaction.commit();
            // Cleared so the next ensureTransaction starts a fresh one.
            mFragmentTransaction = null;
        }
    }

    private Fragment getFragment(String tag) {
        // When no fragment has this tag, the one that setTabSelection made for the tab is used.
        Fragment f = fragmentManager.findFragmentByTag(tag);
        // The manager's instance wins, so after recreation restored fragments are reused instead
        // of the fields; any tag other than the first four falls to mMoreFragment, which may be
        // null.
        if (f == null) {
            f = TextUtils.equals(tag, getString(R.string.main_news)) ? mNewsFragment
                    : TextUtils.equals(tag, getString(R.string.main_subscription)) ? mSubFragment
                    : TextUtils.equals(tag, getString(R.string.main_comment)) ? mCommFragment
                    : TextUtils.equals(tag, getString(R.string.main_find)) ? mFindFragment : mMoreFragment;
        }
        return f;
    }

    private void clearSelection() { // tab样式和选中样式清除时调用
        // 重置所有tab的图标和文字颜色
        mNewsImage.setImageResource(R.drawable.news_default);
        mNewsText.setTextColor(Color.parseColor("#82858b"));

        mSubImage.setImageResource(R.drawable.subscription_default);
        mSubText.setTextColor(Color.parseColor("#82858b"));

        mCommImage.setImageResource(R.drawable.comment_default);
        mCommText.setTextColor(Color.parseColor("#82858b"));

        mFindImage.setImageResource(R.drawable.find_default);
        mFindText.setTextColor(Color.parseColor("#82858b"));

        mMoreImage.setImageResource(R.drawable.more_default);
        mMoreText.setTextColor(Color.parseColor("#82858b"));
    }
}

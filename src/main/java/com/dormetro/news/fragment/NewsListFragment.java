/*
 * Shows one news type as a paged list under a pager of headline images, and each page of both
 * comes from one JSON request. onCreateView builds the views and asks for page 0, and onLoadMore
 * asks for each page after it. getNewList puts the rows into the list adapter and sends the
 * headlines from the same answer as a message to mHandler. mHandler hands them to adverShow, which
 * rebuilds the pager pages and their row of dots. The request uses only the type number of the
 * NewsType.
 */
package com.dormetro.news.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dormetro.news.R;
import com.dormetro.news.adapter.AdverAdapter;
import com.dormetro.news.adapter.NewsListAdapter;
import com.dormetro.news.bean.Headline;
import com.dormetro.news.bean.HeadlineJson;
import com.dormetro.news.bean.NewsList;
import com.dormetro.news.bean.NewsListJson;
import com.dormetro.news.bean.NewsType;
import com.dormetro.news.config.Urls;
import com.loopj.android.http.AsyncHttpClient;
import com.dormetro.news.httputils.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.dormetro.news.utils.LogUtil;
import com.dormetro.news.utils.syncimage.ImageLoader;
import com.dormetro.news.widget.AdverOnPageChangeListener;
import com.dormetro.news.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A page is made for a NewsType; its type number goes into the arguments, so that a page that
 * the system makes again through the empty constructor asks for the same type.
 */
@SuppressLint({"ValidFragment", "HandlerLeak"})
public class NewsListFragment extends BaseFragment implements XListView.IXListViewListener{
	private AsyncHttpClient httpClient;
	private ViewPager mAdPager;
	private ImageView imageViewMy;
    private ImageView[] imageViews;
    private ViewGroup view_group_add;
    private AdverOnPageChangeListener mAPageChangeListener;
    private AdverAdapter mAdverAdapter;
    protected ImageLoader mImageLoader;
    private ArrayList<View> listViews;
	private XListView mListView;
	private NewsType mType;
	private int pageNo = 0;
	private NewsListAdapter mListAdapter;
	private ArrayList<Headline> mHeadlines;
	private HashMap<Long, Headline> headlinesById = new HashMap<Long, Headline>();
	// Receives the headline list posted from getNewList's success callback under what 16, keeps it
	// in mHeadlines and rebuilds the pager on the looper thread this Handler was created on.
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 16:

				mHeadlines = (ArrayList<Headline>) msg.obj;
				adverShow(mHeadlines, listViews, headlinesById,
						imageViews, view_group_add, mAdPager);

				break;
			}
		};
	};
	public NewsListFragment(NewsType newsType) {
		mType = newsType;
		Bundle args = new Bundle();
		args.putString("TypeId", newsType.getType_number());
		setArguments(args);
	}

	public NewsListFragment() {
	}
	
	public static NewsListFragment newInstance(NewsType object) {
		return new NewsListFragment(object);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Whatever the constructor set is replaced by a new NewsType holding only the saved type
		// number, so both constructors end with the same kind of mType.
		mType = new NewsType();
		mType.setType_number(getArguments().getString("TypeId"));
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		httpClient = new AsyncHttpClient();
		mImageLoader = ImageLoader.getInstance(getActivity());
		View view = inflater.inflate(R.layout.activity_news_list, null);
		initView(view);
		// A copy holding just the type number is all that getNewList reads.
		NewsType type = new NewsType();
		type.setType_number(mType.getType_number());
		// A new view starts again from page 0; onLoadMore asks for the pages after it.
		pageNo = 0;
		getNewList(type, pageNo);
		return view;
	}
	
	private void initView(View v) {
		mAdPager = (ViewPager) v.findViewById(R.id.view_pager_ad);
    	view_group_add = (ViewGroup) v.findViewById(R.id.viewGroupadd);
    	mListView = (XListView) v.findViewById(R.id.listview);
    	// Reaching the list foot calls onLoadMore; pull-to-refresh is turned off here.
    	mListView.setPullLoadEnable(true);
    	mListView.setXListViewListener(this);
    	mListView.setPullRefreshEnable(false);
    	mListView.setFooterDividersEnabled(false);
    	mListAdapter = new NewsListAdapter(getActivity());
    	mListView.setAdapter(mListAdapter);
	}
	
	public static NewsListFragment newPage(Fragment fragment, int position) {
		return null;
	}
	
	// Asks for one page of the type's news, whose answer must hold a "data" object with a "list"
	// array for rows and a "headline" array for the pager. Example: page 2 of type number T sends
	// P=2 and TypeId=T, with Flag, Body and Cache each fixed at 1.
	private void getNewList(NewsType type, int page) {
		Map<String, String> maps = new HashMap<String, String>();
        maps.put("P", String.valueOf(page));
        maps.put("Flag", "1");
        maps.put("TypeId", type.getType_number());
        maps.put("Body", "1");
        maps.put("Cache", "1");
		RequestParams reqParams = new RequestParams(maps);
		httpClient.get(Urls.GET_NEWS_LIST, reqParams, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String content) {
            	try {
        			JSONObject object = new JSONObject(content);
        			JSONObject data = object.getJSONObject("data");
    				// A missing key throws JSONException, which is only printed. If "list" is
    				// missing the headlines are skipped too; if only "headline" is missing, the
    				// rows already added stay.
    				JSONArray list = (JSONArray) data.get("list");
    				ArrayList<NewsList> nList = NewsListJson.getNewsList(list);
    				// An empty list parses to null and is never passed to the adapter, so the rows
    				// already shown stay as they are. A later page follows the rows already shown.
    				if(nList != null) {
    					mListView.setPullLoadEnable(true);
    					if (page > 0) {
    						mListAdapter.addList(nList);
    					} else {
    						mListAdapter.setList(nList);
    					}
    				}
    				JSONArray headList = (JSONArray) data.get("headline");
    				ArrayList<Headline> hList = HeadlineJson.getHeadList(headList);
    				// No headlines parse to null: no message is sent, and the pager keeps its
    				// previous pages.
    				if(hList != null) {
						Message msg = new Message();
						msg.what = 16;
						msg.obj = hList;
						// The pager is rebuilt by mHandler, not inside this callback.
						mHandler.sendMessage(msg);
					}
    				
    			} catch (JSONException e) {
    				e.printStackTrace();
    			}
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onFailure(Throwable error, String content) {
                // Both failure forms only log: the list keeps its rows, and pageNo keeps the
                // increment made in onLoadMore.
                onFailure(error);
            }

            @Override
            public void onFailure(Throwable throwable) {
                Log.d("News", throwable.getLocalizedMessage() + "----"
                        + throwable.getMessage());
            }
        });
	}

	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onLoadMore() {
		// Because of the pre-increment, the first call after onCreateView asks for page 1, and
		// getNewList appends its rows after page 0's.
		getNewList(mType, ++pageNo);
	}
	
    // Rebuilds the headline pager: one page per headline, each loading its image through
    // mImageLoader, and one dot per page in views.
    private void adverShow(ArrayList<Headline> convertVOList, ArrayList<View> listViews,
			HashMap<Long, Headline> headlinesById, ImageView[] imageViews,
			ViewGroup views, ViewPager pager) {
		// An answer that arrives after the page has left its screen has nowhere to show.
		if (getActivity() == null) {
			return;
		}
		LogUtil.d("News", "convertVOList-------------->" + convertVOList.size());
		// An empty list gives pageSize 0, so the pager gets no pages and the dot row is emptied.
		int headlineCount = convertVOList.size();
		ArrayList<View> pageViews = new ArrayList<View>();
		// With length 1, theRest is always 0 and pageSize equals the headline count; for 3
		// headlines, multi is 3 and three pages are made, each showing one headline.
		final int length = 1;
		int multi = headlineCount / length;
		int theRest = headlineCount % length;
		int pageSize = 0;
		if (theRest > 0) {
			pageSize = multi + 1;
		} else {
			pageSize = multi;
		}

		for (int i = 0; i < pageSize; i++) {
			int current = i * length;
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_adver, null);
			// The page view carries its index, and img1 carries the headline it shows.
			view.setTag(i);
			ImageView img1 = (ImageView) view.findViewById(R.id.img_1);
			img1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// A click only flips the image's selected state.
					boolean isSelected = v.isSelected();
					if (isSelected) {
						v.setSelected(false);
					} else {
						v.setSelected(true);
					}
				}
			});
			// Pages before the last load their image and tag it with its headline. The last page
			// goes through the switch on theRest, which takes case 0 here.
			if (i < pageSize - 1) {
				mImageLoader.addTask(
						convertVOList.get(current).getHead_imgsrc(), img1);
				LogUtil.d("News", "-------------->" + convertVOList.get(current).getHead_imgsrc());
				img1.setTag(convertVOList.get(current));
			} else if (i == pageSize - 1) {
				switch (theRest) {
				case 0:
					mImageLoader.addTask(
							convertVOList.get(current).getHead_imgsrc(), img1);
					img1.setTag(convertVOList.get(current));
					break;
				case 1:
					mImageLoader.addTask(
							convertVOList.get(current).getHead_imgsrc(), img1);
					img1.setTag(convertVOList.get(current));
					break;
				default:
					mImageLoader.addTask(
							convertVOList.get(current).getHead_imgsrc(), img1);
					break;
				}
				// Setting pageSize to -1 ends the loop after this last page.
				pageSize = -1;
			}
			pageViews.add(view);
		}

		ImageView[] dotViews = new ImageView[pageViews.size()];
		// Old dots go first, since every answer with headlines rebuilds the pager, load-more pages
		// included.
		views.removeAllViews();

		for (int i = 0; i < pageViews.size(); i++) {
			imageViewMy = new ImageView(getActivity());
			// Each dot is 10 by 10 pixels. The first starts as point_1 and the rest as point_2.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(10,10);
			lp.setMargins(5, 2, 5, 2); // 调整点与点之间的间距
			imageViewMy.setLayoutParams(lp);
			dotViews[i] = imageViewMy;
			if (i == 0) {
				dotViews[i].setBackgroundResource(R.drawable.point_1);
			} else {
				dotViews[i].setBackgroundResource(R.drawable.point_2);
			}
			views.addView(imageViewMy);
		}
		// A new adapter and listener are set on each call; the listener gets the dot array just
		// added.
		mAdverAdapter = new AdverAdapter(pageViews);
		mAPageChangeListener = new AdverOnPageChangeListener(dotViews);
		pager.setAdapter(mAdverAdapter);
		pager.setOnPageChangeListener(mAPageChangeListener);
	}
}

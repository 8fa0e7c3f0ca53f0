/*
 * Shows the splash layout with a fade animation and, meanwhile, syncs version and news-type rows
 * from the server into local tables. getVersion posts the raw response to mHandler, which rewrites
 * the version rows and then calls getNewsType, whose response comes back through the same handler
 * to rewrite the news-type rows. When the Consts.IS_SHOW_GUIDE preference is true, that chain runs
 * only if a server version is newer than a stored one. Independently, 500 ms after the animation
 * ends the activity opens MainFragment and finishes, without waiting for either request.
 */
package com.dormetro.news.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dormetro.news.R;
import com.dormetro.news.bean.NewsType;
import com.dormetro.news.bean.NewsTypeJson;
import com.dormetro.news.bean.Version;
import com.dormetro.news.bean.VersionJson;
import com.dormetro.news.config.Consts;
import com.dormetro.news.config.Urls;
import com.dormetro.news.db.NewsTypeColumn;
import com.dormetro.news.db.VersionColumn;
import com.dormetro.news.fragment.MainFragment;
import com.dormetro.news.httputils.AsyncHttpResponseHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity{

	/**
	 * Created in onCreate before getVersion, so both exist by the time any handler message
	 * arrives.
	 */
	private NewsTypeColumn ntColumn;
	private VersionColumn verColumn;
	/**
	 * Message codes: 16 carries the version response, 17 the news-type response, and 18 a version
	 * response newer than the stored one, handled as 16. Network callbacks post here so that
	 * database writes run on the main thread, which created this handler.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// The version rows from the response replace the stored ones, then news types are
			// requested.
			case 18:
			case 16:
				try {
					// The raw response body; the expected shape is {"data":{"list":[...]}}.
					String content = msg.obj.toString();
					JSONObject json = new JSONObject(content);
					JSONArray list = (JSONArray)json.getJSONObject("data").get("list");
					ArrayList<Version> vList = VersionJson.getVersion(list);
					// Deleting first means the table then holds only this response's rows.
					verColumn.deleteVerFromDatabase();
					for(int i=0;i<vList.size();i++){
						Version info = vList.get(i);
						verColumn.insertVersion(info);
					}	
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Runs after the try block, so news types are still requested when the version
				// JSON fails to parse.
				getNewsType();
				break;
			case 17:
				try {
					String cString = msg.obj.toString();
					JSONObject json = new JSONObject(cString);
					JSONArray list = (JSONArray)json.getJSONObject("data").get("list");
					ArrayList<NewsType> nList = NewsTypeJson.getNewsType(list);
					// The server's types replace the stored ones.
					ntColumn.deleteTypeFromDatabase();
					for(int i=0;i<nList.size();i++){
						NewsType info = nList.get(i);
						ntColumn.insertType(info);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = View.inflate(this, R.layout.activity_splash, null);
		setContentView(view);
		// Must come before getVersion, since its callbacks read verColumn and the handler writes
		// to both columns.
		verColumn = new VersionColumn(context);
		ntColumn = new NewsTypeColumn(context);
		getVersion();

		Animation aa = AnimationUtils.loadAnimation(this, R.anim.alpha);
		view.startAnimation(aa);
		aa.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Navigation depends only on the animation, so the app can move on before either
				// response is stored.
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						goHome();
					}
				}, 500);

			}
		});
	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	private void goHome() {
		openActivity(MainFragment.class);
		defaultFinish();
	}
	
	private void getVersion(){
		httpClient.get(Urls.GET_VERSION, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String content) {
				// With the flag false, the response is stored unconditionally; otherwise it is
				// compared against the stored versions first.
				if(!preTools.getBoolean(context, Consts.IS_SHOW_GUIDE)){
					Message msg = new Message();
					msg.what=16;
					msg.obj=content;
					mHandler.sendMessage(msg);
				}else{
					try {
						JSONObject json = new JSONObject(content);
						JSONArray list = (JSONArray)json.getJSONObject("data").get("list");
						ArrayList<Version> vList = VersionJson.getVersion(list);
						ArrayList<Version> verList = getDbData();
						// Every server row is checked against every stored row. If none is newer,
						// or no ids match (for example, an empty stored table), nothing is sent
						// and the stored types stay as they are.
						for(int i=0;i<vList.size();i++){
							Version info = vList.get(i);
							String time = info.getTime();
							// Times must be decimal integer strings. For example, server "5"
							// against stored "3" with the same id sends message 18.
							int server= Integer.parseInt(time);
							for(int j=0; j<verList.size();j++){
								int version = Integer.parseInt(verList.get(j).getTime());
								// A server time greater than the stored one of the same id, both
								// parsed from strings as ints, triggers one news-type refresh
								// through message 18.
								if(server>version && verList.get(j).getId().equals(info.getId())){
									Message msg = new Message();
									msg.what=18;
									msg.obj=content;
									mHandler.sendMessage(msg);
									return;
								}
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
				}
				
			}

			@Override
			public void onFailure(Throwable error, String content) {
				// Both failure paths only log, so a failed request leaves the stored rows
				// unchanged.
				onFailure(error);
			}

			@Override
			public void onFailure(Throwable error) {
				Log.d("News", error.getLocalizedMessage()+"----"+error.getMessage());
			}

			@Override
			public void onFinish() {
			}

			@Override
			public void onStart() {
			}
		});
	}
	
	private void getNewsType(){
		httpClient.get(Urls.GET_NEWS_TYPE, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String content) {
					// Passes the body to the main thread rather than writing to the database here.
					Message msg = new Message();
					msg.what=17;
					msg.obj=content;
					mHandler.sendMessage(msg);
			}

			@Override
			public void onFailure(Throwable error, String content) {
				onFailure(error);
			}

			@Override
			public void onFailure(Throwable error) {
				Log.d("News", error.getLocalizedMessage()+"----"+error.getMessage());
			}

			@Override
			public void onFinish() {
			}

			@Override
			public void onStart() {
			}
		});
	}
	
	/**
	 * Reads the rows last written by the handler's version case.
	 */
	private ArrayList<Version> getDbData(){
		return verColumn.getVer();
	}
}

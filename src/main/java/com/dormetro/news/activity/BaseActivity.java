package com.dormetro.news.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dormetro.news.utils.PreferencesTools;
import com.loopj.android.http.AsyncHttpClient;

/**
 * Base of the app's activities: gives them a context, an HTTP client and the preferences, and
 * opens or closes screens.
 */
public class BaseActivity extends Activity {

	protected Context context;
	protected AsyncHttpClient httpClient;
	protected PreferencesTools preTools;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		httpClient = new AsyncHttpClient();
		preTools = PreferencesTools.getInstance();
	}

	protected void openActivity(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}

	protected void defaultFinish() {
		finish();
	}
}

/*
 * Turns a JSON array into a list of ReplyUser objects, in array order, through one
 * ReplyUserBuilder. The class extends ParcelableCompat, but its only member is this static method.
 */
package com.dormetro.news.bean;

import android.support.v4.os.ParcelableCompat;

import com.dormetro.news.bean.api.JSONBuilder;
import com.dormetro.news.bean.api.ReplyUserBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class ReplyUserJson extends ParcelableCompat{
	public static ArrayList<ReplyUser> getReplyUser(JSONArray jsonArray) throws JSONException {
		ArrayList<ReplyUser> jsonList = null;

		if (jsonArray != null) {
			int n = jsonArray.length();
			// An empty or null array returns null rather than an empty list.
			if (n != 0) {
				jsonList = new ArrayList<ReplyUser>();
				JSONBuilder<ReplyUser> reUserBuilder = new ReplyUserBuilder();
				for (int i = 0; i < n; i++) {
					jsonList.add(reUserBuilder.build(jsonArray.getJSONObject(i)));
				}
			}
		}
		return jsonList;
	}
}

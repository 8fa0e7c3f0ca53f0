/*
 * Turns a JSON array into a list of NewsType objects, one per element in array order, all built by
 * one NewsTypeBuilder.
 */
package com.dormetro.news.bean;

import com.dormetro.news.bean.api.JSONBuilder;
import com.dormetro.news.bean.api.NewsTypeBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class NewsTypeJson {
	public static ArrayList<NewsType> getNewsType(JSONArray jsonArray) throws JSONException {
		ArrayList<NewsType> jsonList = null;
		
		if (jsonArray != null) {
			int n = jsonArray.length();
			// A null or empty array yields null rather than an empty list. Any non-object element
			// throws JSONException, so no list is returned.
			if (n != 0) {
				jsonList = new ArrayList<NewsType>();
				JSONBuilder<NewsType> tyBuilder = new NewsTypeBuilder();
				for (int i = 0; i < n; i++) {
					jsonList.add(tyBuilder.build(jsonArray.getJSONObject(i)));
				}
			}
		}
		return jsonList;
	}
}

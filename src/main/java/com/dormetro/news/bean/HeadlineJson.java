/*
 * Turns a JSON array into a list of Headline objects, one per element in array order, all built by
 * a single HeadlineBulider.
 */
package com.dormetro.news.bean;

import com.dormetro.news.bean.api.HeadlineBulider;
import com.dormetro.news.bean.api.JSONBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Headline json.
 *
 */
public class HeadlineJson {
	public static ArrayList<Headline> getHeadList(JSONArray jsonArray) throws JSONException {
		ArrayList<Headline> jsonList = null;

		if (jsonArray != null) {
			int n = jsonArray.length();
			// A null or empty array yields null rather than an empty list. A non-object element
			// makes getJSONObject throw JSONException instead.
			if (n != 0) {
				jsonList = new ArrayList<Headline>();
				JSONBuilder<Headline> hBulider = new HeadlineBulider();
				for (int i = 0; i < n; i++) {
					jsonList.add(hBulider.build(jsonArray.getJSONObject(i)));
				}
			}
		}
		return jsonList;
	}
}

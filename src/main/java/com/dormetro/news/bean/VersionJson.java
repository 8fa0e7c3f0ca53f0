/*
 * Turns a JSON array into a list of Version objects, one per element in order, all built by a
 * single VersionsBuilder.
 */
package com.dormetro.news.bean;

import com.dormetro.news.bean.api.JSONBuilder;
import com.dormetro.news.bean.api.VersionsBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class VersionJson {
	public static ArrayList<Version> getVersion(JSONArray jsonArray) throws JSONException {
		ArrayList<Version> jsonList = null;

		if (jsonArray != null) {
			int n = jsonArray.length();
			// Null or empty input gives null, not an empty list. A non-object element throws
			// JSONException and no list is returned.
			if (n != 0) {
				jsonList = new ArrayList<Version>();
				JSONBuilder<Version> versionsBuilder = new VersionsBuilder();
				for (int i = 0; i < n; i++) {
					jsonList.add(versionsBuilder.build(jsonArray.getJSONObject(i)));
				}
			}
		}
		return jsonList;
	}
}

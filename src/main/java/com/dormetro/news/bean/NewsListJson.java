package com.dormetro.news.bean;

import com.dormetro.news.bean.api.BodyBuilder;
import com.dormetro.news.bean.api.JSONBuilder;
import com.dormetro.news.bean.api.NewsListBuilder;
import com.dormetro.news.bean.api.ReplyBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻列表的json
 *
 */
public class NewsListJson {

	/**
	 * Gets news list.
	 *
	 * @param jsonArray
	 *            the json array
	 * @return the news list
	 * @throws JSONException
	 *             the json exception
	 */
	public static ArrayList<NewsList> getNewsList(JSONArray jsonArray)
			throws JSONException {
		// Null or empty input yields null rather than an empty list, so callers must check for
		// null before iterating.
		ArrayList<NewsList> jsonList = null;

		if (jsonArray != null) {
			int n = jsonArray.length();
			if (n != 0) {
				jsonList = new ArrayList<NewsList>();
				JSONBuilder<NewsList> tyBuilder = new NewsListBuilder();
				// One element that is not a JSON object, or that has a non-numeric id, throws and
				// loses every item parsed so far.
				for (int i = 0; i < n; i++) {
					jsonList.add(tyBuilder.build(jsonArray.getJSONObject(i)));
				}
			}
		}
		return jsonList;
	}

	/**
	 * Gets reply.
	 *
	 * @param jsonObject
	 *            the json object
	 * @return the reply
	 * @throws JSONException
	 *             the json exception
	 */
	public static Reply getReply(JSONObject jsonObject) throws JSONException {
		// A null object gives a null Reply; otherwise the result is whatever ReplyBuilder returns.
		Reply reply = null;

		if (jsonObject == null) {
			reply = null;
		} else {
			JSONBuilder<Reply> reBuilder = new ReplyBuilder();
			reply = reBuilder.build(jsonObject);
		}
		return reply;
	}

	/**
	 * Gets body.
	 *
	 * @param jsonObject
	 *            the json object
	 * @return the body
	 * @throws JSONException
	 *             the json exception
	 */
	public static Body getBody(JSONObject jsonObject) throws JSONException {
		// Same contract as getReply: null in gives null out.
		Body body = null;

		if (jsonObject == null) {
			body = null;
		} else {
			JSONBuilder<Body> bodyBuilder = new BodyBuilder();
			body = bodyBuilder.build(jsonObject);
		}
		return body;
	}
}

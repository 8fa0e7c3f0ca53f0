/*
 * Fills a new NewsType from a JSON object using six keys named like its fields. type_id is read
 * with getLong and the rest with getString. NewsTypeJson.getNewsType calls it for each array
 * element.
 */
package com.dormetro.news.bean.api;

import com.dormetro.news.bean.NewsType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于填充bean的数据 NewsType版
 */
public class NewsTypeBuilder extends JSONBuilder<NewsType> {
    @Override
    public NewsType build(JSONObject jsonObject) throws JSONException {
        NewsType news = null;

        // Null input yields null rather than an empty NewsType.
        if (jsonObject == null) {
            news = null;
        } else {
            news = new NewsType();
            // A missing or JSON-null type_id leaves the Long field null. A value that can't be
            // read as a number throws JSONException.
            if (!jsonObject.isNull("type_id")) {
                news.setType_id(jsonObject.getLong("type_id"));
            }
            if (!jsonObject.isNull("type_name")) {
                news.setType_name(jsonObject.getString("type_name"));
            }
            if (!jsonObject.isNull("type_link")) {
                news.setType_link(jsonObject.getString("type_link"));
            }
            if (!jsonObject.isNull("type_number")) {
                news.setType_number(jsonObject.getString("type_number"));
            }
            if (!jsonObject.isNull("type_default")) {
                news.setType_default(jsonObject.getString("type_default"));
            }
            if (!jsonObject.isNull("comment_status")) {
                news.setComment_status(jsonObject.getString("comment_status"));
            }
        }
        return news;
    }

}

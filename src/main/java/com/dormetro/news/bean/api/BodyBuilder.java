/*
 * Fills a new Body from a JSON object. Each of seven keys, named the same as the Body fields, is
 * copied with getString into its setter. NewsListJson.getBody calls it.
 */
package com.dormetro.news.bean.api;

import com.dormetro.news.bean.Body;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于填充bean的数据 Body版
 */
public class BodyBuilder extends JSONBuilder<Body> {
    @Override
    public Body build(JSONObject jsonObject) throws JSONException {
        Body body = null;

        // A null object gives a null Body rather than an empty one.
        if (jsonObject == null) {
            body = null;
        } else {
            body = new Body();
            // isNull is true for a missing key as well as for an explicit JSON null. Either case
            // leaves the field null and skips getString, which would throw on a missing key.
            if (!jsonObject.isNull("info_title")) {
                body.setInfo_title(jsonObject.getString("info_title"));
            }
            if (!jsonObject.isNull("info_content")) {
                body.setInfo_content(jsonObject.getString("info_content"));
            }
            if (!jsonObject.isNull("info_link")) {
                body.setInfo_link(jsonObject.getString("info_link"));
            }
            if (!jsonObject.isNull("info_img")) {
                body.setInfo_img(jsonObject.getString("info_img"));
            }
            if (!jsonObject.isNull("news_id")) {
                body.setNews_id(jsonObject.getString("news_id"));
            }
            if (!jsonObject.isNull("info_source")) {
                body.setInfo_source(jsonObject.getString("info_source"));
            }
            if (!jsonObject.isNull("create_time")) {
                body.setCreate_time(jsonObject.getString("create_time"));
            }

        }
        return body;
    }
}

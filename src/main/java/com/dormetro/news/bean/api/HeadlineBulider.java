/*
 * Fills a new Headline from a JSON object by copying seven keys into their setters. head_id is
 * read with getLong and the other six with getString. HeadlineJson.getHeadList calls it once per
 * array element.
 */
package com.dormetro.news.bean.api;

import com.dormetro.news.bean.Headline;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于填充bean的数据
 */
public class HeadlineBulider extends JSONBuilder<Headline> {
    @Override
    public Headline build(JSONObject jsonObject) throws JSONException {
        Headline headline = null;

        // Null input returns null. A non-null object always yields a Headline, even if none of the
        // keys is present.
        if (jsonObject == null) {
            headline = null;
        } else {
            headline = new Headline();
            if (!jsonObject.isNull("head_title")) {
                headline.setHead_title(jsonObject.getString("head_title"));
            }
            if (!jsonObject.isNull("head_link")) {
                headline.setHead_link(jsonObject.getString("head_link"));
            }
            if (!jsonObject.isNull("head_url")) {
                headline.setHead_url(jsonObject.getString("head_url"));
            }
            if (!jsonObject.isNull("head_imgsrc")) {
                headline.setHead_imgsrc(jsonObject.getString("head_imgsrc"));
            }
            // getLong throws JSONException when head_id can't be read as a number, which aborts
            // the whole build.
            if (!jsonObject.isNull("head_id")) {
                headline.setHead_id(jsonObject.getLong("head_id"));
            }
            if (!jsonObject.isNull("head_type")) {
                headline.setHead_type(jsonObject.getString("head_type"));
            }
            if (!jsonObject.isNull("link")) {
                headline.setLink(jsonObject.getString("link"));
            }
        }
        return headline;
    }
}

/*
 * Fills a new NewsList from one JSON object by checking twenty keys in turn and calling the
 * matching setter for each one that is present and not null. Only id is read with getLong; the
 * other nineteen are read with getString. NewsListJson.getNewsList runs it once per array element.
 */
package com.dormetro.news.bean.api;

import com.dormetro.news.bean.NewsList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于填充bean的数据 NewList版
 */
public class NewsListBuilder extends JSONBuilder<NewsList> {
    @Override
    public NewsList build(JSONObject jsonObject) throws JSONException {
        NewsList news = null;

        // Null input returns null. Any other object yields a NewsList, possibly with every field
        // unset.
        if (jsonObject == null) {
            news = null;
        } else {
            news = new NewsList();
            // isNull also covers a missing key, so an absent id never reaches getLong. A
            // non-numeric id throws JSONException and no NewsList is returned.
            if (!jsonObject.isNull("id")) {
                news.setId(jsonObject.getLong("id"));
            }
            if (!jsonObject.isNull("create_time")) {
                news.setCreate_time(jsonObject.getString("create_time"));
            }
            if (!jsonObject.isNull("link")) {
                news.setLink(jsonObject.getString("link"));
            }
            if (!jsonObject.isNull("src_id")) {
                news.setSrc_id(jsonObject.getString("src_id"));
            }
            if (!jsonObject.isNull("ptime")) {
                news.setPtime(jsonObject.getString("ptime"));
            }
            if (!jsonObject.isNull("picture")) {
                news.setPicture(jsonObject.getString("picture"));
            }
            // The key photosetID is camel case, unlike the rest. Key lookups are case sensitive,
            // so a differently cased key is skipped and the field stays unset.
            if (!jsonObject.isNull("photosetID")) {
                news.setPhotosetID(jsonObject.getString("photosetID"));
            }
            if (!jsonObject.isNull("source")) {
                news.setSource(jsonObject.getString("source"));
            }
            if (!jsonObject.isNull("tag")) {
                news.setTag(jsonObject.getString("tag"));
            }
            if (!jsonObject.isNull("title")) {
                news.setTitle(jsonObject.getString("title"));
            }
            if (!jsonObject.isNull("type_number")) {
                news.setType_number(jsonObject.getString("type_number"));
            }
            if (!jsonObject.isNull("comment_status")) {
                news.setComment_status(jsonObject.getString("comment_status"));
            }
            if (!jsonObject.isNull("type_name")) {
                news.setType_name(jsonObject.getString("type_name"));
            }
            if (!jsonObject.isNull("news_class")) {
                news.setNews_class(jsonObject.getString("news_class"));
            }
            if (!jsonObject.isNull("city")) {
                news.setCity(jsonObject.getString("city"));
            }
            if (!jsonObject.isNull("province")) {
                news.setProvince(jsonObject.getString("province"));
            }
            if (!jsonObject.isNull("max_picture")) {
                news.setMax_picture(jsonObject.getString("max_picture"));
            }
            // favor_num, reply_num and trans_num are read with getString and passed on as strings,
            // so numeric use needs a parse first.
            if (!jsonObject.isNull("favor_num")) {
                news.setFavor_num(jsonObject.getString("favor_num"));
            }
            if (!jsonObject.isNull("reply_num")) {
                news.setReply_num(jsonObject.getString("reply_num"));
            }
            if (!jsonObject.isNull("trans_num")) {
                news.setTrans_num(jsonObject.getString("trans_num"));
            }

        }
        return news;
    }
}

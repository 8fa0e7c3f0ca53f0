/*
 * Fills a new ReplyUser from a JSON object. reply_id, news_id and user_id go through getLong,
 * while reply_info, username and avatar go through getString. ReplyUserJson.getReplyUser calls it
 * for each array element.
 */
package com.dormetro.news.bean.api;

import com.dormetro.news.bean.ReplyUser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于填充bean的数据 ReplyUser版
 */
public class ReplyUserBuilder extends JSONBuilder<ReplyUser> {
    @Override
    public ReplyUser build(JSONObject jsonObject) throws JSONException {
        ReplyUser replyUser = null;

        // Null input yields null rather than an empty ReplyUser.
        if (jsonObject == null) {
            replyUser = null;
        } else {
            replyUser = new ReplyUser();
            if (!jsonObject.isNull("reply_id")) {
                replyUser.setReply_id(jsonObject.getLong("reply_id"));
            }
            // news_id is read as a number here, while BodyBuilder reads a key of the same name as
            // a string. A non-numeric value throws JSONException.
            if (!jsonObject.isNull("news_id")) {
                replyUser.setNews_id(jsonObject.getLong("news_id"));
            }
            if (!jsonObject.isNull("user_id")) {
                replyUser.setUser_id(jsonObject.getLong("user_id"));
            }
            if (!jsonObject.isNull("reply_info")) {
                replyUser.setReply_info(jsonObject.getString("reply_info"));
            }
            if (!jsonObject.isNull("username")) {
                replyUser.setUsername(jsonObject.getString("username"));
            }
            if (!jsonObject.isNull("avatar")) {
                replyUser.setAvatar(jsonObject.getString("avatar"));
            }
        }
        return replyUser;
    }
}

/*
 * Fills a new Reply from a JSON object with six optional keys. reply_id and user_id are read with
 * getLong; the others, reply_floor included, are read with getString. NewsListJson.getReply calls
 * it for a single object.
 */
package com.dormetro.news.bean.api;

import com.dormetro.news.bean.Reply;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于填充bean的数据 Reply版
 */
public class ReplyBuilder extends JSONBuilder<Reply> {
    @Override
    public Reply build(JSONObject jsonObject) throws JSONException {
        Reply reply = null;

        // Null input returns null. Otherwise a Reply is always returned, unless one of the getLong
        // calls throws.
        if (jsonObject == null) {
            reply = null;
        } else {
            reply = new Reply();
            // Each key is copied only when it is present and not JSON null.
            if (!jsonObject.isNull("reply_id")) {
                reply.setReply_id(jsonObject.getLong("reply_id"));
            }
            if (!jsonObject.isNull("user_id")) {
                reply.setUser_id(jsonObject.getLong("user_id"));
            }
            if (!jsonObject.isNull("reply_info")) {
                reply.setReply_info(jsonObject.getString("reply_info"));
            }
            if (!jsonObject.isNull("reply_floor")) {
                reply.setReply_floor(jsonObject.getString("reply_floor"));
            }
            if (!jsonObject.isNull("username")) {
                reply.setUsername(jsonObject.getString("username"));
            }
            if (!jsonObject.isNull("avatar")) {
                reply.setAvatar(jsonObject.getString("avatar"));
            }
        }
        return reply;
    }
}

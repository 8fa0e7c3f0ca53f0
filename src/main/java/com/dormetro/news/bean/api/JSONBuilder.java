package com.dormetro.news.bean.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json builder.
 * bean数据填充
 */
public abstract class JSONBuilder<T> {
    /**
     * Root json.
     */
    protected String root = "";

    /**
     * Sets root.
     *
     * @param root Json Root
     */
    public void setRoot(String root) {
        // Stored as given with no check; null is accepted and replaces the empty default.
        this.root = root;
    }

    /**
     * Build.
     * 需要构建的Object和构建方法
     *
     * @param jsonObject the json object
     * @return the object
     * @throws JSONException the json exception
     */
    public abstract T build(JSONObject jsonObject) throws JSONException;
}

/*
 * Fills a new Version from a JSON object whose keys carry a ver_ prefix. ver_id, ver_name,
 * ver_time and ver_value go to setId, setName, setTime and setValue. VersionJson.getVersion calls
 * it per array element.
 */
package com.dormetro.news.bean.api;

import com.dormetro.news.bean.Version;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于填充bean的数据
 */
public class VersionsBuilder extends JSONBuilder<Version> {
    @Override
    public Version build(JSONObject jsonObject) throws JSONException {
        Version version = null;

        if (jsonObject == null) {
            version = null;
        } else {
            version = new Version();
            // Only ver_id is read with getLong. A missing or null key is skipped, leaving that
            // field unset.
            if (!jsonObject.isNull("ver_id")) {
                version.setId(jsonObject.getLong("ver_id"));
            }
            if (!jsonObject.isNull("ver_name")) {
                version.setName(jsonObject.getString("ver_name"));
            }
            if (!jsonObject.isNull("ver_time")) {
                version.setTime(jsonObject.getString("ver_time"));
            }
            if (!jsonObject.isNull("ver_value")) {
                version.setValue(jsonObject.getString("ver_value"));
            }
        }
        return version;
    }
}

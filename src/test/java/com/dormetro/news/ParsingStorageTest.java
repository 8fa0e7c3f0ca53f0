/*
 * Checks under Robolectric that the JSON parsers copy server keys into bean fields, give null for
 * a null or empty array, leave absent or JSON-null keys as null fields and throw JSONException on
 * a non-numeric id. It then checks that the db column helpers read stored rows back field for
 * field and delete them, and that the preferences helper clears only the key it is given. The
 * storage tests expect to begin with no stored rows and no preferences. That holds because
 * Robolectric gives every test a fresh application.
 */
package com.dormetro.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dormetro.news.bean.Body;
import com.dormetro.news.bean.Headline;
import com.dormetro.news.bean.HeadlineJson;
import com.dormetro.news.bean.NewsList;
import com.dormetro.news.bean.NewsListJson;
import com.dormetro.news.bean.NewsType;
import com.dormetro.news.bean.NewsTypeJson;
import com.dormetro.news.bean.Reply;
import com.dormetro.news.bean.ReplyUser;
import com.dormetro.news.bean.ReplyUserJson;
import com.dormetro.news.bean.Version;
import com.dormetro.news.bean.VersionJson;
import com.dormetro.news.db.NewsTypeColumn;
import com.dormetro.news.db.VersionColumn;
import com.dormetro.news.utils.PreferencesTools;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParsingStorageTest {

    @Test
    public void parsersTurnTheServersJsonIntoBeans() throws JSONException {
        // The id arrives as the string "7" yet reads back as the Long 7. The numeric reply_num 3
        // reads back as the String "3", so the parsers convert in both directions.
        NewsList news = NewsListJson.getNewsList(new JSONArray(
                "[{\"id\":\"7\",\"title\":\"T\",\"source\":\"S\",\"picture\":\"P\",\"reply_num\":3}]")).get(0);
        assertEquals(Long.valueOf(7), news.getId());
        assertEquals("T", news.getTitle());
        assertEquals("P", news.getPicture());
        assertEquals("3", news.getReply_num());
        // getReply and getBody take a single JSONObject rather than an array, so they return the
        // bean itself instead of a list.
        Reply reply = NewsListJson.getReply(new JSONObject("{\"reply_id\":1,\"reply_floor\":2,\"username\":\"U\"}"));
        assertEquals(Long.valueOf(1), reply.getReply_id());
        assertEquals("2", reply.getReply_floor());
        assertEquals("U", reply.getUsername());
        Body body = NewsListJson.getBody(new JSONObject("{\"info_title\":\"Rain today\",\"info_content\":\"C\"}"));
        assertEquals("Rain today", body.getInfo_title());
        assertEquals("C", body.getInfo_content());
        Headline headline = HeadlineJson.getHeadList(new JSONArray("[{\"head_id\":3,\"head_imgsrc\":\"I\"}]")).get(0);
        assertEquals(Long.valueOf(3), headline.getHead_id());
        assertEquals("I", headline.getHead_imgsrc());
        NewsType type = NewsTypeJson.getNewsType(new JSONArray("[{\"type_id\":4,\"type_number\":\"9\"}]")).get(0);
        assertEquals(Long.valueOf(4), type.getType_id());
        assertEquals("9", type.getType_number());
        // Version's id getter is getId although the key is ver_id, and ver_time stays a String.
        Version version = VersionJson.getVersion(new JSONArray("[{\"ver_id\":2,\"ver_time\":\"100\"}]")).get(0);
        assertEquals(Long.valueOf(2), version.getId());
        assertEquals("100", version.getTime());
        ReplyUser user = ReplyUserJson.getReplyUser(new JSONArray("[{\"news_id\":6,\"avatar\":\"A\"}]")).get(0);
        assertEquals(Long.valueOf(6), user.getNews_id());
        assertEquals("A", user.getAvatar());
    }

    @Test
    public void parsersGiveNullForNothingToParse() throws JSONException {
        // A null array and an empty array must both give null, not an empty list, so a caller has
        // to check for null before calling get(0).
        for (JSONArray array : new JSONArray[] {null, new JSONArray()}) {
            assertNull(NewsListJson.getNewsList(array));
            assertNull(HeadlineJson.getHeadList(array));
            assertNull(NewsTypeJson.getNewsType(array));
            assertNull(VersionJson.getVersion(array));
            assertNull(ReplyUserJson.getReplyUser(array));
        }
        // The single-object parsers are given null directly and answer null as well.
        assertNull(NewsListJson.getReply(null));
        assertNull(NewsListJson.getBody(null));
    }

    @Test
    public void aMissingOrNullKeyLeavesItsFieldNull() throws JSONException {
        // JSON null counts as an absent key here. An id of null gives a null Long rather than 0,
        // and a title of null gives null rather than the text "null". The source key is never sent
        // and stays null.
        NewsList news = NewsListJson.getNewsList(new JSONArray("[{\"id\":null,\"title\":null}]")).get(0);
        assertNull(news.getId());
        assertNull(news.getTitle());
        assertNull(news.getSource());
        // This object has no type_id key at all, so the Long field stays null instead of becoming
        // 0.
        NewsType type = NewsTypeJson.getNewsType(new JSONArray("[{\"type_name\":null}]")).get(0);
        assertNull(type.getType_id());
        assertNull(type.getType_name());
        Reply reply = NewsListJson.getReply(new JSONObject("{\"user_id\":null}"));
        assertNull(reply.getUser_id());
        assertNull(reply.getAvatar());
    }

    @Test
    public void aNonNumericIdFailsTheWholeParse() {
        // The first element parses, but the second element's id "x" still makes the whole call
        // throw, so no partial list comes back.
        assertThrows(JSONException.class, () -> NewsListJson.getNewsList(new JSONArray("[{\"id\":1},{\"id\":\"x\"}]")));
        assertThrows(JSONException.class, () -> HeadlineJson.getHeadList(new JSONArray("[{\"head_id\":\"x\"}]")));
        assertThrows(JSONException.class, () -> NewsTypeJson.getNewsType(new JSONArray("[{\"type_id\":\"x\"}]")));
        assertThrows(JSONException.class, () -> VersionJson.getVersion(new JSONArray("[{\"ver_id\":\"x\"}]")));
        // For ReplyUser the numeric key checked is user_id, and for Reply it is reply_id.
        assertThrows(JSONException.class, () -> ReplyUserJson.getReplyUser(new JSONArray("[{\"user_id\":\"x\"}]")));
        assertThrows(JSONException.class, () -> NewsListJson.getReply(new JSONObject("{\"reply_id\":\"x\"}")));
        // An array element that is not an object, here the number 1, also ends in JSONException.
        assertThrows(JSONException.class, () -> NewsTypeJson.getNewsType(new JSONArray("[1]")));
    }

    @Test
    public void storedRowsReadBackAsWrittenUntilDeleted() {
        // Robolectric's application context is what both column helpers are built on.
        Context context = RuntimeEnvironment.getApplication();
        VersionColumn versions = new VersionColumn(context);
        Version version = new Version();
        version.setId(4L);
        version.setName("N");
        version.setTime("9");
        version.setValue("V");
        // The insert only has to report a result above 0, as a row id would be.
        assertTrue(versions.insertVersion(version) > 0);
        Version storedVersion = versions.getVer().get(0);
        assertEquals(Long.valueOf(4), storedVersion.getId());
        assertEquals("N", storedVersion.getName());
        assertEquals("9", storedVersion.getTime());
        assertEquals("V", storedVersion.getValue());
        // The delete reports how many rows it removed: here the one inserted above.
        assertEquals(1, versions.deleteVerFromDatabase());
        assertTrue(versions.getVer().isEmpty());

        NewsTypeColumn types = new NewsTypeColumn(context);
        NewsType type = new NewsType();
        type.setType_id(8L);
        type.setType_name("Name");
        type.setType_link("L");
        type.setType_number("3");
        type.setType_default("1");
        type.setComment_status("0");
        // Inserting the same bean twice keeps two rows, so type_id is not treated as unique. The
        // copy at index 1 is read back, and the delete then counts 2.
        types.insertType(type);
        types.insertType(type);
        NewsType storedType = types.getType().get(1);
        assertEquals(Long.valueOf(8), storedType.getType_id());
        assertEquals("Name", storedType.getType_name());
        assertEquals("L", storedType.getType_link());
        assertEquals("3", storedType.getType_number());
        assertEquals("1", storedType.getType_default());
        assertEquals("0", storedType.getComment_status());
        assertEquals(2, types.deleteTypeFromDatabase());
        assertTrue(types.getType().isEmpty());
    }

    @Test
    public void preferencesKeepAFlagUntilItAloneIsCleared() {
        Context context = RuntimeEnvironment.getApplication();
        PreferencesTools tools = PreferencesTools.getInstance();
        // A key that was never written reads as false.
        assertFalse(tools.getBoolean(context, "is_show_guide"));
        assertTrue(tools.put(context, "is_show_guide", true));
        // A second key is stored so the clear below can be seen to remove only the named key.
        assertTrue(tools.put(context, "other", true));
        assertTrue(tools.getBoolean(context, "is_show_guide"));
        assertTrue(tools.clear(context, "is_show_guide"));
        assertFalse(tools.getBoolean(context, "is_show_guide"));
        assertTrue(tools.getBoolean(context, "other"));
    }
}

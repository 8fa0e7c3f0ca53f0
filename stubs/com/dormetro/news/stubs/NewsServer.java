/*
 * Handles requests on the server's own thread and rereads the data file every time, so setData or
 * an edit to the file takes effect on the next request. GetNewsList pages are zero-based: P=1
 * gives items 5 to 9 of that type. Bad JSON, a missing key or a missing P gives a 500 with the
 * exception text.
 */
package com.dormetro.news.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the news server, on this machine only (127.0.0.1, a free port). It answers
 * /User/GetVersion, /News/GetNewsType and /News/GetNewsList from a JSON data file that it reads
 * on every request (keys versions, types, items and headlines), and serves /pictures/RRGGBB.png
 * as a picture of that one colour. In the data, {server} stands for this server's address.
 */
public class NewsServer {

    /** Items on one page of /News/GetNewsList. */
    public static final int PAGE_SIZE = 5;

    private final HttpServer server;
    private volatile File data;

    public NewsServer(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void setData(File data) {
        this.data = data;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        try {
            if (path.startsWith("/pictures/")) {
                Color color = Color.decode("#" + path.substring("/pictures/".length()).replace(".png", ""));
                BufferedImage image = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < image.getWidth(); x++) {
                    for (int y = 0; y < image.getHeight(); y++) {
                        image.setRGB(x, y, color.getRGB());
                    }
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(image, "png", png);
                send(exchange, 200, "image/png", png.toByteArray());
                return;
            }
            JSONObject all = new JSONObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
            JSONObject answer = new JSONObject();
            switch (path) {
                case "/User/GetVersion":
                    answer.put("list", all.getJSONArray("versions"));
                    break;
                case "/News/GetNewsType":
                    answer.put("list", all.getJSONArray("types"));
                    break;
                case "/News/GetNewsList":
                    String typeId = query.get("TypeId");
                    JSONArray items = ofType(all.getJSONArray("items"), "type_number", typeId);
                    int first = Integer.parseInt(query.get("P")) * PAGE_SIZE;
                    JSONArray page = new JSONArray();
                    for (int i = first; i < Math.min(items.length(), first + PAGE_SIZE); i++) {
                        page.put(items.get(i));
                    }
                    answer.put("list", page);
                    answer.put("headline", ofType(all.getJSONArray("headlines"), "head_type", typeId));
                    break;
                default:
                    send(exchange, 404, "text/plain", path.getBytes(StandardCharsets.UTF_8));
                    return;
            }
            String text = new JSONObject().put("data", answer).toString().replace("{server}", getUrl());
            send(exchange, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        } catch (JSONException | RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JSONArray ofType(JSONArray rows, String key, String type) throws JSONException {
        JSONArray result = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).optString(key).equals(type)) {
                result.put(rows.get(i));
            }
        }
        return result;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<String, String>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

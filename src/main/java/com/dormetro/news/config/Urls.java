package com.dormetro.news.config;

public class Urls {
    /**
     * Base address, from the system property news.server when it is set; each endpoint below is
     * this prefix plus a fixed path.
     */
    public static final String BASIC_URL = System.getProperty("news.server", "http://api.example");
    public static final String GET_NEWS_TYPE = BASIC_URL + "/News/GetNewsType";
    public static final String GET_NEWS_LIST = BASIC_URL + "/News/GetNewsList";
    public static final String GET_VERSION = BASIC_URL + "/User/GetVersion";
}

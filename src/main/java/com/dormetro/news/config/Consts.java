/*
 * Preference key constant; MainFragment stores true under it on each create.
 */
package com.dormetro.news.config;

public class Consts {
    public static final String IS_SHOW_GUIDE = "is_show_guide";
}

/*
 * Declares an empty class with no fields or methods.
 */
package com.dormetro.news.bean;

public class BodyJson {
}

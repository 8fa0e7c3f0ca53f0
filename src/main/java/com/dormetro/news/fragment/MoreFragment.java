/*
 * Empty BaseFragment subclass used as MainFragment's more tab page.
 */
package com.dormetro.news.fragment;

public class MoreFragment extends BaseFragment {

}

/*
 * Empty BaseFragment subclass used as MainFragment's find tab page.
 */
package com.dormetro.news.fragment;

public class FindFragment extends BaseFragment {

}

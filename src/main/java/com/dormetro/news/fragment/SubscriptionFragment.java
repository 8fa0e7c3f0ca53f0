/*
 * An empty page that adds nothing to BaseFragment.
 */
package com.dormetro.news.fragment;

public class SubscriptionFragment extends BaseFragment{
}

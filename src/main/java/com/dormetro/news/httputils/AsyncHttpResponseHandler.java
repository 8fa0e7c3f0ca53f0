package com.dormetro.news.httputils;

import android.os.Message;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The response handler of android-async-http, kept reachable until its finish message has been
 * handled. The library's own handler holds it only weakly while its messages wait on the main
 * looper, so a handler that nothing else holds could be collected and its callbacks dropped.
 */
public class AsyncHttpResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    private static final Set<AsyncHttpResponseHandler> IN_FLIGHT =
            Collections.synchronizedSet(new HashSet<AsyncHttpResponseHandler>());

    @Override
    protected void sendMessage(Message msg) {
        IN_FLIGHT.add(this);
        super.sendMessage(msg);
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == FINISH_MESSAGE) {
            IN_FLIGHT.remove(this);
        }
    }
}

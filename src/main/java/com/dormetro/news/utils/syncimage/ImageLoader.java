package com.dormetro.news.utils.syncimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.dormetro.news.httputils.AsyncHttpResponseHandler;
import com.loopj.android.http.AsyncHttpClient;

import java.util.Map;
import java.util.WeakHashMap;

import org.apache.http.Header;

/**
 * Fetches pictures off the main thread and shows each in its ImageView on the main thread.
 */
public class ImageLoader {

    private static ImageLoader instance;
    private final AsyncHttpClient httpClient = new AsyncHttpClient();
    /**
     * The URL last queued for each view; a picture that arrives for an earlier one is dropped, so
     * a recycled view shows only its latest picture.
     */
    private final Map<ImageView, String> mLastUrls = new WeakHashMap<ImageView, String>();

    private ImageLoader() {
    }

    public static ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * Must be called on the main thread. A null URL leaves the view as it is.
     */
    public void addTask(final String url, final ImageView view) {
        mLastUrls.put(view, url);
        if (url == null) {
            return;
        }
        httpClient.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] data) {
                if (url.equals(mLastUrls.get(view))) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    // Null when the answer is not a picture.
                    if (bitmap != null) {
                        view.setImageBitmap(bitmap);
                    }
                }
            }
        });
    }
}

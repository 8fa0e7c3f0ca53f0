package com.dormetro.news.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormetro.news.R;
import com.dormetro.news.bean.NewsList;
import com.dormetro.news.utils.syncimage.ImageLoader;

/**
 * Binds NewsList items to list_item_newslist rows and uses the loader from ImageLoader.getInstance
 * for the row pictures.
 */
public class NewsListAdapter extends ArrayListAdapter<NewsList> {

    public NewsListAdapter(Activity context) {
        super(context);
        mImageLoader = ImageLoader.getInstance(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder holder;
        // When view is not null, we can reuse it directly, there is no need
        // to re-inflate it.
        // We only inflate a new View when the view supplied by ListView is null.
        if (view == null) {
            view = mContext.getLayoutInflater().inflate(R.layout.list_item_newslist, null);
            // Creates a ViewHolder and store references to the child views
            // we want to bind data to.
            holder = new ViewHolder();
            holder.image = (ImageView)view.findViewById(R.id.news_image);
            holder.newsName =(TextView)view.findViewById(R.id.title_name);
            holder.newsSource = (TextView)view.findViewById(R.id.news_source);
            holder.newsTime = (TextView)view.findViewById(R.id.news_time);
            view.setTag(holder);
        } else {
            // Get the ViewHolder back to get fast access to the TextViews
            // and the ImageView.
            holder = (ViewHolder) view.getTag();
        }

        // Bind the data efficiently with the holder.
        holder.newsName.setText(mList.get(position).getTitle());
        holder.newsSource.setText(mList.get(position).getSource());
        holder.newsTime.setText(mList.get(position).getCreate_time());
        // Reset to the placeholder first, so a recycled row does not show the previous item's
        // picture while the new one is pending.
        holder.image.setImageResource(R.drawable.news_list_img);
        // Queued against this ImageView. Because rows are recycled, the same view can be queued
        // for several positions over time.
        mImageLoader.addTask(mList.get(position).getPicture(), holder.image);
        return view;
    }



    /**
     * Child views of one row, kept in the row's tag so findViewById runs only when the row is
     * inflated.
     */
    static class ViewHolder {
        ImageView image;
        TextView newsName;
        TextView newsSource;
        TextView newsTime;
    }
}

/*
 * Shows a list of ads as ViewPager pages, one image per page, loaded with Picasso from the news
 * image base URL plus each item's image name. instantiateItem inflates the page, starts the image
 * load and adds the page to the container. Tapping any page's image opens PreviewPictureActivity
 * with the full link of the ad at currentPosition. Because of that, the host must keep
 * currentPosition in step with the visible page by calling setCurrentPosition. reverseAds reorders
 * the shared list in place.
 */
package com.nordavio.prosoft.nordavio.ui.client.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.AdItem;
import com.nordavio.prosoft.nordavio.ui.client.activities.PreviewPictureActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Collections;
import java.util.List;

public class AdsPagerAdapter extends PagerAdapter {

    /**
     * Held by reference, not copied, so reverseAds also reorders the caller's list.
     */
    private List<AdItem> ads;
    private Context context;
    /**
     * Index read by every page's click handler. It starts at 0 and changes only through
     * setCurrentPosition.
     */
    private int currentPosition = 0;

    public AdsPagerAdapter(Context context, List<AdItem> ads) {
        this.context = context;
        this.ads = ads;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position,
                            @NonNull Object view) {
        // The object is the root view returned by instantiateItem. The adapter_ads_explore root
        // must therefore be a RelativeLayout, or this cast throws ClassCastException.
        container.removeView((RelativeLayout)view);
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages are keyed by their views, so after a data change every page is rebuilt
        // from the current list.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // The view is inflated with attachToRoot false so that the explicit addView below is the
        // only insertion into the container.
        LayoutInflater mLayoutInflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = mLayoutInflater.inflate(R.layout.adapter_ads_explore,
                container, false);

        AdItem adsItem = ads.get(position);

        final ProgressBar progressBar = itemView.findViewById(R.id.progressBar);

        ImageView imageView = itemView.findViewById(R.id.imageViewAds);

        // An image name "a.jpg" loads ".../images/news/a.jpg".
        RequestCreator requestCreator = Picasso.get()
                .load("https://travel-portal.example/images/news/" + adsItem.getImage());
        // fit() waits until the ImageView is measured and then scales the image to its size.
        requestCreator.fit();
        requestCreator.into(imageView, new Callback() {
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onSuccess() {
                // Only success hides the spinner. On error nothing changes, so it stays visible.
                progressBar.setVisibility(View.GONE);
            }
        });

        // Opens the ad of the page currently shown, not necessarily the one this view was created for
        imageView.setOnClickListener(view -> {
            AdItem adsItem1 = ads.get(currentPosition);

            Intent intent = PreviewPictureActivity.createIntent(context);
            Bundle bundle = new Bundle();
            bundle.putString(PreviewPictureActivity.linkExtraKey,
                    "https://travel-portal.example/images/news/" + adsItem1.getImage());
            intent.putExtras(bundle);
            context.startActivity(intent);
        });

        // PagerAdapter requires the page to be added to the container here. The same view is
        // returned as the key that isViewFromObject matches.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void reverseAds() {
        // Nothing is notified here. The caller must call notifyDataSetChanged so that pages are
        // rebuilt through POSITION_NONE, and currentPosition is left unchanged.
        Collections.reverse(ads);
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}

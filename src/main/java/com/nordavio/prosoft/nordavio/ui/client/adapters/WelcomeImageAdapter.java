/*
 * Shows a fixed sequence of six welcome drawables, one per item. Position 0 to 5 indexes straight
 * into the resource array, so no data is passed in and the item count is the array's length.
 */
package com.nordavio.prosoft.nordavio.ui.client.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordavio.prosoft.nordavio.R;

public class WelcomeImageAdapter extends RecyclerView.Adapter<WelcomeImageAdapter.WelcomeImageViewHolder> {

    /**
     * The array order is the display order; adding or removing an id changes getItemCount with no
     * other edit.
     */
    private int[] imageResIds = {R.drawable.welcome_image1, R.drawable.welcome_image2,
            R.drawable.welcome_image3, R.drawable.welcome_image4,
            R.drawable.welcome_image5, R.drawable.welcome_image6};

    @Override
    public void onBindViewHolder(final WelcomeImageViewHolder holder, final int position) {
        holder.setImageRes(imageResIds[position]);
    }

    @Override
    public WelcomeImageViewHolder onCreateViewHolder(final ViewGroup parent,
                                                     final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.welcome_image, parent, false);
        return new WelcomeImageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return imageResIds.length;
    }

    /**
     * Each item view is registered with this holder as its click listener.
     */
    public class WelcomeImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image;

        public WelcomeImageViewHolder(final View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.welcomeImage);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
        }

        /**
         * Setting the drawable as the background, not the image source, stretches it to the view's
         * bounds instead of following the ImageView scale type. The holder is also marked
         * non-recyclable.
         */
        public void setImageRes(int res) {
            setIsRecyclable(false);
            image.setBackgroundResource(res);
        }
    }
}

/*
 * Lists the video categories of one media source and opens a playlist screen when a row is tapped.
 * The constructor stores the categories and the media id. Each holder builds its image base path
 * from that id once. bindCategory then fills the title, owner, a count label and the image, and
 * attaches a click that starts VideoPlaylistActivity with the category's url, id and name as
 * extras.
 */
package com.nordavio.prosoft.nordavio.ui.client.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.VideoCategory;
import com.nordavio.prosoft.nordavio.ui.client.activities.videoplaylist.VideoPlaylistActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VideoCategoryAdapter extends RecyclerView.Adapter<VideoCategoryAdapter.VideoCategoryViewHolder> {
    /**
     * Held as given, not copied, so getItemCount and binding read the caller's list directly.
     */
    private List<VideoCategory> categories;
    private String mediaId;

    public VideoCategoryAdapter(List<VideoCategory> categories, String mediaId) {
        this.categories = categories;
        this.mediaId = mediaId;
    }

    @Override
    public void onBindViewHolder(final VideoCategoryViewHolder holder, final int position) {
        holder.bindCategory(categories.get(position));
    }

    @Override
    public VideoCategoryViewHolder onCreateViewHolder(final ViewGroup parent,
                                                      final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_videos, parent, false);
        return new VideoCategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class VideoCategoryViewHolder extends RecyclerView.ViewHolder {
        Context context;
        RoundedImageView image;
        TextView title;
        TextView owner;
        TextView videoCount;
        private String imageBaseUrl;

        public VideoCategoryViewHolder(final View itemView) {
            super(itemView);
            context = itemView.getContext();
            // The media id is fixed for the adapter, so the base path is built once per holder,
            // and only the category's image name is appended at bind time.
            imageBaseUrl = "https://app-server.example/media/" + mediaId + "/categories/";

            image = itemView.findViewById(R.id.imageViewVideo);
            title = itemView.findViewById(R.id.textViewTrainingVideoTitle);
            owner = itemView.findViewById(R.id.textViewOwner);
            videoCount = itemView.findViewById(R.id.textViewVideoCount);
        }

        void bindCategory(final VideoCategory category) {

            setIsRecyclable(false);
            title.setText(category.getCategoryName());
            owner.setText(category.getOwner());
            // The count string must parse as an int, or Integer.parseInt throws
            // NumberFormatException. A count of "3" gives "3 " plus the plural videos string,
            // while "1" or "0" gives the singular video string.
            String strVCount = category.getCount() + " "
                    + (Integer.parseInt(category.getCount()) > 1 ? context.getString(R.string.videos) :
                    context.getString(R.string.video));
            videoCount.setText(strVCount);

            Picasso.get().load(imageBaseUrl + category.getImage()).into(image);

            // The playlist screen receives the category's url, id and name under the extra keys
            // "playlist", "idCategory" and "title".
            itemView.setOnClickListener(view -> {
                Intent intent = new Intent(context, VideoPlaylistActivity.class);
                intent.putExtra("playlist", category.getUrl());
                intent.putExtra("idCategory", category.getId());
                intent.putExtra("title", category.getCategoryName());
                context.startActivity(intent);
            });
        }
    }
}

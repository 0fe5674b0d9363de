/*
 * Shows a playlist's videos with a thumbnail and name, and reports taps and long presses to an
 * optional ItemClickListener with the view, the adapter position and the video. getVideoId lets
 * callers turn a position back into a video id without holding the list themselves.
 */
package com.nordavio.prosoft.nordavio.ui.client.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.ItemClickListener;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.VideoItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class VideoPlaylistAdapter extends RecyclerView.Adapter<VideoPlaylistAdapter.VideoPlaylistViewHolder> {
    private List<VideoItem> playlistItems;
    /**
     * May be null; both the click handler and the long-press handler check it before calling.
     */
    private ItemClickListener<VideoItem> listener;

    public VideoPlaylistAdapter(ItemClickListener <VideoItem> listener, List<VideoItem> playlistItems) {
        this.listener = listener;
        this.playlistItems = playlistItems;
    }

    /**
     * The position must be in the range 0 to size minus 1, or List.get throws
     * IndexOutOfBoundsException.
     */
    public String getVideoId(int position) {
        return playlistItems.get(position).getId();
    }

    @Override
    public void onBindViewHolder(final VideoPlaylistViewHolder holder, final int position) {
        holder.bindPlaylistItem(playlistItems.get(position));
    }

    @Override
    public VideoPlaylistViewHolder onCreateViewHolder(final ViewGroup parent,
                                                      final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_video_playlist, parent, false);
        return new VideoPlaylistViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return playlistItems.size();
    }

    public class VideoPlaylistViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView thumbnail;
        TextView title;

        public VideoPlaylistViewHolder(final View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.imageViewVideo);
            title = itemView.findViewById(R.id.textViewTrainingVideoTitle);
        }

        void bindPlaylistItem(final VideoItem video) {

            setIsRecyclable(false);
            title.setText(video.getName());
            // The thumbnail value is loaded as a complete address, with no base path added.
            Picasso.get().load(video.getThumbnail()).into(thumbnail);

            // getAdapterPosition is read when the tap happens, not when the row is bound, so it
            // gives the row's current position. It can be RecyclerView.NO_POSITION (-1) while a
            // removal is waiting for layout.
            itemView.setOnClickListener(view -> {
                if(listener != null)
                    listener.onItemClick(itemView, getAdapterPosition(), video);
            });

            itemView.setOnLongClickListener(view -> {
                if(listener != null)
                    listener.onItemLongClick(itemView, getAdapterPosition(), video);
                // Consumed, so releasing the press does not also trigger the click listener.
                return true;
            });
        }
    }
}

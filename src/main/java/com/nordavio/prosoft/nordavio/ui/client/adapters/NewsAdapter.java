/*
 * Lists news items in a RecyclerView, with views filled by ButterKnife. Each row shows the title,
 * the content, the location, the date and a thumbnail. While the thumbnail loads, a light gray
 * placeholder is shown, and the progress bar is hidden once the load succeeds. A row tap calls the
 * listener's onItemLongClick with the row view, the adapter position and the item. Holders are
 * marked non-recyclable.
 */
package com.nordavio.prosoft.nordavio.ui.client.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.ItemClickListener;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.News;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.MyViewHolder> {

    private List<News> news;
    /**
     * Must not be null: the click lambda calls it without checking.
     */
    private ItemClickListener<News> listener;

    public NewsAdapter(List<News> news, ItemClickListener<News> listener) {
        this.news = news;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bind(news.get(position));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_news, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewNews) RoundedImageView imageViewNews;
        @BindView(R.id.progressBar) ProgressBar progressBar;
        @BindView(R.id.relativeLayoutImageNews) RelativeLayout relativeLayoutImageNews;
        @BindView(R.id.textViewNewsTitle) TextView textViewNewsTitle;
        @BindView(R.id.textViewNewsDescription) TextView textViewNewsDescription;
        @BindView(R.id.textViewNewsLocation) TextView textViewNewsLocation;
        @BindView(R.id.textViewNewsDate) TextView textViewNewsDate;

        private String imageBaseUrl;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through NewsAdapter$MyViewHolder_ViewBinding before bind
            // uses them.
            ButterKnife.bind(this, itemView);
            // Thumbnails come from the thumb folder, and the image name from each News is
            // appended.
            imageBaseUrl = "https://travel-portal.example/images/news/thumb/";
        }

        void bind(final News news) {
            // The progress bar is only ever hidden, so a reused holder would start with it gone.
            // Keeping holders out of the pool avoids that.
            setIsRecyclable(false);

            textViewNewsTitle.setText(news.getTitleNews());
            textViewNewsDescription.setText(news.getContentNews());
            textViewNewsLocation.setText(news.getLocation());
            textViewNewsDate.setText(news.getDate());

            RequestCreator requestCreator = Picasso.get()
                    .load(imageBaseUrl + news.getImage());
            // The placeholder colour fills the image until Picasso finishes or fails.
            requestCreator.placeholder(R.color.lightgray);
            requestCreator.into(imageViewNews, new Callback() {
                @Override
                public void onError(Exception e) {
                    // On error the failure is only logged. The placeholder and the progress bar
                    // remain.
                    e.printStackTrace();
                }

                @Override
                public void onSuccess() {
                    progressBar.setVisibility(View.GONE);
                }
            });

            // A plain tap is routed to onItemLongClick. The position is read at tap time and can
            // be NO_POSITION (-1) if the item has left the adapter.
            itemView.setOnClickListener(view -> listener.onItemLongClick(itemView,
                    getAdapterPosition(), news));
        }
    }
}

/*
 * Shows quote cards in a RecyclerView. Each card has the quote in an ExpandableTextView, the
 * author, a date and an author image from the stimulation_cards base URL. The share button sends
 * the quote, the author and a fixed link as plain text through a chooser. Tapping the quote calls
 * toggle on it, and the row itself has no click listener. Holders are marked non-recyclable when
 * bound.
 */
package com.nordavio.prosoft.nordavio.ui.client.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.Quote;
import com.nordavio.prosoft.nordavio.ui.custom.ExpandableTextView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.CardViewHolder> {

    /**
     * Shared with the caller by reference and indexed directly by position.
     */
    private List<Quote> cards;

    public CardsAdapter(List<Quote> cards) {
        this.cards = cards;
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        holder.bind(cards.get(position));
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cards, parent, false);
        return new CardViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView avatar;
        ExpandableTextView quote;
        TextView author;
        TextView date;
        ImageView shareButton;

        private Context context;
        /**
         * The image name from each Quote is appended to this folder URL.
         */
        private String baseUrl;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            baseUrl = "https://travel-portal.example/media/stimulation_cards/";

            avatar = itemView.findViewById(R.id.imageViewAuthor);
            quote = itemView.findViewById(R.id.textViewQuote);
            author = itemView.findViewById(R.id.textViewAuthor);
            date = itemView.findViewById(R.id.textViewDate);
            shareButton = itemView.findViewById(R.id.imageViewShare);
        }

        void bind(Quote item) {
            // Keeps this holder from being reused, so the listeners captured below always refer to
            // this card's item.
            setIsRecyclable(false);

            quote.setText(item.getQuote());
            author.setText(item.getAuthor());
            date.setText(item.getDate());

            Picasso.get()
                    .load(baseUrl + item.getImage())
                    .into(avatar);

            shareButton.setOnClickListener(view -> {
                // For a quote "Go far" by "A", the text is "Go far", then " - A", then the link,
                // each on its own line.
                String shareBody = item.getQuote() + "\n - " + item.getAuthor()
                        + "\nhttp://short-link.example/app";
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // The subject is the app name, and the chooser title comes from R.string.share.
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
                        context.getResources().getString(R.string.app_name));
                // createChooser shows the app picker on every share instead of using a default
                // app.
                context.startActivity(Intent.createChooser(sharingIntent,
                        context.getResources().getString(R.string.share)));
            });

            // This listener is on the quote view alone, separate from the share button.
            quote.setOnClickListener(view -> quote.toggle());
        }
    }
}

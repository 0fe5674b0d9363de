/*
 * Lists countries in a RecyclerView, and each row shows the country name, its partner count and an
 * image loaded with Picasso. The type value given to the constructor decides how every row builds
 * its image URL. A tap on a row reports the country code through the ItemClickListener.
 */
package com.nordavio.prosoft.nordavio.ui.client.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.ItemClickListener;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.Country;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class PartnerCountriesAdapter extends RecyclerView.Adapter<PartnerCountriesAdapter.PartnerCountryViewHolder> {

    private List<Country> countries;
    /**
     * Picks the image source: 1 for a flag file named by country code, 2 for the country's own
     * media path; any other value builds no URL.
     */
    private int type;
    private ItemClickListener<String> listener;

    public PartnerCountriesAdapter(List<Country> countries, int type, ItemClickListener<String> listener) {
        this.countries = countries;
        this.type = type;
        this.listener = listener;
    }

    public Country getItem(int position) {
        return countries.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull PartnerCountriesAdapter.PartnerCountryViewHolder holder, int position) {
        final Country country = countries.get(position);
        holder.bind(country);
    }

    @Override
    public PartnerCountriesAdapter.PartnerCountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_partners_countries, parent, false);
        return new PartnerCountryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public class PartnerCountryViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView partnersView;
        RoundedImageView flagView;
        ProgressBar progressBar;

        public PartnerCountryViewHolder(View itemView) {
            super(itemView);
            itemView.getContext();
            nameView = itemView.findViewById(R.id.textViewCountry);
            partnersView = itemView.findViewById(R.id.textViewPartners);
            flagView = itemView.findViewById(R.id.imageView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }

        void bind(Country country) {

            // Keeps this holder from being reused for another position, so the image callback
            // hides this row's own progress bar.
            setIsRecyclable(false);

            // The count is shown with a leading space, e.g. 7 becomes " 7".
            final String partners = " " + country.getNbPartners();
            nameView.setText(country.getName());
            partnersView.setText(partners);

            String url = "";

            // Type 1 lowercases the code to form the file name, e.g. FR becomes fr.png in the
            // 128x128 flags folder.
            if (type == 1)
                url = "https://www.app-backend.example/images/flags/128x128/"
                        + country.getCountryCode().toLowerCase() + ".png";

            // Type 2 appends getMedia() right after the host, so the media value serves as the
            // whole path.
            if (type == 2)
                url = "https://www.app-backend.example" + country.getMedia();

            RequestCreator request = Picasso.get()
                    .load(url);

            // A gray placeholder shows until the load ends; the progress bar is hidden on both
            // success and failure, and a failure only prints its stack trace.
            request.placeholder(R.color.lightgray);
            request.into(flagView, new Callback() {
                @Override
                public void onSuccess() {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    progressBar.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            });

            // A plain tap goes out through onItemLongClick with the item view, the position at tap
            // time and the country code.
            itemView.setOnClickListener(v -> {
                listener.onItemLongClick(itemView, getAdapterPosition(), country.getCountryCode());
            });
        }
    }
}

/*
 * Lists the partners of one country in a RecyclerView, and the adapter appends the country name it
 * was given to every row's city label. Each row shows name, city, service count, optional email
 * and phone entries that open the mail or dialer app, a city image that opens a full preview once
 * loaded, and the partner's avatar. Picasso fetches both images, and each image hides its own
 * progress bar only when its load succeeds.
 */
package com.nordavio.prosoft.nordavio.ui.client.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.Partner;
import com.nordavio.prosoft.nordavio.ui.client.activities.PreviewPictureActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class PartnersAdapter extends RecyclerView.Adapter<PartnersAdapter.PartnerViewHolder> {

    private List<Partner> partners;
    /**
     * All rows share this value, and it is used only to build the city line.
     */
    private String countryName;

    public PartnersAdapter(List<Partner> partners, String countryName) {
        this.partners = partners;
        this.countryName = countryName;
    }

    @Override
    public void onBindViewHolder(@NonNull PartnerViewHolder holder, int position) {
        final Partner partner = partners.get(position);
        holder.bind(partner);
    }

    @Override
    public PartnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_our_partners, parent, false);
        return new PartnerViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return partners.size();
    }

    public class PartnerViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView emailView;
        TextView phoneView;
        TextView cityView;
        ProgressBar avatarProgress;
        ProgressBar cityProgress;
        RoundedImageView avatarImage;
        RoundedImageView cityImage;
        TextView servicesView;
        LinearLayout emailLayout;
        LinearLayout phoneLayout;
        /**
         * Taken from the row view when the holder is built; used for string resources and to start
         * the mail, dialer and preview activities.
         */
        private Context context;

        public PartnerViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            nameView = itemView.findViewById(R.id.textViewName);
            emailView = itemView.findViewById(R.id.textViewEmail);
            phoneView = itemView.findViewById(R.id.textViewPhone);
            cityView = itemView.findViewById(R.id.textViewCity);
            servicesView = itemView.findViewById(R.id.textViewServices);
            avatarProgress = itemView.findViewById(R.id.progressBar);
            cityProgress = itemView.findViewById(R.id.progressBarCity);
            cityImage = itemView.findViewById(R.id.imageViewCity);
            avatarImage = itemView.findViewById(R.id.imageView);
            emailLayout = itemView.findViewById(R.id.linearLayoutEmail);
            phoneLayout = itemView.findViewById(R.id.linearLayoutPhone);
        }

        void bind(Partner partner) {

            // Stops RecyclerView from reusing this holder for another position, so the listeners
            // and image callbacks below stay tied to this partner.
            setIsRecyclable(false);

            final String name = partner.getFirstName() + " " + partner.getLastName();
            // The city label joins the city, the comma string resource and the country name with
            // spaces, e.g. Lyon and France give "Lyon , France" when the resource is a comma.
            final String city = partner.getNameCity() + " " + context.getString(R.string.comma) + " " + countryName;

            cityView.setText(city);
            nameView.setText(name);

            // The email and phone rows are made visible only when their value is non-null; bind
            // leaves them as they are otherwise.
            if (partner.getEmail() != null) {
                emailLayout.setVisibility(View.VISIBLE);
                emailView.setText(partner.getEmail());
                emailLayout.setOnClickListener(view -> {
                    // ACTION_SENDTO with a mailto URI limits the chooser to mail apps; the address
                    // is trimmed so surrounding spaces stay out of the URI.
                    Intent email = new Intent(Intent.ACTION_SENDTO);
                    email.setData(Uri.parse("mailto:" + partner.getEmail().trim()));
                    context.startActivity(Intent.createChooser(email, "Example Agency"));
                });
            }

            if (partner.getPhone() != null) {
                phoneLayout.setVisibility(View.VISIBLE);
                phoneView.setText(partner.getPhone());
                phoneLayout.setOnClickListener(view -> {
                    // ACTION_DIAL only opens the dialer with the trimmed number filled in; the
                    // user still places the call.
                    Uri u = Uri.parse("tel:" + partner.getPhone().trim());
                    Intent call = new Intent(Intent.ACTION_DIAL, u);
                    context.startActivity(call);
                });
            }

            // Shown as the localized label, a colon and the count, e.g. "Services: 3".
            String services = context.getResources().getString(R.string.number_of_services) + ": " + partner.getNbServices();
            servicesView.setText(services);

            // The city image path is getAvatar() appended to the host, and the preview screen
            // later receives this same URL.
            String cityUrl = "https://www.app-backend.example" + partner.getAvatar();

            RequestCreator request = Picasso.get()
                    .load(cityUrl);

            request.placeholder(R.color.bluwishgray);
            request.into(cityImage, new Callback() {
                @Override
                public void onSuccess() {
                    cityProgress.setVisibility(View.GONE);
                    // The preview click is attached only after a successful load, so a failed city
                    // image cannot be tapped and its progress bar keeps its state.
                    cityImage.setOnClickListener(v -> {
                        Intent intent = PreviewPictureActivity.createIntent(context);
                        Bundle b = new Bundle();
                        b.putString(PreviewPictureActivity.linkExtraKey, cityUrl);
                        intent.putExtras(b);
                        context.startActivity(intent);

                    });
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                }
            });

            // The avatar path joins the partner id and the stored file name with a 128x128_
            // prefix; on failure a plain color is shown and the avatar progress bar stays as it
            // was.
            String imageUrl = "https://app-backend.example/images/users/"
                    + partner.getIdPartner() + "/profil/128x128_" + partner.getPartnerAvatar();

            RequestCreator avatarRequest = Picasso.get()
                    .load(imageUrl);

            avatarRequest.error(R.color.bluwishgray);
            avatarRequest.into(avatarImage, new Callback() {
                @Override
                public void onSuccess() {
                    avatarProgress.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {

                }
            });

        }
    }
}

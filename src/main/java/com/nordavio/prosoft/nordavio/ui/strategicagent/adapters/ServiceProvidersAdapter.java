/*
 * Lists service providers and filters them in memory. allProviders is the list object the caller
 * passed in. filteredProviders is a copy that backs the rows the RecyclerView shows. filter
 * rebuilds the copy from the full list, and removeAt deletes an entry from both lists. Each holder
 * fills in the institution, owner, localized date and a colored status label, then forwards row
 * clicks and delete taps to ServiceProviderListener.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.ServiceProvider;
import com.nordavio.prosoft.nordavio.utils.AppUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ServiceProvidersAdapter extends RecyclerView.Adapter<ServiceProvidersAdapter.MyViewHolder> {
    /**
     * The caller's own list object, so a removal made by removeAt is visible to the caller as
     * well.
     */
    private List<ServiceProvider> allProviders;
    /**
     * Every position given to RecyclerView and to the listener is an index into this list, not
     * into allProviders.
     */
    private List<ServiceProvider> filteredProviders;
    private ServiceProviderListener listener;

    public ServiceProvidersAdapter(ServiceProviderListener listener, List<ServiceProvider> serviceProviders) {
        this.listener = listener;
        this.allProviders = serviceProviders;
        this.filteredProviders = new ArrayList<>(serviceProviders);
    }

    /**
     * An empty or null argument places no constraint on that field. Institution matches as a
     * case-insensitive substring; section must equal the provider's name domain, ignoring case.
     * Example: ("bank", "") keeps "City Bank" whatever its domain, while ("", "Health") keeps only
     * providers whose domain is "health" in any case. Matches keep the order of allProviders.
     */
    public void filter(String institution, String section) {
        // Cleared first so that each call filters the full list again instead of narrowing the
        // previous result.
        filteredProviders.clear();
        if (TextUtils.isEmpty(institution) && TextUtils.isEmpty(section)) {
            filteredProviders.addAll(allProviders);
        } else if (TextUtils.isEmpty(institution)) {// filter by section only
            for (ServiceProvider provider : allProviders) {
                if (TextUtils.equals(provider.getNameDomain().toLowerCase(), section.toLowerCase())) {
                    filteredProviders.add(provider);
                }
            }
        } else if (TextUtils.isEmpty(section)) {// filter by name only
            for (ServiceProvider provider : allProviders) {
                if (provider.getInstitution().toLowerCase()
                        .contains(institution.toLowerCase())) {
                    filteredProviders.add(provider);
                }
            }
        } else {// filter by name and section
            for (ServiceProvider provider : allProviders) {
                if (provider.getInstitution().toLowerCase()
                        .contains(institution.toLowerCase())
                        && TextUtils.equals(provider.getNameDomain().toLowerCase(), section.toLowerCase())) {
                    filteredProviders.add(provider);
                }
            }
        }
        // Refreshes every row, since any number of rows may have changed.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_service_provider, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The index comes from the holder's adapter position rather than the position argument.
        holder.bindServiceProvider(filteredProviders.get(holder.getAdapterPosition()));
    }

    /**
     * Removes the provider at the shown list's position from the shown list and the full list.
     */
    public void removeAt(int position) {
        // The object is fetched before the filtered list shrinks; after remove(position) that
        // index would point at a different provider. Removal from allProviders is by equality and
        // drops the first match.
        allProviders.remove(filteredProviders.get(position));
        filteredProviders.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filteredProviders.size();
    }

    /**
     * onServiceProviderDelete receives the provider's getIdSet value and the row's adapter
     * position at tap time, which is the index removeAt expects.
     */
    public interface ServiceProviderListener {
        public void onServiceProviderClick(ServiceProvider serviceProvider);

        public void onServiceProviderDelete(int serviceProviderId, int adapterPosition);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageViewAvatar)
        RoundedImageView imageViewAvatar;
        @BindView(R.id.textViewName)
        TextView textViewName;
        @BindView(R.id.textViewOwner)
        TextView textViewOwner;
        @BindView(R.id.textViewDate)
        TextView textViewDate;
        @BindView(R.id.textViewStatus)
        TextView textViewStatus;
        @BindView(R.id.textViewDelete)
        TextView textViewDelete;

        /**
         * Kept once per holder for resolving strings, colors and the right-to-left boolean
         * resource.
         */
        Context context;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }

        void bindServiceProvider(ServiceProvider provider) {
            // Marks the holder as non-recyclable, so RecyclerView never reuses it for another item
            // and nothing set here carries over to another row.
            setIsRecyclable(false);
            // The avatar value is appended straight after the host, so it serves as the whole URL
            // path.
            String imageUrl = "https://agentportal.example" + provider.getAvatar();
            Picasso.get().load(imageUrl).into(imageViewAvatar);
            textViewName.setText(provider.getInstitution());
            textViewOwner.setText(provider.getOwner());
            // The right-to-left flag is read from a boolean resource and passed to the date
            // formatter.
            String date = AppUtils.formatDateLocalized(provider.getDate(),
                    context.getResources().getBoolean(R.bool.is_right_to_left), true);
            textViewDate.setText(date);
            // Status 0 shows an orange "pending", 1 a green "accepted" and 2 a dark-red
            // "rejected". Any other value leaves the status text and color as they were.
            switch (provider.getStatus()) {
                case 0:
                    textViewStatus.setText(context.getString(R.string.pending));
                    textViewStatus.setTextColor(context.getResources().getColor(R.color.orange));
                    break;
                case 1:
                    textViewStatus.setText(context.getString(R.string.accepted));
                    textViewStatus.setTextColor(context.getResources().getColor(R.color.green));
                    break;
                case 2:
                    textViewStatus.setText(context.getString(R.string.rejected));
                    textViewStatus.setTextColor(context.getResources().getColor(R.color.darkred));
                    break;
            }

            // The click lambda captures the provider bound here, not a position.
            itemView.setOnClickListener(view -> listener.onServiceProviderClick(provider));
            // The position is read when the tap happens, not when the row was bound.
            textViewDelete.setOnClickListener(view ->
                    listener.onServiceProviderDelete(provider.getIdSet(), getAdapterPosition())
            );

        }
    }
}

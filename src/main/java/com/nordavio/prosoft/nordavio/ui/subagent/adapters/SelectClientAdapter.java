/*
 * Shows a list of users as selectable cards in which at most one row is marked as selected at a
 * time. Each row loads an avatar image, shows the user's name and email, and styles itself from
 * the shared selected position. Tapping a row toggles that position and reports the old and new
 * positions to a listener. The adapter itself does not redraw rows when a tap changes the
 * selection.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.User;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a single selection index that all holders read while binding and write when tapped.
 */
public class SelectClientAdapter extends RecyclerView.Adapter<SelectClientAdapter.MyViewHolder> {

    /**
     * Starts as an empty list so the count is zero before any clients are set.
     */
    private List<User> clients;
    private ClientSelectListener listener;

    /**
     * A value of -1 means no row is selected.
     */
    private int selectedPosition = -1;

    public SelectClientAdapter(ClientSelectListener listener) {
        this.listener = listener;
        clients = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The user is looked up by the holder's adapter position rather than by the position
        // argument.
        holder.bind(clients.get(holder.getAdapterPosition()));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_select_client, parent, false);
        return new MyViewHolder(viewItem);
    }

    /**
     * The list passed in becomes the backing list as is. The previous list, unless it is the same
     * object, is emptied first, then every row is redrawn.
     */
    public void setClients(List<User> models) {
        if (this.clients != null && this.clients != models) {
            this.clients.clear();
        }
        this.clients = models;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root)
        View root;
        @BindView(R.id.imageViewAvatar)
        RoundedImageView imageViewAvatar;
        @BindView(R.id.progressBarProfile)
        ProgressBar progressBar;
        @BindView(R.id.textViewFullName)
        TextView textViewFullName;
        @BindView(R.id.textViewEmail)
        TextView textViewEmail;

        @BindColor(R.color.black)
        int colorBlack;
        @BindColor(R.color.white_alpha80)
        int colorLightWhite;
        @BindColor(R.color.white)
        int colorWhite;
        @BindColor(R.color.warm_grey)
        int colorWarmGrey;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(User user) {

            // The style is chosen on every bind, so a recycled holder drops the look of its
            // previous row.
            boolean selected = getAdapterPosition() == selectedPosition;
            if (selected) {
                applySelectedStyle();
            } else {
                applyUnselectedStyle();
            }

            //Load avatar
            String url = "https://media.example/images/users/" +
                    user.id + "/profil/128x128_" + user.avatar;
            RequestCreator creator = Picasso.get().load(url);
            creator.placeholder(R.color.bluwishgray);
            creator.error(R.drawable.icon_no_photo);
            // The progress bar is hidden whether the load succeeds or fails, and a failure is only
            // printed.
            creator.into(imageViewAvatar, new Callback() {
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

            textViewFullName.setText(user.getFullName());
            textViewEmail.setText(user.email);

            // The listener captures this bind's user, so a tap reports the user shown at the time
            // of binding.
            root.setOnClickListener(view -> {

                // The previous index is saved before the shared field changes, so the listener
                // gets both values.
                final int oldPosition = selectedPosition;

                // With row 2 selected, tapping row 5 sends (user, 2, 5). Tapping row 5 again sends
                // (null, 5, -1). Redrawing the affected rows is left to the listener.
                if (getAdapterPosition() == selectedPosition) {
                    selectedPosition = -1;
                    listener.onClientSelected(null, oldPosition, selectedPosition);
                } else {
                    selectedPosition = getAdapterPosition();
                    listener.onClientSelected(user, oldPosition, selectedPosition);
                }
            });
        }

        /**
         * Gives the white background with a grey stroke, black name and warm grey email.
         */
        public void applyUnselectedStyle() {
            root.setBackgroundResource(R.drawable.background_white_stroke_grey_radius_4dp);
            textViewFullName.setTextColor(colorBlack);
            textViewEmail.setTextColor(colorWarmGrey);
        }

        /**
         * Gives the blue background with white name and slightly translucent white email.
         */
        public void applySelectedStyle() {
            root.setBackgroundResource(R.drawable.background_blue_radius_4dp);
            textViewFullName.setTextColor(colorWhite);
            textViewEmail.setTextColor(colorLightWhite);
        }

    }

    /**
     * The user argument is null when a tap clears the selection, and newPosition is then -1.
     */
    public interface ClientSelectListener {
        void onClientSelected(User user, int oldPosition, int newPosition);
    }
}

/*
 * Shows sub-agents in a selectable list whose rows are fetched by position from a
 * FilteredListModel. On every bind, a holder paints itself as selected or unselected by comparing
 * its adapter position with selectedPosition. It then loads the avatar through Picasso. A row
 * click toggles selectedPosition and reports the sub-agent (or null), the old and new positions
 * and the constructor's viewMode to SubAgentSelectionListener. clearSelection resets the selection
 * and rebinds the row that was selected.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.adapters;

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
import com.nordavio.prosoft.nordavio.FilteredListModel;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.SubAgent;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Lists sub-agents read by position from the FilteredListModel and keeps at most one row selected,
 * tracked by adapter position, where -1 means none.
 */
public class SelectSubAgentAdapter extends RecyclerView.Adapter<SelectSubAgentAdapter.MyViewHolder> {
    private SubAgentSelectionListener listener;
    private int selectedPosition = -1;
    /**
     * Never read by the adapter itself; it is only handed back unchanged in every selection
     * callback.
     */
    private int viewMode;
    /**
     * Both the row count and each row's item are read from this model on every call; the adapter
     * keeps no copy.
     */
    private FilteredListModel dataSource;

    public SelectSubAgentAdapter(SubAgentSelectionListener listener, FilteredListModel dataSource, int viewMode) {
        this.listener = listener;
        this.dataSource = dataSource;
        this.viewMode = viewMode;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_select_sub_agent, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Rebinds the previously selected row so that bind repaints it as unselected. The listener is
     * not told about this change.
     */
    public void clearSelection() {
        int oldSelectedPosition = selectedPosition;
        selectedPosition = -1;
        notifyItemChanged(oldSelectedPosition);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Only the item comes from the position argument; bind reads the holder's own adapter
        // position to decide the highlight.
        holder.bind(dataSource.getItem(position));
    }

    @Override
    public int getItemCount() {
        // The row count is whatever dataSource.getItemCount() returns, so getItem must accept every
        // position below that value.
        return dataSource.getItemCount();
    }

    /**
     * Its view and color fields are filled by ButterKnife.bind in the constructor, so they can be
     * used only after construction.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progressBarProfile)
        ProgressBar progressBar;
        @BindView(R.id.root)
        View root;
        @BindView(R.id.imageViewAvatar)
        RoundedImageView imageViewAvatar;
        @BindView(R.id.textViewFullName)
        TextView textViewFullName;
        @BindColor(R.color.black)
        int colorBlack;
        @BindColor(R.color.white)
        int colorWhite;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(SubAgent person) {
            // Selection state is applied on every bind because a recycled holder still carries the
            // background and text color of the row it showed before.
            if (getAdapterPosition() == selectedPosition) {
                showSelected();
            } else {
                showUnselected();
            }
            // For example, id 42 and avatar "a.jpg" give the path
            // /images/users/42/profil/128x128_a.jpg.
            String imageUrl = "https://agentportal.example/images/users/" + person.getId()
                    + "/profil/128x128_" + person.getAvatar();
            // A gray-blue placeholder shows while loading and the no-photo drawable shows on
            // failure. Both callbacks hide the progress bar, so it disappears whatever the
            // outcome.
            Picasso.get()
                    .load(imageUrl)
                    .placeholder(R.color.bluwishgray)
                    .error(R.drawable.icon_no_photo)
                    .into(imageViewAvatar, new Callback() {
                        @Override
                        public void onError(Exception e) {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSuccess() {
                            progressBar.setVisibility(View.GONE);
                        }
                    });
            textViewFullName.setText(person.getName());
            // Example: with row 2 selected, tapping row 5 reports (that sub-agent, 2, 5,
            // viewMode); tapping row 5 again reports (null, 5, -1, viewMode). This handler changes
            // only selectedPosition and makes no notify call itself.
            root.setOnClickListener(view -> {
                // Captured before the change so that the listener receives the previous selection.
                int oldSelectedPosition = selectedPosition;
                if (getAdapterPosition() == selectedPosition) {
                    selectedPosition = -1;
                    listener.onSubAgentSelected(null, oldSelectedPosition, selectedPosition, viewMode);
                } else {
                    selectedPosition = getAdapterPosition();
                    listener.onSubAgentSelected(person, oldSelectedPosition, selectedPosition, viewMode);
                }
            });
        }

        /**
         * Each of the two show methods sets both the background and the text color, so switching
         * state fully overwrites the other look.
         */
        public void showUnselected() {
            root.setBackgroundResource(R.drawable.background_white_stroke_grey_radius_4dp);
            textViewFullName.setTextColor(colorBlack);
        }

        public void showSelected() {
            root.setBackgroundResource(R.drawable.background_blue_radius_4dp);
            textViewFullName.setTextColor(colorWhite);
        }
    }

    /**
     * Called once per row click; subAgent is null when the click cleared the selection.
     */
    public interface SubAgentSelectionListener {
        public void onSubAgentSelected(SubAgent subAgent, int oldSelectedPosition, int newSelectedPosition, int viewMode);
    }
}

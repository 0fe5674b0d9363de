/*
 * Shows a list of Training objects as rows with an avatar and a title, and forwards a tap to a
 * generic ItemClickListener together with the row view and position. The list is held by
 * reference, so getItemCount follows its current size. The holder's two status methods switch its
 * check icon between a highlighted and a grey look.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.ItemClickListener;
import com.nordavio.prosoft.nordavio.model.Training;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SelectTrainingAdapter extends RecyclerView.Adapter<SelectTrainingAdapter.MyViewHolder> {

    private final ItemClickListener<Training> listener;
    private final List<Training> trainings;

    public SelectTrainingAdapter(ItemClickListener<Training> listener, List<Training> trainings) {
        this.listener = listener;
        this.trainings = trainings;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(trainings.get(position));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_training, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return trainings.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageViewAvatar)
        ImageView imageViewAvatar;

        @BindView(R.id.textViewTitle)
        TextView textViewTitle;

        @BindView(R.id.imageViewStatus)
        RoundedImageView imageViewStatus;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(final Training training) {
            // Each bound holder stays out of the recycled pool, so its avatar, title and click
            // listener are not reused for another training.
            setIsRecyclable(false);

            Picasso.get().load("https://media.example/images/trainings/" + training.getId() + "/" + training.getTrainingAvatar())
                    .placeholder(R.color.warm_grey)
                    .into(imageViewAvatar);

            textViewTitle.setText(training.getTitle());

            // A plain tap is delivered through onItemLongClick, passing the row view, the position
            // at tap time and the training captured at bind.
            itemView.setOnClickListener(v -> {
                listener.onItemLongClick(itemView, getAdapterPosition(), training);
            });
        }

/**
 * Shows the white check on colorPrimary, with the color read through the item view's context
 * resources.
 */
public void setSelectedStatus() {
    imageViewStatus.setImageResource(R.drawable.ic_check_white_24dp);
    imageViewStatus.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.colorPrimary));
}

/**
 * Counterpart of setSelectedStatus: the grey check on lightgrey.
 */
public void setUnselectedStatus() {
    imageViewStatus.setImageResource(R.drawable.ic_check_grey_24dp);
    imageViewStatus.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.lightgrey));
}

}
}

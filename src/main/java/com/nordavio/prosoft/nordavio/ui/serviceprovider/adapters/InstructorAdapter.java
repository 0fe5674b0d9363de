/*
 * Lists instructors from a FilteredListModel, filling each row's avatar, name and activity text.
 * RecyclerView calls getItemCount, onCreateViewHolder inflates adapter_instructor and ButterKnife
 * fills the holder's fields, and onBindViewHolder passes the model's item at each position to
 * bind, which wires the delete and edit labels to the InstructorActionListener.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.FilteredListModel;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.Instructor;
import com.squareup.picasso.Picasso;

/**
 * Shows instructors read from an FilteredListModel; each row reports its instructor id to the listener on
 * edit or delete.
 */
public class InstructorAdapter extends RecyclerView.Adapter<InstructorAdapter.MyViewHolder> {

    private InstructorActionListener listener;
    private FilteredListModel instructors;
    private int selectedPosition = RecyclerView.NO_POSITION;


    public InstructorAdapter(InstructorActionListener listener, FilteredListModel instructors) {
        this.listener = listener;
        this.instructors = instructors;
    }

    /**
     * Resets the stored row and notifies the previously stored position so that row rebinds.
     */
    public void clearSelection() {
        int oldPos = selectedPosition;
        selectedPosition = RecyclerView.NO_POSITION;
        notifyItemChanged(oldPos);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // getItem must return an Instructor for every position below getItemCount, or the cast
        // throws ClassCastException.
        holder.bind(this.instructors.getItem(position));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_instructor, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count comes from getItemCount() on the same FilteredListModel that getItem reads.
        return instructors.getItemCount();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fields are package-private so the ViewBinding class in this package can assign them
         * directly.
         */
        @BindView(R.id.imageViewAvatar)
        RoundedImageView imageViewAvatar;

        @BindView(R.id.textViewFullName)
        TextView textViewFullName;

        @BindView(R.id.textViewActivity)
        TextView textViewActivity;

        @BindView(R.id.textViewDelete)
        TextView textViewDelete;

        @BindView(R.id.textViewEdit)
        TextView textViewEdit;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(final Instructor instructor) {
            // Keeps this holder out of the recycled pool, so each bound row keeps its own views
            // and click listeners.
            setIsRecyclable(false);


            // For instructor 7 with avatar p.png this loads .../instructor/7/profil/128x128_p.png,
            // showing the bluwishgray color while loading and the no-photo icon if the load fails.
            Picasso.get().load("https://media.example/images/instructor/" + instructor.getId() + "/profil/128x128_" + instructor.getAvatar())
                    .placeholder(R.color.bluwishgray)
                    .error(R.drawable.icon_no_photo)
                    .into(imageViewAvatar);

            textViewFullName.setText(instructor.getName());
            textViewActivity.setText(instructor.getActivity());


            // The lambdas capture this row's instructor, so a tap reports the id bound here even
            // if the row's adapter position has since changed.
            textViewDelete.setOnClickListener(v -> listener.onDeleteClick(instructor.getId()));

            textViewEdit.setOnClickListener(v -> listener.onEditClick(instructor.getId()));


        }

    }

    public interface InstructorActionListener {

        void onDeleteClick(int id);

        void onEditClick(int id);

    }
}

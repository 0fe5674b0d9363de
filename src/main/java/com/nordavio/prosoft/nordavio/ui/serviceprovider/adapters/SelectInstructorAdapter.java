/*
 * Shows instructors from a FilteredListModel as single-select rows and reports every tap on a row
 * to a SelectionListener together with the old and new selected positions. The adapter and its
 * holders share selectedPosition: bind styles a row as selected when its position matches, and a
 * row tap toggles the field. The static pickerDialog builds a standalone RecyclerView around the
 * adapter for use inside an AlertDialog.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.FilteredListModel;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.Instructor;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.instructor.InstructorListModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SelectInstructorAdapter extends RecyclerView.Adapter<SelectInstructorAdapter.MyViewHolder> {

    private SelectionListener listener;
    private FilteredListModel instructors;
    /**
     * Row index of the current pick, or NO_POSITION (-1) when nothing is picked; read in bind and
     * changed by row taps and clearSelection.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;


    public SelectInstructorAdapter(SelectionListener listener, FilteredListModel instructors) {
        this.listener = listener;
        this.instructors = instructors;
    }

    /**
     * A dialog listing the instructors, for a training's or an event's form; a tap goes to the
     * listener.
     */
    public static AlertDialog pickerDialog(Context context, List<Instructor> instructors, SelectionListener listener) {
        // The list is built in code with a vertical LinearLayoutManager and the plain list is
        // wrapped in an InstructorListModel with a null first argument; the dialog is only
        // created, so the caller has to show it, and nothing here dismisses it on a tap.
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new SelectInstructorAdapter(listener, new InstructorListModel(null, instructors)));
        return new AlertDialog.Builder(context).setTitle(R.string.choose_instructor).setView(recyclerView).create();
    }

    public void clearSelection() {
        int oldPos = selectedPosition;
        selectedPosition = RecyclerView.NO_POSITION;
        // Rebinding the previous row lets bind apply the unselected style to it.
        notifyItemChanged(oldPos);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // getItem must return an Instructor for every position below getItemCount, or the cast
        // throws.
        holder.bind(this.instructors.getItem(position));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_instructor, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Row count comes from getItemCount() on the same FilteredListModel that getItem reads.
        return instructors.getItemCount();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageViewAvatar)
        RoundedImageView imageViewAvatar;
        @BindView(R.id.root)
        View root;
        @BindView(R.id.progressBarProfile)
        ProgressBar progressBar;
        @BindView(R.id.textViewFullName)
        TextView textViewFullName;
        @BindView(R.id.textViewEmailOrPhone)
        TextView textViewEmailOrPhone;

        @BindColor(R.color.black)
        int colorBlack;
        @BindColor(R.color.white)
        int colorWhite;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(final Instructor instructor) {
            // Both branches set background and text color, so a holder reused from a selected row
            // does not keep the blue style.
            if (getAdapterPosition() == selectedPosition) {
                setSelectedStyle();
            } else {
                setUnselectedStyle();
            }


            // Loads the 128x128 avatar built from the instructor's id and file name, with the
            // placeholder color while loading and the no-photo icon on failure.
            Picasso.get().load("https://media.example/images/instructor/" + instructor.getId() + "/profil/128x128_" + instructor.getAvatar())
                    .placeholder(R.color.bluwishgray)
                    .error(R.drawable.icon_no_photo)
                    .into(imageViewAvatar, new Callback() {
                        // The progress bar is hidden when the load ends either way.
                        @Override
                        public void onError(Exception e) {
                            progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onSuccess() {
                            progressBar.setVisibility(View.GONE);
                        }
                    });
            textViewFullName.setText(instructor.getName());
            // Email wins over phone; when both are null the text is left as it was.
            if (instructor.getEmail() != null) {
                textViewEmailOrPhone.setText(instructor.getEmail());
            } else if (instructor.getPhone() != null) {
                textViewEmailOrPhone.setText(instructor.getPhone());
            }

            // Example: with row 2 selected, tapping row 5 sets selectedPosition to 5 and reports
            // (instructor, 2, 5); tapping row 5 again resets it to -1 and reports (null, 5, -1).
            // No row is restyled here, since the adapter sends no change notification.
            root.setOnClickListener(v -> {
                int oldPos = selectedPosition;

                if (getAdapterPosition() == selectedPosition) {
                    selectedPosition = RecyclerView.NO_POSITION;
                    listener.onInstructorSelected(null, oldPos, selectedPosition);
                } else {
                    selectedPosition = getAdapterPosition();
                    listener.onInstructorSelected(instructor, oldPos, selectedPosition);
                }


            });
        }

        public void setUnselectedStyle() {
            root.setBackgroundResource(R.drawable.background_white_stroke_grey_radius_4dp);
            textViewFullName.setTextColor(colorBlack);
        }

        public void setSelectedStyle() {
            root.setBackgroundResource(R.drawable.background_blue_radius_4dp);
            textViewFullName.setTextColor(colorWhite);
        }

    }

    public interface SelectionListener {

        void onInstructorSelected(Instructor instructor, int oldPos, int newPos);

    }
}

/*
 * Shows trainings in a RecyclerView using one of three layouts, chosen by the viewType given to
 * the constructor rather than by RecyclerView's per-item view type. The adapter works on a single
 * list: addItems appends to it, clear empties it, and both notify the RecyclerView.
 * onCreateViewHolder inflates the layout for the stored mode. The holder then looks up only the
 * views that layout has, and bindTraining fills the text, loads images through Picasso and
 * forwards taps to the OnTrainingClickListener.
 */
package com.nordavio.prosoft.nordavio.ui.client.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.Training;
import com.nordavio.prosoft.nordavio.utils.AppUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class TrainingAdapter extends RecyclerView.Adapter<TrainingAdapter.TrainingViewHolder> {
    private final OnTrainingClickListener listener;
    private List<Training> items;

    /**
     * Layout mode 1, 2 or 3, fixed per adapter; onCreateViewHolder, bindViews and bindTraining all
     * switch on this one field, so every row shares the same layout.
     */
    private int viewType;

    public TrainingAdapter(final OnTrainingClickListener listener, int viewType) {
        this.listener = listener;
        this.viewType = viewType;
        items = new ArrayList<>();
    }

    /**
     * The given list becomes the backing store itself, not a copy, so addItems and clear change
     * the caller's list and it must support add and clear.
     */
    public TrainingAdapter(final OnTrainingClickListener listener, int viewType, List<Training> items) {
        this.listener = listener;
        this.viewType = viewType;
        this.items = items;
    }

    /**
     * A null or empty input returns at once. Otherwise each training is appended and announced at
     * its new last index, so a list of size 3 given two trainings reports inserts at 3 and then 4.
     */
    public void addItems(List<Training> trainings) {
        if (AppUtils.isListNullOrEmpty(trainings))
            return;
        for (Training trainingsData : trainings) {
            items.add(trainingsData);
            notifyItemInserted(items.size() - 1);
        }
    }


    /**
     * No single positions are reported here, so the whole data set is marked changed and every
     * visible row is rebound.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final TrainingViewHolder holder, final int position) {
        holder.bindTraining(items.get(position));
    }

    /**
     * The viewType argument supplied by RecyclerView is not used; the inflated layout depends only
     * on the adapter's own mode.
     */
    @Override
    public TrainingViewHolder onCreateViewHolder(final ViewGroup parent,
                                                 final int viewType) {
        View view = null;

        switch (this.viewType){
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_trainings_1, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_trainings_2, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_trainings_3, parent, false);
                break;
        }

        return new TrainingViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnTrainingClickListener {
        void onTrainingClick(Training training);
    }

    /**
     * Only the views present in the current mode's layout are looked up, so the others stay null,
     * for example title and avatar in mode 2; bindTraining touches only the fields its mode
     * filled.
     */
    public class TrainingViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView instructorName;
        TextView address;
        TextView centerName;
        ImageView avatar;
        ImageView instructorAvatar;
        TextView date;

        private Context context;

        public TrainingViewHolder(final View itemView) {
            super(itemView);
            initContext();
            bindViews(itemView);
        }

        private void initContext() {
            context = itemView.getContext();
        }

        /**
         * Views are looked up by mode. After the switch, date and address are looked up for every
         * mode, so each of the three layouts is expected to contain textViewDate and
         * textViewAddress.
         */
        private void bindViews(View itemView) {
            TextView month;
            TextView dayOfMonth;
            TextView day;
            switch (viewType) {
                case 1:
                    avatar = itemView.findViewById(R.id.imageViewAvatar);
                    instructorAvatar = itemView.findViewById(R.id.imageViewInstructor);
                    title = itemView.findViewById(R.id.textViewTitle);
                    instructorName = itemView.findViewById(R.id.textViewInstructor);
                    centerName = itemView.findViewById(R.id.textViewCenter);
                    break;
                case 2:
                    month = itemView.findViewById(R.id.textViewMonth);
                    dayOfMonth = itemView.findViewById(R.id.textViewDayOfMonth);
                    day = itemView.findViewById(R.id.textViewDay);
                    centerName = itemView.findViewById(R.id.textViewCenter);
                    break;
                case 3:
                    avatar = itemView.findViewById(R.id.imageViewAvatar);
                    title = itemView.findViewById(R.id.textViewTitle);
                    instructorName = itemView.findViewById(R.id.textViewInstructor);
                    break;
            }
            date = itemView.findViewById(R.id.textViewDate);
            address = itemView.findViewById(R.id.textViewAddress);
        }

        void bindTraining(final Training training) {

            // While this flag is false, RecyclerView will not reuse this holder for another
            // position, so the images and layout listener started below stay tied to this
            // training.
            setIsRecyclable(false);
            switch (viewType) {
                case 1:
                    title.setText(training.getTitle());
                    instructorName.setText(training.getInstructorFullName());
                    // When both city and country are non-empty, they are joined by the
                    // R.string.comma text and a space, so "Lyon" and "France" give Lyon, comma,
                    // space, France. Otherwise the address name is shown. getCity and getCountry
                    // must not return null here.
                    if(!training.getCity().isEmpty() && !training.getCountry().isEmpty()){
                        String address = training.getCity()+context.getResources().getString(R.string.comma)+" "+training.getCountry();
                        this.address.setText(address);
                    }else
                        this.address.setText(training.getAddressName());
                    centerName.setText(training.getCenterName());


                    // The event image is located by training id and avatar file name, then blurred
                    // with radius 25 and sampling 1 before it is set into the avatar view.
                    RequestCreator creator = Picasso.get()
                            .load("https://app-server.example/images/events/" + training.getId() + "/" + training.getTrainingAvatar());
                    creator.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(context, 25, 1));
                    creator.into(avatar);

                    // The instructor image uses the 128x128-prefixed file in that instructor's
                    // profile folder. A solid colour shows while it loads and a no-photo icon
                    // shows if it fails.
                    String instructorAvatarUrl = "https://app-server.example/images/instructor/" + training.getInstructorId() + "/profil/128x128_";
                    RequestCreator creator2 = Picasso.get().load(instructorAvatarUrl + training.getInstructorAvatar());
                    creator2.placeholder(R.color.bluwishgray);
                    creator2.error(R.drawable.icon_no_photo);
                    creator2.into(instructorAvatar);
                    break;
                // Mode 2 binds nothing of its own; only the shared date and click handler below
                // apply.
                case 2:
                    break;
                case 3:
                    title.setText(training.getTitle());
                    instructorName.setText(training.getInstructorFullName());
                    if(!training.getCity().isEmpty() && !training.getCountry().isEmpty()){
                        String address = training.getCity()+context.getResources().getString(R.string.comma)+" "+training.getCountry();
                        this.address.setText(address);
                    }else
                        this.address.setText(training.getAddressName());
                    // the image is sized to the laid-out item
                    itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // The listener is removed on its first call, so later layout passes do
                            // not start the image load again.
                            itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            String url = "https://app-server.example/images/events/" + training.getId() + "/" + training.getTrainingAvatar();
                            RequestCreator creator3 = Picasso.get().load(url);
                            // The avatar's width and the whole item's height are only known after
                            // layout; resizing to them and then centre-cropping fills the row
                            // without stretching the picture.
                            creator3.resize(avatar.getWidth(), itemView.getHeight());
                            creator3.centerCrop();
                            creator3.into(avatar);
                        }
                    });
                    break;
            }
            // The formation date is formatted by AppUtils, using the right-to-left flag from
            // resources and true as the last argument, and is then shown in every mode.
            String formationDate = AppUtils.formatDateLocalized(training.getFormationDate(),
                    context.getResources().getBoolean(R.bool.is_right_to_left),true);
            date.setText(formationDate);
            // Each bind installs a new click handler that captures this training, so a tap always
            // reports the training bound most recently.
            itemView.setOnClickListener(view -> listener.onTrainingClick(training));
        }
    }
}

/*
 * Shows Training items as cards in a RecyclerView, each with a date, title, instructor, address
 * and a remote avatar image. The adapter keeps the caller's list and a click listener.
 * onBindViewHolder hands the item at each position to EventViewHolder.bind, which fills the views
 * and sends a row tap to OnEventClickListener with that row's Training.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.Training;
import com.nordavio.prosoft.nordavio.utils.AppUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {
    /**
     * Held as passed in, and read directly by getItemCount and onBindViewHolder, so a changed list
     * shows only after the adapter is notified.
     */
    private List<Training> events;
    private OnEventClickListener listener;
    public EventAdapter(List<Training> events,OnEventClickListener listener){
        this.events = events;
        this.listener = listener;
    }
    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        holder.bind(events.get(position));
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_event,parent,false);
        return new EventViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    public class EventViewHolder extends RecyclerView.ViewHolder{
        RoundedImageView avatar;
        TextView title,instructor,date,address;
        Context context;
        public EventViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            avatar = itemView.findViewById(R.id.imageViewAvatar);
            title = itemView.findViewById(R.id.textViewTitle);
            instructor = itemView.findViewById(R.id.textViewInstructor);
            date = itemView.findViewById(R.id.textViewDate);
            address = itemView.findViewById(R.id.textViewAddress);
            // Measuring with 0, 0 (MeasureSpec UNSPECIFIED on both sides) gives the row its
            // unconstrained size. bind later reads that size through getMeasuredHeight as the
            // image target height.
            itemView.measure(0, 0);
        }
        void bind(Training event){
            // Marks the holder non-recyclable, so RecyclerView does not reuse it for another
            // position and each row keeps its own views and image load.
            setIsRecyclable(false);
            boolean isRightToLeft = context.getResources().getBoolean(R.bool.is_right_to_left);
            String formationDate = AppUtils.formatDateLocalized(event.getFormationDate(),isRightToLeft,true);
            date.setText(formationDate);
            title.setText(event.getTitle());
            instructor.setText(String.valueOf(event.getInstructorFullName()));
            address.setText(event.getAddressName());
            // The image path is the fixed base, then the event id and a slash, then the avatar
            // file name; for id 42 and avatar a.jpg it ends in 42/a.jpg.
            RequestCreator builder = Picasso.get().load(("https://media.example/images/events/"+event.getId()+"/")+event.getTrainingAvatar());
            builder.placeholder(R.color.warm_grey);
            // The target box is the avatar's current width by the row height measured in the
            // constructor; centerCrop then fills that box and cuts the overflow.
            builder.resize(avatar.getWidth(),itemView.getMeasuredHeight());
            builder.centerCrop();
            builder.into(avatar);
            // The lambda captures this event, so a tap reports the Training bound here rather than
            // one looked up by position later.
            itemView.setOnClickListener(v -> listener.onEventClick(event));
        }
    }
    public interface OnEventClickListener{
        void onEventClick(Training event);
    }
}

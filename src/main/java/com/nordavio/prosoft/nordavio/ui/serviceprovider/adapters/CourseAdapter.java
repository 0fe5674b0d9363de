/*
 * Turns a list of Training objects into tappable rows, each showing the title, the instructor's
 * name and a center-cropped avatar fetched with Picasso. RecyclerView drives the flow:
 * getItemCount sizes the list, onCreateViewHolder inflates adapter_course into a CourseViewHolder,
 * and onBindViewHolder hands the training at that index to bind, which also wires the row tap back
 * to the CourseClickListener.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.Training;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseViewHolder> {

    /**
     * Held by reference, not copied, so changes to the caller's list reach the rows once the
     * caller notifies the adapter.
     */
    private List<Training> courses;
    private CourseClickListener listener;

    public interface CourseClickListener {
        void onCourseClick(Training course);
    }

    public CourseAdapter(List<Training> courses, CourseClickListener listener) {
        this.courses = courses;
        this.listener = listener;
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_course, parent, false);
        return new CourseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, int position) {
        holder.bind(courses.get(position));
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public class CourseViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        TextView instructorText;

        RoundedImageView avatarImage;

        public CourseViewHolder(View itemView) {
            super(itemView);

            itemView.getContext();
            avatarImage = itemView.findViewById(R.id.imageViewAvatar);
            titleText = itemView.findViewById(R.id.textViewTitle);
            instructorText = itemView.findViewById(R.id.textViewInstructor);
            // Measure up front so the measured height is available when binding
            itemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        }

        void bind(final Training course) {
            // Marks the holder as not recyclable, so RecyclerView inflates fresh rows instead of
            // reusing this one for another position.
            setIsRecyclable(false);

            titleText.setText(course.getTitle());
            // String.valueOf turns a null name into the text null instead of failing.
            instructorText.setText(String.valueOf(course.getInstructorFullName()));

            RequestCreator avatarRequest = Picasso.get().load("https://media.example/images/trainings/" + course.getId() + "/" + course.getTrainingAvatar());
            avatarRequest.placeholder(R.color.warm_grey);
            // The target width is the avatar view's current width and the height is the row height
            // measured in the constructor, so the crop fills that box.
            avatarRequest.resize(avatarImage.getWidth(), itemView.getMeasuredHeight());
            avatarRequest.centerCrop();
            avatarRequest.into(avatarImage);

            itemView.setOnClickListener(v -> listener.onCourseClick(course));
        }
    }
}

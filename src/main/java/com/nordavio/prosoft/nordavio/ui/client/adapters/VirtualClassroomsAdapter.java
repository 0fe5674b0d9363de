/*
 * Binds a list of Classroom items to cards in a RecyclerView. Each card shows title, lecturer and
 * date, and loads its picture with Picasso from a fixed media path plus the classroom's image
 * name. A tap starts LiveClassroomActivity through the adapter's context with the "title" and
 * "url" extras.
 */
package com.nordavio.prosoft.nordavio.ui.client.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.Classroom;
import com.nordavio.prosoft.nordavio.ui.client.activities.LiveClassroomActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Classroom cards (title, lecturer, date, picture). Tapping one opens its class in
 * LiveClassroomActivity, with the classroom's title and video url.
 */
public class VirtualClassroomsAdapter extends RecyclerView.Adapter<VirtualClassroomsAdapter.ClassroomViewHolder> {

    private Context context;
    /**
     * Held as given, not copied; the item count and each bind read it live, so changes to it must
     * be followed by the usual RecyclerView notify calls.
     */
    private List<Classroom> classrooms;

    public VirtualClassroomsAdapter(Context context, List<Classroom> classrooms) {
        this.context = context;
        this.classrooms = classrooms;
    }

    @Override
    public void onBindViewHolder(@NonNull ClassroomViewHolder holder, int position) {
        holder.bind(classrooms.get(position));
    }

    @NonNull
    @Override
    public ClassroomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // applies its layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_virtual_classrooms, parent, false);
        return new ClassroomViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return classrooms.size();
    }

    public class ClassroomViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title;
        TextView lecturer;
        TextView date;

        public ClassroomViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageViewClassroom);
            title = itemView.findViewById(R.id.textViewClassroomTitle);
            lecturer = itemView.findViewById(R.id.textViewClassroomLecturer);
            date = itemView.findViewById(R.id.textViewClassroomDate);
        }

        void bind(Classroom classroom) {
            title.setText(classroom.getTitle());
            lecturer.setText(classroom.getLecturer());
            date.setText(classroom.getDate());
            // The image name is appended to the path as it is, with no encoding.
            Picasso.get().load("https://academy.example/media/classrooms/" + classroom.getImage())
                    .into(image);

            // Set again on every bind, so a recycled card opens the classroom it now shows rather
            // than the one it showed before.
            itemView.setOnClickListener(view -> {
                Intent intent = new Intent(context, LiveClassroomActivity.class);
                intent.putExtra("title", classroom.getTitle());
                intent.putExtra("url", classroom.getUrl());
                context.startActivity(intent);
            });
        }
    }
}

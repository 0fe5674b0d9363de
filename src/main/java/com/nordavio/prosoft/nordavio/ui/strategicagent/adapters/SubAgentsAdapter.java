/*
 * Lists sub-agents with an in-memory name and city filter. allSubAgents is the caller's list.
 * filteredSubAgents is a copy that backs the displayed rows; filter rebuilds it and removeAt
 * deletes an entry from both lists. Each row shows the avatar, name and city, and sends transfer
 * and delete taps to SubAgentListener.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.adapters;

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
import com.nordavio.prosoft.nordavio.model.SubAgent;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SubAgentsAdapter extends RecyclerView.Adapter<SubAgentsAdapter.MyViewHolder> {
    /**
     * The caller's list object itself, so removals made here are visible to the caller.
     */
    private List<SubAgent> allSubAgents;
    /**
     * Every displayed position indexes this list.
     */
    private List<SubAgent> filteredSubAgents;
    private SubAgentListener listener;

    public SubAgentsAdapter(SubAgentListener listener, List<SubAgent> subAgents) {
        this.listener = listener;
        this.allSubAgents = subAgents;
        this.filteredSubAgents = new ArrayList<>(subAgents);
    }

    /**
     * An empty or null argument leaves that field unconstrained. Name matches as a
     * case-insensitive substring, while city must match in full, ignoring case. Example: ("ali",
     * "") keeps "Alina" and "Khalil"; ("", "Rome") keeps only sub-agents whose city is "rome" in
     * any case.
     */
    public void filter(String name, String city) {
        // Each call starts again from the full list rather than narrowing the last result.
        filteredSubAgents.clear();
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(city)) {
            filteredSubAgents.addAll(allSubAgents);
        } else if (TextUtils.isEmpty(name)) {// filter by city only
            for (SubAgent subAgent : allSubAgents) {
                if (TextUtils.equals(subAgent.getCity().toLowerCase(), city.toLowerCase())) {
                    filteredSubAgents.add(subAgent);
                }
            }
        } else if (TextUtils.isEmpty(city)) {// filter by name only
            for (SubAgent subAgent : allSubAgents) {
                if (subAgent.getName().toLowerCase().contains(name.toLowerCase())) {
                    filteredSubAgents.add(subAgent);
                }
            }
        } else {// filter by name and city
            for (SubAgent subAgent : allSubAgents) {
                if (subAgent.getName().toLowerCase().contains(name.toLowerCase())
                        && TextUtils.equals(subAgent.getCity().toLowerCase(), city.toLowerCase())) {
                    filteredSubAgents.add(subAgent);
                }
            }
        }
        // Redraws every row, since the number and order of matches can change arbitrarily.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The index comes from the holder's adapter position rather than the position argument.
        holder.bind(filteredSubAgents.get(holder.getAdapterPosition()));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_sub_agent, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Removes the sub-agent at the shown list's position from the shown list and the full list.
     */
    public void removeAt(int adapterPosition) {
        // The object must be fetched before removal from the filtered list, because afterwards
        // that index refers to another entry. Removal from the full list uses equality and drops
        // the first match.
        allSubAgents.remove(filteredSubAgents.get(adapterPosition));
        filteredSubAgents.remove(adapterPosition);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filteredSubAgents.size();
    }

    /**
     * onSubAgentDelete gets the sub-agent's id and its adapter position at tap time, which matches
     * the index removeAt expects.
     */
    public interface SubAgentListener {
        public void onSubAgentTransfer(SubAgent subAgent);

        public void onSubAgentDelete(int subAgentId, int adapterPosition);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageViewAvatar)
        RoundedImageView imageViewAvatar;
        @BindView(R.id.textViewFullName)
        TextView textViewFullName;
        @BindView(R.id.textViewCity)
        TextView textViewCity;
        @BindView(R.id.textViewTransfer)
        TextView textViewTransfer;
        @BindView(R.id.textViewDelete)
        TextView textViewDelete;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(SubAgent subAgent) {
            // Marks the holder as non-recyclable, so it is never rebound to a different sub-agent.
            setIsRecyclable(false);
            // For example, id 7 with avatar "p.png" loads /images/users/7/profil/128x128_p.png.
            String imageUrl = "https://agentportal.example/images/users/" + subAgent.getId()
                    + "/profil/128x128_";
            Picasso.get().load(imageUrl + subAgent.getAvatar()).into(imageViewAvatar);
            textViewFullName.setText(subAgent.getName());
            textViewCity.setText(subAgent.getCity());
            // Both lambdas capture the sub-agent bound here; the delete handler reads the position
            // only when tapped.
            textViewTransfer.setOnClickListener((view) -> listener.onSubAgentTransfer(subAgent));
            textViewDelete.setOnClickListener((view) ->
                    listener.onSubAgentDelete(subAgent.getId(), getAdapterPosition()));
        }
    }
}

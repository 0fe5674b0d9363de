/*
 * Shows a single-choice list of city filters as radio buttons, each labelled with the city name
 * and, when known, a count. All rows share one selectedPosition held by the adapter. A click
 * stores the clicked row's position there, reports the city name to the listener and redraws every
 * row so only the selected row stays checked.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavio.prosoft.nordavio.ItemClickListener;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.CityFilter;

import java.util.List;

public class RadioButtonsCountAdapter extends RecyclerView.Adapter<RadioButtonsCountAdapter.MyViewHolder> {
    private ItemClickListener<String> listener;
    private List<CityFilter> options;
    /**
     * Starts at 0, so the first option shows as checked before any click.
     */
    private int selectedPosition = 0;

    public RadioButtonsCountAdapter(ItemClickListener<String> listener, List<CityFilter> options) {
        this.listener = listener;
        this.options = options;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(options.get(holder.getAdapterPosition()));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_radio_buttons, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radioButton)
        RadioButton radioButton;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(CityFilter city) {
            setIsRecyclable(false);
            // A count of -1 or below means no count. "North" with 5 gives "North (5)", with 0
            // gives "North (0)", and with -1 gives just "North".
            String label = city.getName() + (city.getCount()>-1?" (" + city.getCount() + ")":"");

            radioButton.setText(label);
            radioButton.setChecked(getAdapterPosition() == selectedPosition);
            // The tag holds the position at bind time; the click handler reads it back as the new
            // selection.
            radioButton.setTag(getAdapterPosition());
            radioButton.setOnClickListener(v -> {
                selectedPosition = (int) v.getTag();
                if (listener != null)
                    listener.onItemLongClick(itemView, getAdapterPosition(),city.getName());
                // Redrawing all rows unchecks the previously selected button.
                notifyDataSetChanged();
            });
        }
    }
}

/*
 * Lists price items one row each, showing the item's number and its formatted price as a total. It
 * also shows a card name and picture chosen by keywords in the item name. The adapter only hands
 * items by position to the holder; all display logic lives in the holder's bind.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.PriceItem;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import java.util.List;

/**
 * One row per price item, with the item's own count.
 */
public class SaleDetailsAdapter extends RecyclerView.Adapter<SaleDetailsAdapter.MyViewHolder> {
    private final List<PriceItem> items;
    private final int count;

    public SaleDetailsAdapter(List<PriceItem> items, int count) {
        this.items = items;
        this.count = count;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Binds using the position argument straight from items; the list is held by reference,
        // not copied.
        holder.bind(items.get(position));

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_sale_details, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        @BindView(R.id.textViewCount)
        TextView textViewCount;
        @BindView(R.id.textViewTotalPrice)
        TextView textViewTotalPrice;
        @BindView(R.id.imageViewCard)
        ImageView imageViewCard;
        @BindView(R.id.textViewName)
        TextView textViewName;

        public MyViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        void bind(PriceItem priceItem) {
            // Marks the holder as not recyclable, so RecyclerView does not hand it to another
            // item.
            setIsRecyclable(false);

            String name = priceItem.getName();
            textViewCount.setText(String.valueOf(priceItem.getNumber()));
            // For a price of 1200 the text reads the total string, ": ", AppUtils.formatNumber's
            // rendering of 1200, a space and the coin string.
            String total = context.getString(R.string.total) + ": " +
                    AppUtils.formatNumber(priceItem.price) + " " + context.getString(R.string.coin);
            textViewTotalPrice.setText(total);

            // The checks are separate ifs, not else-if, and match lower-cased substrings. When
            // several keywords appear, the last match in the order diamond, gold, silver, student
            // wins, so "Gold Student" shows the student card. "Golden" also matches gold. A name
            // with none of them keeps the layout's default name and image.
            if (name.toLowerCase().contains("diamond")) {
                textViewName.setText(context.getString(R.string.diamond_card));
                imageViewCard.setBackgroundResource(R.drawable.card_diamond_medium);
            }
            if (name.toLowerCase().contains("gold")) {
                textViewName.setText(context.getString(R.string.gold_card));
                imageViewCard.setBackgroundResource(R.drawable.card_gold_medium);
            }

            if (name.toLowerCase().contains("silver")) {
                textViewName.setText(context.getString(R.string.silver_card));
                imageViewCard.setBackgroundResource(R.drawable.card_silver_medium);
            }
            if (name.toLowerCase().contains("student")) {
                textViewName.setText(context.getString(R.string.student_card));
                imageViewCard.setBackgroundResource(R.drawable.card_student);
            }
        }
    }
}

/*
 * Shows card purchase records in a RecyclerView, with an optional filter by card type. The adapter
 * keeps a full list and a separate visible list. filterByType rebuilds the visible list from the
 * full one, and bind, item count and position lookups all read the visible list. The compact flag
 * is fixed at construction: it hides the divider and status in each new row and skips the status
 * colour on bind.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.CardTransferHistory;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class PurchasesAdapter extends RecyclerView.Adapter<PurchasesAdapter.MyViewHolder> {
    private List<CardTransferHistory> purchases;
    private List<CardTransferHistory> visiblePurchases;
    private boolean compact;

    public PurchasesAdapter(List<CardTransferHistory> purchases, boolean compact) {
        this.purchases = purchases;
        // Copied so that clear() in filterByType empties only the visible list. The full list is
        // still the caller's own, so the caller's later changes appear on the next filter.
        this.visiblePurchases = new ArrayList<>(purchases);
        this.compact = compact;
    }

    public void filterByType(String type) {
        visiblePurchases.clear();
        // A null or empty type restores every record. Otherwise case is ignored, so "Silver" keeps
        // records of type "silver". Each record's type is lower-cased, so it must not be null.
        if (TextUtils.isEmpty(type)) visiblePurchases.addAll(purchases);
        else for (CardTransferHistory r : purchases)
            if (r.getType().toLowerCase().equals(type.toLowerCase())) visiblePurchases.add(r);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(visiblePurchases.get(holder.getAdapterPosition()));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_purchases, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return visiblePurchases.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        @BindView(R.id.textViewCardType)
        TextView textViewCardType;
        @BindView(R.id.textViewId)
        TextView textViewId;
        @BindView(R.id.textViewDate)
        TextView textViewDate;
        @BindView(R.id.textViewCardsCount)
        TextView textViewCardsCount;
        @BindView(R.id.textViewTotal)
        TextView textViewTotal;
        @BindView(R.id.textViewStatus)
        TextView textViewStatus;
        @BindView(R.id.viewDivider)
        View viewDivider;
        @BindColor(R.color.green)
        int colorGreen;
        @BindColor(R.color.darkred)
        int colorDarkRed;


        public MyViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
            if (compact) {
                viewDivider.setVisibility(View.GONE);
                textViewStatus.setVisibility(View.GONE);
            }
        }

        void bind(CardTransferHistory r) {
            // Marks the holder as not recyclable, so RecyclerView does not reuse it for another
            // record.
            setIsRecyclable(false);
            String idForm, date, cardsCount, total;
            // Only the five listed types set a label; any other type leaves textViewCardType as it
            // is.
            switch (r.getType()) {
                case "multiple":
                    textViewCardType.setText(R.string.multiple_cards);
                    break;
                case "silver":
                    textViewCardType.setText(R.string.silver_cards);
                    break;
                case "golden":
                    textViewCardType.setText(R.string.gold_cards);
                    break;
                case "diamond":
                    textViewCardType.setText(R.string.diamond_cards);
                    break;
                case "student":
                    textViewCardType.setText(R.string.student_cards);
                    break;
            }
            // For id 42, 3 cards and a sum of 150 this gives "ID: 42", "<number of cards>: 3" and
            // "<total>: 150 <coin>", with localized strings filling the bracketed parts.
            idForm = "ID: " + r.getIdHist();
            cardsCount = context.getString(R.string.number_of_cards) + ": " + r.getCardsCount();
            total = context.getString(R.string.total) + ": " + r.getTotalSum() + " " + context.getString(R.string.coin);

            // The is_right_to_left resource flag is passed to the formatter, and a period is then
            // appended to its result.
            date = AppUtils.formatDateLocalized(r.getDate(),
                    context.getResources().getBoolean(R.bool.is_right_to_left),
                    false);
            date = date + ".";

            textViewId.setText(idForm);
            textViewCardsCount.setText(cardsCount);
            textViewTotal.setText(total);
            textViewDate.setText(date);
            // In full mode, transfer type 0 colours the status green and 1 colours it dark red;
            // other values keep the current colour. The status text itself is not set here. Any
            // exception is printed, and the texts set above stay.
            try {
                if (!compact)
                    switch (r.getTypeTransfer()) {
                        case 0:
                            textViewStatus.setTextColor(colorGreen);
                            break;
                        case 1:
                            textViewStatus.setTextColor(colorDarkRed);
                            break;
                    }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

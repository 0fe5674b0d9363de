/*
 * Lists a sub-agent's sales as rows showing the card type, client avatar and name, sale id,
 * localized date and price with a currency label. The adapter reads straight from the list it was
 * given, and each holder fills its views from one sale.
 */
package com.nordavio.prosoft.nordavio.ui.subagent.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.SaleHistory;
import com.nordavio.prosoft.nordavio.utils.AppUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

/**
 * Reads sales from the list given to the constructor; there is no method here to replace it.
 */
public class SubAgentsSalesAdapter extends RecyclerView.Adapter<SubAgentsSalesAdapter.MyViewHolder> {

    /**
     * The caller's list is stored by reference, so later changes to it appear after the next
     * redraw.
     */
    private List<SaleHistory> sales;

    public SubAgentsSalesAdapter(List<SaleHistory> sales) {
        this.sales = sales;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Uses the position argument directly to pick the sale.
        holder.bind(sales.get(position));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_subagent_sales, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return sales.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageViewCardType)
        ImageView imageViewCardType;
        @BindView(R.id.textViewCardType)
        TextView textViewCardType;
        @BindView(R.id.imageViewAvatar)
        RoundedImageView imageViewAvatar;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.textViewClient)
        TextView textViewClient;
        @BindView(R.id.textViewId)
        TextView textViewId;
        @BindView(R.id.textViewDate)
        TextView textViewDate;
        @BindView(R.id.textViewPrice)
        TextView textViewPrice;

        /**
         * Kept from the row view for string, boolean and resource lookups during binding.
         */
        private Context context;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }

        void bind(SaleHistory sale) {
            // Makes this holder non-recyclable, so each bound row keeps its own views.
            setIsRecyclable(false);

            // Matching ignores case and looks for a substring, and the first match wins, so "Gold
            // Student" shows the gold card. A name that matches none of the four leaves the card
            // image and label as they were.
            if (sale.nameCard.toLowerCase().contains("gold")) {
                imageViewCardType.setImageResource(R.drawable.card_gold_medium);
                textViewCardType.setText(R.string.gold_card);
            } else if (sale.nameCard.toLowerCase().contains("silver")) {
                imageViewCardType.setImageResource(R.drawable.card_silver_medium);
                textViewCardType.setText(R.string.silver_card);
            } else if (sale.nameCard.toLowerCase().contains("diamond")) {
                imageViewCardType.setImageResource(R.drawable.card_diamond_medium);
                textViewCardType.setText(R.string.diamond_card);
            } else if (sale.nameCard.toLowerCase().contains("student")) {
                imageViewCardType.setImageResource(R.drawable.card_student);
                textViewCardType.setText(R.string.student_card);
            }

            // A price of 25 shows as "25" followed by a space and the localized coin string.
            String price = sale.price + " " + context.getString(R.string.coin);
            textViewPrice.setText(price);

            // An id of 17 shows as "ID: 17".
            String id = "ID: " + sale.idSale;
            // The date is formatted with the layout's right-to-left flag, and a period is appended
            // after it.
            String date = AppUtils.formatDateLocalized(sale.date,
                    context.getResources().getBoolean(R.bool.is_right_to_left), false)
                    + ".";
            textViewId.setText(id);
            textViewDate.setText(date);
            // String.valueOf turns a null full name into the text "null" instead of throwing.
            textViewClient.setText(String.valueOf(sale.getFullName()));

            //Load avatar
            String avatar = "https://media.example/images/users/"
                    + sale.idClient + "/profil/128x128_";
            RequestCreator creator = Picasso.get().load(avatar + sale.avatar);
            creator.error(R.drawable.icon_no_photo);
            creator.placeholder(R.color.bluwishgray);
            // The progress bar is hidden on both success and error, and errors are only printed.
            creator.into(imageViewAvatar, new Callback() {
                @Override
                public void onSuccess() {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    progressBar.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            });

        }
    }
}

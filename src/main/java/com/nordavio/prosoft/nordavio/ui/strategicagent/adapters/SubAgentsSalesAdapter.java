/*
 * Displays a read-only list of sale records. Each row shows the sub-agent, sale id, localized
 * date, card count and total with a currency label, plus an avatar loaded through Picasso. A tap
 * on a row is forwarded to an optional ItemClickListener. The adapter only reads the sales list it
 * was given and never changes it.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.ItemClickListener;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.SaleRecord;
import com.nordavio.prosoft.nordavio.utils.AppUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SubAgentsSalesAdapter extends RecyclerView.Adapter<SubAgentsSalesAdapter.MyViewHolder> {
    private ItemClickListener<SaleRecord> listener;
    /**
     * Read by position on every bind and counted on every getItemCount; the adapter holds no copy.
     */
    private List<SaleRecord> sales;

    public SubAgentsSalesAdapter(List<SaleRecord> sales, ItemClickListener<SaleRecord> listener) {
        this.sales = sales;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Unlike the other lists in this package, the item is fetched with the position argument
        // directly.
        holder.bind(sales.get(position));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_sales, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return sales.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageViewAvatar)
        RoundedImageView imageViewAvatar;
        @BindView(R.id.progressBar)
        ProgressBar progressBar;
        @BindView(R.id.textViewSubAgent)
        TextView textViewSubAgent;
        @BindView(R.id.textViewId)
        TextView textViewId;
        @BindView(R.id.textViewDate)
        TextView textViewDate;
        @BindView(R.id.textViewCardsCount)
        TextView textViewCardsCount;
        @BindView(R.id.textViewTotal)
        TextView textViewTotal;
        /**
         * Captured once per holder to resolve the label strings and the right-to-left resource.
         */
        private Context context;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();
        }

        void bind(SaleRecord sale) {
            // Marks the holder as non-recyclable, so its text and image are never reused for
            // another sale.
            setIsRecyclable(false);
            // For example, idSale 315 gives "ID: 315"; the count and total lines follow the same
            // "label: value" form.
            String id = "ID: " + sale.getIdSale();
            String cardsCount = context.getString(R.string.number_of_cards) + ": " + sale.getCardsCount();
            // The total reads as the total label, ": ", the sum, a space, then the currency label.
            String total = context.getString(R.string.total) + ": " + sale.getTotalSum() + " " + context.getString(R.string.coin);
            // The date uses the right-to-left resource and false as the third flag, and a trailing
            // period is appended.
            String date = AppUtils.formatDateLocalized(sale.getDate(),
                    context.getResources().getBoolean(R.bool.is_right_to_left), false) + ".";
            textViewSubAgent.setText(sale.getSubAgent());
            textViewId.setText(id);
            textViewDate.setText(date);
            textViewCardsCount.setText(cardsCount);
            textViewTotal.setText(total);

            // The avatar path is built from the sub-agent id (getIdSub), not the sale id.
            String imageUrl = "https://agentportal.example/images/users/" + sale.getIdSub()
                    + "/profil/128x128_" + sale.getAvatar();
            // The placeholder shows during loading and the no-photo drawable on failure. Both
            // callbacks hide the progress bar, and the error callback also prints the stack trace.
            Picasso.get().load(imageUrl)
                    .error(R.drawable.icon_no_photo)
                    .placeholder(R.color.bluwishgray)
                    .into(imageViewAvatar, new Callback() {
                        @Override
                        public void onError(Exception e) {
                            progressBar.setVisibility(View.GONE);
                            e.printStackTrace();
                        }

                        @Override
                        public void onSuccess() {
                            progressBar.setVisibility(View.GONE);
                        }
                    });

            // A plain click is passed on through onItemLongClick with the row view, the current
            // adapter position and the sale. When no listener was given, the click does nothing.
            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemLongClick(itemView, getAdapterPosition(), sale);
                }
            });
        }
    }
}

/*
 * Shows card sales per domain, one row per DomainCardSales record, with the domain name, a total
 * and four per-type card counts. The adapter indexes the list by position and hands each record to
 * the holder, which writes every value as plain text.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.DomainCardSales;

import java.util.List;

public class SalesAdapter extends RecyclerView.Adapter<SalesAdapter.MyViewHolder> {
    /**
     * Held by reference. Nothing here watches the list, so the adapter must be notified after the
     * caller changes it.
     */
    private List<DomainCardSales> sales;

    public SalesAdapter(List<DomainCardSales> sales) {
        this.sales = sales;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(sales.get(position));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_strategic_agent_sales, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return sales.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textViewDomainName)
        TextView textViewDomainName;
        @BindView(R.id.textViewTotalCards)
        TextView textViewTotalCards;
        @BindView(R.id.textViewCardGold)
        TextView textViewCardGold;
        @BindView(R.id.textViewCardSilver)
        TextView textViewCardSilver;
        @BindView(R.id.textViewCardDiamond)
        TextView textViewCardDiamond;
        @BindView(R.id.textViewCardStudent)
        TextView textViewCardStudent;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(DomainCardSales sale) {
            // Marks the holder as not recyclable, so RecyclerView does not reuse it for another
            // domain.
            setIsRecyclable(false);
            textViewDomainName.setText(sale.getDomain());
            // The total is shown as the record gives it, not summed from the four counts.
            // String.valueOf turns each number into text, so 12 becomes "12" and is not taken as a
            // string resource id by setText.
            textViewTotalCards.setText(String.valueOf(sale.getTotal()));
            textViewCardGold.setText(String.valueOf(sale.getGoldCards()));
            textViewCardSilver.setText(String.valueOf(sale.getSilverCards()));
            textViewCardDiamond.setText(String.valueOf(sale.getDiamondCards()));
            textViewCardStudent.setText(String.valueOf(sale.getStudentCards()));
        }
    }
}

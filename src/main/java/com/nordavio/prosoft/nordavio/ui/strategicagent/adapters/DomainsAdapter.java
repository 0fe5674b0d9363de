/*
 * Shows domains as selectable rows, each with a flag image, the domain's name and its complete
 * domain string. The adapter keeps one selected index that all rows share. A row click stores its
 * position, reports the domain to the listener and rebinds the whole list. That way the earlier
 * selection is drawn plain and the new one is highlighted with a check mark. Each holder gets its
 * view fields from ButterKnife in its constructor.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.ItemClickListener;
import com.nordavio.prosoft.nordavio.model.Domain;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DomainsAdapter extends RecyclerView.Adapter<DomainsAdapter.MyViewHolder> {
    /**
     * Index of the highlighted row; -1 matches no position, so nothing is highlighted until the
     * first click.
     */
    private int selectedPosition = -1;
    private List<Domain> domains;
    private Context context;
    private ItemClickListener<Domain> listener;


    public DomainsAdapter(Context context,ItemClickListener<Domain> listener, List<Domain> domains) {
        this.context = context;
        this.listener = listener;
        this.domains = domains;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_domains,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DomainsAdapter.MyViewHolder holder, int position) {
        Domain domain=domains.get(position);
        holder.bind(domain,position);
    }

    @Override
    public int getItemCount() {
        return domains.size();
    }
    public class  MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.imageViewFlag)
        RoundedImageView imageViewFlag;
        @BindView(R.id.textViewDomainName)
        TextView textViewDomainName;
        @BindView(R.id.textViewDomainID)
        TextView textViewDomainID;
        @BindView(R.id.imageViewChecked)
        ImageView imageViewChecked;
        @BindView(R.id.relativeLayout)
        RelativeLayout relativeLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Assigns the adapter's shared context, which bind uses for drawables and colors; each
            // new holder overwrites it with its own view's context.
            context=itemView.getContext();
            ButterKnife.bind(this,itemView);

        }


        void bind(Domain model,int position){

            // Marks this holder as not recyclable, so RecyclerView will not reuse it for another
            // position.
            setIsRecyclable(false);
            // The flag image address is built from the lowercased domain code, so getCodeDomain
            // must not return null; the image is resized to 70 by 110 pixels.
            Picasso.get()
                    .load("https://www.countryflags.io/"+model.getCodeDomain().toLowerCase()+"/flat/64.png")
                    .resize(70,110)
                    .into(imageViewFlag);

            textViewDomainName.setText(model.getNameDomain());
            textViewDomainID.setText(model.getCompleteDomain());

            // The click is reported through onItemLongClick with the holder's current adapter
            // position, while the highlight uses the position captured at bind time;
            // notifyDataSetChanged then rebinds every row so only the new one shows as selected.
            relativeLayout.setOnClickListener(v -> {
                selectedPosition=position;
                if(listener !=null)
                    listener.onItemLongClick(itemView,getAdapterPosition(),model);
                DomainsAdapter.this.notifyDataSetChanged();
            });

            if (selectedPosition == position){
                relativeLayout.setBackground(context.getDrawable(R.drawable.background_blue_radius_4dp));
                textViewDomainName.setTextColor(context.getResources().getColor(R.color.white));
                textViewDomainID.setTextColor(context.getResources().getColor(R.color.white));
                imageViewChecked.setVisibility(View.VISIBLE);
            }else {
                relativeLayout.setBackground(context.getDrawable(R.drawable.background_white_stroke_grey_radius_4dp));
                textViewDomainName.setTextColor(context.getResources().getColor(R.color.black));
                textViewDomainID.setTextColor(context.getResources().getColor(R.color.warm_grey));
                imageViewChecked.setVisibility(View.GONE);

            }


        }
    }
}

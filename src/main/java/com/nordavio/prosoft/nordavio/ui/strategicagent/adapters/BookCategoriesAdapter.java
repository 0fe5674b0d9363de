/*
 * Shows a list of PartnerFile items in a RecyclerView, each row with a cover image, title,
 * description and page count, and opens the item's URL in PDFReaderActivity when tapped. The
 * adapter inflates one row layout per holder and passes each item to the holder's bind method,
 * which fills the views and installs the click listener. The list given to the constructor is kept
 * by reference and read by position and size.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.PartnerFile;
import com.nordavio.prosoft.nordavio.ui.client.activities.PDFReaderActivity;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class BookCategoriesAdapter extends RecyclerView.Adapter<BookCategoriesAdapter.CategoryViewHolder> {

    /**
     * Held as given, so changing it without notifying the adapter leaves the rows out of step with
     * getItemCount.
     */
    private List<PartnerFile> categories;

    public BookCategoriesAdapter(List<PartnerFile> categories) {
        this.categories = categories;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        holder.bind(this.categories.get(position));
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_book_categories, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        /**
         * Taken from the row view once and used both for string lookups and to start the reader
         * activity.
         */
        private Context context;

        RoundedImageView cover;
        TextView title;
        TextView description;
        TextView pagesCount;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            cover = itemView.findViewById(R.id.imageViewBookCategory);
            title = itemView.findViewById(R.id.textViewCategoryName);
            description = itemView.findViewById(R.id.textViewDescription);
            pagesCount = itemView.findViewById(R.id.textViewCategoryBooks);
        }

        private void bind(PartnerFile book) {
            // Turns off recycling for this holder, so once bound it is not reused for another
            // position.
            setIsRecyclable(false);
            title.setText(book.getTitle());
            description.setText(book.getDescription());

            // The singular word is used for counts of 1 or less: 3 gives "3 " plus the a_pages
            // string, while 1 or 0 gives the a_page string.
            String pages = book.getPages() + " " + (book.getPages() > 1 ? context.getString(R.string.a_pages) : context.getString(R.string.a_page));
            pagesCount.setText(pages);

            Picasso.get().load(book.getCover()).into(cover);

            // The lambda captures this book, so each bind replaces the previous listener with one
            // for the current item.
            itemView.setOnClickListener(view -> {
                Intent intent = new Intent(context, PDFReaderActivity.class);
                String encodedURL = "";
                try {
                    // The URL is percent-encoded before it becomes the "url" extra, so the reader
                    // receives an encoded string, e.g. '/' becomes %2F and a space becomes '+'.
                    encodedURL = URLEncoder.encode(book.getUrl(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // If encoding throws, the trace is printed and the extra is still sent with
                    // the initial value assigned above.
                    e.printStackTrace();
                }
                intent.putExtra("url", encodedURL);
                intent.putExtra("title", book.getTitle());
                context.startActivity(intent);
            });
        }
    }
}

/*
 * Lists books in a RecyclerView. Each row shows the title, the category, a localized date that
 * honours the right-to-left flag, a page count with a singular or plural label, and a cover image.
 * Tapping a row opens PDFReaderActivity with "url" and "title" extras. The URL is built from the
 * base URL, the URL-encoded category and the book's file path. Holders are marked non-recyclable
 * on bind.
 */
package com.nordavio.prosoft.nordavio.ui.client.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.Book;
import com.nordavio.prosoft.nordavio.ui.client.activities.PDFReaderActivity;
import com.nordavio.prosoft.nordavio.utils.AppUtils;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class BooksAdapter extends RecyclerView.Adapter<BooksAdapter.BookViewHolder> {

    private List<Book> books;

    public BooksAdapter(List<Book> books) {
        this.books = books;
    }

    @Override
    public void onBindViewHolder(@NonNull BookViewHolder holder, int position) {
        holder.bind(books.get(position));
    }

    @NonNull
    @Override
    public BookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_books, parent, false);
        return new BookViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    public class BookViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView cover;
        TextView title;
        TextView category;
        TextView date;
        TextView pages;

        Context context;
        /**
         * Root for both the cover images and the PDF files.
         */
        private final String baseUrl;

        public BookViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            baseUrl = "https://travel-portal.example/media/books/";

            cover = itemView.findViewById(R.id.imageViewBook);
            title = itemView.findViewById(R.id.textViewBookTitle);
            category = itemView.findViewById(R.id.textViewBookCategory);
            date = itemView.findViewById(R.id.textViewBookDate);
            pages = itemView.findViewById(R.id.textViewBookPages);
        }

        void bind(Book book) {
            setIsRecyclable(false);

            title.setText(book.getName());
            category.setText(book.getCategory());

            // The is_right_to_left resource is passed so the date text follows the current layout
            // direction.
            String timeStamp = AppUtils.formatDateLocalized(book.getDate(),
                    context.getResources().getBoolean(R.bool.is_right_to_left), true);
            date.setText(timeStamp);
            // Pages arrive as a string and are parsed only to pick the label. "1" gives page and
            // "12" gives pages, but a non-numeric value throws NumberFormatException during bind.
            String pages = (book.getPages()) + " " + ((Integer.parseInt(book.getPages()) > 1) ?
                    context.getString(R.string.pages)
                    : context.getString(R.string.page));
            this.pages.setText(pages);

            // The cover path inserts the category unchanged and adds "/cover/" before the image
            // name.
            Picasso.get()
                    .load(baseUrl + book.getCategory() + "/cover/" + book.getImage())
                    .into(cover);

            itemView.setOnClickListener(view -> {
                Intent intent = new Intent(context, PDFReaderActivity.class);

                // URLEncoder turns a category such as "Travel Guides" into "Travel+Guides". UTF-8
                // support is required on every Java platform, so url is not expected to stay null.
                String url = null;
                try {
                    url = baseUrl + URLEncoder.encode(book.getCategory(), "UTF-8")
                            + "/" + book.getUrl();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                intent.putExtra("url", url);
                intent.putExtra("title", book.getName());
                context.startActivity(intent);
            });
        }
    }
}

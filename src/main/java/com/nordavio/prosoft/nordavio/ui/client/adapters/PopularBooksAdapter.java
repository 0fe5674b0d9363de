/*
 * Shows books in a RecyclerView with cover, title and category, and a tap opens the book's PDF in
 * PDFReaderActivity. The cover path and the PDF path both start from the book's category. The
 * cover then adds a cover folder and the image name, and the PDF adds the book's url value.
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
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class PopularBooksAdapter extends RecyclerView.Adapter<PopularBooksAdapter.PopularBookViewHolder> {

    private List<Book> books;

    public PopularBooksAdapter(List<Book> books) {
        this.books = books;
    }

    @Override
    public void onBindViewHolder(@NonNull PopularBooksAdapter.PopularBookViewHolder holder, int position) {
        holder.bind(books.get(position));
    }

    @Override
    public PopularBooksAdapter.PopularBookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_popular_books, parent, false);
        return new PopularBooksAdapter.PopularBookViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    public class PopularBookViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView coverView;
        TextView titleView;
        TextView categoryView;

        /**
         * Every row uses the same media base; bind adds the category, a cover folder and the image
         * name.
         */
        private String coverBaseUrl;
        private Context context;

        public PopularBookViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            coverBaseUrl = "https://app-backend.example/media/books/";
            coverView = itemView.findViewById(R.id.imageViewBook);
            titleView = itemView.findViewById(R.id.textViewBookTitle);
            categoryView = itemView.findViewById(R.id.textViewBookCategory);
        }

        void bind(Book book) {
            // Keeps this holder from being reused for another position, so the cover request and
            // click listener stay with this book.
            setIsRecyclable(false);

            titleView.setText(book.getName());
            categoryView.setText(book.getCategory());

            // The category goes in unencoded here, e.g. History and a.jpg end in
            // History/cover/a.jpg; no placeholder or error image is set.
            String coverCompleteUrl = coverBaseUrl + book.getCategory() + "/cover/" + book.getImage();
            RequestCreator request = Picasso.get().load(coverCompleteUrl);
            request.into(coverView);

            itemView.setOnClickListener(view -> {
                Intent intent = new Intent(context, PDFReaderActivity.class);
                String pdfUrl = null;
                try {
                    // The category is URL-encoded for the PDF path, so spaces become plus signs,
                    // e.g. "Science Fiction" becomes Science+Fiction; getUrl() is appended without
                    // encoding.
                    pdfUrl = "https://app-backend.example/media/books/" + URLEncoder.encode(book.getCategory(), "UTF-8")
                            + "/" + book.getUrl();
                } catch (UnsupportedEncodingException e) {
                    // If encoding throws, pdfUrl stays null and the reader is still started with a
                    // null "url" extra.
                    e.printStackTrace();
                }
                intent.putExtra("url", pdfUrl);
                intent.putExtra("title", book.getName());
                context.startActivity(intent);
            });
        }
    }

}

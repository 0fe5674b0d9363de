/*
 * Fills a RecyclerView with book categories. Each row shows the name, the description, a book
 * count with a singular or plural label, and an image from the categories base URL. Tapping a row
 * starts BooksCategoryActivity with the category's id and name as the "id" and "name" extras.
 * Every holder is marked non-recyclable when it is bound.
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
import com.nordavio.prosoft.nordavio.model.Category;
import com.nordavio.prosoft.nordavio.ui.client.activities.bookscategory.BooksCategoryActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BookCategoriesAdapter extends RecyclerView.Adapter<BookCategoriesAdapter.BookCategoryViewHolder> {

    /**
     * Kept by reference, so the caller's later changes appear only after it notifies the adapter.
     */
    private List<Category> categories;

    public BookCategoriesAdapter(List<Category> categories) {
        this.categories = categories;
    }

    @Override
    public void onBindViewHolder(@NonNull BookCategoryViewHolder holder, int position) {
        holder.bind(categories.get(position));
    }

    @NonNull
    @Override
    public BookCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_book_categories, parent, false);
        return new BookCategoryViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class BookCategoryViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView image;
        TextView name;
        TextView description;
        TextView books;

        private Context context;
        /**
         * The image file name from each Category is appended to this fixed folder URL.
         */
        private String baseUrl;

        public BookCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            baseUrl = "https://travel-portal.example/media/books/categories/";

            image = itemView.findViewById(R.id.imageViewBookCategory);
            name = itemView.findViewById(R.id.textViewCategoryName);
            description = itemView.findViewById(R.id.textViewDescription);
            books = itemView.findViewById(R.id.textViewCategoryBooks);
        }

        private void bind(Category category) {
            // The holder is kept out of the recycle pool, so it is never rebound to another
            // category with the old click listener or a pending image load.
            setIsRecyclable(false);

            name.setText(category.getCategoryName());
            description.setText(category.getCategoryDescription());
            // Only a count above 1 takes the plural string. For example, 3 gives "3 " + a_books,
            // while 1 and 0 both take a_book.
            String books = category.getCount() +
                    " " + ((category.getCount() > 1) ? context.getString(R.string.a_books) : context.getString(R.string.a_book));
            this.books.setText(books);

            Picasso.get()
                    .load(baseUrl + category.getImage())
                    .into(image);

            // The lambda captures the category from this bind, so the extras always match the row
            // that was tapped.
            itemView.setOnClickListener(view -> {
                Intent intent = new Intent(context, BooksCategoryActivity.class);
                intent.putExtra("id", category.getId());
                intent.putExtra("name", category.getCategoryName());
                context.startActivity(intent);
            });
        }
    }
}

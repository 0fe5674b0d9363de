/*
 * Finds the seven news-row views in the source view by id and stores them in the fields of a
 * NewsAdapter.MyViewHolder. unbind later nulls those fields again. Each lookup names the field so
 * ButterKnife can report a missing view or one of the wrong type, which includes requiring a
 * RoundedImageView for the image.
 */
package com.nordavio.prosoft.nordavio.ui.client.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.R;

public class NewsAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor. Null after unbind.
     */
    private NewsAdapter.MyViewHolder target;

    public NewsAdapter$MyViewHolder_ViewBinding(NewsAdapter.MyViewHolder target, View source) {
        this.target = target;

        // The view with id imageViewNews must be a RoundedImageView for this typed lookup to
        // succeed.
        target.imageViewNews = Utils.findRequiredViewAsType(source, R.id.imageViewNews, "field 'imageViewNews'", RoundedImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.relativeLayoutImageNews = Utils.findRequiredViewAsType(source, R.id.relativeLayoutImageNews, "field 'relativeLayoutImageNews'", RelativeLayout.class);
        target.textViewNewsTitle = Utils.findRequiredViewAsType(source, R.id.textViewNewsTitle, "field 'textViewNewsTitle'", TextView.class);
        target.textViewNewsDescription = Utils.findRequiredViewAsType(source, R.id.textViewNewsDescription, "field 'textViewNewsDescription'", TextView.class);
        target.textViewNewsLocation = Utils.findRequiredViewAsType(source, R.id.textViewNewsLocation, "field 'textViewNewsLocation'", TextView.class);
        target.textViewNewsDate = Utils.findRequiredViewAsType(source, R.id.textViewNewsDate, "field 'textViewNewsDate'", TextView.class);
    }

    @Override
    public void unbind() {
        NewsAdapter.MyViewHolder target = this.target;
        // Calling unbind twice throws, because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All seven fields are set back to null so the holder no longer references the row's
        // views.
        target.imageViewNews = null;
        target.progressBar = null;
        target.relativeLayoutImageNews = null;
        target.textViewNewsTitle = null;
        target.textViewNewsDescription = null;
        target.textViewNewsLocation = null;
        target.textViewNewsDate = null;
    }
}

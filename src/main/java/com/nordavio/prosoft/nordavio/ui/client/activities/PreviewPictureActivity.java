/*
 * Shows one remote picture full screen in a zoomable PhotoView. onCreate reads the picture address
 * from the launch intent's extra under linkExtraKey, binds the views, and has Picasso load that
 * address into the PhotoView. On success the loading view is hidden; on failure the exception
 * message is shown as a toast. When the extra is absent, the activity only shows a toast and stops
 * before binding anything.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class PreviewPictureActivity extends BaseActivity {

    @BindView(R.id.linearLayoutLoading)
    View loadingView;
    @BindView(R.id.photoView)
    PhotoView photoView;

    /**
     * Key under which callers put the picture URL; its value is the simple class name,
     * "PreviewPictureActivity".
     */
    public static final String linkExtraKey = PreviewPictureActivity.class.getSimpleName();

    /**
     * Returns a bare intent for this screen, so the caller must add the URL under linkExtraKey
     * before starting it.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, PreviewPictureActivity.class);
    }


    private void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_picture);
        String url = getIntent().getStringExtra(linkExtraKey);
        // Without a URL the layout stays as inflated, with the loading view visible and both
        // fields left unbound.
        if (url == null){
            Toast.makeText(getApplicationContext(), "Oops Link Not Found!", Toast.LENGTH_LONG).show();
            return;
        }
        // Binding has to come before the load, because the Picasso callbacks below read photoView
        // and loadingView.
        bindViews();
        Picasso.get().load(url)
                .into(photoView, new Callback() {
                    @Override
                    public void onError(Exception e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess() {
                        loadingView.setVisibility(View.GONE);
                    }
                });
    }
}

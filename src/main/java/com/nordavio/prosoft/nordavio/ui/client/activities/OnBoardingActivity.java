/*
 * Shows a horizontally swiped welcome carousel whose title and description texts follow pages 0 to
 * 5 as the list snaps to them. setupViews builds a horizontal RecyclerView with a pager snap
 * helper, reversed when the is_right_to_left resource is true. The scroll listener derives
 * currentPage from the scroll offset. next and skip either advance the page or finish. Finishing
 * stores showWelcome as false in shared preferences and opens the main screen.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.main.MainActivity;
import com.nordavio.prosoft.nordavio.ui.client.adapters.WelcomeImageAdapter;
import com.nordavio.prosoft.nordavio.ui.custom.OnBoardingDecoration;

public class OnBoardingActivity extends BaseActivity {

    RecyclerView imagesList;
    TextView titleView;
    TextView descriptionView;
    SharedPreferences prefs;
    FloatingActionButton nextButton;
    private boolean isRightToLeft;
    /**
     * Zero-based index of the page shown; both the scroll listener and next change it.
     */
    private int currentPage = 0;

    private void setupPageListener() {
        imagesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The page is the horizontal offset divided by one item's width, taken only when
                // the offset is an exact multiple. Worked example: with items 1080 px wide, an
                // offset of 2160 gives page 2, while an offset of 1500 leaves the texts unchanged.
                int scrollX = imagesList.computeHorizontalScrollOffset();
                int w = imagesList.getChildAt(0).getMeasuredWidth();
                if (scrollX % w == 0) {
                    currentPage = scrollX / imagesList.getChildAt(0).getMeasuredWidth();
                    switch (currentPage) {
                        case 0:
                            titleView.setText(R.string.welcome_title1);
                            descriptionView.setText(R.string.welcome_description1);
                            break;
                        case 1:
                            titleView.setText(R.string.welcome_title2);
                            descriptionView.setText(R.string.welcome_description2);
                            break;
                        case 2:
                            titleView.setText(R.string.welcome_title3);
                            descriptionView.setText(R.string.welcome_description3);
                            break;
                        case 3:
                            titleView.setText(R.string.welcome_title4);
                            descriptionView.setText(R.string.welcome_description4);
                            break;
                        case 4:
                            titleView.setText(R.string.welcome_title5);
                            descriptionView.setText(R.string.welcome_description5);
                            break;
                        case 5:
                            titleView.setText(R.string.welcome_title6);
                            descriptionView.setText(R.string.welcome_description6);
                            break;
                    }
                }
            }
        });
    }

    private void finishOnboarding() {
        // apply writes the preference asynchronously. The activity then finishes, so back does not
        // return to the carousel.
        prefs = getSharedPreferences("FirstTime", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("showWelcome", false);
        editor.apply();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void setupViews() {
        nextButton = findViewById(R.id.next);
        imagesList = findViewById(R.id.listViewImages);
        titleView = findViewById(R.id.welcomeTitle);
        descriptionView = findViewById(R.id.welcomeDescription);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        imagesList.setLayoutManager(linearLayoutManager);
        imagesList.setItemAnimator(new DefaultItemAnimator());
        imagesList.setAdapter(new WelcomeImageAdapter());

        // When is_right_to_left is true, a reverse-layout manager replaces the one set above and
        // the next button is hidden, leaving skip and swiping.
        if (isRightToLeft) {
            nextButton.setVisibility(View.INVISIBLE);
            LinearLayoutManager linearLayout = new LinearLayoutManager(OnBoardingActivity.this, LinearLayoutManager.HORIZONTAL, true);
            imagesList.setLayoutManager(linearLayout);
        }

        // PagerSnapHelper settles each fling on a single item, which lets the scroll listener see
        // offsets that are exact multiples of the item width.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(imagesList);
        imagesList.addItemDecoration(new OnBoardingDecoration());
    }

    public void next(View v) {
        // The pre-increment sets currentPage to the target before scrolling. On the last handled
        // page, index 5, next finishes instead.
        if (currentPage!=5){
            imagesList.smoothScrollToPosition(++currentPage);
        }
        else {
            finishOnboarding();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        // Read before setupViews, which chooses the list direction from it.
        isRightToLeft = getResources().getBoolean(R.bool.is_right_to_left);
        setupViews();
        setupPageListener();
    }

    /**
     * Skipping finishes at once, with the same preference write as reaching the end.
     */
    public void skip(View view) {
        finishOnboarding();
    }
}

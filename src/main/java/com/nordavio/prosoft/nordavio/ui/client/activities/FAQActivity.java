/*
 * Drives an FAQ screen of eleven question rows, each of which shows or hides its answer when
 * tapped. onCreate inflates the layout, then initViews looks up the toolbar and five views per
 * question, and only after that does setClickListeners attach a listener to each question row,
 * since the listeners dereference those fields. Each row's state lives in one boolean that is
 * negated after every tap, and the listener for row n touches only the fields ending in n. Nothing
 * links the rows, so any number of answers can be open at once.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;

/**
 * Uses eleven parallel sets of numbered fields instead of arrays, so adding a question means
 * adding one field to each of the six declarations, one lookup per group in initViews and one
 * listener block in setClickListeners, all with the same index.
 */
public class FAQActivity extends BaseActivity {

    /**
     * Question titles; the listener colors them with the accent color while the answer is shown
     * and black while it is hidden.
     */
    private TextView questionText1, questionText2, questionText3, questionText4, questionText5, questionText6, questionText7, questionText8, questionText9, questionText10, questionText11;
    /**
     * Labels under each question; they read the hide prompt while the answer is shown and the see
     * prompt while it is hidden.
     */
    private TextView answerToggleText1, answerToggleText2, answerToggleText3, answerToggleText4, answerToggleText5, answerToggleText6, answerToggleText7, answerToggleText8, answerToggleText9, answerToggleText10, answerToggleText11;
    /**
     * Arrow icons, pointing up while the answer is shown and down while it is hidden.
     */
    private ImageView answerImage1, answerImage2, answerImage3, answerImage4, answerImage5, answerImage6, answerImage7, answerImage8, answerImage9, answerImage10, answerImage11;
    /**
     * Answer containers; the listener sets them to VISIBLE or GONE, and GONE means a hidden answer
     * takes no space, so the rows below move up.
     */
    private LinearLayout answerLayout1, answerLayout2, answerLayout3, answerLayout4, answerLayout5, answerLayout6, answerLayout7, answerLayout8, answerLayout9, answerLayout10, answerLayout11;
    /**
     * Tappable rows that carry the click listeners, so a tap anywhere in the row toggles, not just
     * a tap on the title.
     */
    private LinearLayout questionLayout1, questionLayout2, questionLayout3, questionLayout4, questionLayout5, questionLayout6, questionLayout7, questionLayout8, questionLayout9, questionLayout10, questionLayout11;
    /**
     * Despite the name, true means the next tap will show the answer: the listener runs its reveal
     * branch when the flag is true and negates it afterwards. All flags start true, so the first
     * tap on any row always reveals, whatever the layout's initial state; if the layout showed an
     * answer at start, the first tap would leave it shown and only the second would hide it.
     */
    private boolean answerExpanded1 = true, answerExpanded2 = true, answerExpanded3 = true, answerExpanded4 = true, answerExpanded5 = true, answerExpanded6 = true, answerExpanded7 = true, answerExpanded8 = true, answerExpanded9 = true, answerExpanded10 = true, answerExpanded11 = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initViews, because findViewById searches only the
        // current content view and would return null for every id otherwise.
        setContentView(R.layout.activity_faq);
        initViews();
        // Must follow initViews: each listener is attached to a questionLayout field and reads
        // four other fields, so calling this earlier would throw a NullPointerException on the
        // first setOnClickListener.
        setClickListeners();
    }

    /**
     * Installs the toolbar as the action bar and fills every view field by id; an id missing from
     * activity_faq leaves its field null, which fails later when setClickListeners or a tap uses
     * it.
     */
    private void initViews(){
        setSupportActionBar(findViewById(R.id.toolbar));
        // getSupportActionBar can return null, so the up arrow is enabled only when a bar was
        // actually installed.
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Each group below follows the same index order, so questionText n, answerToggleText n,
        // answerImage n, answerLayout n and questionLayout n all belong to question n; a
        // mismatched id would make one row change another row's views.
        questionText1 = findViewById(R.id.textViewQuestion1);
        questionText2 = findViewById(R.id.textViewQuestion2);
        questionText3 = findViewById(R.id.textViewQuestion3);
        questionText4 = findViewById(R.id.textViewQuestion4);
        questionText5 = findViewById(R.id.textViewQuestion5);
        questionText6 = findViewById(R.id.textViewQuestion6);
        questionText7 = findViewById(R.id.textViewQuestion7);
        questionText8 = findViewById(R.id.textViewQuestion8);
        questionText9 = findViewById(R.id.textViewQuestion9);
        questionText10 = findViewById(R.id.textViewQuestion10);
        questionText11 = findViewById(R.id.textViewQuestion11);

        answerToggleText1 = findViewById(R.id.textViewSeeAnswer1);
        answerToggleText2 = findViewById(R.id.textViewSeeAnswer2);
        answerToggleText3 = findViewById(R.id.textViewSeeAnswer3);
        answerToggleText4 = findViewById(R.id.textViewSeeAnswer4);
        answerToggleText5 = findViewById(R.id.textViewSeeAnswer5);
        answerToggleText6 = findViewById(R.id.textViewSeeAnswer6);
        answerToggleText7 = findViewById(R.id.textViewSeeAnswer7);
        answerToggleText8 = findViewById(R.id.textViewSeeAnswer8);
        answerToggleText9 = findViewById(R.id.textViewSeeAnswer9);
        answerToggleText10 = findViewById(R.id.textViewSeeAnswer10);
        answerToggleText11 = findViewById(R.id.textViewSeeAnswer11);

        answerImage1 = findViewById(R.id.imageViewAnswer1);
        answerImage2 = findViewById(R.id.imageViewAnswer2);
        answerImage3 = findViewById(R.id.imageViewAnswer3);
        answerImage4 = findViewById(R.id.imageViewAnswer4);
        answerImage5 = findViewById(R.id.imageViewAnswer5);
        answerImage6 = findViewById(R.id.imageViewAnswer6);
        answerImage7 = findViewById(R.id.imageViewAnswer7);
        answerImage8 = findViewById(R.id.imageViewAnswer8);
        answerImage9 = findViewById(R.id.imageViewAnswer9);
        answerImage10 = findViewById(R.id.imageViewAnswer10);
        answerImage11 = findViewById(R.id.imageViewAnswer11);

        answerLayout1 = findViewById(R.id.linearLayoutAnswer1);
        answerLayout2 = findViewById(R.id.linearLayoutAnswer2);
        answerLayout3 = findViewById(R.id.linearLayoutAnswer3);
        answerLayout4 = findViewById(R.id.linearLayoutAnswer4);
        answerLayout5 = findViewById(R.id.linearLayoutAnswer5);
        answerLayout6 = findViewById(R.id.linearLayoutAnswer6);
        answerLayout7 = findViewById(R.id.linearLayoutAnswer7);
        answerLayout8 = findViewById(R.id.linearLayoutAnswer8);
        answerLayout9 = findViewById(R.id.linearLayoutAnswer9);
        answerLayout10 = findViewById(R.id.linearLayoutAnswer10);
        answerLayout11 = findViewById(R.id.linearLayoutAnswer11);

        // These rows are the click targets used by setClickListeners, so they must be assigned
        // before it runs.
        questionLayout1 = findViewById(R.id.linearLayoutQuestion1);
        questionLayout2 = findViewById(R.id.linearLayoutQuestion2);
        questionLayout3 = findViewById(R.id.linearLayoutQuestion3);
        questionLayout4 = findViewById(R.id.linearLayoutQuestion4);
        questionLayout5 = findViewById(R.id.linearLayoutQuestion5);
        questionLayout6 = findViewById(R.id.linearLayoutQuestion6);
        questionLayout7 = findViewById(R.id.linearLayoutQuestion7);
        questionLayout8 = findViewById(R.id.linearLayoutQuestion8);
        questionLayout9 = findViewById(R.id.linearLayoutQuestion9);
        questionLayout10 = findViewById(R.id.linearLayoutQuestion10);
        questionLayout11 = findViewById(R.id.linearLayoutQuestion11);
    }

    /**
     * A tap on the toolbar's up arrow is handled as a back press, which leaves this screen the
     * same way the system back button would; the superclass result is then returned as the event's
     * outcome.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();

        return super.onSupportNavigateUp();
    }

    /**
     * Attaches one listener per question row. Each listener reads its flag, applies a whole shown
     * or hidden state to four views at once, then negates the flag, so two taps return a row to
     * where it started.
     */
    private void setClickListeners(){
        questionLayout1.setOnClickListener(view -> {
            // Reveal branch. Trace for question 1 from start: the flag is true, so the answer
            // becomes VISIBLE, the title turns accent-colored, the label offers to hide, and the
            // arrow points up; the flag then becomes false, so the next tap takes the else branch.
            if (answerExpanded1){
                questionText1.setTextColor(getResources().getColor(R.color.colorAccent));
                answerLayout1.setVisibility(View.VISIBLE);
                answerToggleText1.setText(R.string.hide_the_answer);
                answerImage1.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
            }else {
                questionText1.setTextColor(getResources().getColor(R.color.black));
                answerLayout1.setVisibility(View.GONE);
                answerToggleText1.setText(R.string.see_the_answer);
                answerImage1.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
            }
            // Negating after the branch rather than before is what makes true mean "show on this
            // tap"; moving this above the if would swap the two branches for every tap.
            answerExpanded1 = !answerExpanded1;
        });

        // Question 2 has its own flag, so opening it leaves question 1 exactly as it was.
        questionLayout2.setOnClickListener(view -> {
            if (answerExpanded2){
                questionText2.setTextColor(getResources().getColor(R.color.colorAccent));
                answerLayout2.setVisibility(View.VISIBLE);
                answerToggleText2.setText(R.string.hide_the_answer);
                answerImage2.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
            }else {
                questionText2.setTextColor(getResources().getColor(R.color.black));
                answerLayout2.setVisibility(View.GONE);
                answerToggleText2.setText(R.string.see_the_answer);
                answerImage2.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
            }
            answerExpanded2 = !answerExpanded2;
        });

        // The lambda reads the fields through the activity when the tap happens, not when the
        // listener is created, so it sees whatever views initViews assigned.
        questionLayout3.setOnClickListener(view -> {
            if (answerExpanded3){
                questionText3.setTextColor(getResources().getColor(R.color.colorAccent));
                answerLayout3.setVisibility(View.VISIBLE);
                answerToggleText3.setText(R.string.hide_the_answer);
                answerImage3.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
            }else {
                questionText3.setTextColor(getResources().getColor(R.color.black));
                answerLayout3.setVisibility(View.GONE);
                answerToggleText3.setText(R.string.see_the_answer);
                answerImage3.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
            }
            answerExpanded3 = !answerExpanded3;
        });

        // getResources().getColor resolves the color again on every tap instead of caching it.
        questionLayout4.setOnClickListener(view -> {
            if (answerExpanded4){
                questionText4.setTextColor(getResources().getColor(R.color.colorAccent));
                answerLayout4.setVisibility(View.VISIBLE);
                answerToggleText4.setText(R.string.hide_the_answer);
                answerImage4.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
            }else {
                questionText4.setTextColor(getResources().getColor(R.color.black));
                answerLayout4.setVisibility(View.GONE);
                answerToggleText4.setText(R.string.see_the_answer);
                answerImage4.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
            }
            answerExpanded4 = !answerExpanded4;
        });

        questionLayout5.setOnClickListener(view -> {
            if (answerExpanded5){
                questionText5.setTextColor(getResources().getColor(R.color.colorAccent));
                answerLayout5.setVisibility(View.VISIBLE);
                answerToggleText5.setText(R.string.hide_the_answer);
                answerImage5.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
            }else {
                questionText5.setTextColor(getResources().getColor(R.color.black));
                answerLayout5.setVisibility(View.GONE);
                answerToggleText5.setText(R.string.see_the_answer);
                answerImage5.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
            }
            answerExpanded5 = !answerExpanded5;
        });

        // All eleven rows share the same string and drawable resources; only the target views and
        // the flag differ.
        questionLayout6.setOnClickListener(view -> {
            if (answerExpanded6){
                questionText6.setTextColor(getResources().getColor(R.color.colorAccent));
                answerLayout6.setVisibility(View.VISIBLE);
                answerToggleText6.setText(R.string.hide_the_answer);
                answerImage6.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
            }else {
                questionText6.setTextColor(getResources().getColor(R.color.black));
                answerLayout6.setVisibility(View.GONE);
                answerToggleText6.setText(R.string.see_the_answer);
                answerImage6.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
            }
            answerExpanded6 = !answerExpanded6;
        });

        // Every index in a block must match: a single wrong number would make this row change
        // another row's views or flip another row's flag.
        questionLayout7.setOnClickListener(view -> {
            if (answerExpanded7){
                questionText7.setTextColor(getResources().getColor(R.color.colorAccent));
                answerLayout7.setVisibility(View.VISIBLE);
                answerToggleText7.setText(R.string.hide_the_answer);
                answerImage7.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
            }else {
                questionText7.setTextColor(getResources().getColor(R.color.black));
                answerLayout7.setVisibility(View.GONE);
                answerToggleText7.setText(R.string.see_the_answer);
                answerImage7.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
            }
            answerExpanded7 = !answerExpanded7;
        });

        questionLayout8.setOnClickListener(view -> {
            if (answerExpanded8){
                questionText8.setTextColor(getResources().getColor(R.color.colorAccent));
                answerLayout8.setVisibility(View.VISIBLE);
                answerToggleText8.setText(R.string.hide_the_answer);
                answerImage8.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
            }else {
                questionText8.setTextColor(getResources().getColor(R.color.black));
                answerLayout8.setVisibility(View.GONE);
                answerToggleText8.setText(R.string.see_the_answer);
                answerImage8.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
            }
            answerExpanded8 = !answerExpanded8;
        });

        questionLayout9.setOnClickListener(view -> {
            if (answerExpanded9){
                questionText9.setTextColor(getResources().getColor(R.color.colorAccent));
                answerLayout9.setVisibility(View.VISIBLE);
                answerToggleText9.setText(R.string.hide_the_answer);
                answerImage9.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
            }else {
                questionText9.setTextColor(getResources().getColor(R.color.black));
                answerLayout9.setVisibility(View.GONE);
                answerToggleText9.setText(R.string.see_the_answer);
                answerImage9.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
            }
            answerExpanded9 = !answerExpanded9;
        });

        questionLayout10.setOnClickListener(view -> {
            if (answerExpanded10){
                questionText10.setTextColor(getResources().getColor(R.color.colorAccent));
                answerLayout10.setVisibility(View.VISIBLE);
                answerToggleText10.setText(R.string.hide_the_answer);
                answerImage10.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
            }else {
                questionText10.setTextColor(getResources().getColor(R.color.black));
                answerLayout10.setVisibility(View.GONE);
                answerToggleText10.setText(R.string.see_the_answer);
                answerImage10.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
            }
            answerExpanded10 = !answerExpanded10;
        });

        // Last row; a twelfth question would need its own fields, lookups and a block like this
        // one.
        questionLayout11.setOnClickListener(view -> {
            if (answerExpanded11){
                questionText11.setTextColor(getResources().getColor(R.color.colorAccent));
                answerLayout11.setVisibility(View.VISIBLE);
                answerToggleText11.setText(R.string.hide_the_answer);
                answerImage11.setImageResource(R.drawable.baseline_keyboard_arrow_up_24);
            }else {
                questionText11.setTextColor(getResources().getColor(R.color.black));
                answerLayout11.setVisibility(View.GONE);
                answerToggleText11.setText(R.string.see_the_answer);
                answerImage11.setImageResource(R.drawable.baseline_keyboard_arrow_down_24);
            }
            answerExpanded11 = !answerExpanded11;
        });
    }
}

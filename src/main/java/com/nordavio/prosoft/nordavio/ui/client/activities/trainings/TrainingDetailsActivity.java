/*
 * Shows one training and lets a client book it or, for its owner, edit it. Data reaches
 * bindTraining in one of two ways: straight from the intent, or for shared links through the
 * presenter's showTraining. bindTraining stores the training that the booking button and
 * instructor link read later, so both do nothing until it has run. Booking and editing open child
 * screens under separate request codes, and onActivityResult tells their outcomes apart to finish
 * this screen, pass RESULT_OK on, or show a message. The presenter is made in onCreate and
 * detached in onDestroy.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.trainings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.ApiResponse;
import com.nordavio.prosoft.nordavio.model.Training;
import com.nordavio.prosoft.nordavio.model.TrainingResponse;
import com.nordavio.prosoft.nordavio.model.TrainingsResponse;
import com.nordavio.prosoft.nordavio.ui.client.activities.NumberPlacesActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.instructor.InstructorProfileActivity;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.addtraining.AddTrainingActivity;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.editevent.EditEventActivity;

/**
 * One training (type 1 an event, 2 a course) and its instructor. It comes in the extra "training"
 * (newIntent/createIntent), or, from a shared link ("from"="share"), is loaded by the extra "id".
 * Booking goes through NumberPlacesActivity; a booking made there ends this screen with RESULT_OK,
 * a refused one shows the refusal's message.
 * Opened from the instructor's profile ("fromProfile"), the instructor row is not a link back.
 * To the service provider whose training it is, the button is "Edit": it opens the event or course
 * form with the training, whose save or delete ends this screen too, but without RESULT_OK, as
 * nothing was booked.
 */
public class TrainingDetailsActivity extends BaseActivity implements TrainingsView {

    /**
     * Only TYPE_COURSE is tested for: any other type value, or a missing one, is treated as an
     * event for the toolbar title and the edit form.
     */
    public static final int TYPE_EVENT = 1;
    public static final int TYPE_COURSE = 2;

    private static final String TYPE = "type";
    /**
     * Request codes that let onActivityResult tell a booking result from an edit result; they only
     * need to differ from each other.
     */
    private static final int BOOKING_CODE = 654;
    private static final int EDIT_CODE = 655;

    Toolbar toolbar;
    View linearLayoutLoading;
    TextView textViewTitle;
    TextView textViewDate;
    TextView textViewAddress;
    TextView textViewPrice;
    TextView textViewRemainingPlaces;
    TextView textViewDescription;
    TextView textViewProgram;
    TextView textViewInstructorName;
    Button buttonBookNow;

    private TrainingsPresenter presenter;
    /**
     * Set only by bindTraining; it stays null while a shared training is still loading.
     */
    private Training training;

    public static Intent newIntent(Context context, int type, Training training) {
        Intent intent = new Intent(context, TrainingDetailsActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(Training.TAG, training);
        return intent;
    }

    /** The same as newIntent; callers use both names. */
    public static Intent createIntent(Context context, int type, Training training) {
        return newIntent(context, type, training);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_details);
        toolbar = findViewById(R.id.toolbar);
        linearLayoutLoading = findViewById(R.id.linearLayoutLoading);
        textViewTitle = findViewById(R.id.textViewTitle);
        textViewDate = findViewById(R.id.textViewDate);
        textViewAddress = findViewById(R.id.textViewAddress);
        textViewPrice = findViewById(R.id.textViewPrice);
        textViewRemainingPlaces = findViewById(R.id.textViewRemainingPlaces);
        textViewDescription = findViewById(R.id.textViewDescription);
        textViewProgram = findViewById(R.id.textViewProgram);
        textViewInstructorName = findViewById(R.id.textViewInstructorName);
        buttonBookNow = findViewById(R.id.buttonBookNow);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getIntent().getIntExtra(TYPE, TYPE_EVENT) == TYPE_COURSE
                    ? R.string.course : R.string.event);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Disabled until bindTraining has a training, so a tap during a shared-link load cannot
        // open NumberPlacesActivity with a null training.
        buttonBookNow.setEnabled(false);
        // The lambda reads the training field at tap time, not now, so it books whatever
        // bindTraining last stored.
        buttonBookNow.setOnClickListener(v -> startActivityForResult(
                NumberPlacesActivity.createIntent(this, training), BOOKING_CODE));
        if (!getIntent().getBooleanExtra("fromProfile", false)) {
            textViewInstructorName.setOnClickListener(v -> openInstructor());
        }

        presenter = new TrainingsPresenterImpl(this, ApiClient.getService());
        if ("share".equals(getIntent().getStringExtra("from"))) {
            // A missing "id" extra sends -1; the answer comes back through showTraining.
            presenter.loadTraining(getIntent().getIntExtra("id", -1));
        } else {
            // Opens that are not shared links must carry the training extra, since bindTraining
            // reads its fields directly.
            bindTraining((Training) getIntent().getSerializableExtra(Training.TAG));
        }
    }

    private void bindTraining(Training training) {
        this.training = training;
        textViewTitle.setText(training.getTitle());
        textViewDate.setText(training.getStartEvent());
        textViewAddress.setText(training.getAddressName());
        textViewPrice.setText(training.getFullPrice());
        // For example, 3 places left gives the remaining_places text, then ": ", then 3.
        textViewRemainingPlaces.setText(getString(R.string.remaining_places) + ": " + training.getRemainingPlaces());
        textViewDescription.setText(training.getDescription());
        textViewProgram.setText(training.getProgram());
        textViewInstructorName.setText(training.getInstructorFullName());
        // Zero or fewer places left disables booking; the owner branch below may enable the button
        // again.
        buttonBookNow.setEnabled(training.getRemainingPlaces() > 0);
        // Compares the logged-in id from preferences with the training's provider id. For the
        // owner the button becomes Edit, enabled even with no places, and its listener replaces
        // the booking one.
        if (App.getPreferences().getInt("id").equals(training.idProvider)) {
            buttonBookNow.setText(R.string.edit);
            buttonBookNow.setEnabled(true);
            // The form is picked from the intent's type extra, not from the training, so an intent
            // without that extra opens EditEventActivity.
            Class<?> form = getIntent().getIntExtra(TYPE, TYPE_EVENT) == TYPE_COURSE ? AddTrainingActivity.class : EditEventActivity.class;
            buttonBookNow.setOnClickListener(v -> startActivityForResult(new Intent(this, form).putExtra(Training.TAG, training), EDIT_CODE));
        }
    }

    private void openInstructor() {
        // Returns quietly until a training with an instructor id is bound.
        if (training == null || training.getInstructorId() == null) return;
        Intent intent = new Intent(this, InstructorProfileActivity.class);
        intent.putExtra("id", (int) training.getInstructorId());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked in this order: a booking that succeeded, then an edit that saved or deleted,
        // then a refused booking that returned an ApiResponse. Any other result, such as a
        // cancelled screen without extras, leaves this screen as it is.
        if (requestCode == BOOKING_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == EDIT_CODE && resultCode == RESULT_OK) {
            finish();
        } else if (requestCode == BOOKING_CODE && data != null && data.hasExtra(ApiResponse.TAG)) {
            showMessage(((ApiResponse) data.getSerializableExtra(ApiResponse.TAG)).msg);
        }
    }

    @Override
    public void showTraining(TrainingResponse response) {
        // success is a Boolean and may be null, which counts as failure; a success without a
        // training also shows the response's message.
        if (response.success != null && response.success && response.training != null) {
            bindTraining(response.training);
        } else {
            showMessage(response.msg);
        }
    }

    @Override
    public void showTrainings(TrainingsResponse response) {
    }

    @Override
    public void onRequestStarted() {
        linearLayoutLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure() {
        linearLayoutLoading.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStatus(int msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like back; returning true marks the navigation as
        // handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter made in onCreate before the activity itself is torn down.
        presenter.detach();
        super.onDestroy();
    }
}

/*
 * Runs the course form. It validates the fields, works out which instructor to send, and hands a
 * new course to addTraining or the edited Training to updateTraining; delete is offered only when
 * editing. An AddTrainingPresenter handles add, update and delete, and an InstructorPresenter
 * loads the instructors shown in a picker dialog. A cover image goes through the crop library's
 * pick screen, then its crop screen, and is kept as a multipart part until the next save. Add,
 * update and delete all end in onDone, which on success sets RESULT_OK and finishes, the result
 * TrainingDetailsActivity waits for under its edit code.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.addtraining;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.Instructor;
import com.nordavio.prosoft.nordavio.model.InstructorsResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.model.Training;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.instructor.InstructorPresenter;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.instructor.InstructorPresenterImpl;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.instructor.InstructorView;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.adapters.SelectInstructorAdapter;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Creates a course (title, description, program, days, hours, instructor, cover). Opened with a
 * Training under "training" it updates or deletes that course instead.
 */
public class AddTrainingActivity extends BaseActivity implements AddTrainingView, InstructorView {

    Toolbar toolbar;
    TextView textViewReset, textViewInstructor, textViewAddInstructor, textViewDelete;
    ImageView imageViewCover, imageViewDeleteCover;
    EditText editTextTitle, editTextDescription, editTextProgram, editTextDays, editTextHours;
    Button buttonAddCourse;

    private AddTrainingPresenter presenter;
    private InstructorPresenter instructorPresenter;
    /**
     * Read once in onCreate and sent with every request of this screen.
     */
    private String accessToken;
    /** The course being edited; null when creating one. */
    private Training training;
    private Instructor instructor;
    /**
     * Null when no new cover was chosen or after it was cleared; passed to add and update as it
     * is.
     */
    private MultipartBody.Part coverPart;
    /**
     * dialog is the shared pending dialog, built once; instructorDialog is rebuilt for each
     * instructor list.
     */
    private AlertDialog dialog, instructorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_training);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        presenter = new AddTrainingPresenterImpl(this, ApiClient.getService());
        instructorPresenter = new InstructorPresenterImpl(this, ApiClient.getService());
        accessToken = App.getPreferences().getString("access_token");
        training = (Training) getIntent().getSerializableExtra(Training.TAG);
        // Delete exists only for a course that is being edited.
        textViewDelete.setVisibility(training == null ? View.GONE : View.VISIBLE);
        if (training != null) {
            editTextTitle.setText(training.getTitle());
            editTextDescription.setText(training.getDescription());
            editTextProgram.setText(training.getProgram());
            editTextDays.setText(String.valueOf(training.getTime()));
            editTextHours.setText(String.valueOf(training.getTimeHour()));
            textViewInstructor.setText(training.getInstructorFullName());
            buttonAddCourse.setText(R.string.update);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        instructorPresenter.detach();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    void onClickReset() {
        editTextTitle.setText("");
        editTextDescription.setText("");
        editTextProgram.setText("");
        editTextDays.setText("");
        editTextHours.setText("");
        textViewInstructor.setText("");
        instructor = null;
        // Clears the cover too. training itself stays, so in edit mode a save after reset still
        // falls back to the course's stored instructor.
        onClickDeleteCover();
    }

    void onClickImageViewCover() {
        // The chosen image comes back in onActivityResult under the chooser's request code.
        CropImage.startPickImageActivity(this);
    }

    void onClickDeleteCover() {
        coverPart = null;
        imageViewCover.setImageDrawable(null);
    }

    void onClickChangeInstructor() {
        // The list arrives in showInstructors, which opens the picker.
        instructorPresenter.loadInstructors(accessToken);
    }

    void onClickDelete() {
        if (training != null)
            presenter.deleteTraining(accessToken, training.getId());
    }

    void onClickAddTraining() {
        // Only these three are required; description and program may stay empty. The first empty
        // one, in this order, gets the error and focus, and the rest are not checked.
        EditText[] required = {editTextTitle, editTextDays, editTextHours};
        for (EditText editText : required) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                editText.setError(getString(R.string.fill_the_field));
                editText.requestFocus();
                return;
            }
        }
        // The picker's choice wins, then the edited course's instructor, else 0 for none. For
        // example, editing a course with instructor 7 and no pick sends 7; creating without a pick
        // gives 0 and the choose_instructor message.
        int instructorId = instructor != null ? instructor.getId()
                : training != null && training.getInstructorId() != null ? training.getInstructorId() : 0;
        if (instructorId == 0) {
            showStatus(R.string.choose_instructor);
            return;
        }
        // Only emptiness is checked above; text that is not a whole number in int range makes
        // parseInt throw NumberFormatException.
        int days = Integer.parseInt(editTextDays.getText().toString().trim());
        int hours = Integer.parseInt(editTextHours.getText().toString().trim());
        if (training == null) {
            presenter.addTraining(accessToken, editTextTitle.getText().toString(),
                    editTextDescription.getText().toString(), editTextProgram.getText().toString(),
                    days, hours, instructorId, coverPart);
        } else {
            // The edits are written into the Training from the intent, which is then sent whole; a
            // failed update leaves them in this copy.
            training.setTitle(editTextTitle.getText().toString());
            training.setDescription(editTextDescription.getText().toString());
            training.setProgram(editTextProgram.getText().toString());
            training.setTime(days);
            training.setTimeHour(hours);
            training.setInstructorId(instructorId);
            presenter.updateTraining(accessToken, training.getId(), days, hours, training, coverPart);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked image opens in the crop screen. Its result returns under
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE and is handled by the next check; the codes differ, so
        // at most one branch runs per result.
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE && resultCode == RESULT_OK) {
            CropImage.activity(CropImage.getPickImageResultUri(this, data))
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .start(this);
        }
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            try {
                Uri uri = CropImage.getActivityResult(data).getUri();
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Re-encoded as JPEG at quality 80 and written to the cache file "cover",
                // overwriting any earlier pick. The part refers to that file and is sent under the
                // form field "image".
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                File file = new File(getCacheDir(), "cover");
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    fos.write(stream.toByteArray());
                }
                coverPart = MultipartBody.Part.createFormData("image", file.getName(),
                        RequestBody.create(MediaType.parse("image/jpeg"), file));
                imageViewCover.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showInstructors(InstructorsResponse response) {
        // Closes the pending dialog before handling the list, whether or not it loaded.
        onFailure();
        if (!response.success) {
            showMessage(response.msg);
            return;
        }
        // The listener reads instructorDialog only when a choice is made, after it has been
        // assigned and shown. A null selection clears both the name and the instructor, so a save
        // falls back as in onClickAddTraining.
        instructorDialog = SelectInstructorAdapter.pickerDialog(this, response.instructors, (selected, oldPos, newPos) -> {
            instructor = selected;
            textViewInstructor.setText(selected == null ? "" : selected.getName());
            instructorDialog.dismiss();
        });
        instructorDialog.show();
    }

    @Override
    public void onInstructorDeleted(SuccessResponse response) {
    }

    @Override
    public void onTrainingAdded(SuccessResponse successResponse) {
        onDone(successResponse, R.string.course_added);
    }

    @Override
    public void onTrainingUpdated(SuccessResponse successResponse) {
        onDone(successResponse, R.string.updated_successfully);
    }

    @Override
    public void onTrainingDeleted(SuccessResponse successResponse) {
        onDone(successResponse, R.string.course_deleted);
    }

    private void onDone(SuccessResponse response, int message) {
        // Shared by add, update and delete: success shows the given text, sets RESULT_OK and
        // finishes; a failure shows the server's msg and keeps the form open.
        if (response.success) {
            showStatus(message);
            setResult(RESULT_OK);
            finish();
        } else {
            showMessage(response.msg);
        }
    }

    /** The presenters call this when a request starts: a pending dialog. */
    @Override
    public void onRequestStarted() {
        // Built on first use and reused; it is not cancelable, so it stays up until onFailure
        // dismisses it.
        if (dialog == null) {
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_pending, null);
            ((TextView) dialogView.findViewById(R.id.textView)).setText(R.string.please_wait);
            dialog = new AlertDialog.Builder(this).setView(dialogView).setCancelable(false).create();
        }
        dialog.show();
    }

    @Override
    public void onFailure() {
        // Null until onRequestStarted first runs, hence the check.
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        // Uses the application context, so the toast is not tied to this activity, which onDone
        // finishes right after showing it.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStatus(int msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }
}

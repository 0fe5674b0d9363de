/*
 * Drives a three-step sign-up screen: enter an email or phone number, confirm a one-time code,
 * then fill in and submit the personal-details form. The button handler `next` branches on `step`,
 * and the presenter's callbacks advance it from 0 to 1 to 2. For phone sign-up, the backend lookup
 * is followed by Firebase phone verification; the Firebase sign-in result then triggers a backend
 * phone check. `phoneNumber` and `token` are overwritten by each server response and finally go
 * into the sign-up request. A successful registration shows a dialog and then opens the login
 * screen.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities.signupform;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.chaos.view.PinView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthProvider;
import com.hbb20.CountryCodePicker;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.decorations.PasswordStrength;
import com.nordavio.prosoft.nordavio.model.LoginStepResponse;
import com.nordavio.prosoft.nordavio.model.SignUpRequest;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.model.TokenResponse;
import com.nordavio.prosoft.nordavio.ui.client.activities.login.LoginActivity;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class SignUpFormActivity extends BaseActivity implements SignUpFormView {
    /**
     * Log tag shared by every Firebase phone-auth log line in this class.
     */
    private static final String FIREBASE_TAG = "Mara-Quill";
    /**
     * Set by Firebase in onCodeSent and combined with the typed code in step 1 to build the phone
     * credential.
     */
    String verificationId;
    private SignUpFormPresenter presenter;
    ProgressBar progressBar,passwordStrengthBar;
    FloatingActionButton nextButton;
    RelativeLayout emailLayout,phoneLayout,codeLayout;
    EditText emailField;
    EditText phoneField;
    PinView codeField;
    EditText firstNameField,lastNameField,birthDateField,passwordField,confirmPasswordField;
    CountryCodePicker countryPicker;
    CheckBox tosCheckBox;
    TextView countDownText,resendCodeText,errorText,passwordStrengthText;
    ScrollView infoScrollView;
    CountryCodePicker phoneCountryPicker;
    /**
     * phoneNumber first holds the typed digits, then is replaced by the server's emailOrPhone, so
     * in the email flow it holds the email. token is replaced by each send-code and verify
     * response and is attached to the final request.
     */
    private String phoneNumber,fullPhoneNumber,contactType,token;
    private Context context;
    /**
     * Read from the launching intent. 2 means phone; any other value shows the email layout, but
     * step 0 only sends a code for 1 or 2.
     */
    private int registrationMethod;
    /**
     * Last picked birth date; month is stored 1-based after the picker callback adds one.
     */
    int year=0,month=0,dayOfMonth=0;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private FirebaseAuth firebaseAuth;
    private PhoneAuthProvider.ForceResendingToken resendToken;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks;
    /**
     * step 0 is contact entry, 1 is code entry and 2 is the details form. gender is 1 for male and
     * 2 for female, matching checkMale and checkFemale.
     */
    private int step=0,gender=1;
    /**
     * Each visibility flag starts true, so the first toggle tap masks its field.
     */
    private boolean passwordVisible=true,confirmPasswordVisible=true,successDialogDismissed = false;

    /**
     * Counts down 60 seconds in 1-second ticks, then hides the counter and enables the resend
     * link.
     */
    private void startCountDown() {
        new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left by integer division, e.g. 59400 ms gives "59".
                countDownText.setText(String.valueOf(millisUntilFinished / 1000));
            }

            public void onFinish() {
                countDownText.setVisibility(View.INVISIBLE);
                resendCodeText.setEnabled(true);
            }
        }.start();
    }
    /**
     * Must run before any phone verification starts, because startPhoneVerification passes these
     * callbacks to Firebase.
     */
    private void initFirebase() {
        firebaseAuth = FirebaseAuth.getInstance();

        verificationCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(@NonNull com.google.firebase.auth.PhoneAuthCredential credential) {
                // Auto-retrieval or instant verification supplies the credential directly,
                // skipping the typed code in step 1.
                Log.d(FIREBASE_TAG, "onVerificationCompleted:" + credential);

                // Sign in the user with the credential
                signInWithCredential(credential);
                Toast.makeText(SignUpFormActivity.this, R.string.verification_completed, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onVerificationFailed(@NonNull com.google.firebase.FirebaseException e) {
                Log.w(FIREBASE_TAG, "onVerificationFailed", e);

                // Maps the failure type to a message: malformed number, SMS quota exceeded, or a
                // generic failure.
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    // Invalid request
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.invalid_phone_number);
                } else if (e instanceof com.google.firebase.FirebaseTooManyRequestsException) {
                    // SMS quota exceeded
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.quota_exceeded);
                } else {
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.verification_failed);
                }
            }

            @Override
            public void onCodeSent(@NonNull String verificationId, @NonNull PhoneAuthProvider.ForceResendingToken token) {
                super.onCodeSent(verificationId, token);
                Log.d(FIREBASE_TAG, "onCodeSent:" + verificationId);
                // Switches to the code-entry layout only once Firebase has actually sent the SMS,
                // not when the backend lookup succeeds.
                emailLayout.setVisibility(View.GONE);
                phoneLayout.setVisibility(View.GONE);
                codeLayout.setVisibility(View.VISIBLE);
                codeField.setText("");
                codeField.setFocusable(true);
                codeField.requestFocus();
                Toast.makeText(SignUpFormActivity.this, R.string.sent_code, Toast.LENGTH_LONG).show();
                // Save verification ID and resending token so we can use them later
                SignUpFormActivity.this.verificationId = verificationId;
                // resendToken is stored here but startPhoneVerification does not pass it.
                resendToken = token;
            }
        };
    }
    /**
     * context is kept for the toasts in validateAndRegister; the presenter calls back into this
     * activity through SignUpFormView.
     */
    private void initPresenter() {
        context = this;
        presenter = new SignUpFormPresenterImpl(this, ApiClient.getService());
    }

    /**
     * Must run before setupPasswordWatcher and initFirebase, since both use these views.
     */
    private void bindViews() {
        progressBar = findViewById(R.id.progress_bar);
        emailLayout = findViewById(R.id.relativeLayoutEmail);
        phoneLayout = findViewById(R.id.relativeLayoutPhone);
        codeLayout = findViewById(R.id.relativeLayoutCode);
        infoScrollView = findViewById(R.id.scrollViewInfos);
        phoneCountryPicker = findViewById(R.id.ccp);
        emailField = findViewById(R.id.editTextEmail);
        phoneField = findViewById(R.id.editTextPhone);
        codeField = findViewById(R.id.pinView);
        firstNameField = findViewById(R.id.editTextFirstName);
        lastNameField = findViewById(R.id.editTextLastName);
        birthDateField = findViewById(R.id.editTextBirthDate);
        passwordField = findViewById(R.id.editTextPassword);
        passwordStrengthBar = findViewById(R.id.progressBarPasswordStrength);
        confirmPasswordField = findViewById(R.id.editTextConfirmPassword);
        countryPicker = findViewById(R.id.spinnerCountry);
        tosCheckBox = findViewById(R.id.checkBoxTOS);
        resendCodeText = findViewById(R.id.textViewResendCode);
        countDownText = findViewById(R.id.textViewCountDown);
        errorText = findViewById(R.id.textViewError);
        passwordStrengthText = findViewById(R.id.textViewPasswordStrength);
        nextButton=findViewById(R.id.fab);
    }
    /**
     * Also creates the date-set listener, so onDatePickerDialogClick depends on this having run in
     * onCreate.
     */
    private void setupPasswordWatcher() {
        initDateListener();
        passwordField.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            // Re-evaluates on every keystroke, so the bar and label always match the current text.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updatePasswordStrength(s.toString());
            }
        });
    }
    /**
     * Shows the success message, then opens LoginActivity and finishes, either when the dialog is
     * dismissed or after 3 seconds.
     */
    private void showSuccessDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_success, null);
        AlertDialog successDialog = new AlertDialog.Builder(this)
                .create();
        successDialog.setView(dialogView);
        TextView msgTV = dialogView.findViewById(R.id.textView);
        msgTV.setText(R.string.registration_completed);
        // A zero-colour drawable makes the window background transparent, so only the inflated
        // layout is visible.
        Objects.requireNonNull(successDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        successDialog.show();
        // The flag set here stops the delayed fallback below from starting LoginActivity a second
        // time.
        successDialog.setOnDismissListener(dialog -> {
            successDialogDismissed = true;
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        });
        // Backup navigation in case dialog doesn't dismiss
        new Handler().postDelayed(() -> {
            // Runs 3 seconds after showing; it navigates only if no dismissal has already done so.
            if (!successDialogDismissed) {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }, 3000); // 3 seconds
    }
    @Override
    public void showMessage(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
    /**
     * Stores the picked date and writes it as year-month-day without zero padding.
     */
    public void initDateListener(){
        dateSetListener = (view, year, month, dayOfMonth) -> {
            this.year = year;
            // The picker's month is 0-based, so March (2) is stored as 3; March 7, 2001 becomes
            // "2001-3-7".
            this.month = month+1;
            this.dayOfMonth = dayOfMonth;
            String date = (this.year) + "-" + (this.month) + "-" + (this.dayOfMonth);
            birthDateField.setText(date);
        };
    }
    /**
     * Shared by the auto-verification and typed-code paths. Only after Firebase accepts the
     * credential is the backend asked to confirm the phone, using the lowercased country name
     * code, the stored number and the current token.
     */
    private void signInWithCredential(com.google.firebase.auth.PhoneAuthCredential credential) {
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        Log.d(FIREBASE_TAG, "signInWithCredential:success");
                        // Now request backend verification
                        presenter.verifyPhoneCode(
                                phoneCountryPicker.getSelectedCountryNameCode().toLowerCase(),
                                phoneNumber,
                                token
                        );
                    } else {
                        Log.e(FIREBASE_TAG, "signInWithCredential:failure", task.getException());
                        // Only a wrong or expired code shows a message; other failures are logged
                        // only.
                        if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                            errorText.setVisibility(View.VISIBLE);
                            errorText.setText(getString(R.string.invalid_code));
                        }
                    }
                });
    }

    /**
     * Checks fields in order and stops at the first failure, so only one error shows at a time.
     */
    private void validateAndRegister() {
        String firstName = firstNameField.getText().toString().trim();
        String lastName = lastNameField.getText().toString().trim();
        String date = birthDateField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();
        String confirmPassword = confirmPasswordField.getText().toString().trim();
        String countryName = countryPicker.getSelectedCountryNameCode();
        // Every text field must be at least 3 characters after trimming; e.g. "Al" is rejected.
        if (firstName.isEmpty() || firstName.length() < 3){
            firstNameField.setError(getString(R.string.fill_the_field));
            return;
        }
        if (lastName.isEmpty() || lastName.length() < 3){
            lastNameField.setError(getString(R.string.fill_the_field));
            return;
        }
        if (date.isEmpty() || date.length() < 3){
            birthDateField.setError(getString(R.string.fill_the_field));
            return;
        }
        if (password.isEmpty() || password.length() < 3){
            passwordField.setError(getString(R.string.fill_the_field));
            return;
        }
        if (confirmPassword.isEmpty() || confirmPassword.length() < 3){
            confirmPasswordField.setError(getString(R.string.fill_the_field));
            return;
        }
        // The match is checked on the trimmed values, so trailing spaces are ignored.
        if (!password.equals(confirmPassword)){
            Toast.makeText(context, R.string.password_mismatch, Toast.LENGTH_LONG).show();
            return;
        }
        if (!tosCheckBox.isChecked()){
            Toast.makeText(context, R.string.agree_to_tos, Toast.LENGTH_LONG).show();
            return;
        }
        // phoneNumber here holds the contact the server returned in the send-code step, whether
        // email or phone.
        SignUpRequest signUpRequest = new SignUpRequest(
                phoneNumber,
                firstName,
                lastName,
                date,
                password,
                confirmPassword,
                countryName,
                gender
        );
        // Carries the token from the latest verify response, linking this request to the verified
        // contact.
        signUpRequest.setToken(token);
        presenter.signUp(signUpRequest);
    }
    /**
     * Asks Firebase to send an SMS to the number with its leading plus and country code, with a
     * 60-second timeout; the results arrive in verificationCallbacks.
     */
    private void startPhoneVerification(String phoneNumber) {
        PhoneAuthProvider.getInstance()
                .verifyPhoneNumber(
                        phoneNumber,        // Phone number to verify
                        60,                 // Timeout duration
                        TimeUnit.SECONDS,   // Unit of timeout
                        this,               // Activity (for callback binding)
                        verificationCallbacks
                );
    }
    /**
     * Empty text clears the label and bar. Otherwise the label and colour come from
     * PasswordStrength, and the bar level is chosen by comparing the label with the weak, medium
     * and strong strings.
     */
    private void updatePasswordStrength(String password) {
        if (password.isEmpty()) {
            passwordStrengthText.setText("");
            passwordStrengthBar.setProgress(0);
            return;
        }
        PasswordStrength strength = PasswordStrength.evaluate(password);
        passwordStrengthText.setText(strength.getLabel(this));
        passwordStrengthText.setTextColor(strength.getColor());
        // Color progress bar
        passwordStrengthBar.getProgressDrawable()
                .setColorFilter(strength.getColor(), PorterDuff.Mode.SRC_IN);
        // Set progress by strength level
        if (strength.getLabel(this).equals(getString(R.string.password_strength_weak))) {
            // Weak fills 25, medium 50 and strong 75; any other label fills 100.
            passwordStrengthBar.setProgress(25);
        }
        else if (strength.getLabel(this).equals(getString(R.string.password_strength_medium))) {
            passwordStrengthBar.setProgress(50);
        }
        else if (strength.getLabel(this).equals(getString(R.string.password_strength_strong))) {
            passwordStrengthBar.setProgress(75);
        } else {
            passwordStrengthBar.setProgress(100);
        }
    }
    /**
     * Builds a credential from the Firebase verification ID and the typed code, then follows the
     * same path as auto-verification.
     */
    private void signInWithVerificationCode(String verificationId, String code) {
        com.google.firebase.auth.PhoneAuthCredential credential =
                PhoneAuthProvider.getCredential(verificationId, code);

        signInWithCredential(credential);
    }
    public void back(View view){
        onBackPressed();
    }
    /**
     * Highlights the female button, resets the male one and sets gender to 2 for the request.
     */
    public void checkFemale(View view){
        TextView femaleButton = findViewById(R.id.buttonFemale);
        TextView maleButton = findViewById(R.id.buttonMale);
        femaleButton.setBackground(getResources().getDrawable(R.drawable.background_gold_radius_4dp));
        femaleButton.setTextColor(getResources().getColor(R.color.white));
        maleButton.setBackground(getResources().getDrawable(R.drawable.background_white_stroke_grey_radius_4dp));
        maleButton.setTextColor(getResources().getColor(R.color.black));
        gender=2;
    }
    /**
     * Highlights the male button, resets the female one and sets gender back to 1, the default.
     */
    public void checkMale(View view){
        TextView maleButton = findViewById(R.id.buttonMale);
        TextView femaleButton = findViewById(R.id.buttonFemale);
        maleButton.setBackground(getResources().getDrawable(R.drawable.background_gold_radius_4dp));
        maleButton.setTextColor(getResources().getColor(R.color.white));
        femaleButton.setBackground(getResources().getDrawable(R.drawable.background_white_stroke_grey_radius_4dp));
        femaleButton.setTextColor(getResources().getColor(R.color.black));
        gender=1;
    }

    /**
     * On success, keeps the new token, shows the details form and moves to step 2; otherwise shows
     * the server message.
     */
    @Override
    public void onPhoneVerified(TokenResponse response) {
        if (response.success){
            token = response.token;
            emailLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.GONE);
            codeLayout.setVisibility(View.GONE);
            infoScrollView.setVisibility(View.VISIBLE);
            emailField.setVisibility(View.GONE);
            firstNameField.setFocusable(true);
            firstNameField.requestFocus();
            countDownText.setVisibility(View.INVISIBLE);
            step = 2;
        }
        else {
            showMessage(response.msg);
        }
    }

    /**
     * Mirrors onPhoneVerified for the email code.
     */
    @Override
    public void onEmailVerified(TokenResponse response) {
        if (response.success){
            token = response.token;
            emailLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.GONE);
            codeLayout.setVisibility(View.GONE);
            infoScrollView.setVisibility(View.VISIBLE);
            emailField.setVisibility(View.GONE);
            firstNameField.setFocusable(true);
            firstNameField.requestFocus();
            countDownText.setVisibility(View.INVISIBLE);
            step = 2;
        }
        else {
            showMessage(response.msg);
        }
    }

    /**
     * Single handler for the floating button; its behaviour depends on step.
     */
    public void next(View view){
        progressBar.setVisibility(View.VISIBLE);
        switch (step){
            case 0: {
                // Email must pass AppUtils.isValidEmail before the backend lookup is called.
                if (registrationMethod == 1) {
                    if (AppUtils.isValidEmail(emailField.getText().toString()))
                        presenter.sendCode("email",emailField.getText().toString().trim());
                    else {
                        emailField.setError(getString(R.string.invalid_email));
                        progressBar.setVisibility(View.INVISIBLE);
                        return;
                    }
                }
                if (registrationMethod == 2) {
                    // Removes spaces and hyphens, e.g. "555 123-4567" becomes "5551234567"; the
                    // number with the plus comes from the picker.
                    phoneNumber = phoneField.getText().toString().replaceAll("[ -]", "");
                    fullPhoneNumber = phoneCountryPicker.getFullNumberWithPlus();
                    if (!phoneField.getText().toString().isEmpty()) {
                        // Trims a leading zero from the visible field only; phoneNumber was
                        // already captured above.
                        if (phoneField.getText().toString().startsWith("0")) {
                            phoneField.setText(phoneField.getText().toString().substring(1));
                        }
                        presenter.sendCode("phone",phoneNumber);
                    } else phoneField.setError(getString(R.string.fill_the_field));
                }
                break;
            }
            case 1: {
                String code = codeField.getText().toString();
                if (!code.isEmpty()) {
                    // Email codes are verified by the backend; phone codes go through Firebase
                    // first.
                    if (contactType.equals("email"))
                       presenter.verifyEmailCode(code, phoneNumber, token);
                    if (contactType.equals("phone"))
                       signInWithVerificationCode(verificationId, code);
                } else codeField.setError(getString(R.string.fill_the_field));
                break;
            }
            case 2: {
                // Only this step submits the form; steps 0 and 1 wait for presenter callbacks to
                // advance.
                validateAndRegister();
                break;
            }
        }
        progressBar.setVisibility(View.INVISIBLE);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_form);
        // Order matters: presenter, then views, then watchers, because each later call uses what
        // the earlier one set up.
        initPresenter();
        bindViews();
        setupPasswordWatcher();
        // contactType is fixed here and later chooses the branch in step 1 and in resendCode.
        registrationMethod = getIntent().getIntExtra("registrationMethod",0);
        if (registrationMethod == 2) {
            phoneLayout.setVisibility(View.VISIBLE);
            contactType = "phone";
        }
        else {
            emailLayout.setVisibility(View.VISIBLE);
            contactType = "email";
        }

        // Links the picker to the phone field so getFullNumberWithPlus includes the typed digits.
        phoneCountryPicker.registerCarrierNumberEditText(phoneField);
        // Right-to-left layouts align the number to the end and flip the arrow button.
        if (getResources().getBoolean(R.bool.is_right_to_left)){
            phoneField.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
            nextButton.setRotation(180);
        }
        // Set up last, but before any click can reach startPhoneVerification.
        initFirebase();
    }
    /**
     * Opens a date picker whose latest selectable date is ten years before today, starting from
     * the fields of the last pick.
     */
    public void onDatePickerDialogClick(View view){
        final Calendar calendar = Calendar.getInstance();
        // Moves the calendar back ten years; that instant becomes the picker's maximum date.
        calendar.add(Calendar.YEAR, -10);
        year=calendar.get(Calendar.YEAR)+1;
        DatePickerDialog dpd = new DatePickerDialog(this, dateSetListener,year,month,dayOfMonth);
        dpd.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        dpd.show();
    }

    @Override
    protected void onDestroy() {
        // Disposes pending requests and clears the presenter's view reference, so no callback
        // touches destroyed views.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    public void showStatus(int status) {
        // status is a string resource ID, passed to the resource-ID overload of makeText.
        Toast.makeText(getApplicationContext(), status, Toast.LENGTH_LONG).show();

    }
    @Override
    public void onSendCodeResponse(LoginStepResponse response,String type) {
        // The same response path serves both the first send and resendCode, restarting the
        // countdown each time.
        if (response.success){
            // For phone, the backend lookup only clears the way; the SMS comes from Firebase and
            // the code layout appears in onCodeSent.
            if (type.equals("phone")) startPhoneVerification(fullPhoneNumber);
            if (type.equals("email")) {
                emailLayout.setVisibility(View.GONE);
                phoneLayout.setVisibility(View.GONE);
                codeLayout.setVisibility(View.VISIBLE);
                codeField.setText("");
                codeField.setFocusable(true);
                codeField.requestFocus();
                showStatus(R.string.sent_code);
            }
            // Keeps the server token and normalised contact, which are used by verifyEmailCode and
            // verifyPhoneCode.
            token = response.token;
            phoneNumber = response.emailOrPhone;
            step = 1;
            countDownText.setVisibility(View.VISIBLE);
            startCountDown();

        } else showMessage(response.msg);
    }
    /**
     * Repeats the step-0 lookup for the chosen contact type; the success path in
     * onSendCodeResponse restarts verification and the countdown.
     */
    public void resendCode(View view) {
        if(contactType.equals("email"))
            presenter.sendCode("email",emailField.getText().toString().trim());
        else if(contactType.equals("phone"))
            presenter.sendCode("phone",phoneNumber);
    }
    /**
     * Alternates between masked text and the visible-password type, keeping the cursor at the end.
     */
    public void showConfirmPassword(View view) {
        if (confirmPasswordVisible) {
            confirmPasswordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD );
            confirmPasswordField.setSelection(confirmPasswordField.getText().length());
            confirmPasswordVisible = false;
        } else {
            confirmPasswordField.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            confirmPasswordField.setSelection(confirmPasswordField.getText().length());
            confirmPasswordVisible = true;
        }
    }
    /**
     * Same toggle as showConfirmPassword, for the main password field.
     */
    public void showPassword(View view) {
        if (passwordVisible) {
            passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD );
            passwordField.setSelection(passwordField.getText().length());
            passwordVisible = false;
        } else {
            passwordField.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordField.setSelection(passwordField.getText().length());
            passwordVisible = true;
        }
    }

    /**
     * Success leads to the dialog and login navigation; failure shows the server message and stays
     * on the form.
     */
    @Override
    public void onSignUpResponse(SuccessResponse response) {
        if (response.success){
            showSuccessDialog();
        }
        else showMessage(response.msg);
    }
}

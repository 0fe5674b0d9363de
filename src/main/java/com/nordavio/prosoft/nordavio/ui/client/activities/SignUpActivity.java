/*
 * Entry screen for registration that offers email or phone sign-up. Each choice starts
 * SignUpFormActivity with the integer extra "registrationMethod", set to 1 for email or 2 for
 * phone. Both the back link and the login link return through the back handling. In right-to-left
 * layouts the header image is mirrored.
 */
package com.nordavio.prosoft.nordavio.ui.client.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.signupform.SignUpFormActivity;

public class SignUpActivity extends BaseActivity {

    @BindView(R.id.imageView)
    ImageView imageView;

    /**
     * type is forwarded unchanged under "registrationMethod"; only the values 1 and 2 are passed
     * from this class.
     */
    private void startSignUpForm(int type) {
        Intent intent = new Intent(this, SignUpFormActivity.class);
        intent.putExtra("registrationMethod", type);
        startActivity(intent);
    }

    @OnClick(R.id.buttonSignUpEmail)
    public void onButtonSignUpEmailClicked() {
        startSignUpForm(1);
    }

    @OnClick(R.id.buttonSignUpPhone)
    public void onButtonSignUpPhoneClicked() {
        startSignUpForm(2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        ButterKnife.bind(this);
        // Must run after bind, when imageView is set; a scaleX of -1 flips the image horizontally
        // when the is_right_to_left resource is true.
        if(getResources().getBoolean(R.bool.is_right_to_left)) imageView.setScaleX(-1);
    }

    @OnClick(R.id.textViewBack)
    public void onTextViewBackClicked() {
        onBackPressed();
    }

    @OnClick(R.id.textViewLogin)
    public void onTextViewLoginClicked() {
        // Login does not start a screen itself; it goes back to whichever activity opened this
        // one.
        onBackPressed();
    }
}

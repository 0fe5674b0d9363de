package com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addsubagent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.core.mvp.BaseActivity;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.StrategicAgentMainActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.choosedomain.ChooseDomainActivity;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import java.util.Objects;

/**
 * Screen for inviting a sub agent by email or phone into a chosen domain. The send button is meant
 * to be enabled only while contact holds validated input and a domain name is shown.
 */
public class AddSubAgentActivity extends BaseActivity implements AddSubAgentView {
    /*Data*/
    private String contact = "";
    /**
     * Set from the ChooseDomainActivity result: -1 when that result has no "id" extra, 0 until a
     * domain is chosen. contact above holds the last valid email or phone number, or "" after
     * invalid input.
     */
    private int domainId;
    /*Presenter*/
    private AddSubAgentPresenter presenter;
    /*Context of the activity.*/
    private Context context;
    /*Computing dialogs*/
    private AlertDialog dialog;
    /*Add Domain TextView*/
    @BindView(R.id.textViewAddDomain)
    TextView textViewAddDomain;
    /*RelativeLayout Domain*/
    @BindView(R.id.relativeLayoutDomain)
    RelativeLayout relativeLayoutDomain;
    /*Domain TextView*/
    @BindView(R.id.textViewDomain)
    TextView textViewDomain;
    /*Toolbar*/
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /*LinearLayout Email*/
    @BindView(R.id.linearLayoutEmail)
    LinearLayout linearLayoutEmail;
    /*LinearLayout Phone*/
    @BindView(R.id.linearLayoutPhone)
    LinearLayout linearLayoutPhone;
    /*Email EditText*/
    @BindView(R.id.editTextEmail)
    EditText editTextEmail;

    /*Country code picker.*/
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    /*Phone EditText*/
    @BindView(R.id.editTextPhone)
    EditText editTextPhone;
    /*Send Invitation Button*/
    @BindView(R.id.buttonSendInvitation)
    Button buttonSendInvitation;

    /**
     * Both watchers keep contact and the send button in step with the active field. A valid value
     * with no domain yet updates contact but leaves the button unchanged. onActivityResult enables
     * it once a domain arrives.
     */
    private void setupTextWatchers() {
        editTextEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Digits-only text typed in the email field is also accepted as contact.
                if (AppUtils.isValidEmail(charSequence) || AppUtils.isNumeric(charSequence.toString())) {
                    contact = charSequence.toString();
                    if (textViewDomain.getText().toString().isEmpty())
                        return;
                    if (!textViewDomain.getText().toString().isEmpty())
                        buttonSendInvitation.setEnabled(true);
                } else {
                    contact = "";
                    buttonSendInvitation.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        editTextPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Validates and stores the picker's full number, not the raw field text, so
                // contact carries a plus sign and the country code ahead of the typed digits.
                if (AppUtils.isValidPhone(ccp.getFullNumberWithPlus())) {
                    contact = ccp.getFullNumberWithPlus();
                    if (textViewDomain.getText().toString().isEmpty())
                        return;
                    if (!textViewDomain.getText().toString().isEmpty())
                        buttonSendInvitation.setEnabled(true);
                } else {
                    contact = "";
                    buttonSendInvitation.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Dismisses the pending dialog first, so the dialog field refers only to the dialog being
     * shown.
     */
    private void showSuccessDialog() {
        /*Dismissing the existing dialog.*/
        if (dialog != null)
            dialog.dismiss();
        /*Inflating the layout.*/
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_success, null);
        /*Creating computing dialog.*/
        dialog = new AlertDialog.Builder(this)
                .create();
        /*Setting dialog's layout.*/
        dialog.setView(view);
        /*TextView for displaying message.*/
        TextView textView = view.findViewById(R.id.textView);
        /*Setting the value of the TextView.*/
        textView.setText(getString(R.string.invitation_sent));
        /*Setting background of the dialog transparent.*/
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        /*Showing the dialog.*/
        dialog.show();
    }

    /**
     * Initialize Presenter.
     */
    private void initPresenter() {
        /*Assigning the context of the activity.*/
        context = this;
        /*Instantiating the presenter.*/
        presenter = new AddSubAgentPresenterImpl(this, ApiClient.getService());
    }

    /**
     * Initialize Views.
     */
    @SuppressWarnings("ConstantConditions")
    private void setupViews() {
        /*Injecting using ButterKnife to initialize views.*/
        ButterKnife.bind(this);
        /*Setting Toolbar*/
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        /*Setting CountryCodePicker*/
        ccp.registerCarrierNumberEditText(editTextPhone);
    }

    /**
     * @param message A String for indicating a message which will be displayed in a Toast.
     */
    @Override
    public void showMessage(String message) {
        // context is set in initPresenter, which onCreate runs before any view callback.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * @param status Integer value for indicating the resource of a String,
     *               which will be displayed according to the corresponding operations.
     */
    @Override
    public void showStatus(int status) {
        // status is a string resource ID, which this Toast overload resolves.
        Toast.makeText(context, status, Toast.LENGTH_LONG).show();
    }

    /**
     * @param response A SuccessResponse object containing the response of the invitation request.
     */
    @Override
    public void showInvitationResult(SuccessResponse response) {
        // Undoes the disable from onClickButtonSendInvitation so the user can send again.
        buttonSendInvitation.setEnabled(true);
        if (response.success) {
            showSuccessDialog();
            // Set on the success dialog, so any dismissal of it opens the main screen.
            dialog.setOnDismissListener(dialogInterface ->
                    startActivity(new Intent(context, StrategicAgentMainActivity.class)));
        } else {
            showMessage(response.msg);
            // Closes the pending dialog shown when the request began.
            onFailure();
        }
    }

    /**
     * Shows the pending dialog while the invitation is being sent.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onRequestStarted() {
        /*Inflating layout*/
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_pending, null);
        /*Initializing AlertDialog*/
        dialog = new AlertDialog.Builder(this)
                .create();
        /*Setting layout*/
        dialog.setView(view);
        /*Getting TextView of the layout.*/
        TextView textView = view.findViewById(R.id.textView);
        /*Assigning String message to the TextView.*/
        textView.setText(getString(R.string.sending));
        /*Making the Dialog not cancellable.*/
        dialog.setCancelable(false);
        /*Making the Dialog not canceled outside.*/
        dialog.setCanceledOnTouchOutside(false);
        /*Getting Window of the Dialog.*/
        Objects.requireNonNull(dialog.getWindow())
                /*Making the Window background transparent*/
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        /*Show the dialog*/
        dialog.show();
    }

    /**
     * Dismisses the current dialog.
     */
    @Override
    public void onFailure() {
        // Relies on onRequestStarted having created dialog. The presenter calls that from onSubscribe,
        // before any failure can be reported.
        dialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used by both the Add Domain and Change clicks, so either one ends up
        // here.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                textViewAddDomain.setVisibility(View.GONE);
                relativeLayoutDomain.setVisibility(View.VISIBLE);
                textViewDomain.setText(data.getStringExtra("name"));
                domainId = data.getIntExtra("id", -1);
                // Covers a contact entered before the domain, when the watchers left the button
                // alone.
                if (AppUtils.isValidEmail(contact) || AppUtils.isValidPhone(contact)) {
                    buttonSendInvitation.setEnabled(true);
                }
            }
        }
    }

    /**
     * Click listener for the button sendInvitation.
     */
    @OnClick(R.id.buttonSendInvitation)
    void onClickButtonSendInvitation() {
        // Prevents a second send while this one is in flight.
        buttonSendInvitation.setEnabled(false);
        String accessToken = App.getPreferences().getString("access_token");
        presenter.sendInvitation(accessToken, contact, domainId);
    }

    /**
     * ClickListener for the button Add Domain.
     */
    @OnClick(R.id.textViewAddDomain)
    void onClickTextViewAddDomain() {
        startActivityForResult(new Intent(context, ChooseDomainActivity.class), 1);
    }

    /**
     * ClickListener for the Change button.
     */
    @OnClick(R.id.textViewChange)
    void onClickTextViewChange() {
        startActivityForResult(new Intent(context, ChooseDomainActivity.class), 1);
    }

    /**
     * ClickListener for the Use Email button.
     */
    @OnClick(R.id.textViewUseEmail)
    void onClickTextViewUseEmail() {
        // Clearing the hidden field runs its watcher, so contact and the button are recomputed
        // instead of keeping the old value.
        editTextPhone.setText("");
        linearLayoutPhone.setVisibility(View.GONE);
        linearLayoutEmail.setVisibility(View.VISIBLE);
    }

    /**
     * ClickListener for the Use Phone button.
     */
    @OnClick(R.id.textViewUsePhone)
    void onClickTextViewUsePhone() {
        // Same as the email switch: clearing the email field makes its watcher recompute contact.
        editTextEmail.setText("");
        linearLayoutEmail.setVisibility(View.GONE);
        linearLayoutPhone.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupViews binds the views. The watchers need those bound
        // fields, so they are set up last.
        setContentView(R.layout.activity_add_sub_agent);
        initPresenter();
        setupViews();
        setupTextWatchers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter so later replies are not delivered to this activity.
        presenter.detach();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow behave like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}

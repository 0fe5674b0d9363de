/*
 * Shows the profile tab. onCreateView builds the presenter, binds views and listeners, then reads
 * the login flag to show either the login prompt or the scrolling profile. When logged in,
 * loadProfile fills the name, ID, coupon counts, avatar and membership card from
 * App.getPreferences(), and a privileges request goes through the presenter. Its callback
 * onPrivilegesLoaded writes counts and card level back to those preferences and redraws the card.
 * Logout runs through a confirmation dialog, the presenter's logout call and onLogoutResponse,
 * which signs out of Facebook and Google, clears UserPreferences and moves to the login screen.
 */
package com.nordavio.prosoft.nordavio.ui.client.fragments.profile;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.prefs.UserPreferences;
import com.nordavio.prosoft.nordavio.model.CouponCard;
import com.nordavio.prosoft.nordavio.model.PrivilegesResponse;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.ui.client.activities.HelpActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.NotificationSettingsActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.SettingsActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.UpgradeActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.changepassword.ChangePasswordActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.editprofile.EditProfileActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.login.LoginActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.privileges.MyPrivilegesActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.switchaccount.SwitchAccountActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.upgradelevel.UpgradeLevelActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Collections;
import java.util.Objects;

/**
 * Profile tab. It shows either the login prompt or the profile, depending on the stored
 * "loginstatus" flag. Profile fields come from App.getPreferences(), and privileges responses write
 * their counts and card level back there.
 */
public class ProfileFragment extends Fragment implements ProfileView {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.buttonLoginNow)
    Button buttonLoginNow;
    @BindView(R.id.textViewPersonalInformations)
    TextView textViewPersonalInformations;
    @BindView(R.id.textViewChangePassword)
    TextView textViewChangePassword;
    @BindView(R.id.textViewNotifications)
    TextView textViewNotifications;
    @BindView(R.id.textViewUpgrade)
    TextView textViewUpgrade;
    @BindView(R.id.textViewSwitchAccount)
    TextView textViewSwitchAccount;
    @BindView(R.id.textViewSettings)
    TextView textViewSettings;
    @BindView(R.id.textViewHelp)
    TextView textViewHelp;
    @BindView(R.id.textViewLogout)
    TextView textViewLogout;
    @BindView(R.id.relativeLayoutProfileInfo)
    RelativeLayout relativeLayoutProfileInfo;
    @BindView(R.id.linearLayoutProfileCard)
    LinearLayout linearLayoutProfileCard;
    @BindView(R.id.linearLayoutLogin)
    LinearLayout linearLayoutLogin;
    @BindView(R.id.nestedScrollViewProfile)
    NestedScrollView nestedScrollViewProfile;
    @BindView(R.id.imageViewArrowProfile)
    ImageView imageViewArrowProfile;
    @BindView(R.id.imageViewProfilePicture)
    RoundedImageView imageViewProfilePicture;
    @BindView(R.id.progressBarProfile)
    ProgressBar progressBarProfile;
    @BindView(R.id.textViewFullName)
    TextView textViewFullName;
    @BindView(R.id.textViewID)
    TextView textViewID;
    @BindView(R.id.textViewCardName)
    TextView textViewCardName;
    @BindView(R.id.textViewCardID)
    TextView textViewCardID;
    @BindView(R.id.textViewCardExpiration)
    TextView textViewCardExpiration;
    @BindView(R.id.relativeLayoutCard)
    RelativeLayout relativeLayoutCard;
    @BindView(R.id.viewPassword)
    View viewPassword;
    @BindView(R.id.textViewNumberOfCoupon)
    TextView textViewNumberOfCoupon;
    @BindView(R.id.textViewBigPriceOfCoupon)
    TextView textViewBigPriceOfCoupon;

    /**
     * Snapshot of the "loginstatus" flag taken once in onCreateView. The refresh listener reads
     * this copy, so a later change to the stored flag is not seen until the view is created again.
     */
    private boolean loggedIn;
    /**
     * Captured in initDependencies from getContext() at view creation and used by listeners,
     * dialogs and callbacks afterwards.
     */
    private Context context;
    /**
     * Captured from getActivity() at view creation. It is finished after opening the login screen
     * from the login button or after a successful logout.
     */
    private FragmentActivity activity;
    /**
     * Built with this fragment as its view in initDependencies, and told to detach in
     * onDestroyView.
     */
    private ProfilePresenter presenter;
    /**
     * The last successful privileges payload. It stays null until the first successful response,
     * and until then the privileges screen is opened without the extra.
     */
    private CouponCard privileges;
    /**
     * A separate UserPreferences instance that supplies the token for privileges requests and is
     * cleared on logout. Profile fields and the logout token come from App.getPreferences()
     * instead.
     */
    private UserPreferences preferences;
    /**
     * Created in bindViews. onRequestStarted shows it and onFailure dismisses it.
     */
    private ProgressDialog progressDialog;
    /**
     * Starts false and is set once by setUserVisibleHint the first time the fragment is both
     * visible and shown to the user.
     */
    private boolean hasBeenVisible = false;
    @BindView(R.id.textViewUpgradeNow)
    TextView textViewUpgradeNow;
    @BindView(R.id.textViewPrivileges)
    TextView textViewPrivileges;
    /**
     * Starts true, matching a card laid out at its full measured height. Each tap on the header
     * animates toward the opposite state and flips this flag.
     */
    private boolean profileExpanded = true;

    /**
     * Fills the header from App.getPreferences(): first and last name joined by one space, the id
     * prefixed with "ID ", both coupon counts, and an avatar loaded by Picasso from a path built
     * from the id and the stored avatar file name. It must run after bindViews. It ends with
     * updateCard, which reuses the name set here.
     */
    private void loadProfile() {
        String fullName = App.getPreferences().getString("first_name") + " " + App.getPreferences().getString("last_name");
        textViewFullName.setText(fullName);
        String id = "ID " + App.getPreferences().getInt("id");
        textViewID.setText(id);
        textViewNumberOfCoupon.setText(String.valueOf(App.getPreferences().getInt("coupon_number")));
        textViewBigPriceOfCoupon.setText(String.valueOf(App.getPreferences().getInt("coupon_number_big_prize")));
        // If the download fails, Picasso shows the bluwishgray color resource in place of the
        // picture.
        RequestCreator into = Picasso.get()
                .load("https://images-host.example/images/users/" + App.getPreferences().getInt("id") + "/profil/128x128_" + App.getPreferences().getString("avatar"))
                .error(R.color.bluwishgray);
        // Both callbacks hide the progress bar, so the spinner goes away whether or not the avatar
        // loads.
        into.into(imageViewProfilePicture, new Callback() {
            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                progressBarProfile.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess() {
                progressBarProfile.setVisibility(View.GONE);
            }
        });
        updateCard();
    }

    /**
     * Inflates a custom confirmation dialog. OK dismisses it and asks the presenter to log out
     * with the stored access token, and the result arrives in onLogoutResponse. Cancel only
     * dismisses.
     */
    private void showLogoutDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_logout, null);
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.CustomWidthDialog).create();
        dialog.setView(view);
        view.findViewById(R.id.textViewOk).setOnClickListener(v -> {
            dialog.dismiss();
            presenter.logout(App.getPreferences().getString("access_token"));
        });
        view.findViewById(R.id.textViewCancel).setOnClickListener(v -> dialog.dismiss());
        // Color 0 is a fully transparent background, so the inflated layout draws its own shape.
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }

    /**
     * Disables the launcher shortcut with id "profile" and removes all dynamic shortcuts. It needs
     * API 25, which onLogoutResponse checks before calling. Any exception, including a null
     * manager, is printed and ignored.
     */
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    private void disableProfileShortcut() {
        try {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            Objects.requireNonNull(shortcutManager).disableShortcuts(Collections.singletonList("profile"));
            shortcutManager.removeAllDynamicShortcuts();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Styles and fills the membership card. The stored id_card picks the background: 1 blue, 2
     * silver, 3 gold, 4 diamond, 5 student. Any other value leaves the current background as it
     * is.
     */
    private void updateCard() {
        // Both typefaces are read from the assets folder on every call.
        Typeface face = Typeface.createFromAsset(context.getAssets(),
                "fonts/FuturaBold.ttf");
        Typeface fontEN = Typeface.createFromAsset(context.getAssets(),
                "fonts/OCRAStdRegular.ttf");
        textViewCardName.setTypeface(face);
        textViewCardID.setTypeface(fontEN);
        textViewCardExpiration.setTypeface(fontEN);
        int idCard = App.getPreferences().getInt("id_card");
        switch (idCard) {
            case 1:
                relativeLayoutCard.setBackground(getResources().getDrawable(R.drawable.card_blue));
                break;
            case 2:
                relativeLayoutCard.setBackground(getResources().getDrawable(R.drawable.card_silver));
                break;
            // Gold is the only level that sets text colors: dark for the name and expiration, and
            // white with 0x80 alpha for the ID.
            case 3:
                relativeLayoutCard.setBackground(getResources().getDrawable(R.drawable.card_gold));
                textViewCardName.setTextColor(Color.parseColor("#333333"));
                textViewCardID.setTextColor(Color.parseColor("#80ffffff"));
                textViewCardExpiration.setTextColor(Color.parseColor("#333333"));
                break;
            case 4:
                relativeLayoutCard.setBackground(getResources().getDrawable(R.drawable.card_diamond));
                break;
            case 5:
                relativeLayoutCard.setBackground(getResources().getDrawable(R.drawable.card_student));
        }
        // Copies the header's full name, so textViewFullName must already be filled. When called
        // from onPrivilegesLoaded, the name shown by the last loadProfile is reused.
        textViewCardName.setText(textViewFullName.getText().toString());
        textViewCardID.setText(String.valueOf(App.getPreferences().getInt("id")));
        textViewCardExpiration.setText(App.getPreferences().getString("expiration_date"));
        // The upgrade prompt appears unless agent, sub_agent and provider are all 1. For example,
        // agent 1, sub_agent 1 and provider 0 shows it. Nothing here hides it again.
        if (!(App.getPreferences().getInt("agent") == 1 && App.getPreferences().getInt("sub_agent") == 1
                && App.getPreferences().getInt("provider") == 1)) {
            textViewUpgradeNow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a Google sign-in client from the default sign-in options plus email and signs it out.
     * The returned task is not awaited.
     */
    private void signOutGoogle() {
        GoogleSignInOptions.Builder gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        gso.requestEmail();
        GoogleSignInOptions options = gso.build();
        GoogleSignInClient signInClient = GoogleSignIn.getClient(context, options);
        signInClient.signOut();
    }

    /**
     * Must run before bindViews and setListeners, which use context, activity, presenter and
     * preferences.
     */
    private void initDependencies() {
        context = getContext();
        activity = getActivity();
        presenter = new ProfilePresenterImpl(this, ApiClient.getService());
        preferences = new UserPreferences(context);
    }

    /**
     * ButterKnife fills the annotated fields and the two click handlers. Then every non-null
     * compound drawable of the login button is tinted with the accent color, and the progress
     * dialog used by request callbacks is created.
     */
    private void bindViews(View view) {
        ButterKnife.bind(this, view);
        for (Drawable drawable : buttonLoginNow.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
            }
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(getString(R.string.please_wait));
    }

    /**
     * Logs out of the Facebook SDK and clears its current token. Any exception is logged under
     * "profile_fragment" and swallowed, so the remaining logout steps still run.
     */
    private void logoutFacebook() {
        try {
            LoginManager.getInstance().logOut();
            com.facebook.AccessToken.setCurrentAccessToken(null);
        } catch (Exception e) {
            Log.e("profile_fragment", "facebook logout exception");
        }
    }

    /**
     * Wires every click and refresh handler. The login button opens the login screen and finishes
     * the host activity.
     */
    private void setListeners() {
        buttonLoginNow.setOnClickListener(v -> {
            startActivity(new Intent(context, LoginActivity.class));
            activity.finish();
        });
        // The card's height is only known after layout. So the header toggle is attached inside a
        // one-shot global layout listener, which removes itself on its first call and captures
        // that measured height.
        linearLayoutProfileCard.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        linearLayoutProfileCard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int height = linearLayoutProfileCard.getMeasuredHeight();
                        // collapses or expands the card between 0 and its measured height
                        relativeLayoutProfileInfo.setOnClickListener(v -> {
                            // With a height of 400 and profileExpanded true, the animator runs
                            // from 400 to 0 over 300 ms and the arrow turns to 180 degrees. The
                            // next tap runs from 0 to 400 and turns the arrow back to 0.
                            ValueAnimator anim = ObjectAnimator.ofInt(profileExpanded ? height : 0, profileExpanded ? 0 : height)
                                    .setDuration(300);
                            anim.addUpdateListener(valueAnimator -> {
                                int val = (Integer) valueAnimator.getAnimatedValue();
                                ViewGroup.LayoutParams layoutParams = linearLayoutProfileCard.getLayoutParams();
                                // Each frame writes the animated value into the layout params and
                                // reassigns them, so the next layout pass uses the new height.
                                layoutParams.height = val;
                                linearLayoutProfileCard.setLayoutParams(layoutParams);
                            });
                            anim.start();
                            imageViewArrowProfile.animate()
                                    .rotation(profileExpanded ? 180 : 0)
                                    .setInterpolator(new AccelerateDecelerateInterpolator())
                                    .setDuration(400)
                                    .start();
                            // Flipped as soon as both animations start, not when they end.
                            profileExpanded = !profileExpanded;
                        });
                    }
                });
        textViewPersonalInformations.setOnClickListener(v -> startActivity(new Intent(context, EditProfileActivity.class)));
        textViewSettings.setOnClickListener(v -> startActivity(new Intent(context, SettingsActivity.class)));
        textViewChangePassword.setOnClickListener(v -> startActivity(new Intent(context, ChangePasswordActivity.class)));
        textViewPrivileges.setOnClickListener(v -> {
            Intent intent = new Intent(context, MyPrivilegesActivity.class);
            // CouponCard is passed as an extra, which compiles only because it is Parcelable or
            // Serializable.
            if (privileges != null) {
                intent.putExtra("privileges", privileges);
            }
            startActivity(intent);
        });
        textViewNotifications.setOnClickListener(v -> startActivity(new Intent(context, NotificationSettingsActivity.class)));
        textViewUpgrade.setOnClickListener(v -> startActivity(new Intent(context, UpgradeActivity.class)));
        textViewSwitchAccount.setOnClickListener(v -> startActivity(new Intent(context, SwitchAccountActivity.class)));
        textViewHelp.setOnClickListener(v -> startActivity(new Intent(context, HelpActivity.class)));
        textViewLogout.setOnClickListener(v -> showLogoutDialog());
        // Privileges are requested even when logged out, using the token from UserPreferences
        // rather than App.getPreferences(). The spinner is cleared at once, not when the response
        // arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (loggedIn) {
                loadProfile();
            }
            presenter.loadPrivileges(preferences.getString("access_token"));
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    /**
     * On success, the payload is kept for the privileges screen. The coupon counts and id_card are
     * saved to App.getPreferences() so the next loadProfile shows them, and both counters and the
     * card are redrawn. An unsuccessful response changes nothing.
     */
    @Override
    public void onPrivilegesLoaded(PrivilegesResponse res) {
        if (res.success) {
            privileges = res.privileges;
            App.getPreferences().putInt("coupon_number", privileges.getCoupons());
            App.getPreferences().putInt("coupon_number_big_prize", privileges.getCouponsBigPrize());
            App.getPreferences().putInt("id_card", privileges.idCard);
            textViewNumberOfCoupon.setText(String.valueOf(privileges.getCoupons()));
            textViewBigPriceOfCoupon.setText(String.valueOf(privileges.getCouponsBigPrize()));
            updateCard();
        }
    }

    /**
     * Shows raw text as a long toast, and is used for the server message of a failed logout.
     */
    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the blocking progress dialog created in bindViews.
     */
    @Override
    public void onRequestStarted() {
        progressDialog.show();
    }

    /**
     * Dismisses the progress dialog and shows no message.
     */
    @Override
    public void onFailure() {
        progressDialog.dismiss();
    }

    /**
     * After a successful logout, the steps run in this order: Facebook and Google sign-out,
     * clearing UserPreferences, starting the login screen, disabling shortcuts on API 25 and
     * above, and finishing the host activity. A failure only shows the server message and leaves
     * stored data untouched.
     */
    @Override
    public void onLogoutResponse(SuccessResponse res) {
        if (res.success) {
            logoutFacebook();
            signOutGoogle();
            new UserPreferences(context).clear();
            startActivity(new Intent(context, LoginActivity.class));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                disableProfileShortcut();
            }
            activity.finish();
        } else {
            showMessage(res.msg);
        }
    }

    /**
     * Reached through the debounced listener that ProfileFragment_ViewBinding attaches to
     * textViewUpgradeNow.
     */
    @OnClick(R.id.textViewUpgradeNow)
    void onClickUpgradeNow() {
        startActivity(new Intent(getContext(), UpgradeLevelActivity.class));
    }

    /**
     * The order matters: dependencies, then bindings, then listeners, all before the login flag
     * picks the visible layout. The privileges request is sent here only when logged in. A
     * Facebook or Google login hides the change-password entry and viewPassword.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        initDependencies();
        bindViews(view);
        setListeners();
        loggedIn = App.getPreferences().getBoolean("loginstatus");
        if (!loggedIn) {
            nestedScrollViewProfile.setVisibility(View.GONE);
            linearLayoutLogin.setVisibility(View.VISIBLE);
        } else {
            linearLayoutLogin.setVisibility(View.GONE);
            nestedScrollViewProfile.setVisibility(View.VISIBLE);
            if (App.getPreferences().getBoolean("auth_facebook")
                    || App.getPreferences().getBoolean("auth_google")) {
                viewPassword.setVisibility(View.GONE);
                textViewChangePassword.setVisibility(View.GONE);
            }
            loadProfile();
            presenter.loadPrivileges(preferences.getString("access_token"));
        }
        return view;
    }

    /**
     * Tells the presenter to detach once the view hierarchy is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    /**
     * Opens a chooser for a plain-text share, with the app title as the subject and the store
     * listing as the text. Any exception thrown while building or starting it is ignored.
     */
    @OnClick(R.id.textViewShareApp)
    void onTextViewShareAppClicked() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.nordavio_international));
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.app"
                    + "\n\n");
            startActivity(Intent.createChooser(shareIntent, getString(R.string.choose)));
        } catch (Exception e) {
        }
    }

    /**
     * Same as showMessage, but takes a string resource id.
     */
    @Override
    public void showStatus(int messageResource) {
        Toast.makeText(getContext(), messageResource, Toast.LENGTH_LONG).show();
    }

    /**
     * isVisible() requires the fragment to be added, not hidden and attached to a visible view.
     * Together with isVisibleToUser, it marks the first real showing, and later calls never reset
     * the flag.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible() && isVisibleToUser && !hasBeenVisible) {
            hasBeenVisible = true;
        }
    }
}

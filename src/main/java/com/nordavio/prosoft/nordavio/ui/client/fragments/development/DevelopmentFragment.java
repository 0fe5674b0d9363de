package com.nordavio.prosoft.nordavio.ui.client.fragments.development;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.ui.client.activities.forums.ForumsActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.login.LoginActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.mylibrary.MyLibraryActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.videotrainingprogram.VideoTrainingProgramActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.virtualclassroom.VirtualClassroomsActivity;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import java.util.Objects;

/**
 * Education tab with shortcuts to library, video training, classrooms, forums and two external
 * apps. Until the user is logged in, only a login prompt is shown.
 */
public class DevelopmentFragment extends Fragment implements DevelopmentView {

    private boolean hasBecomeVisible = false;

    private DevelopmentPresenter presenter;

    private Context context;

    @BindView(R.id.linearLayoutLogin)
    LinearLayout linearLayoutLogin;

    @BindView(R.id.buttonLoginNow)
    Button buttonLoginNow;
    @BindView(R.id.textViewLibraryCount)
    TextView textViewLibraryCount;
    @BindView(R.id.textViewVideoTrainingCount)
    TextView textViewVideoTrainingCount;
    @BindView(R.id.textViewStimulationCardsCount)
    TextView textViewStimulationCardsCount;
    @BindView(R.id.textViewClassroomsCount)
    TextView textViewClassroomsCount;
    @BindView(R.id.textViewForumsCount)
    TextView textViewForumsCount;
    @BindView(R.id.nestedScrollViewEducation)
    NestedScrollView nestedScrollViewEducation;

    /**
     * Called to have the fragment instantiate its user interface view.
     * This is optional, and non-graphical fragments can return null (which
     * is the default implementation).  This will be called between
     * {@link #onCreate(Bundle)} and {@link #onActivityCreated(Bundle)}.
     *
     * <p>If you return a View from here, you will later be called in
     * {@link #onDestroyView} when the view is being released.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_development, container, false);

        // Order matters: initViews runs the ButterKnife bind, and setListeners must come after it.
        // Otherwise buttonLoginNow is still null, and the bind would overwrite the login listener.
        initPresenter();
        initViews(view);
        setListeners();
        return view;
    }

    /**
     * detach() runs here and again in onDetach, so one teardown may call it twice.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.detach();
    }

    private void initViews(View view) {
        ButterKnife.bind(this, view);
        ImageView imageIconLogin = view.findViewById(R.id.imageIconLogin);
        imageIconLogin.setImageResource(R.drawable.ic_education);
        buttonLoginNow = view.findViewById(R.id.buttonLoginNow);
        // getCompoundDrawables always returns four slots (left, top, right, bottom), and any of
        // them may be null.
        for (Drawable drawable : buttonLoginNow.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);

            }
        }
        // Exactly one of the two containers is visible: the login prompt when "loginstatus" is
        // false, the education content otherwise.
        if (!App.getPreferences().getBoolean("loginstatus")) {
            nestedScrollViewEducation.setVisibility(View.GONE);
            linearLayoutLogin.setVisibility(View.VISIBLE);
        } else {
            linearLayoutLogin.setVisibility(View.GONE);
            nestedScrollViewEducation.setVisibility(View.VISIBLE);
        }
    }

    private void setListeners() {

        // Replaces the click listener bound by ButterKnife
        buttonLoginNow.setOnClickListener(v -> {
            startActivity(new Intent(context, LoginActivity.class));
            // The host activity is closed after the login screen is started. requireNonNull throws
            // if the fragment is no longer attached when the click arrives.
            Objects.requireNonNull(getActivity()).finish();
        });
    }

    private void initPresenter() {
        // Captured once here; every click handler starts activities through this field.
        context = getContext();
        presenter = new DevelopmentPresenterImpl(this, ApiClient.getService());
    }

    /**
     * Display message in UI by Toast
     *
     * @param status string resource id of the message
     */
    @Override
    public void showStatus(int status) {
        // status is a string resource id, not text.
        Toast.makeText(getContext(), status, Toast.LENGTH_LONG).show();
    }

    /**
     * Display message in UI by Toast
     *
     * @param message text of the message
     */
    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Flips once, the first time the fragment is both shown and hinted visible, and is never
        // reset.
        if (isVisible() && isVisibleToUser && !hasBecomeVisible) {
            hasBecomeVisible = true;
        }
    }

    @OnClick(R.id.buttonLoginNow)
    public void onButtonLoginNowClicked() {
        startActivity(new Intent(context, MyLibraryActivity.class));
    }


    @OnClick(R.id.linearLayoutLibrary)
    public void onLinearLayoutLibraryClicked() {
        startActivity(new Intent(context, MyLibraryActivity.class));
    }

    @OnClick(R.id.linearLayoutVideoTraining)
    public void onLinearLayoutVideoTrainingClicked() {
        startActivity(new Intent(context, VideoTrainingProgramActivity.class));
    }

    @OnClick(R.id.linearLayoutPersonalPlan)
    public void onLinearLayoutPersonalPlanClicked() {
        // The companion app is checked before launching it. If it is missing, an install dialog is
        // shown instead.
        PackageManager packageManager = context.getPackageManager();
        final String packageName = "net.sindibadinternational.psp";
        if (!AppUtils.isPackageInstalled(packageName, packageManager)) {
            AppUtils.showInstallAppDialog(context, packageName, R.string.install_psp_application);
        } else {
            Intent launchIntent = packageManager.getLaunchIntentForPackage("net.sindibadinternational.psp");
            // An installed package with no launcher activity yields null, and the click then does
            // nothing.
            if (launchIntent != null) {
                context.startActivity(launchIntent);
            }
        }
    }

    @OnClick(R.id.linearLayoutStimulationCards)
    public void onLinearLayoutStimulationCardsClicked() {
        // Same flow as the personal plan entry, but for a different package and dialog text.
        PackageManager packageManager = context.getPackageManager();
        final String packageName = "net.sindibadinternational.bitaka";
        if (!AppUtils.isPackageInstalled(packageName, packageManager)) {
            AppUtils.showInstallAppDialog(context, packageName, R.string.install_bitaka_application);
        } else {
            Intent launchIntent = packageManager.getLaunchIntentForPackage("net.sindibadinternational.bitaka");
            if (launchIntent != null) {
                context.startActivity(launchIntent);
            }

        }
    }

    @OnClick(R.id.linearLayoutClassroom)
    public void onLinearLayoutClassroomClicked() {
        startActivity(new Intent(context, VirtualClassroomsActivity.class));
    }

    @OnClick(R.id.linearLayoutForums)
    public void onLinearLayoutForumsClicked() {
        startActivity(new Intent(context, ForumsActivity.class));
    }
}

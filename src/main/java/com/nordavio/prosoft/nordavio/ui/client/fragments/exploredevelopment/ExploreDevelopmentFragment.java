/*
 * Builds a home screen of learning content from several independent server requests, and sends
 * taps to other screens or outside apps. onCreateView reads the stored settings and login state,
 * binds the layout with ButterKnife, and wires the listeners. It then asks the presenter for ads,
 * recent and due-soon trainings, a promoted training, partner stats, a prize image and, for
 * logged-in users only, recent media. Each answer comes back through one of the view interface's
 * show methods, which fills and reveals that section when the response reports success. Training
 * taps open a details screen for a result, and a matching success result shows a custom toast.
 */
package com.nordavio.prosoft.nordavio.ui.client.fragments.exploredevelopment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rd.PageIndicatorView;
import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.ItemClickListener;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.decorations.FadePageTransformer;
import com.nordavio.prosoft.nordavio.decorations.SpacingItemDecoration;
import com.nordavio.prosoft.nordavio.model.AdItem;
import com.nordavio.prosoft.nordavio.model.AdsResponse;
import com.nordavio.prosoft.nordavio.model.ImageResponse;
import com.nordavio.prosoft.nordavio.model.Book;
import com.nordavio.prosoft.nordavio.model.Classroom;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.model.CategoryInfo;
import com.nordavio.prosoft.nordavio.model.PartnersStatsResponse;
import com.nordavio.prosoft.nordavio.model.MediaLibrary;
import com.nordavio.prosoft.nordavio.model.RecentMediaResponse;
import com.nordavio.prosoft.nordavio.model.Training;
import com.nordavio.prosoft.nordavio.model.TrainingResponse;
import com.nordavio.prosoft.nordavio.model.TrainingsResponse;
import com.nordavio.prosoft.nordavio.model.VideoItem;
import com.nordavio.prosoft.nordavio.ui.client.activities.VideoPlayerActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.forums.ForumsActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.login.LoginActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.mylibrary.MyLibraryActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.partnerscountries.PartnersCountriesActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.stimulationcards.StimulationCardsActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.trainings.TrainingDetailsActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.trainings.TrainingsActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.videotrainingprogram.VideoTrainingProgramActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.virtualclassroom.VirtualClassroomsActivity;
import com.nordavio.prosoft.nordavio.ui.client.adapters.AdsPagerAdapter;
import com.nordavio.prosoft.nordavio.ui.client.adapters.PopularBooksAdapter;
import com.nordavio.prosoft.nordavio.ui.client.adapters.TrainingAdapter;
import com.nordavio.prosoft.nordavio.ui.client.adapters.VirtualClassroomsAdapter;
import com.nordavio.prosoft.nordavio.ui.custom.AutoViewPager;
import com.nordavio.prosoft.nordavio.utils.AppUtils;
import com.nordavio.prosoft.nordavio.utils.StyledDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Acts as the presenter's view, as the click target for category items, and as the click target
 * for the training adapters it creates. Because of that last role, every training list and card
 * leads to onTrainingClick.
 */
public class ExploreDevelopmentFragment
        extends Fragment
        implements ExploreDevelopmentView, ItemClickListener<CategoryInfo>, TrainingAdapter.OnTrainingClickListener {
    @BindView(R.id.textViewAllBooks)
    TextView textViewAllBooks;
    @BindView(R.id.textViewAllVideos)
    TextView textViewAllVideos;
    @BindView(R.id.layoutVideo)
    View layoutVideo;
    @BindView(R.id.textViewClassroomTitle)
    TextView textViewClassroomTitle;
    @BindView(R.id.textViewClassroomLecturer)
    TextView textViewClassroomLecturer;
    @BindView(R.id.textViewClassroomDate)
    TextView textViewClassroomDate;
    @BindView(R.id.imageViewVideoThumb)
    RoundedImageView imageViewVideoThumb;
    @BindView(R.id.recyclerViewVirtualClassrooms)
    RecyclerView recyclerViewVirtualClassrooms;
    @BindView(R.id.layoutVirtualClassRoom)
    View layoutVirtualClassRoom;
    @BindView(R.id.textViewOldClassrooms)
    TextView textViewOldClassrooms;
    @BindView(R.id.recyclerViewBooks)
    RecyclerView recyclerViewBooks;
    @BindView(R.id.imageViewThumbClassroom)
    RoundedImageView imageViewThumbClassroom;
    @BindView(R.id.relativeLayoutLastBooks)
    View relativeLayoutBooks;
    @BindView(R.id.textViewClassroomLive)
    TextView textViewClassroomLive;
    @BindView(R.id.cardViewNotMissMainTraining)
    CardView cardViewNotMissMainTraining;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.viewPagerAds)
    AutoViewPager autoViewPagerAds;
    @BindView(R.id.pageIndicatorViewAds)
    PageIndicatorView indicatorViewAds;
    @BindView(R.id.progressBarAds)
    ProgressBar progressBarAds;
    @BindView(R.id.imageViewNotMissTrainingAvatar)
    ImageView imageViewNotMissTrainingAvatar;
    @BindView(R.id.textViewNotMissTrainingName)
    TextView textViewNotMissTrainingName;
    @BindView(R.id.textViewNotMissTrainingInstructor)
    TextView textViewNotMissTrainingInstructor;
    @BindView(R.id.textViewNotMissTrainingDay)
    TextView textViewNotMissTrainingDay;
    @BindView(R.id.textViewNotMissTrainingMinute)
    TextView textViewNotMissTrainingMinute;
    @BindView(R.id.textViewNotMissTrainingHour)
    TextView textViewNotMissTrainingHour;
    @BindView(R.id.textViewAllCourses)
    TextView textViewAllCourses;
    @BindView(R.id.textViewAllClassrooms)
    TextView textViewAllClassrooms;
    @BindView(R.id.textViewTrainingNotToMissTitle)
    TextView textViewTrainingNotToMissTitle;
    @BindView(R.id.textViewPromoTrainingCenter)
    TextView textViewPromoTrainingCenter;
    @BindView(R.id.textViewPromoTrainingDate)
    TextView textViewPromoTrainingDate;
    @BindView(R.id.textViewPromoTrainingRemainingPlaces)
    TextView textViewPromoTrainingRemainingPlaces;
    @BindView(R.id.textViewPromoTrainingAddress)
    TextView textViewPromoTrainingAddress;
    @BindView(R.id.recyclerViewTrainings1)
    RecyclerView recyclerViewTrainings1;
    @BindView(R.id.recyclerViewTrainings2)
    RecyclerView recyclerViewTrainings2;
    @BindView(R.id.recyclerViewTrainings3)
    RecyclerView recyclerViewTrainings3;
    @BindView(R.id.linearLayoutTrainings)
    LinearLayout linearLayoutTrainings;
    @BindView(R.id.linearLayoutNotMissTrainings1)
    LinearLayout linearLayoutNotMissTrainings1;
    @BindView(R.id.linearLayoutNotMissTrainings2)
    LinearLayout linearLayoutNotMissTrainings2;
    @BindView(R.id.imageViewPlayVideo)
    ImageView imageViewPlayVideo;
    @BindView(R.id.textViewJoinClassroom)
    TextView textViewJoinClassroom;
    @BindView(R.id.textViewPartnerCountries)
    TextView textViewPartnerCountries;
    @BindView(R.id.textViewEnterBigPrize)
    TextView textViewEnterBigPrize;
    @BindView(R.id.linearLayoutLogin)
    LinearLayout linearLayoutLogin;
    @BindView(R.id.imageViewViewPromoAvatar)
    ImageView imageViewViewPromoAvatar;
    @BindView(R.id.buttonBookNow)
    Button buttonPromoBookNow;
    @BindView(R.id.textViewPartners)
    TextView textViewPartners;
    @BindView(R.id.linearLayoutUpcomingClassroom)
    LinearLayout linearLayoutUpcomingClassroom;
    @BindView(R.id.imageViewBigPrize)
    ImageView imageViewBigPrize;
    @BindView(R.id.linearLayoutBigPrize)
    LinearLayout linearLayoutBigPrize;
    @BindView(R.id.relativeLayoutPromoTraining)
    View relativeLayoutPromoTraining;
    @BindView(R.id.linearLayoutLoginButton)
    LinearLayout linearLayoutLoginButton;
    /**
     * Read from a boolean resource in initFields. It decides whether the ads are reversed and
     * whether the old-classroom list lays out in reverse.
     */
    private boolean isRightToLeft;
    /**
     * Snapshot of the stored login flag, taken once per view creation. It gates recent-media
     * loading, the login banner and category navigation.
     */
    private boolean isLoggedIn;
    /**
     * Stays null until showAds succeeds with a non-empty list, so the page listener must check it
     * before use.
     */
    private AdsPagerAdapter adsAdapter;
    private ExploreDevelopmentPresenter presenter;
    /**
     * Cached from getContext() in initFields. It is used for intents, preferences and package
     * lookups for the rest of the view's life.
     */
    private Context context;
    /**
     * Read once from app preferences. It is passed to the recent-media and big-prize requests.
     */
    private String accessToken;
    /**
     * Taken from the language settings preferences, with "en" when no value is stored. It is sent
     * with the ads request.
     */
    private String language;
    /**
     * Holds the ButterKnife binding so that onDestroyView can release the bound views.
     */
    private Unbinder unbinder;

    /**
     * Fills the horizontal books strip from recent media. With an empty list, the section keeps
     * the layout's default visibility and the "all books" label gets no listener.
     */
    private void setupBooks(List<Book> popularBooksList) {

        if (!popularBooksList.isEmpty()) {
            PopularBooksAdapter adapter = new PopularBooksAdapter(popularBooksList);

            LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                                                                        RecyclerView.HORIZONTAL,
                                                                        false);

            recyclerViewBooks.setLayoutManager(layoutManager);
            // The strip's size is declared fixed, so item changes do not trigger a re-measure of
            // the RecyclerView itself.
            recyclerViewBooks.setHasFixedSize(true);
            recyclerViewBooks.setAdapter(adapter);
            relativeLayoutBooks.setVisibility(View.VISIBLE);

            textViewAllBooks.setOnClickListener(v -> startActivity(new Intent(context, MyLibraryActivity.class)));
        }

    }

    /**
     * Splits the classroom payload into the upcoming header and the list of past sessions. The
     * first entry of newClassroom is treated as the upcoming classroom for the title, the
     * lecturer, the date, the image and the join link.
     */
    private void showVirtualClassrooms(Classroom classrooms) {
        List<Classroom> recentClasses = classrooms.newClassroom;
        List<Classroom> oldClasses = classrooms.old;

        if (AppUtils.isListNotEmpty(recentClasses)) {

            textViewClassroomTitle.setText(recentClasses.get(0).getTitle());
            textViewClassroomLecturer.setText(recentClasses.get(0).getLecturer());
            textViewClassroomDate.setText(recentClasses.get(0).getDate());
            // The image field holds only a file name, so it is appended to the site's classroom
            // media path before Picasso loads it.
            Picasso.get().load("https://academy.example/media/classrooms/" + recentClasses.get(0).getImage())
                    .into(imageViewThumbClassroom);



            linearLayoutUpcomingClassroom.setOnClickListener(view -> openInChrome(recentClasses.get(0).getUrl()));


            // The reminder setup parses the date and time text. A ParseException is printed here,
            // and the classroom header stays as filled above with the layout's default button
            // state.
            try {

                setupClassroomReminder(recentClasses.get(0));

            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {
            linearLayoutUpcomingClassroom.setVisibility(View.GONE);
        }

        if (AppUtils.isListNotEmpty(oldClasses)) {

            VirtualClassroomsAdapter adapter = new VirtualClassroomsAdapter(context, oldClasses);
            // isRightToLeft is passed as reverseLayout, so on right-to-left layouts the first old
            // classroom sits at the right edge.
            recyclerViewVirtualClassrooms.setLayoutManager(new LinearLayoutManager(context,
                                                                                   RecyclerView.HORIZONTAL,
                                                                                   isRightToLeft));
            recyclerViewVirtualClassrooms.setAdapter(adapter);
        } else {
            textViewOldClassrooms.setVisibility(View.GONE);
            recyclerViewVirtualClassrooms.setVisibility(View.GONE);
        }

        textViewAllClassrooms.setOnClickListener(v -> startActivity(new Intent(context,
                                                                               VirtualClassroomsActivity.class)));

        recyclerViewVirtualClassrooms.setVisibility(View.VISIBLE);
        // The section container is shown on every call, whether or not upcoming or old classes
        // existed.
        layoutVirtualClassRoom.setVisibility(View.VISIBLE);
    }

    /**
     * Sends every section request. Each answer arrives independently through its own show method,
     * so the sections may fill in any order. Recent media needs the access token and is skipped
     * for guests, so the books, video and classroom sections stay unfilled for them. It is called
     * from onCreateView and again on each pull-to-refresh.
     */
    private void loadData() {
        presenter.loadAds(language);
        presenter.loadRecentTrainings();
        // The promoted training and the due-soon list are both filtered by the country stored in
        // app preferences.
        presenter.loadPromoTraining(App.getPreferences().getString("country"));
        presenter.loadTrainingsDueSoon(App.getPreferences().getString("country"));

        if (isLoggedIn) {
            presenter.loadRecentMedia(accessToken);
        }

        presenter.loadPartnerStats();
        presenter.loadBigPrizeImage();
    }

    /**
     * Shows only the first video of the playlist as a thumbnail. Tapping it opens the player with
     * that item's URL in the "video_id" extra. An empty list hides the whole video block.
     */
    private void showVideo(final List<VideoItem> youtubeVideoList) {
        if (!youtubeVideoList.isEmpty()) {
            Picasso.get().load(youtubeVideoList.get(0).getThumbnail())
                    .into(imageViewVideoThumb);

            textViewAllVideos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(context, VideoTrainingProgramActivity.class));
                }
            });

            imageViewVideoThumb.setOnClickListener(view -> {
                Intent intent = new Intent(context, VideoPlayerActivity.class);
                intent.putExtra("video_id", youtubeVideoList.get(0).getUrl());
                startActivity(intent);
            });

            layoutVideo.setVisibility(View.VISIBLE);
        } else {
            layoutVideo.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the state of the classroom badge and the join button by comparing the start time
     * with now. Start within 30 minutes gives "watch now". Already started gives "live", and the
     * stored reminder flag is removed. Under 3 days away gives a remind-me toggle. Further away
     * hides the join button. The second if runs after the first, so for a start 20 minutes away
     * the remind-me branch overwrites the label and listener set by the first.
     */
    private void setupClassroomReminder(Classroom upcomingClassroom) throws ParseException {
        // Reminder flags are stored per classroom id
        SharedPreferences preferences = context.getSharedPreferences("classroom_notifications",
                                                                     Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The text is parsed in English month names and the fixed GMT+1 zone, so the start instant
        // does not depend on the device locale or zone. The input is getDate() and getTime()
        // joined by a single space.
        SimpleDateFormat classroomDateFormat = new SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.ENGLISH);
        classroomDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+1"));
        Date startTime = classroomDateFormat.parse(upcomingClassroom.getDate() + " " + upcomingClassroom.getTime());
        Date currentTime = Calendar.getInstance().getTime();

        // Calendar.getInstance() gives the current time, and adding 30 minutes gives the moment
        // that marks the start of the join window.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MINUTE, 30);
        Date joinWindowStart = cal.getTime();

        if (joinWindowStart.getTime() >= startTime.getTime()) {
            textViewJoinClassroom.setText(R.string.watch_now);
            textViewJoinClassroom.setBackgroundResource(R.drawable.background_pink_radius_4dp);
            textViewJoinClassroom.setOnClickListener(v -> {
                openInChrome(upcomingClassroom.getUrl());
            });
        }

        if (currentTime.getTime() >= startTime.getTime()) {
            textViewClassroomLive.setBackgroundResource(R.drawable.background_transparent_stroke_pink_radius_180dp);
            textViewClassroomLive.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_live, 0, 0, 0);
            textViewClassroomLive.setText(R.string.live_now);
            textViewJoinClassroom.setText(R.string.watch_live);
            textViewJoinClassroom.setBackgroundResource(R.drawable.background_pink_radius_4dp);
            textViewJoinClassroom.setOnClickListener(v -> {
                openInChrome(upcomingClassroom.getUrl());
            });

            // Once the session has started, its reminder flag no longer applies, so the key is
            // dropped from the preferences.
            editor.remove(upcomingClassroom.getId().toString());
            editor.apply();
        } else {
            long milliseconds = startTime.getTime() - currentTime.getTime();

            // The divisor is 86,400,000 ms, which fits in an int, and integer division truncates
            // the result. Example: 2.5 days is 216,000,000 ms, which gives 2 and the remind-me
            // branch. 3 days and 1 hour gives 3, so the button is hidden.
            int days = (int) (milliseconds / (1000 * 60 * 60 * 24));

            if (days < 3) {
                textViewClassroomLive.setBackground(null);
                textViewClassroomLive.setText(R.string.coming_soon);
                textViewClassroomLive.setCompoundDrawables(null, null, null, null);
                textViewJoinClassroom.setText(R.string.remind_me);

                // The button style reflects the stored flag. A white background with a green
                // outline means a reminder is set, and a solid green background means none is set.
                if (preferences.getBoolean(upcomingClassroom.getId().toString(), false)) {
                    textViewJoinClassroom.setBackground(getResources()
                                                                .getDrawable(R.drawable.background_white_stroke_green_radius_4dp));
                    textViewJoinClassroom.setTextColor(getResources().getColor(R.color.green));
                } else {
                    textViewJoinClassroom.setBackground(getResources()
                                                                .getDrawable(R.drawable.background_green_1_radius_4dp));
                    textViewJoinClassroom.setTextColor(getResources().getColor(R.color.white));
                }

                // Toggles the stored reminder flag
                textViewJoinClassroom.setOnClickListener(v -> {
                    // The flag is read again at click time, not captured, so repeated taps
                    // alternate correctly. The same editor is reused, and apply() writes the
                    // change asynchronously.
                    if (preferences.getBoolean(upcomingClassroom.getId().toString(), false)) {
                        editor.putBoolean(upcomingClassroom.getId().toString(), false);
                        textViewJoinClassroom.setBackground(getResources()
                                                                    .getDrawable(R.drawable.background_green_1_radius_4dp));
                        textViewJoinClassroom.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        editor.putBoolean(upcomingClassroom.getId().toString(), true);
                        textViewJoinClassroom.setBackground(getResources()
                                                                    .getDrawable(R.drawable.background_white_stroke_green_radius_4dp));
                        textViewJoinClassroom.setTextColor(getResources().getColor(R.color.green));
                    }

                    editor.apply();
                });
            } else {
                textViewClassroomLive.setBackground(null);
                textViewClassroomLive.setText(R.string.coming_soon);
                textViewClassroomLive.setCompoundDrawables(null, null, null, null);
                textViewJoinClassroom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pull-to-refresh repeats every request and clears the spinner at once, without waiting for
     * the responses.
     */
    private void setupListeners() {
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadData();
            swipeRefreshLayout.setRefreshing(false);
        });

        autoViewPagerAds.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The ad adapter exists only after a successful showAds. The selected page is
                // forwarded to it here.
                if (adsAdapter != null) {
                    adsAdapter.setCurrentPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        textViewAllCourses.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), TrainingsActivity.class));
        });
    }

    /**
     * Opens a URL with the browser package named here when it is installed, and otherwise shows a
     * dialog that offers to install it. NEW_TASK is added because the activity is started from the
     * cached context, not from the fragment.
     */
    private void openInChrome(String url) {
        if (!AppUtils.isPackageInstalled("com.android.chrome",
                                                context.getPackageManager())) {
            AppUtils.showInstallAppDialog(context,
                       "com.android.chrome",
                                                            R.string.install_chrome_app);
        } else {
            Intent appChrome = new Intent(Intent.ACTION_VIEW,
                                          Uri.parse(url));
            appChrome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appChrome.setPackage("com.android.chrome");
            // If launching through the pinned package throws, the package is cleared and the same
            // intent is sent again so that any handler for the URI can take it.
            try {
                context.startActivity(appChrome);
            } catch (Exception e) {
                appChrome.setPackage(null);
                context.startActivity(appChrome);
            }
        }
    }

    /**
     * Must run before initViews and loadData. Those read isLoggedIn, context, presenter,
     * accessToken and language, which are all set here.
     */
    private void initFields() {
        isRightToLeft = getResources().getBoolean(R.bool.is_right_to_left);
        context = getContext();

        presenter = new ExploreDevelopmentPresenterImpl(this,
                                                        ApiClient.getService());
        accessToken = App.getPreferences().getString("access_token");
        language = context.getSharedPreferences("language_settings",
                                                Context.MODE_PRIVATE).getString("language",
                                                                                 "en");
        isLoggedIn = App.getPreferences().getBoolean("loginstatus");
    }

    private void initViews(View view) {
        // Binds the annotated fields to this view. Every later access to them depends on this
        // call.
        unbinder = ButterKnife.bind(this, view);

        // Guests see the login banner. Its button opens the login screen and finishes the host
        // activity, and requireNonNull throws if the fragment is no longer attached.
        if (!isLoggedIn) {
            linearLayoutLogin.setVisibility(View.VISIBLE);
            linearLayoutLoginButton.setOnClickListener(v -> {
                startActivity(new Intent(context,
                                         LoginActivity.class));
                Objects.requireNonNull(getActivity()).finish();
            });
        }

        LinearLayoutManager layoutManager;

        // The first two training lists scroll horizontally. recyclerViewTrainings1 receives its
        // adapter, type 1, in showRecentTrainings.
        layoutManager = new LinearLayoutManager(getContext(),
                                                RecyclerView.HORIZONTAL,
                                                false);
        recyclerViewTrainings1.setLayoutManager(layoutManager);

        recyclerViewTrainings1.addItemDecoration(new SpacingItemDecoration(20,
                                                                                       20,
                                                                                       0,
                                                                                       0,
                                                                                       false));
        // The snap helper stops a fling on a single item, so this list moves one training at a
        // time.
        new PagerSnapHelper()
                .attachToRecyclerView(recyclerViewTrainings1);

        layoutManager = new LinearLayoutManager(getContext(),
                                                RecyclerView.HORIZONTAL,
                                                false);
        recyclerViewTrainings2.setLayoutManager(layoutManager);
        recyclerViewTrainings2.addItemDecoration(new SpacingItemDecoration(20,
                                                                                       20,
                                                                                       0,
                                                                                       0,
                                                                                       true));

        // The default LinearLayoutManager is vertical. This list receives its adapter in
        // showTrainingsDueSoon.
        layoutManager = new LinearLayoutManager(getContext());
        recyclerViewTrainings3.setLayoutManager(layoutManager);
        recyclerViewTrainings3.addItemDecoration(new SpacingItemDecoration(25,
                                                                                       25,
                                                                                       20,
                                                                                       20,
                                                                                       true));


    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(),
                       message,
                                                 Toast.LENGTH_LONG).show();
    }

    /**
     * Guests are sent to the login screen, and the host activity is closed. For logged-in users
     * the tapped position picks the screen: 1 video program, 3 stimulation cards, 4 virtual
     * classrooms and 5 forums. Position 2 does nothing. Any other position, for example 0 or 6,
     * opens the library.
     */
    @Override
    public void onItemClick(View view, int position, CategoryInfo item) {
        if (!isLoggedIn) {
            startActivity(new Intent(context,
                                     LoginActivity.class));
            Objects.requireNonNull(getActivity()).finish();
            return;
        }

        Intent intent;
        switch (position) {
            case 1:
                intent = new Intent(context, VideoTrainingProgramActivity.class);
                break;
            case 2:
                    return;
            case 3:
                intent = new Intent(context, StimulationCardsActivity.class);
                break;
            case 4:
                intent = new Intent(context, VirtualClassroomsActivity.class);
                break;
            case 5:
                intent = new Intent(context, ForumsActivity.class);
                break;
            default:
                intent = new Intent(context, MyLibraryActivity.class);
                break;
        }

        startActivity(intent);
    }

    @Override
    public void onRequestStarted() {

    }

    /**
     * Fills the partner count and the formatted countries line only when the response reports
     * success. Otherwise both labels keep their current text.
     */
    @Override
    public void showPartnerStats(PartnersStatsResponse response) {
        if (response.success) {
            textViewPartners.setText(String.valueOf(response.partners));
            textViewPartnerCountries.setText(getString(R.string.partner_countries_stats,
                                                       String.valueOf(response.countries)));
        }
    }

    /**
     * Gives the horizontal list 1 a training adapter of type 1, passing this fragment as the click
     * listener. An unsuccessful or empty response leaves the trainings block in its default state.
     */
    @Override
    public void showRecentTrainings(TrainingsResponse trainingsResponse) {
        if (trainingsResponse.success && AppUtils.isListNotEmpty(trainingsResponse.trainings)) {
            linearLayoutTrainings.setVisibility(View.VISIBLE);
            TrainingAdapter adapter = new TrainingAdapter(this, 1, trainingsResponse.trainings);
            recyclerViewTrainings1.setAdapter(adapter);
        }
    }

    @Override
    public void onFailure() {

    }

    /**
     * Shows the server message, then restores the prize label that the click handler set to
     * "please wait".
     */
    @Override
    public void onBigPrizeActivated(SuccessResponse response) {
        showMessage(response.msg);
        textViewEnterBigPrize.setText(R.string.enter_the_draw);
    }

    @Override
    public void showBigPrizeImage(ImageResponse response) {
        // The image field is a relative path, so it is appended to the site's base address before
        // loading.
        if (response.success) {
            Picasso.get().load("https://academy.example/" + response.img).into(imageViewBigPrize);
        }
    }

    /**
     * The first due training fills the featured card with its avatar, name, instructor and
     * countdown. The remaining trainings go to the vertical list 3. With one training, subList(1,
     * 1) is empty, so list 3 gets an empty adapter. subList is a view over the response's list,
     * not a copy.
     */
    @Override
    public void showTrainingsDueSoon(TrainingsResponse response) {
        if (response.success
            && AppUtils.isListNotEmpty(response.trainings)) {
            List<Training> trainings = response.trainings;
            linearLayoutNotMissTrainings2.setVisibility(View.VISIBLE);

            Training notMissTraining = trainings.get(0);

            // The avatar URL combines the training id and its avatar file name under the events
            // path. A failed load shows the light gray color, and the StyledDialog transform is
            // applied before the image is shown.
            RequestCreator avatarRequest =
                    Picasso.get()
                            .load("https://academy.example/images/events/" + notMissTraining.getId() + "/" + notMissTraining.getTrainingAvatar());

            avatarRequest.error(R.color.lightgray);
            avatarRequest.transform(new StyledDialog(getContext()));
            avatarRequest.into(imageViewNotMissTrainingAvatar);

            textViewNotMissTrainingName.setText(notMissTraining.getTitle());
            textViewNotMissTrainingInstructor.setText(notMissTraining.getInstructorFullName());

            cardViewNotMissMainTraining.setOnClickListener(view -> onTrainingClick(notMissTraining));

            SimpleDateFormat format =
                    new SimpleDateFormat(Training.DATE_FORMAT, Locale.ENGLISH);

            // The current time is formatted and then parsed back with the same pattern and locale,
            // so both dates reach getTimeDifference through one formatter.
            String currentTime = format.format(new Date());

            // Any exception, including a parse failure of the training date, is printed, and the
            // three counters keep their layout text.
            try {
                // Remaining time until the training, keyed by "d", "h" and "m"
                Map<String, Long> times = AppUtils.getTimeDifference(format.parse(currentTime),
                                                                                  format.parse(notMissTraining
                                                                                                       .getFormationDate()));

                textViewNotMissTrainingMinute.setText(String.valueOf(times.get("m")));
                textViewNotMissTrainingHour.setText(String.valueOf(times.get("h")));
                textViewNotMissTrainingDay.setText(String.valueOf(times.get("d")));

            } catch (Exception e) {
                e.printStackTrace();
            }

            TrainingAdapter adapter = new TrainingAdapter(this,
                                                          3,
                                                          trainings.subList(1,
                                                                            trainings.size()));
            recyclerViewTrainings3.setAdapter(adapter);


            // The promoted-training block is also made visible here, not only in
            // showPromoTraining.
            relativeLayoutPromoTraining.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode,
                                                           resultCode,
                                                           data);

        // 2123 is the request code sent by onTrainingClick, so only a successful return from the
        // training details screen shows this toast.
        if (resultCode == Activity.RESULT_OK
            && requestCode == 2123) {
            Toast toast = Toast.makeText(getContext(),
                                         R.string.training_booked_successfully,
                                         Toast.LENGTH_LONG);
            // The toast gets a custom inflated layout in place of the default view. The layout is
            // inflated with no parent.
            toast.setView(LayoutInflater.from(getContext())
                                  .inflate(R.layout.layout_toast_white_success,
                                           null));
            toast.show();
        }
    }

    @OnClick
    void onClickFacebook() {

        // getPackageInfo throws NameNotFoundException when the app is not installed. The catch
        // then opens the page's web address.
        try {
            context.getPackageManager()
                    .getPackageInfo("com.facebook.katana",
                                                     0);
            startActivity(new Intent(Intent.ACTION_VIEW,
                                     Uri.parse("fb://page/100000000000000")));
        } catch (PackageManager.NameNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                                     Uri.parse("https://www.facebook.com/ExampleAcademy")));
        }
    }

    @OnClick
    void onClickInstagram() {
        Uri uri = Uri.parse("http://instagram.com/_u/exampleacademy/");
        Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);

        // Setting the package makes only that app eligible. When it is missing, startActivity
        // throws ActivityNotFoundException, and the plain profile URL is opened.
        instagramIntent.setPackage("com.instagram.android");

        try {
            startActivity(instagramIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                                     Uri.parse("http://instagram.com/exampleacademy/")));
        }
    }

    @OnClick
    void onClickLinkedIn() {
        startActivity(new Intent(Intent.ACTION_VIEW,
                                 Uri.parse("https://www.linkedin.com/company/example-academy/")));
    }

    @OnClick
    void onClickOurPartners() {
        startActivity(new Intent(context, PartnersCountriesActivity.class));
    }

    @OnClick
    void onClickWebsite() {
        startActivity(new Intent(Intent.ACTION_VIEW,
                                 Uri.parse("https://academy.example")));
    }

    /**
     * Inflates the layout without attaching it, then initializes fields, binds views, wires
     * listeners and starts loading in that order, because each step uses state set by the one
     * before.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_explore_development,
                                     container,
                                     false);

        initFields();
        initViews(view);
        setupListeners();
        loadData();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops the ad auto-scroll before ButterKnife releases the bound views. Both are
        // null-checked in case binding never happened.
        super.onDestroyView();
        presenter.detach();
        if (autoViewPagerAds != null) {
            autoViewPagerAds.stopAutoScroll();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        // The presenter is also detached here, after the fragment leaves its activity.
        super.onDetach();
        presenter.detach();
    }

    @OnClick
    void onTextViewEnterBigPrizeClicked() {
        // The label stays on "please wait" until onBigPrizeActivated restores it.
        presenter.activateBigPrize(accessToken);
        textViewEnterBigPrize.setText(R.string.please_wait);
    }

    @OnClick
    void onTextViewPSPClicked() {
        // Same install-or-prompt pattern as openInChrome, but the app is started from its launch
        // intent. getLaunchIntentForPackage returns null when the package has no launcher
        // activity, and then nothing is started.
        PackageManager pm = context.getPackageManager();
        if (!AppUtils.isPackageInstalled("net.sindibadinternational.psp"
                                                        ,
                                                pm)) {
            AppUtils.showInstallAppDialog(context,
                                                "net.sindibadinternational.psp"
                                               ,
                                               R.string.install_psp_application);
        } else {
            Intent intent = pm.getLaunchIntentForPackage("net.sindibadinternational.psp"
                                                        );
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void showStatus(int messageRes) {
        Toast.makeText(getContext(),
                       messageRes,
                                                 Toast.LENGTH_LONG).show();
    }

    /**
     * On success, splits the media library into books, videos and classrooms, and hands each part
     * to its own section method, which decides that section's visibility. On failure, only the
     * server message is shown.
     */
    @Override
    public void showRecentMedia(RecentMediaResponse response) {
        if (response.success) {
            MediaLibrary recentMedia =
                    response.recentMedia;
            List<Book> popularBooksList =
                    recentMedia.books;
            List<VideoItem> youtubeVideoList =
                    recentMedia.videoPlaylist;
            Classroom classrooms =
                    recentMedia.classrooms;

            setupBooks(popularBooksList);
            showVideo(youtubeVideoList);
            showVirtualClassrooms(classrooms);

        } else {
            showMessage(response.msg);
        }
    }

    /**
     * Builds the ad pager adapter, reversing the ads on right-to-left layouts, and sizes the page
     * indicator to the ad count. It then starts auto-scrolling and swaps the progress bar for the
     * pager and indicator. A successful but empty response leaves the progress bar showing.
     */
    @Override
    public void showAds(AdsResponse response) {
        if (response.success) {
            if (AppUtils.isListNotEmpty(response.ads)) {
                List<AdItem> adsList = response.ads;

                adsAdapter = new AdsPagerAdapter(context, adsList);

                if (isRightToLeft) {
                    adsAdapter.reverseAds();
                }
                autoViewPagerAds.setAdapter(adsAdapter);
                indicatorViewAds.setCount(adsList.size());

                // The first argument is ViewPager's reverseDrawingOrder, so pages draw in normal
                // order while the fade transformer runs.
                autoViewPagerAds.setPageTransformer(false,
                                                                  new FadePageTransformer());

                autoViewPagerAds.startAutoScroll();

                if (progressBarAds != null) {
                    progressBarAds.setVisibility(View.GONE);
                }
                autoViewPagerAds.setVisibility(View.VISIBLE);
                indicatorViewAds.setVisibility(View.VISIBLE);
            }
        } else {
            showMessage(response.msg);
        }
    }

    @Override
    public void onTrainingClick(Training training) {
        startActivityForResult(TrainingDetailsActivity.createIntent(getContext(), TrainingDetailsActivity.TYPE_EVENT, training),
                               2123);
    }

    /**
     * Fills the promoted training card when the response succeeds and holds a training. The date
     * shows the localized date plus the time reformatted with the 12-hour "hh:mm " pattern. The
     * place shows "city, country" when both are non-empty, and the address name otherwise. Both
     * the button and the whole card open the details screen.
     */
    @Override
    public void showPromoTraining(TrainingResponse trainingResponse) {
        if (trainingResponse.success) {
            Training notMissTraining = trainingResponse.training;
            if (notMissTraining != null) {
                RequestCreator avatarRequest =
                        Picasso.get()
                                .load("https://academy.example/images/events/" + notMissTraining.getId() + "/" + notMissTraining.getTrainingAvatar());
                avatarRequest.transform(new StyledDialog(context));
                avatarRequest.into(imageViewViewPromoAvatar);

                textViewTrainingNotToMissTitle.setText(notMissTraining.getTitle());
                textViewPromoTrainingCenter.setText(notMissTraining.getCenterName());
                String formatedDate = AppUtils.formatDateLocalized(notMissTraining.getFormationDate(),
                                                                                  isRightToLeft,
                                                                                  true) + 
                                                              " " + 
                                                              AppUtils.reformatDate(notMissTraining
                                        .getFormationDate(), Training.DATE_FORMAT, "hh:mm ");

                textViewPromoTrainingDate.setText(formatedDate);
                textViewPromoTrainingRemainingPlaces.setText(getString(R.string.remaining_places)
                                                             + " " + notMissTraining.getRemainingPlaces());
                if (!notMissTraining.getCity().isEmpty() && !notMissTraining.getCountry().isEmpty()) {
                    textViewPromoTrainingAddress.setText(notMissTraining.getCity() + context
                            .getResources()
                            .getString(R.string.comma) + " " + notMissTraining.getCountry());
                } else {
                    textViewPromoTrainingAddress.setText(notMissTraining.getAddressName());
                }
                buttonPromoBookNow.setOnClickListener(view -> onTrainingClick(notMissTraining));

                relativeLayoutPromoTraining.setOnClickListener(view -> onTrainingClick(notMissTraining));
                relativeLayoutPromoTraining.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemLongClick(View view,
                                int position,
                                CategoryInfo item) {

    }
}

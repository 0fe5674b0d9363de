/*
 * Robolectric tests that drive the client's content screens from end to end. Each test builds an
 * activity, waits for data served by the Backend, taps views and checks the Intent started, then
 * launches the next screen from that very Intent. setUp resets the backend store and logs in
 * client 1 with token tok-client, so every test starts from the same seed. The helpers find shown
 * text in a view tree, climb to its list row, and hand a screen's result back to the screen that
 * started it. Picasso and the web view's file-chooser parsing are replaced where Robolectric has
 * nothing to serve them.
 */
package com.nordavio.prosoft.nordavio.ui.client;

import static com.nordavio.prosoft.nordavio.ui.client.AccountScreensTest.click;
import static com.nordavio.prosoft.nordavio.ui.client.AccountScreensTest.started;
import static com.nordavio.prosoft.nordavio.ui.client.AccountScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.nordavio.backend.Backend;
import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.prefs.UserPreferences;
import com.nordavio.prosoft.nordavio.model.News;
import com.nordavio.prosoft.nordavio.ui.client.activities.LiveClassroomActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.MyPersonalPlanActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.NumberPlacesActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.PreviewPictureActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.VideoPlayerActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.bookscategory.BooksCategoryActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.forums.ForumsActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.instructor.InstructorProfileActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.main.MainActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.mylibrary.MyLibraryActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.PDFReaderActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.news.NewsDetailsActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.partnerscountries.PartnersCountriesActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.payment.PaymentActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.payment.PaymentMethodActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.stimulationcards.StimulationCardsActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.tracking.TrackingActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.trainings.TrainingDetailsActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.trainings.TrainingsActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.videoplaylist.VideoPlaylistActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.videotrainingprogram.VideoTrainingProgramActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.virtualclassroom.VirtualClassroomsActivity;
import com.nordavio.prosoft.nordavio.ui.custom.ExpandableTextView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;

/** The client's content screens, each launched as its caller does, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {

    Backend backend;

    @Before
    public void setUp() {
        // The reset discards rows that earlier tests inserted or changed, such as the extra
        // trainings or lowered remaining_places, so the seed values asserted below hold.
        backend = Backend.start().reset();
        // Picasso takes its context from this provider; without it, Picasso.get() inside the
        // screens would have no application to work with.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Application app = RuntimeEnvironment.getApplication();
        UserPreferences prefs = new UserPreferences(app);
        // The screens read these keys for the session; the token value reappears in the personal
        // plan URL asserted later.
        prefs.putString("access_token", "tok-client").putBoolean("loginstatus", true).putInt("id", 1);
        ((App) app).setPreferences(prefs);
    }

    /** The shown TextView whose text is s, or null. */
    static TextView find(View v, String s) {
        // A depth-first search that returns the first match in child order. isShown skips views
        // hidden directly or through an ancestor, and contentEquals compares characters whatever
        // CharSequence type the view holds.
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText()) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), s);
                if (t != null) return t;
            }
        return null;
    }

    static TextView waitText(Activity a, String s) throws InterruptedException {
        // Waits until the text is on screen, then looks it up again to return the view.
        waitFor(() -> find(a.getWindow().getDecorView(), s) != null);
        return find(a.getWindow().getDecorView(), s);
    }

    /** Clicks the list row that shows s. */
    static View rowWith(Activity a, String s) throws InterruptedException {
        // Climbs from the text to the child whose parent is a RecyclerView, which is the row's
        // item view. The text must be inside a list, otherwise the climb reaches a non-View parent
        // and the cast fails.
        View v = waitText(a, s);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static void tapRow(Activity a, String s) throws InterruptedException {
        click(rowWith(a, s));
    }

    public static Intent next(Activity a) {
        // Takes the intent off the shadow's queue, so each call returns the next one started.
        return shadowOf(a).getNextStartedActivity();
    }

    static <T extends Activity> T launch(Class<T> c, Intent i) {
        // setup() drives the activity through create, start, resume and visible, so its views
        // exist and its first requests are sent.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    @Test
    public void libraryListsCategoriesThenBooksThenOpensThePdf() throws Exception {
        Activity library = Robolectric.buildActivity(MyLibraryActivity.class).setup().get();
        // The category's name is passed on to the books screen as the "name" extra.
        tapRow(library, "Management");
        Intent books = next(library);
        assertEquals("Management", books.getStringExtra("name"));

        Activity category = launch(BooksCategoryActivity.class, books);
        tapRow(category, "Lead with purpose");
        Intent pdf = next(category);
        assertEquals("Lead with purpose", pdf.getStringExtra("title"));
        assertTrue(pdf.getStringExtra("url").endsWith("books/1.pdf"));
        // Turning the device recreates the reader from its saved state, with its title.
        PDFReaderActivity reader = Robolectric.buildActivity(PDFReaderActivity.class, pdf).setup().recreate().get();
        assertEquals("Lead with purpose", reader.getSupportActionBar().getTitle());
    }

    static String playing(Activity a) throws InterruptedException {
        // The tests read what the player plays from its content description, waiting until it is
        // set.
        YouTubePlayerView player = a.findViewById(R.id.youTubePlayerView);
        waitFor(() -> player.getContentDescription() != null);
        return player.getContentDescription().toString();
    }

    @Test
    public void videoCategoryOpensItsPlaylistWhichPlaysTheTappedVideo() throws Exception {
        Activity program = Robolectric.buildActivity(VideoTrainingProgramActivity.class).setup().get();
        tapRow(program, "Marketing");
        Activity playlist = launch(VideoPlaylistActivity.class, next(program));
        waitText(playlist, "Social media basics");
        // Before any tap, the playlist already plays its first video.
        assertEquals("v1", playing(playlist));
        View row = rowWith(playlist, "Social media basics");
        // A down event, one second of idle main looper, then an up event 1000 ms later: held
        // longer than a tap, so it counts as a long press.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a long press plays nothing", "v1", playing(playlist));
        // An ordinary tap on the same row switches the player to that row's video.
        tapRow(playlist, "Social media basics");
        assertEquals("v2", playing(playlist));
    }

    @Test
    public void videoPlayerPlaysTheVideoOfItsExtra() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class);
        intent.putExtra("video_id", "v3");
        assertEquals("v3", playing(launch(VideoPlayerActivity.class, intent)));
    }

    @Test
    public void classroomOpensItsLiveClass() throws Exception {
        Activity classrooms = Robolectric.buildActivity(VirtualClassroomsActivity.class).setup().get();
        tapRow(classrooms, "Leading remote teams");
        Intent live = next(classrooms);
        assertEquals("Leading remote teams", live.getStringExtra("title"));
        // The live screen is launched from the very intent the classroom list started, and its
        // player reports the class URL.
        assertEquals("https://class.example/1", playing(launch(LiveClassroomActivity.class, live)));
    }

    @Test
    public void stimulationCardOpensInFullAndShares() throws Exception {
        Activity cards = Robolectric.buildActivity(StimulationCardsActivity.class).setup().get();
        TextView quote = waitText(cards, "Learning never exhausts the mind.");
        assertTrue(quote instanceof ExpandableTextView);
        // Collapsed, the quote is limited to 3 lines; one click lifts the limit to
        // Integer.MAX_VALUE.
        assertEquals(3, quote.getMaxLines());
        quote.performClick();
        assertEquals(Integer.MAX_VALUE, quote.getMaxLines());

        ((View) quote.getParent()).findViewById(R.id.imageViewShare).performClick();
        Intent chooser = next(cards);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text starts with the quote, then a newline, " - " and the author.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Learning never exhausts the mind.\n - Leonardo da Vinci"));
    }

    @Test
    public void forumsSayComingSoon() throws Exception {
        Activity forums = Robolectric.buildActivity(ForumsActivity.class).setup().get();
        assertNotNull(waitText(forums, forums.getString(R.string.coming_soon)));
    }

    /** Plays the picture host's part: Picasso answers app-backend.example with a 6x4 picture. */
    static void servePictures() throws Exception {
        // setSingletonInstance throws once a singleton exists, so the static field is cleared by
        // reflection first.
        java.lang.reflect.Field single = Picasso.class.getDeclaredField("singleton");
        single.setAccessible(true);
        single.set(null, null);   // Picasso.get() of an earlier test
        Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).addRequestHandler(new RequestHandler() {
            @Override
            public boolean canHandleRequest(Request data) {
                // String.valueOf turns a null host into the text "null", so no exception is
                // thrown; requests to any other host fall through to Picasso's usual handlers.
                return data.uri != null && String.valueOf(data.uri.getHost()).endsWith("app-backend.example");
            }

            @Override
            public Result load(Request request, int networkPolicy) {
                // Every matching request gets a fresh 6 by 4 bitmap, which is why the preview
                // below has an intrinsic width of 6.
                return new Result(Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888), Picasso.LoadedFrom.NETWORK);
            }
        }).build());
    }

    @Test
    public void partnersGoFromCountryToCityToItsPartnersWhosePictureOpens() throws Exception {
        servePictures();
        Activity partners = Robolectric.buildActivity(PartnersCountriesActivity.class).setup().get();
        tapRow(partners, "Algeria");
        // Country and city are chosen in the same activity; the list is replaced at each level.
        tapRow(partners, "Oran");
        View row = (View) waitText(partners, "Cafe Milk").getParent();
        // Hotel Cirta belongs to another city, so it must not be listed among Oran's partners.
        assertEquals(null, find(partners.getWindow().getDecorView(), "Hotel Cirta"));
        View picture = row.findViewById(R.id.imageViewCity);
        waitFor(picture::hasOnClickListeners);   // once the picture has loaded
        picture.performClick();
        Intent preview = next(partners);
        assertEquals("https://www.app-backend.example/partners/3.png", preview.getStringExtra(PreviewPictureActivity.linkExtraKey));
        ImageView photo = launch(PreviewPictureActivity.class, preview).findViewById(R.id.photoView);
        waitFor(() -> photo.getDrawable() != null);
        assertEquals(6, photo.getDrawable().getIntrinsicWidth());
        // Back goes up one level within the screen, to Algeria's city list, instead of closing it.
        partners.onBackPressed();
        assertNotNull(waitText(partners, "Algiers"));
    }

    /** The web view's own file-chooser reading, which Robolectric has no provider for: the picked file's Uri. */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ShadowFileChooserParams {
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            // Follows the platform's contract: with RESULT_OK and a data Uri it returns a
            // one-element array, otherwise null.
            return resultCode == Activity.RESULT_OK && data != null && data.getData() != null ? new Uri[] {data.getData()} : null;
        }
    }

    @Test
    @Config(shadows = ShadowFileChooserParams.class)
    public void personalPlanOpensThePortalWithTheTokenReloadsOnPullAndUploadsAFile() throws Exception {
        Activity plan = Robolectric.buildActivity(MyPersonalPlanActivity.class).setup().get();
        WebView web = plan.findViewById(R.id.webView);
        // The token from setUp is appended as the portal's token query parameter.
        assertEquals("https://psp.portal.example/?token=tok-client", shadowOf(web).getLastLoadedUrl());

        SwipeRefreshLayout swipe = plan.findViewById(R.id.swipeRefreshLayout);
        pull(swipe);
        assertTrue(!swipe.isRefreshing());   // the page hides the spinner as it reloads
        // Pull-to-refresh reloads the page through a JavaScript URL instead of loading the address
        // again.
        assertEquals("javascript:window.location.reload( true )", shadowOf(web).getLastLoadedUrl());

        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // The callback is a lambda, so it records the chosen Uris in an array slot instead of a
        // local variable.
        Uri[][] picked = new Uri[1][];
        // Returning true means the web client took the request and will answer the callback later.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> picked[0] = uris, new WebChromeClient.FileChooserParams() {
            public Intent createIntent() {
                return pick;
            }

            public int getMode() {
                return MODE_OPEN;
            }

            public String[] getAcceptTypes() {
                return new String[] {"image/*"};
            }

            public boolean isCaptureEnabled() {
                return false;
            }

            public CharSequence getTitle() {
                return null;
            }

            public String getFilenameHint() {
                return null;
            }
        }));
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(plan).getNextStartedActivityForResult();
        // The screen launches the params' own intent, unchanged, with request code 100.
        assertEquals(100, started.requestCode);
        assertEquals(pick, started.intent);
        Uri file = Uri.parse("content://media/external/images/media/7");
        // Handing the result to the screen sends it back through parseResult above into the
        // callback, which receives the one picked file.
        shadowOf(plan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, picked[0][0]);
    }

    /** Pulls the list down by a thumb's drag, far enough to refresh, and lets the spinner settle. */
    static void pull(SwipeRefreshLayout v) throws Exception {
        long t = android.os.SystemClock.uptimeMillis();
        // The drag starts at y 10 and moves in 20 px steps, 40 of them, to y 800 at 20 ms apart,
        // then lifts at 900 ms, which is well past the distance needed to trigger a refresh.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 20; y <= 800; y += 20)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 50, 800, 0));
        // One second of main-looper time lets the refresh animation run, after which the layout
        // reports that it is refreshing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(v.isRefreshing());
        // Robolectric runs the spinner's animation but not the view's own end call, on which the layout notifies its listener
        java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(v.getChildAt(1));   // the spinner, after the page
    }

    @Test
    public void trainingsLoadTheNextPageOnScroll() throws Exception {
        // Twelve copies of training 1, with the id removed so the store gives each a new one and a
        // distinct title to tap later.
        for (int i = 0; i < 12; i++) {
            JsonObject t = backend.store().byId("trainings", 1).deepCopy();
            t.remove("id");
            t.addProperty("title", "Extra training " + i);
            backend.store().insert("trainings", t);
        }
        Activity trainings = Robolectric.buildActivity(TrainingsActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = trainings.findViewById(R.id.recyclerViewTrainings);
        // The first page holds 10 rows.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        // After showing the last row, a 10 px downward nested scroll makes the screen ask for the
        // next page; the count then reaches 17.
        list.dispatchNestedScroll(0, 10, 0, 0, null);
        waitFor(() -> list.getAdapter().getItemCount() == 17);
        list.scrollToPosition(16);
        // Extra training 11 is only in the second page, so opening it proves the loaded rows are
        // usable.
        tapRow(trainings, "Extra training 11");
        assertEquals(TrainingDetailsActivity.class.getName(), next(trainings).getComponent().getClassName());
    }

    /** Runs the next screen of a, as started for a result, and hands its result back to a. */
    static void answer(Activity a, Activity screen) {
        // Takes the intent a started for a result and delivers screen's result code and intent
        // through a's onActivityResult. Calls must go from the innermost screen outward, since
        // each screen passes its answer up only after receiving its child's result.
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** A shared training's details, its number of places, payment method and payment screen, each launched as the one before starts it. */
    static Activity[] bookingScreens(int training, String count, int methodButton, Class<? extends Activity> paymentType) {
        Intent share = new Intent(RuntimeEnvironment.getApplication(), TrainingDetailsActivity.class);
        // The "share" path makes the details screen load the training by id, instead of receiving
        // it from a list.
        share.putExtra("from", "share").putExtra("id", training);
        Activity details = launch(TrainingDetailsActivity.class, share);
        // The Book now button is enabled only once the training has loaded.
        waitFor(() -> details.findViewById(R.id.buttonBookNow).isEnabled());
        details.findViewById(R.id.buttonBookNow).performClick();
        // peek leaves the intent queued, so answer() can later take it from the same screen.
        Activity places = launch(NumberPlacesActivity.class, shadowOf(details).peekNextStartedActivityForResult().intent);
        ((TextView) places.findViewById(R.id.editTextNumberPlaces)).setText(count);
        places.findViewById(R.id.buttonConfirm).performClick();
        Activity method = launch(PaymentMethodActivity.class, shadowOf(places).peekNextStartedActivityForResult().intent);
        method.findViewById(methodButton).performClick();
        method.findViewById(R.id.buttonNext).performClick();
        return new Activity[] {details, places, method, launch(paymentType, shadowOf(method).peekNextStartedActivityForResult().intent)};
    }

    @Test
    public void sharedTrainingIsBookedThroughPlacesMethodAndCcpPayment() throws Exception {
        Activity[] screens = bookingScreens(2, "3", R.id.radioButtonCcp, PaymentActivity.class);
        Activity details = screens[0], places = screens[1], method = screens[2], payment = screens[3];
        TextView count = places.findViewById(R.id.editTextNumberPlaces);
        count.setText("99");
        // The count is capped at the training's 15 remaining places, so 99 becomes 15.
        assertEquals("15", count.getText().toString());   // no more than remain
        count.setText("3");
        payment.findViewById(R.id.buttonConfirm).performClick();
        waitFor(payment::isFinishing);

        JsonObject booking = backend.store().rows("bookings").get(backend.store().rows("bookings").size() - 1);
        assertEquals(2, booking.get("id_training").getAsInt());
        assertEquals(3, booking.get("places").getAsInt());
        // Choosing the CCP radio button is stored as payment type 2.
        assertEquals(2, booking.get("type_payement").getAsInt());
        // Booking 3 of the 15 places leaves 12.
        assertEquals(12, backend.store().byId("trainings", 2).get("remaining_places").getAsInt());
        answer(method, payment);
        answer(places, method);
        answer(details, places);
        // Once the results have passed back, the details screen finishes with RESULT_OK.
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
    }

    @Test
    public void bookingATrainingAlreadyReservedShowsTheDialog() throws Exception {
        Activity[] screens = bookingScreens(1, "1", R.id.radioButtonPayInPlace,   // the client booked it in the seed
                com.nordavio.prosoft.nordavio.ui.client.activities.invoice.InvoiceActivity.class);
        Activity places = screens[1], method = screens[2], payment = screens[3];
        payment.findViewById(R.id.buttonConfirm).performClick();
        waitFor(payment::isFinishing);
        answer(method, payment);
        answer(places, method);

        // The places screen stays open and shows the already-reserved dialog instead of passing a
        // result up.
        assertTrue(!places.isFinishing());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(find(dialog.getWindow().getDecorView(), places.getString(R.string.service_already_reserved)));
    }

    @Test
    public void aBookingRefusedByTheBackendShowsItsMessage() throws Exception {
        Activity[] screens = bookingScreens(2, "3", R.id.radioButtonCcp, PaymentActivity.class);
        Activity details = screens[0], places = screens[1], method = screens[2], payment = screens[3];
        // Remaining places drop to 1 after the screens are open, so the 3 places asked for are
        // refused at confirm.
        backend.store().byId("trainings", 2).addProperty("remaining_places", 1);   // booked by others meanwhile
        payment.findViewById(R.id.buttonConfirm).performClick();
        waitFor(payment::isFinishing);
        answer(method, payment);
        answer(places, method);
        answer(details, places);
        // The backend's refusal text surfaces as the latest toast once the results have passed
        // back.
        assertEquals("Not enough places", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trainingInstructorOpensTheProfile() throws Exception {
        Intent share = new Intent(RuntimeEnvironment.getApplication(), TrainingDetailsActivity.class);
        share.putExtra("from", "share").putExtra("id", 1);
        Activity details = launch(TrainingDetailsActivity.class, share);
        // Tapping the instructor's name on the details screen starts the profile screen.
        waitText(details, "Amina Cherif").performClick();
        Activity profile = launch(InstructorProfileActivity.class, next(details));
        assertNotNull(waitText(profile, "Amina Cherif"));
    }

    @Test
    public void trackingShowsTheProgressOfABooking() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackingActivity.class);
        intent.putExtra("id", 2);
        Activity tracking = launch(TrackingActivity.class, intent);
        assertNotNull(waitText(tracking, "NV-2"));
        // Dates are shown as abbreviated month, two-digit day and year, taken from booking 2 in
        // the seed.
        assertEquals("Mar 15, 2024", ((TextView) tracking.findViewById(R.id.textViewReceivedDate)).getText().toString());
        assertEquals("Feb 03, 2024", ((TextView) tracking.findViewById(R.id.textViewConfirmedDate)).getText().toString());
    }

    @Test
    public void newsDetailsShowTheTappedItemOrTheSharedOne() throws Exception {
        News news = new News();
        news.setTitleNews("Spring trainings");
        news.setContentNews("Twenty new trainings this spring.");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class);
        // A tapped item passes the whole News object in the "news" extra, so nothing needs
        // loading.
        assertNotNull(waitText(launch(NewsDetailsActivity.class, intent.putExtra("news", news)), "Twenty new trainings this spring."));

        Intent share = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class);
        share.putExtra("from", "share").putExtra("id", 1);
        // A shared item passes only an id, and the screen loads the news from the backend.
        assertNotNull(waitText(launch(NewsDetailsActivity.class, share), "Nordavio opens in Oran"));
    }

    @Test
    public void developmentTabOpensTheContentScreens() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(1).select();
        click(home.findViewById(R.id.linearLayoutLibrary));
        started(home, MyLibraryActivity.class);
        click(home.findViewById(R.id.linearLayoutVideoTraining));
        started(home, VideoTrainingProgramActivity.class);
        click(home.findViewById(R.id.linearLayoutClassroom));
        started(home, VirtualClassroomsActivity.class);
        click(home.findViewById(R.id.linearLayoutForums));
        started(home, ForumsActivity.class);
    }

    @Test
    public void exploreTabShowsTheFeedAndOpensTheScreens() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapRow(home, "Tunisian cuisine");
        // A request started from a fragment keeps its own code in the low 16 bits, and the
        // activity uses the upper bits for its bookkeeping, so masking leaves the fragment's 2123.
        assertEquals(2123, shadowOf(home).getNextStartedActivityForResult().requestCode & 0xffff);
        tapRow(home, "Lead with purpose");
        // Tapping a book in the feed opens the reader directly, with its title as an extra.
        assertEquals("Lead with purpose", next(home).getStringExtra("title"));
        click(home.findViewById(R.id.textViewAllCourses));
        started(home, TrainingsActivity.class);
        click(home.findViewById(R.id.textViewExplorePartners));
        started(home, PartnersCountriesActivity.class);
    }
}

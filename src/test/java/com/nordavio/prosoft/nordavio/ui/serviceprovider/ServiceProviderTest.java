/*
 * Exercises the service provider role under Robolectric. The tests cover the dashboard counts, the
 * bookings pager with accept and decline, editing and deleting instructors, the create sheet's
 * instructor, course and event forms, editing and deleting trainings from the lists, and the
 * partner files list. Before each test, logIn resets the backend and installs a provider session
 * with id 3. home() then builds the main activity and waits until the dashboard's booking count
 * reads "2", so later steps see loaded data. Navigation goes through follow, which takes the next
 * intent off the launching activity and builds its target. Outcomes are checked by polling backend
 * rows by id or field. The static helpers are package or public visible so that other tests can
 * reuse them.
 */
package com.nordavio.prosoft.nordavio.ui.serviceprovider;

import static com.nordavio.prosoft.nordavio.ui.client.AccountScreensTest.click;
import static com.nordavio.prosoft.nordavio.ui.client.AccountScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.nordavio.backend.Backend;
import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.prefs.UserPreferences;
import com.nordavio.prosoft.nordavio.ui.client.activities.trainings.TrainingDetailsActivity;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.ClientInfoActivity;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.ServiceProviderMainActivity;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.addinstructor.AddInstructorActivity;
import com.nordavio.prosoft.nordavio.model.Training;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.SelectAddressActivity;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.addevent.AddEventActivity;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.addtraining.AddTrainingActivity;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.editevent.EditEventActivity;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.offerbooking.OfferBookingDetailsActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.files.PartnerFilesActivity;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.editinstructor.EditInstructorActivity;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.activities.instructor.InstructorsActivity;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.booking.BookingFragment;
import com.nordavio.prosoft.nordavio.ui.serviceprovider.fragments.booking.BookingPendingFragment;
import com.squareup.picasso.PicassoProvider;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.osmdroid.util.GeoPoint;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The service provider's home and screens, run against the backend stand-in as the provider Nadia. */
@RunWith(RobolectricTestRunner.class)
public class ServiceProviderTest {

    /**
     * Assigned in logIn before every test and read by the polling checks on rows.
     */
    Backend backend;

    @Before
    public void logIn() {
        // The reset comes first, so the seeded ids the tests rely on hold, such as bookings 1 and
        // 3, instructors 1 and 2, and trainings 1, 3 and 4.
        backend = Backend.start().reset();
        Robolectric.setupContentProvider(PicassoProvider.class);
        UserPreferences prefs = new UserPreferences(RuntimeEnvironment.getApplication());
        // The id 3 is also the provider id the backend is expected to record on a new instructor.
        prefs.putString("access_token", "tok-provider").putInt("id", 3).putString("first_name", "Nadia")
                .putString("user_type", "service_provider").putBoolean("loginstatus", true);
        ((App) RuntimeEnvironment.getApplication()).setPreferences(prefs);
    }

    /**
     * Removes the next started intent of from, including one started for a result, and asserts its
     * target class. It then builds that activity from the same intent. If nothing was started,
     * next is null and the call throws.
     */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Returns null once the row is gone, which is what the delete checks poll for.
     */
    static JsonObject row(Backend b, String table, int id) {
        return b.store().byId(table, id);
    }

    /** A row of a list, laid out as on a screen. */
    public static View rowOf(RecyclerView list, int position) {
        // A RecyclerView under Robolectric has no size until it is measured and laid out. Forcing
        // an exact 1000 by 4000 layout binds holders for the rows that fit. A position that has no
        // holder yields null, and reading itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first search through the view tree. It returns the first RecyclerView it meets, or
     * null if the subtree has none.
     */
    static RecyclerView recyclerIn(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recyclerIn(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Callers read the returned fragment's view, so this works only while getItem hands back the
     * fragment instance the pager attached, not a new one.
     */
    static Fragment page(ServiceProviderMainActivity home, int position) {
        ViewPager pager = home.findViewById(R.id.viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    ServiceProviderMainActivity home() {
        ServiceProviderMainActivity home = Robolectric.buildActivity(ServiceProviderMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceProviderMainActivity.class)).setup().get();
        // Polls until the dashboard's booking count reads "2". contentEquals compares the
        // CharSequence directly, without converting it to a String.
        waitFor(() -> "2".contentEquals(((TextView) page(home, 0).getView().findViewById(R.id.textViewBookings)).getText()));
        return home;
    }

    @Test
    public void dashboardShowsStatsAndBookingsOpenOnPendingWhereOneIsAccepted() {
        ServiceProviderMainActivity home = home();
        assertEquals("2", ((TextView) page(home, 0).getView().findViewById(R.id.textViewInstructors)).getText().toString());
        // The bookings tile switches the home pager to page 3, and that page's own pager opens on
        // tab 0, the pending list.
        page(home, 0).getView().findViewById(R.id.linearLayoutBookings).performClick();
        assertEquals(3, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        BookingFragment bookings = (BookingFragment) page(home, 3);
        ViewPager tabs = bookings.getView().findViewById(R.id.viewpager);
        assertEquals(0, tabs.getCurrentItem());
        Fragment pendingPage = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(0);
        assertTrue(pendingPage instanceof BookingPendingFragment);
        RecyclerView pending = pendingPage.getView().findViewById(R.id.recyclerView);
        // There are two pending bookings. Accepting the first sets booking 1 to status 1 in the
        // store and removes it from the list, leaving one row.
        waitFor(() -> pending.getAdapter() != null && pending.getAdapter().getItemCount() == 2);
        rowOf(pending, 0).findViewById(R.id.textViewAccept).performClick();
        waitFor(() -> row(backend, "bookings", 1).get("status").getAsInt() == 1);
        waitFor(() -> pending.getAdapter().getItemCount() == 1);
        // contact the client of the other booking
        rowOf(pending, 0).findViewById(R.id.textViewContactInfo).performClick();
        // The contact click is followed from home, so the client screen is started through the
        // home activity.
        ClientInfoActivity info = follow(home, ClientInfoActivity.class);
        assertEquals("Amel Haddad", ((TextView) info.findViewById(R.id.textViewFullName)).getText().toString());
    }

    @Test
    public void instructorsAreListedEditedAndDeleted() {
        ServiceProviderMainActivity home = home();
        page(home, 0).getView().findViewById(R.id.linearLayoutInstructors).performClick();
        InstructorsActivity instructors = follow(home, InstructorsActivity.class);
        RecyclerView list = instructors.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("Amina Cherif", ((TextView) rowOf(list, 0).findViewById(R.id.textViewFullName)).getText().toString());

        rowOf(list, 0).findViewById(R.id.textViewEdit).performClick();
        // Edit starts a screen for a result, carrying instructor_id 1 for the first listed
        // instructor.
        Intent edit = shadowOf(instructors).getNextStartedActivityForResult().intent;
        assertEquals(1, edit.getIntExtra("instructor_id", 0));
        EditInstructorActivity form = Robolectric.buildActivity(EditInstructorActivity.class, edit).setup().get();
        EditText firstName = form.findViewById(R.id.editTextFirstName);
        // Waits for the form to load the instructor's first name before changing it, so the load
        // does not overwrite the edit.
        waitFor(() -> "Amina".contentEquals(firstName.getText()));
        firstName.setText("Aminata");
        click(form.findViewById(R.id.buttonUpdate));
        waitFor(() -> "Aminata".equals(row(backend, "instructors", 1).get("first_name").getAsString()));

        // Deleting the second row removes instructor 2, first from the store and then from the
        // list.
        rowOf(list, 1).findViewById(R.id.textViewDelete).performClick();
        waitFor(() -> row(backend, "instructors", 2) == null);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    /** The create sheet, the home's "Create" page. */
    Activity fromSheet(int entry, Class<? extends Activity> screen) {
        // Page 4 of the home pager is the create sheet, and entry is the id of one of its items.
        ServiceProviderMainActivity home = home();
        page(home, 4).getView().findViewById(entry).performClick();
        return follow(home, screen);
    }

    @Test
    public void sheetAddsAnInstructor() {
        Activity form = fromSheet(R.id.linearLayoutAddInstructor, AddInstructorActivity.class);
        ((EditText) form.findViewById(R.id.editTextFirstName)).setText("Rania");
        ((EditText) form.findViewById(R.id.editTextLastName)).setText("Amrani");
        ((EditText) form.findViewById(R.id.editTextFunction)).setText("Design");
        click(form.findViewById(R.id.buttonUpdate));
        waitFor(() -> backend.store().find("instructors", "first_name", "Rania") != null);
        // The new instructor must carry id_provider 3, the session's id set in logIn.
        assertEquals(3, backend.store().find("instructors", "first_name", "Rania").get("id_provider").getAsInt());
    }

    /** Picks an image as the user would: the picker returns a file, the crop screen returns it. */
    public static void pickImage(Activity form, int view) throws Exception {
        // Writes a real 8 by 8 PNG to the cache so that the picked URI points at a file the crop
        // screen can decode.
        File file = new File(form.getCacheDir(), "picked.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        click(form.findViewById(view));
        // The first screen started is a content picker for ACTION_GET_CONTENT. Its result returns
        // the file's URI.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Receiving the picker's result makes the form start the crop screen. That screen is
        // built, and its result code and intent are passed back to the form.
        Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
        ActivityController<CropImageActivity> cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup();
        shadowOf(form).receiveResult(crop, shadowOf(cropper.get()).getResultCode(), shadowOf(cropper.get()).getResultIntent());
    }

    @Test
    public void sheetCreatesACourseWithInstructorAndCoverAfterAnEmptyTitleIsRefused() throws Exception {
        // Days and hours are filled but the title is empty. The submit must set an error on the
        // title and send no provider/add_training request.
        Activity form = fromSheet(R.id.linearLayoutCreateCourse, AddTrainingActivity.class);
        ((EditText) form.findViewById(R.id.editTextDays)).setText("3");
        ((EditText) form.findViewById(R.id.editTextHours)).setText("12");
        click(form.findViewById(R.id.buttonAddCourse));
        assertNotNull(((EditText) form.findViewById(R.id.editTextTitle)).getError());
        assertNull(backend.lastRequest("provider/add_training"));

        ((EditText) form.findViewById(R.id.editTextTitle)).setText("Public speaking");
        click(form.findViewById(R.id.textViewAddInstructor));
        // Waits until the instructor chooser dialog is showing and contains a RecyclerView,
        // because its list can be filled after the dialog opens.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && recyclerIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        RecyclerView choices = recyclerIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Picks the second choice. The course is later stored with instructor_id 2.
        rowOf(choices, 1).findViewById(R.id.root).performClick();
        assertEquals("Omar Djebbar", ((TextView) form.findViewById(R.id.textViewInstructor)).getText().toString());
        pickImage(form, R.id.imageViewCover);
        click(form.findViewById(R.id.buttonAddCourse));
        waitFor(() -> backend.store().find("trainings", "title", "Public speaking") != null);
        JsonObject course = backend.store().find("trainings", "title", "Public speaking");
        assertEquals(2, course.get("instructor_id").getAsInt());
        // The stored time is 3, the days value, and not the 12 typed for hours.
        assertEquals(3, course.get("time").getAsInt());
        assertEquals("cover", course.get("training_avatar").getAsString());
        // The form finishes itself once the course has been saved.
        waitFor(form::isFinishing);
    }

    @Test
    public void eventsAndCoursesPagesListTheProvidersTrainingsAndTheSheetCreatesAnEvent() {
        ServiceProviderMainActivity home = home();
        // The courses tile switches the home pager to page 2. Idling lets the change settle, and
        // that page's inner pager opens on tab 1, the courses list.
        page(home, 0).getView().findViewById(R.id.linearLayoutCourses).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) home.findViewById(R.id.viewpager)).getCurrentItem());
        ViewPager tabs = page(home, 2).getView().findViewById(R.id.viewpager);
        assertEquals(1, tabs.getCurrentItem());
        RecyclerView courses = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(1).getView().findViewById(R.id.recyclerView);
        waitFor(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 2);
        assertEquals("English for business", ((TextView) rowOf(courses, 0).findViewById(R.id.textViewTitle)).getText().toString());

        page(home, 4).getView().findViewById(R.id.linearLayoutCreateEvent).performClick();
        // follow returns an AddEventActivity, which is assigned to an EditEventActivity variable,
        // so AddEventActivity is a subclass of EditEventActivity.
        EditEventActivity form = follow(home, AddEventActivity.class);
        ((EditText) form.findViewById(R.id.editTextTitle)).setText("Open day");
        ((EditText) form.findViewById(R.id.editTextPrice)).setText("800");
        ((EditText) form.findViewById(R.id.editTextNumberPlaces)).setText("30");
        // Only the start date is picked. Submitting now raises the choose_dates toast, so an end
        // date is required too.
        click(form.findViewById(R.id.viewStartDate));
        pickDateAndTime();
        click(form.findViewById(R.id.buttonAddEvent));
        assertEquals(form.getString(R.string.choose_dates), ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.viewEndDate));
        pickDateAndTime();
        // the address point: a tap on the map opens SelectAddressActivity, which answers with "location"
        form.findViewById(R.id.mapView).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 1, 5, 5, 0));
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(SelectAddressActivity.class.getName(), pick.getComponent().getClassName());
        // GeoPoint is cast to Parcelable to select the matching putExtra. Its latitude of 35.7 is
        // later checked on the stored event.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("location", (android.os.Parcelable) new GeoPoint(35.7, -0.6)));
        // Waits until the three currencies have loaded into the spinner, so the submit reads a
        // selected currency.
        waitFor(() -> ((android.widget.Spinner) form.findViewById(R.id.spinnerCurrencies)).getCount() == 3);
        click(form.findViewById(R.id.buttonAddEvent));
        waitFor(() -> backend.store().find("trainings", "title", "Open day") != null);
        JsonObject event = backend.store().find("trainings", "title", "Open day");
        assertEquals("event", event.get("kind").getAsString());
        assertEquals(35.7, event.get("address_latitude").getAsDouble(), 1e-6);
        assertEquals("DZD", event.get("currency").getAsString());
    }

    /**
     * Button -1 is DialogInterface.BUTTON_POSITIVE. Confirming the date and idling lets the time
     * dialog appear, and that dialog is confirmed the same way.
     */
    static void pickDateAndTime() {
        ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((android.app.TimePickerDialog) ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anEventOpenedForEditingIsDeleted() {
        // Training 3 is converted from its store row through Gson and passed under Training.TAG,
        // the way the edit screen receives it.
        Training event = new com.google.gson.Gson().fromJson(backend.store().byId("trainings", 3), Training.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditEventActivity.class).putExtra(Training.TAG, event);
        EditEventActivity form = Robolectric.buildActivity(EditEventActivity.class, intent).setup().get();
        assertEquals("Language fair", ((EditText) form.findViewById(R.id.editTextTitle)).getText().toString());
        click(form.findViewById(R.id.textViewDelete));
        waitFor(() -> row(backend, "trainings", 3) == null);
    }

    @Test
    public void fromTheListsACourseIsEditedAndAnEventDeleted() {
        ServiceProviderMainActivity home = home();
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) page(home, 2).getView().findViewById(R.id.viewpager)).getAdapter();
        RecyclerView courses = tabs.getItem(1).getView().findViewById(R.id.recyclerView);
        waitFor(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 2);
        // Tapping a course opens its details. For the provider, the booking button reads "Edit".
        rowOf(courses, 0).performClick();
        TrainingDetailsActivity details = follow(home, TrainingDetailsActivity.class);
        assertEquals("Edit", ((TextView) details.findViewById(R.id.buttonBookNow)).getText().toString());
        click(details.findViewById(R.id.buttonBookNow));
        // peek leaves the intent queued so that follow can still take it. The intent is kept for
        // the receiveResult call below.
        Intent edit = shadowOf(details).peekNextStartedActivityForResult().intent;
        AddTrainingActivity course = follow(details, AddTrainingActivity.class);
        ((EditText) course.findViewById(R.id.editTextTitle)).setText("Business English");
        click(course.findViewById(R.id.buttonAddCourse));
        waitFor(() -> "Business English".equals(row(backend, "trainings", 1).get("title").getAsString()));
        waitFor(course::isFinishing);
        // Passes the course form's result code back with no data. The details screen must finish
        // without reporting RESULT_OK.
        shadowOf(details).receiveResult(edit, shadowOf(course).getResultCode(), null);
        assertTrue(details.isFinishing());
        assertNotEquals("an edit is no booking", Activity.RESULT_OK, shadowOf(details).getResultCode());

        RecyclerView events = tabs.getItem(0).getView().findViewById(R.id.recyclerView);
        waitFor(() -> events.getAdapter() != null && events.getAdapter().getItemCount() == 2);
        // The second row in the events tab is training 4. Its details button leads to
        // EditEventActivity, where delete removes it.
        rowOf(events, 1).performClick();
        details = follow(home, TrainingDetailsActivity.class);
        click(details.findViewById(R.id.buttonBookNow));
        click(follow(details, EditEventActivity.class).findViewById(R.id.textViewDelete));
        waitFor(() -> row(backend, "trainings", 4) == null);
    }

    @Test
    public void bookingFromANotificationIsDeclined() {
        // Opened with only id_booking 3, as a notification would open it. The screen loads the
        // booking itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfferBookingDetailsActivity.class).putExtra("id_booking", 3);
        OfferBookingDetailsActivity details = Robolectric.buildActivity(OfferBookingDetailsActivity.class, intent).setup().get();
        TextView name = details.findViewById(R.id.textViewFullName);
        waitFor(() -> "Amel Haddad".contentEquals(name.getText()));
        click(details.findViewById(R.id.textViewDecline));
        // Declining sets booking 3 to status 2, and the screen then finishes.
        waitFor(() -> row(backend, "bookings", 3).get("status").getAsInt() == 2);
        waitFor(details::isFinishing);
    }

    @Test
    public void dashboardOpensThePartnerFiles() {
        ServiceProviderMainActivity home = home();
        page(home, 0).getView().findViewById(R.id.linearLayoutFiles).performClick();
        PartnerFilesActivity files = follow(home, PartnerFilesActivity.class);
        RecyclerView list = files.findViewById(R.id.recyclerView);
        // Waits for both partner files to appear in the list.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }
}

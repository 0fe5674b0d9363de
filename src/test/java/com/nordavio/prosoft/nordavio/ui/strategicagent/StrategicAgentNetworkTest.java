/*
 * Drives the strategic agent's network screens under Robolectric: inviting a sub-agent into a
 * domain, listing, filtering, editing and deleting service providers, adding a hotel provider, and
 * uploading its documents. Each test starts an activity from a built or captured Intent, types
 * into its views and clicks, then checks the views or the rows the Backend store holds. setUp
 * resets the Backend and writes a logged-in strategic agent into UserPreferences before any
 * activity is built, because the screens read the token and user type from there. A screen opened
 * for a result is run by hand: forResult starts the peeked request as its own activity, and
 * giveResult pops that same request and feeds the child's result back. Network replies are awaited
 * with waitFor rather than assumed.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent;

import static com.nordavio.prosoft.nordavio.ui.strategicagent.StrategicAgentTest.start;
import static com.nordavio.prosoft.nordavio.ui.client.AccountScreensTest.click;
import static com.nordavio.prosoft.nordavio.ui.client.AccountScreensTest.waitFor;
import static com.nordavio.prosoft.nordavio.ui.serviceprovider.ServiceProviderTest.pickImage;
import static com.nordavio.prosoft.nordavio.ui.serviceprovider.ServiceProviderTest.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nordavio.backend.Backend;
import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.model.Service;
import com.nordavio.prosoft.nordavio.prefs.UserPreferences;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.StrategicAgentMainActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.AddServiceProviderActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.ServiceProviderTypeActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.documents.ServiceProviderDocumentsActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.hotel.HotelFormActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addsubagent.AddSubAgentActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.choosedomain.ChooseDomainActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.serviceprovider.ServiceProviderActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.serviceprovider.ServiceProviderDetailsActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The strategic agent's network: inviting sub-agents, its service providers and adding a hotel with documents. */
@RunWith(RobolectricTestRunner.class)
public class StrategicAgentNetworkTest {

    /**
     * Handle to the in-process server the screens call; tests read its store to see what the app
     * sent.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // reset() gives every test the same seeded rows, so counts such as two providers or two
        // domains hold whatever an earlier test deleted or added.
        backend = Backend.start().reset();
        App app = (App) RuntimeEnvironment.getApplication();
        UserPreferences prefs = new UserPreferences(app);
        // This must be written before any activity is built, since the screens take the token and
        // user type from these prefs; the id 5 written here is the agent id that later assertions
        // expect.
        prefs.putString("access_token", "tok-agent").putString("user_type", "strategic_agent")
                .putInt("id", 5).putString("first_name", "Rachid").putBoolean("loginstatus", true);
        // Installs this instance on the App, so screens that read preferences through the
        // application see this user.
        app.setPreferences(prefs);
        // Sets up Picasso's content provider so that screens loading images through Picasso find
        // it initialised.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        // Drains the messages still queued on the main looper, so work posted by the last click
        // runs before the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText replaces the whole text in one call, so any text watchers on the field fire once
     * with the full string.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Opens the screen the click starts for a result, lets the user act on it, hands its result back. */
    private static Activity forResult(Activity from, View clicked, Class<? extends Activity> type) {
        // The click only queues a start-for-result request on from; nothing runs until the peeked
        // intent is built below.
        click(clicked);
        // Peeking rather than popping leaves the request queued, so giveResult can later take the
        // same IntentForResult and match its request code.
        return start(type, shadowOf(from).peekNextStartedActivityForResult().intent);
    }

    private static void giveResult(Activity from, Activity to) {
        // Pops the request that forResult left queued; its intent is what receiveResult uses to
        // find the pending request code.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        // Hands the child's stored result code and result intent to from's onActivityResult, as
        // the framework would once the child finishes.
        shadowOf(from).receiveResult(asked.intent, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    @Test
    public void inviteASubAgentByEmailIntoAChosenDomain() throws Exception {
        StrategicAgentMainActivity home = start(StrategicAgentMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StrategicAgentMainActivity.class));
        click(home.findViewById(R.id.buttonActions));
        click(home.findViewById(R.id.linearLayoutAddSubAgent));
        // The action-sheet row starts the invite screen; its captured intent is built through
        // setup so the screen is resumed.
        AddSubAgentActivity invite = start(AddSubAgentActivity.class, shadowOf(home).getNextStartedActivity());
        // The address typed first has no dot after the @, so the send button can be checked as
        // still disabled once a domain is chosen.
        type(invite, R.id.editTextEmail, "amel@nordavio");
        Activity domains = forResult(invite, invite.findViewById(R.id.textViewAddDomain), ChooseDomainActivity.class);
        RecyclerView list = domains.findViewById(R.id.recyclerView);
        // The domain list fills from a network reply, so the test waits until both seeded domains
        // are shown.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Row index 1 is the second domain; its label is shown below and its id 2 travels into the
        // invitation.
        click(rowOf(list, 1).findViewById(R.id.relativeLayout));
        click(domains.findViewById(R.id.buttonConfirm));
        // Confirm set the result on the domain screen; giveResult delivers it so the invite screen
        // shows the chosen domain.
        giveResult(invite, domains);
        assertEquals("Hotels", ((TextView) invite.findViewById(R.id.textViewDomain)).getText().toString());
        // The domain is set but the first address fails the screen's check, so the button needs
        // both before it enables.
        assertFalse(invite.findViewById(R.id.buttonSendInvitation).isEnabled());

        type(invite, R.id.editTextEmail, "amel@nordavio.test");
        assertTrue(invite.findViewById(R.id.buttonSendInvitation).isEnabled());
        click(invite.findViewById(R.id.buttonSendInvitation));
        // Sending is asynchronous; waiting on the stored row shows the request reached the server.
        waitFor(() -> backend.store().rows("subagent_invitations").size() == 1);
        JsonObject invitation = backend.store().rows("subagent_invitations").get(0);
        assertEquals("amel@nordavio.test", invitation.get("emailOrPhone").getAsString());
        // Worked example: list position 1 arrives as id_domain 2, so the screen sends the domain's
        // id, not its row index.
        assertEquals(2, invitation.get("id_domain").getAsInt());
    }

    /**
     * Common opening for the provider tests: home, the providers shortcut, then a wait until both
     * seeded providers are listed, so later row indexes exist.
     */
    private ServiceProviderActivity providers() throws Exception {
        StrategicAgentMainActivity home = start(StrategicAgentMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StrategicAgentMainActivity.class));
        click(home.findViewById(R.id.linearLayoutServiceProviders));
        ServiceProviderActivity providers = start(ServiceProviderActivity.class, shadowOf(home).getNextStartedActivity());
        RecyclerView list = providers.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        return providers;
    }

    @Test
    public void serviceProvidersFilteredByDomainAndDeleted() throws Exception {
        ServiceProviderActivity providers = providers();
        RecyclerView list = providers.findViewById(R.id.recyclerView);
        // The count is asserted right after this click with no wait, so the domain filter acts on
        // the list already loaded.
        click(rowOf(providers.findViewById(R.id.recyclerViewDomains), 2).findViewById(R.id.radioButton));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Cirta SPA", ((TextView) rowOf(list, 0).findViewById(R.id.textViewName)).getText().toString());
        click(rowOf(list, 0).findViewById(R.id.textViewDelete));
        // The row leaves the list only after the server answers the delete, hence the wait.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertNull(backend.store().find("service_providers", "institution", "Cirta SPA"));
        // One of the two seeded providers remains, so the delete hit only the filtered row.
        assertEquals(1, backend.store().rows("service_providers").size());
    }

    @Test
    public void serviceProviderOpenedAndEdited() throws Exception {
        ServiceProviderActivity providers = providers();
        // Row 0 is the provider with id 1, the row the store check below reads.
        click(rowOf(providers.findViewById(R.id.recyclerView), 0));
        ServiceProviderDetailsActivity details = start(ServiceProviderDetailsActivity.class, shadowOf(providers).getNextStartedActivity());
        assertEquals("Nadia Saidi", ((TextView) details.findViewById(R.id.editTextBusinessOwner)).getText().toString());
        type(details, R.id.editTextInstitutionName, "Savoir Academy");
        click(details.findViewById(R.id.buttonStep2));
        // Saving is asynchronous; the wait ends once the store holds the new institution name.
        waitFor(() -> "Savoir Academy".equals(backend.store().byId("service_providers", 1).get("institution").getAsString()));
        // The owner was not retyped, so its unchanged value shows the form sends the fields it
        // loaded, not just the edited one.
        assertEquals("Nadia Saidi", backend.store().byId("service_providers", 1).get("owner").getAsString());
    }

    @Test
    public void aHotelProviderEditedKeepsItsCountryCode() throws Exception {
        ServiceProviderActivity providers = providers();
        // Row 1 is the hotel provider with id 2, which opens the hotel variant of the details
        // form.
        click(rowOf(providers.findViewById(R.id.recyclerView), 1));
        ServiceProviderDetailsActivity details = start(ServiceProviderDetailsActivity.class, shadowOf(providers).getNextStartedActivity());
        type(details, R.id.editTextHotelName, "Cirta Palace");
        type(details, R.id.editTextVisaUrl, "https://pay.example/cirta");
        click(details.findViewById(R.id.buttonNext));
        waitFor(() -> "Cirta Palace".equals(backend.store().byId("service_providers", 2).get("name").getAsString()));
        // The country code is never typed on this form, so this checks that the edit keeps the
        // stored value.
        assertEquals("TN", backend.store().byId("service_providers", 2).get("country_code").getAsString());
    }

    @Test
    public void addAHotelProvider() throws Exception {
        ServiceProviderTypeActivity types = start(ServiceProviderTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceProviderTypeActivity.class));
        ((Spinner) types.findViewById(R.id.spinnerType)).setSelection(1);
        // The spinner's selection callback is posted, so the looper is idled before Next reads it;
        // position 1 is the type that is stored below as type 1.
        shadowOf(Looper.getMainLooper()).idle();
        click(types.findViewById(R.id.buttonNext));
        Activity verify = start(AddServiceProviderActivity.class, shadowOf(types).getNextStartedActivity());
        type(verify, R.id.editTextEmail, "hotel@nordavio.test");
        click(verify.findViewById(R.id.buttonStep1));
        // The email check is a server round trip; the form opens only after it replies.
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        HotelFormActivity form = start(HotelFormActivity.class, shadowOf(verify).getNextStartedActivity());
        type(form, R.id.editTextHotelName, "Hotel El Djazair");
        type(form, R.id.editTextHotelOwner, "Karim Benali");
        type(form, R.id.editTextDescription, "Historic hotel");
        click(form.findViewById(R.id.buttonNext));
        // With the phone blank, Next stops with an error on the phone field before anything is
        // sent.
        assertTrue(((TextView) form.findViewById(R.id.editTextPhone)).getError() != null);
        type(form, R.id.editTextPhone, "550123456");
        click(form.findViewById(R.id.buttonNext));
        // Once the phone is filled, validation moves on and flags the missing destination.
        assertTrue(((TextView) form.findViewById(R.id.textViewDestination)).getError() != null);

        // The Places screen (a stand-in whose Geocoder finds nothing under Robolectric) answers with the chosen place.
        click(form.findViewById(R.id.linearLayoutDestination));
        // The extra keys are the ones the form reads from the returned place; latitude and
        // longitude are passed as doubles.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("place_name", "Algiers").putExtra("place_address", "Algiers")
                        .putExtra("place_lat", 36.75).putExtra("place_lng", 3.06));
        click(form.findViewById(R.id.buttonNext));
        waitFor(() -> backend.store().find("service_providers", "institution", "Hotel El Djazair") != null);
        JsonObject hotel = backend.store().find("service_providers", "institution", "Hotel El Djazair");
        // Type 1 is the one chosen at spinner position 1 on the first screen.
        assertEquals(1, hotel.get("type").getAsInt());
        // the Places screen's intent stays in the started list: wait for the documents step's
        waitFor(() -> shadowOf(form).peekNextStartedActivity().hasExtra("center_id"));
        Intent documents = shadowOf(form).getNextStartedActivity();
        // The documents step receives the new provider's id as center_id, which ties later uploads
        // to the row just created.
        assertEquals(hotel.get("id").getAsInt(), documents.getIntExtra("center_id", 0));
        assertEquals(ServiceProviderDocumentsActivity.class.getName(), documents.getComponent().getClassName());
    }

    @Test
    public void hotelDocumentUploadedThenDeleted() throws Exception {
        // Opened directly with provider 2 and the hotel service type as extras, with no form step
        // before it.
        ServiceProviderDocumentsActivity documents = start(ServiceProviderDocumentsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceProviderDocumentsActivity.class)
                        .putExtra("center_id", 2).putExtra("service_type", Service.ServiceType.hotel));
        // pickImage feeds an image into the commerce-register slot; the upload is asynchronous,
        // and the delete icon appears only once it succeeds.
        pickImage(documents, R.id.imageViewRegisterCommerce);
        waitFor(() -> documents.findViewById(R.id.imageViewDeleteRegisterCommerce).getVisibility() == View.VISIBLE);
        assertEquals(1, backend.store().findAll("provider_documents", "id_provider", 2).size());
        // The commerce-register slot is stored as document type 1.
        assertEquals(1, backend.store().findAll("provider_documents", "id_provider", 2).get(0).get("type").getAsInt());
        click(documents.findViewById(R.id.imageViewDeleteRegisterCommerce));
        // The icon hides only after the server removes the row, and then no document is left for
        // provider 2.
        waitFor(() -> documents.findViewById(R.id.imageViewDeleteRegisterCommerce).getVisibility() == View.GONE);
        assertEquals(0, backend.store().findAll("provider_documents", "id_provider", 2).size());
    }
}

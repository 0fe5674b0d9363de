/*
 * Exercises the strategic agent's main jobs through the real screens under Robolectric: the home
 * dashboard and its action sheets, logout, buying and transferring cards, answering a sub-agent's
 * card request, managing sub-agents and partner files, and adding a training-centre provider. Each
 * test starts from a reset Backend and an agent with id 5 logged in through UserPreferences. It
 * drives views with click and setText, waits for replies with waitFor, and checks the Backend
 * store. Card stock is read through stock, so a transfer is checked as a move between two users'
 * rows. start and text are static and package-visible, and the network test imports start.
 */
package com.nordavio.prosoft.nordavio.ui.strategicagent;

import static com.nordavio.prosoft.nordavio.ui.client.AccountScreensTest.click;
import static com.nordavio.prosoft.nordavio.ui.client.AccountScreensTest.waitFor;
import static com.nordavio.prosoft.nordavio.ui.serviceprovider.ServiceProviderTest.rowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nordavio.backend.Backend;
import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.prefs.UserPreferences;
import com.google.gson.JsonObject;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.StrategicAgentMainActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.checkout.CheckoutActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.files.PartnerFilesActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.request.PerUnitsActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.subagent.SelectSubActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.subagent.SubAgentActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.subagentrequests.SubAgentRequestsActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.transfer.TransferCardsActivity;
import com.nordavio.prosoft.nordavio.ui.client.AccountScreensTest;
import com.nordavio.prosoft.nordavio.ui.client.activities.NotificationsActivity;
import com.nordavio.prosoft.nordavio.ui.client.activities.login.LoginActivity;
import com.nordavio.prosoft.nordavio.ui.client.adapters.TabPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.nordavio.prosoft.nordavio.ui.client.activities.PDFReaderActivity;
import com.nordavio.prosoft.nordavio.ui.subagent.activities.salesdetails.SalesDetailsActivity;
import android.widget.Spinner;
import androidx.appcompat.app.AlertDialog;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.BottomSheetPacksFragment;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/** The strategic agent's jobs, from the home the splash opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StrategicAgentTest {

    /**
     * The in-process server; some tests change its seeded rows before a screen loads, so that the
     * screen meets a short stock.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // Each test gets fresh seeded rows, so the stock numbers asserted below start from the
        // same values every time.
        backend = Backend.start().reset();
        App app = (App) RuntimeEnvironment.getApplication();
        UserPreferences prefs = new UserPreferences(app);
        // Written before any screen starts; id 5 is the agent whose rows stock(5, ...) reads and
        // whose id a new provider carries.
        prefs.putString("access_token", "tok-agent").putString("user_type", "strategic_agent")
                .putInt("id", 5).putString("first_name", "Rachid").putBoolean("loginstatus", true);
        app.setPreferences(prefs);
        // Picasso's provider is set up so image loading in these screens has it available.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** ButterKnife lets one click through, then re-enables clicks from a posted message. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads a view's text as a String, so assertions compare with plain equals.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the returned activity has its
     * views laid out and has sent the requests its lifecycle starts; the intent can be one
     * captured from another screen.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Pops rather than peeks, so each call consumes one started intent; a later call returns the
     * next one, or null when none is left.
     */
    private Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void homeShowsDashboardPurchasesAndSales() throws Exception {
        StrategicAgentMainActivity home = start(StrategicAgentMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StrategicAgentMainActivity.class));
        // The dashboard fills only after its reply, so the test waits on a seeded count; 40 is
        // also the agent's card 1 stock that the transfer test sees drop to 38.
        waitFor(() -> text(home, R.id.textViewCardSilverCount).contains("40"));
        assertEquals("Rachid", text(home, R.id.textViewName));
        // The sub-agent count comes in a separate reply, hence its own wait.
        waitFor(() -> text(home, R.id.textViewSubAgent).equals("2"));
        RecyclerView domains = home.findViewById(R.id.recyclerView);
        waitFor(() -> domains.getAdapter() != null && domains.getAdapter().getItemCount() == 2); // sales by domain: a reply of its own
    }

    @Test
    public void profileShortcutOpensTheProfilePageWhereTheAgentLogsOut() {
        StrategicAgentMainActivity home = start(StrategicAgentMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StrategicAgentMainActivity.class).putExtra("shortcut", "profile"));
        ViewPager pager = home.findViewById(R.id.viewpager);
        // The logout link sits inside the page fragment's view, so it is reached through the
        // adapter's fragment, not the activity layout.
        View profile = ((TabPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        click(profile.findViewById(R.id.textViewLogout));
        // Logout asks for confirmation in a dialog; OK there sends the request.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textViewOk));
        waitFor(home::isFinishing);
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
        // The token is gone from the user's row on the server, so clearing only local state would
        // not pass this.
        assertTrue(!backend.store().get("users", 5).has("token"));
    }

    /**
     * Scans the user's card rows for the given card id and returns its number, or 0 when the user
     * has no row for that card.
     */
    private int stock(int user, int card) {
        for (JsonObject c : backend.store().findAll("cards", "id_user", user))
            if (c.get("id_card").getAsInt() == card) return c.get("number").getAsInt();
        return 0;
    }

    @Test
    public void homeActionSheetsAndSaleDetails() throws Exception {
        StrategicAgentMainActivity home = start(StrategicAgentMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StrategicAgentMainActivity.class));
        click(home.findViewById(R.id.buttonActions));
        click(home.findViewById(R.id.linearLayoutRequestCards));
        // The request-cards action puts a packs sheet into frameLayoutSheet instead of starting a
        // screen.
        Fragment sheet = home.getSupportFragmentManager().findFragmentById(R.id.frameLayoutSheet);
        assertTrue(sheet instanceof BottomSheetPacksFragment);
        // A bare ACTION_UP touch is sent to the per-packs row; that option only answers with the
        // coming-soon toast.
        home.findViewById(R.id.linearLayoutRequestPerPacks).dispatchTouchEvent(
                android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(home.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());

        // the sales page: a sub-agent's sale opens its details
        ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Idling lets the pager create the sales page before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = null;
        // The sales fragment is found by its type among the attached fragments; page stays null if
        // none matches.
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.sales.SalesFragment) page = f;
        RecyclerView sales = page.getView().findViewById(R.id.recyclerView);
        waitFor(() -> sales.getAdapter() != null && sales.getAdapter().getItemCount() == 2);
        click(rowOf(sales, 0));
        Intent details = next(home);
        assertEquals(SalesDetailsActivity.class.getName(), details.getComponent().getClassName());
        SalesDetailsActivity detailsScreen = start(SalesDetailsActivity.class, details);
        RecyclerView cards = detailsScreen.findViewById(R.id.recyclerView);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", AccountScreensTest.text(cards.getChildAt(0), R.id.textViewCount)); // sale 1: 2 silver and 1 gold card
        // Row 1 is scrolled into place and read through its view holder, since getChildAt only
        // covers rows already laid out.
        cards.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", AccountScreensTest.text(cards.findViewHolderForAdapterPosition(1).itemView, R.id.textViewCount));
    }

    @Test
    public void requestCardsPerUnitsThenCheckoutRecordsAPurchase() throws Exception {
        // createIntent builds the screen's own start intent.
        PerUnitsActivity perUnits = start(PerUnitsActivity.class, PerUnitsActivity.createIntent(RuntimeEnvironment.getApplication()));
        RecyclerView rows = perUnits.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        View row = rowOf(rows, 0);
        ((Spinner) row.findViewById(R.id.spinnerCards)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        click(row.findViewById(R.id.buttonPlus));
        // Two plus taps give the row a positive count, so Add to cart has cards to pass to
        // checkout.
        click(row.findViewById(R.id.buttonPlus));
        click(perUnits.findViewById(R.id.buttonAddToCart));
        Intent toCheckout = next(perUnits);
        assertEquals(CheckoutActivity.class.getName(), toCheckout.getComponent().getClassName());

        // The rows are counted first, so the check does not depend on how many purchases are
        // seeded.
        int before = backend.store().rows("agent_purchases").size();
        CheckoutActivity checkout = start(CheckoutActivity.class, toCheckout);
        click(checkout.findViewById(R.id.buttonConfirm));
        waitFor(() -> backend.store().rows("agent_purchases").size() == before + 1);
        JsonObject purchase = backend.store().rows("agent_purchases").get(before);
        // A new purchase is recorded as pending, and only a positive card count is required of it.
        assertEquals("pending", purchase.get("status").getAsString());
        assertTrue(purchase.get("cards_count").getAsInt() > 0);
    }

    @Test
    public void checkoutWithoutCardsIsRefused() throws Exception {
        int before = backend.store().rows("agent_purchases").size();
        // Opened with no cart extras, so the order has no cards.
        CheckoutActivity checkout = start(CheckoutActivity.class, new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class));
        click(checkout.findViewById(R.id.buttonConfirm));
        // Waits until the request reached agent/purchases and the button is enabled again, which
        // shows the refusal was handled before the row count is checked.
        waitFor(() -> backend.lastRequest("agent/purchases") != null && checkout.findViewById(R.id.buttonConfirm).isEnabled());
        assertEquals(before, backend.store().rows("agent_purchases").size());
    }

    @Test
    public void transferCardsToASubAgentPickedFromTheList() throws Exception {
        TransferCardsActivity transfer = start(TransferCardsActivity.class, new Intent(RuntimeEnvironment.getApplication(), TransferCardsActivity.class));
        // Choosing a receiver starts the selection screen; its intent is kept in pick, so the
        // result can be delivered against it.
        click(transfer.findViewById(R.id.textViewAddReceiver));
        Intent pick = next(transfer);
        SelectSubActivity select = start(SelectSubActivity.class, pick);
        RecyclerView list = select.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        ((TextView) select.findViewById(R.id.editTextSearch)).setText("hana");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(rowOf(list, 0).findViewById(R.id.root));
        click(select.findViewById(R.id.buttonConfirm));
        // The selection screen's result intent is delivered to the transfer screen as if it had
        // finished.
        shadowOf(transfer).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("Hana Meziane", text(transfer, R.id.textViewReceiver));

        Spinner cards = transfer.findViewById(R.id.spinnerCards);
        // The card spinner fills from a reply, so the plus taps wait until a card kind is there.
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() > 0);
        click(transfer.findViewById(R.id.buttonPlus));
        click(transfer.findViewById(R.id.buttonPlus));
        click(transfer.findViewById(R.id.buttonTransfer));
        // Transfer asks for confirmation; Yes in the dialog sends it.
        click(ShadowAlertDialog.getLatestDialog().findViewById(R.id.textViewYes));
        // Worked numbers: two cards of kind 1 move, so the receiver, user 8, reaches 4 and the
        // agent drops from 40 to 38.
        waitFor(() -> stock(8, 1) == 4);
        assertEquals(38, stock(5, 1));
    }

    @Test
    public void transferOfMoreCardsThanOwnedIsRefused() throws Exception {
        // The agent's first card row is cut to 1 before the screen loads, so asking for two must
        // be refused.
        backend.store().findAll("cards", "id_user", 5).get(0).addProperty("number", 1);
        // The receiver is passed as a SubAgent extra, so the selection screen is skipped.
        TransferCardsActivity transfer = start(TransferCardsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransferCardsActivity.class)
                        .putExtra("subAgent", subAgent(7, "Sami Bouzid")));
        Spinner cards = transfer.findViewById(R.id.spinnerCards);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() > 0);
        click(transfer.findViewById(R.id.buttonPlus));
        click(transfer.findViewById(R.id.buttonPlus));
        click(transfer.findViewById(R.id.buttonTransfer));
        click(ShadowAlertDialog.getLatestDialog().findViewById(R.id.textViewYes));
        // The refusal appears as this toast text after the server replies.
        waitFor(() -> "You do not have enough cards".equals(ShadowToast.getTextOfLatestToast()));
        // Sub-agent 7 keeps its seeded stock of 8, so nothing moved.
        assertEquals(8, stock(7, 1));
    }

    /** The agent taps Sami's card request among its notifications. */
    private SubAgentRequestsActivity openCardRequest() throws Exception {
        // account_type strategic_agent opens the agent's notifications; the test waits until both
        // rows are listed.
        NotificationsActivity all = start(NotificationsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                NotificationsActivity.class).putExtra("account_type", "strategic_agent"));
        RecyclerView rows = all.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // Both rows are tried in order, since the row order is not fixed here; a row that starts
        // nothing makes next return null.
        for (int i = 0; i < 2; i++) {
            click(rowOf(rows, i));
            Intent opened = next(all);
            if (opened != null) return start(SubAgentRequestsActivity.class, opened);
        }
        // Reached only if neither row started a screen.
        throw new AssertionError("no row opens the request");
    }

    @Test
    public void subAgentsCardRequestOpenedFromItsNotificationAndTransferred() throws Exception {
        SubAgentRequestsActivity request = openCardRequest();
        assertEquals("Sami Bouzid", text(request, R.id.textViewName));
        // The gold count arrives with the request's reply; the agent's stock covers it, so the
        // status reads Available and no warning shows.
        waitFor(() -> text(request, R.id.textViewGoldNumber).equals("2"));
        assertEquals("Available", text(request, R.id.textViewGoldStatus));
        assertEquals("7000 coin", text(request, R.id.textViewGoldTotalPrice));
        assertEquals(View.GONE, request.findViewById(R.id.relativeLayoutSilver).getVisibility());
        assertEquals(View.GONE, request.findViewById(R.id.linearLayoutWarning).getVisibility());
        click(request.findViewById(R.id.buttonTransfer));
        // A successful transfer closes the screen.
        waitFor(request::isFinishing);
        // Worked numbers: two cards of kind 2 move, so sub-agent 7 rises from 4 to 6 and the agent
        // falls to 23.
        assertEquals(6, stock(7, 2));
        assertEquals(23, stock(5, 2));
    }

    @Test
    public void cardRequestBeyondTheAgentsStockIsWarnedAndRefused() throws Exception {
        // The agent's second card row drops to 1, below the 2 requested, so the screen warns as
        // soon as it loads.
        backend.store().findAll("cards", "id_user", 5).get(1).addProperty("number", 1);
        SubAgentRequestsActivity request = openCardRequest();
        waitFor(() -> text(request, R.id.textViewGoldStatus).equals("Not enough"));
        assertEquals("You do not have enough cards for this request", text(request, R.id.textViewWarning));
        assertEquals(View.VISIBLE, request.findViewById(R.id.linearLayoutWarning).getVisibility());
        click(request.findViewById(R.id.buttonTransfer));
        // The transfer is still sent and refused; the warning switches to the failure text, the
        // screen stays open, and sub-agent 7 keeps 4.
        waitFor(() -> text(request, R.id.textViewWarning).equals("Not enough cards"));
        assertTrue(!request.isFinishing());
        assertEquals(4, stock(7, 2));
    }

    /**
     * Builds a SubAgent with only id, name and city set, which is all the transfer screen reads
     * for its receiver here.
     */
    private static com.nordavio.prosoft.nordavio.model.SubAgent subAgent(int id, String name) {
        com.nordavio.prosoft.nordavio.model.SubAgent s = new com.nordavio.prosoft.nordavio.model.SubAgent();
        s.id = id;
        s.name = name;
        s.city = "Blida";
        return s;
    }

    @Test
    public void subAgentsFilteredByCityAndDeleted() throws Exception {
        StrategicAgentMainActivity home = start(StrategicAgentMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StrategicAgentMainActivity.class));
        click(home.findViewById(R.id.linearLayoutSubAgents));
        SubAgentActivity subAgents = start(SubAgentActivity.class, next(home));
        RecyclerView list = subAgents.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        RecyclerView cities = subAgents.findViewById(R.id.recyclerViewCities);
        // City row 2 keeps one sub-agent, and the count is checked at once with no wait.
        click(rowOf(cities, 2).findViewById(R.id.radioButton));
        assertEquals(1, list.getAdapter().getItemCount());
        // Deleting the only row still listed asks the server to remove that sub-agent.
        click(rowOf(list, 0).findViewById(R.id.textViewDelete));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // The user row still exists and only its id_agent is gone, so the delete detaches the
        // sub-agent from the agent.
        assertTrue(backend.store().byId("users", 8).get("id_agent") == null);
        click(cities.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.radioButton)); // "All"
        // After "All" is chosen, only the remaining sub-agent is listed, so the deleted one is
        // gone from the full list too.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Sami Bouzid", AccountScreensTest.text(rowOf(list, 0), R.id.textViewFullName));
    }

    @Test
    public void partnerFilesOpenAsPdf() throws Exception {
        StrategicAgentMainActivity home = start(StrategicAgentMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StrategicAgentMainActivity.class));
        // The files shortcut starts the partner files screen, built here from the captured intent.
        click(home.findViewById(R.id.linearLayoutFiles));
        PartnerFilesActivity files = start(PartnerFilesActivity.class, next(home));
        RecyclerView list = files.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        click(rowOf(list, 0));
        Intent pdf = next(files);
        assertEquals(PDFReaderActivity.class.getName(), pdf.getComponent().getClassName());
        // The row's title travels to the PDF reader as the title extra.
        assertEquals("Partner guide", pdf.getStringExtra("title"));
    }

    @Test
    public void addATrainingCentreProvider() throws Exception {
        com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.ServiceProviderTypeActivity type =
                start(com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.ServiceProviderTypeActivity.class,
                        new Intent(RuntimeEnvironment.getApplication(),
                                com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.ServiceProviderTypeActivity.class));
        // Next with the spinner left at its default position leads to the training-centre form.
        click(type.findViewById(R.id.buttonNext));
        Activity verify = start(com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.AddServiceProviderActivity.class, next(type));
        ((TextView) verify.findViewById(R.id.editTextEmail)).setText("client@nordavio.test");
        click(verify.findViewById(R.id.buttonStep1));
        // An address that is already registered is refused with this toast and no form opens.
        waitFor(() -> "This e-mail or phone is already registered".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) verify.findViewById(R.id.editTextEmail)).setText("school@nordavio.test");
        click(verify.findViewById(R.id.buttonStep1));
        // A fresh address passes the server check, and only then is the form started.
        waitFor(() -> shadowOf(verify).peekNextStartedActivity() != null);
        Activity form = start(com.nordavio.prosoft.nordavio.ui.strategicagent.activities.addserviceprovider.education.EducationFormActivity.class, next(verify));
        ((TextView) form.findViewById(R.id.editTextInstitutionName)).setText("Oran Code School");
        ((TextView) form.findViewById(R.id.editTextBusinessOwner)).setText("Lina Ferhat");
        ((TextView) form.findViewById(R.id.editTextAddress)).setText("3 rue Larbi Ben M'hidi");
        ((TextView) form.findViewById(R.id.editTextPhone)).setText("550123456");
        ((TextView) form.findViewById(R.id.editTextDescription)).setText("Coding courses");
        // Step 2 sends all five fields as a new provider.
        click(form.findViewById(R.id.buttonStep2));
        waitFor(() -> backend.store().find("service_providers", "institution", "Oran Code School") != null);
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        // id_agent 5 shows the new provider is linked to the agent written into the prefs.
        assertEquals(5, backend.store().find("service_providers", "institution", "Oran Code School").get("id_agent").getAsInt());
    }
}

/*
 * Drives the sub-agent's screens under Robolectric against a Backend whose store is reset before
 * every test, so the counts the assertions expect start from the same seed. setUp writes login
 * preferences. Each test then builds SubAgentMainActivity, moves its ViewPager to a page and
 * clicks through it, turning each started intent from next() into the following activity. Outcomes
 * are checked on screen, polling with waitFor because replies arrive asynchronously, and in the
 * backend store. Tests that switch to the strategic agent call login again, which replaces the App
 * preferences object as a whole.
 */
package com.nordavio.prosoft.nordavio.ui.subagent;

import static com.nordavio.prosoft.nordavio.ui.client.AccountScreensTest.click;
import static com.nordavio.prosoft.nordavio.ui.client.AccountScreensTest.text;
import static com.nordavio.prosoft.nordavio.ui.client.AccountScreensTest.waitFor;
import static com.nordavio.prosoft.nordavio.ui.client.ContentScreensTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.nordavio.backend.Backend;
import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.model.SaleRecord;
import com.nordavio.prosoft.nordavio.prefs.UserPreferences;
import com.nordavio.prosoft.nordavio.ui.client.activities.CustomWebViewActivity;
import com.nordavio.prosoft.nordavio.ui.client.adapters.TabPagerAdapter;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.StrategicAgentMainActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.request.PerUnitsActivity;
import com.nordavio.prosoft.nordavio.ui.subagent.activities.SubAgentMainActivity;
import com.nordavio.prosoft.nordavio.ui.subagent.activities.checkout.CheckoutActivity;
import com.nordavio.prosoft.nordavio.ui.subagent.activities.client.SelectClientActivity;
import com.nordavio.prosoft.nordavio.ui.subagent.activities.request.RequestCards;
import com.nordavio.prosoft.nordavio.ui.subagent.activities.salesdetails.SalesDetailsActivity;
import com.nordavio.prosoft.nordavio.ui.subagent.activities.transfer.TransferCardsActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The sub-agent's home pages and screens, against the backend stand-in, logged in as sub@nordavio.test. */
@RunWith(RobolectricTestRunner.class)
public class SubAgentTest {

    /**
     * Kept so tests can read its store after UI actions and check what the app actually sent.
     */
    private Backend backend;

    @Before
    public void setUp() {
        // reset() gives each test the seeded state; the sales count going from 2 to 3 after a
        // transfer, or staying at 2 on refusal, depends on it.
        backend = Backend.start().reset();
        // Picasso's content provider is registered explicitly here, before any screen that loads
        // images is built.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Every test starts as the sub-agent; a test that needs the strategic agent calls login
        // again partway through.
        login("tok-sub");
    }

    /**
     * Replaces the App's preferences with a new UserPreferences holding only the token, user type
     * and login flag; user_type is always sub_agent, even when the agent token is passed.
     */
    private static void login(String token) {
        App app = (App) RuntimeEnvironment.getApplication();
        app.setPreferences(new UserPreferences(app).putString("access_token", token)
                .putString("user_type", "sub_agent").putBoolean("loginstatus", true));
    }

    /**
     * Returns -1 while the list has no adapter, so a waitFor comparing with 0 or 1 keeps polling
     * until data is bound instead of matching an empty, unbound list.
     */
    private static int rows(View root) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * A null shortcut leaves the extra out entirely; setup() runs the lifecycle through resume, so
     * the pager and its pages exist on return.
     */
    private static SubAgentMainActivity home(String shortcut) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubAgentMainActivity.class);
        if (shortcut != null) intent.putExtra("shortcut", shortcut);
        return Robolectric.buildActivity(SubAgentMainActivity.class, intent).setup().get();
    }

    private static ViewPager pager(SubAgentMainActivity home) {
        return home.findViewById(R.id.viewpager);
    }

    /** The view of page i of a pager of TabPagerAdapter pages, shown first as a user's swipe would. */
    private static View page(ViewPager pager, int i) {
        // Idling the main looper runs the pager's pending work, so the page's fragment has built
        // its view before getView() is read.
        pager.setCurrentItem(i);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((TabPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    @Test
    public void dashboardShowsStockSalesAndPointsAndOpensItsWebPages() {
        SubAgentMainActivity home = home(null);
        View dashboard = page(pager(home), 0);
        // Checking only one of the fields would let the assertions on the other reply run before
        // it arrives.
        waitFor(() -> text(dashboard, R.id.textViewTotalCards).equals("12") && !text(dashboard, R.id.textViewRanking).isEmpty()
                && !text(dashboard, R.id.textViewCardGoldSales).isEmpty()); // stats and sales come in two replies
        assertEquals("4", text(dashboard, R.id.textViewCardGoldCount));
        assertEquals("1", text(dashboard, R.id.textViewCardGoldSales));
        assertEquals("1", text(dashboard, R.id.textViewCardSilverSales));

        click(dashboard.findViewById(R.id.linearLayoutPoints));
        // The web page URL must end with the miles_sub path plus the logged-in token, so the token
        // set in login reaches the URL.
        Intent web = next(home);
        assertEquals(CustomWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/miles_sub/tok-sub"));
    }

    @Test
    public void profileShortcutOpensTheLastPage() {
        SubAgentMainActivity home = home("profile");
        // Compared with getCount() - 1 rather than a fixed index, so the check follows the
        // adapter's page count.
        assertEquals(pager(home).getAdapter().getCount() - 1, pager(home).getCurrentItem());
    }

    @Test
    public void notificationsPageMarksTheSubAgentsNotificationRead() {
        // Written before the home is built, so the value is already in preferences when page 4
        // loads.
        App.getPreferences().putInt("sub_agent", 1);
        RecyclerView rows = page(pager(home(null)), 4).findViewById(R.id.recyclerViewSubAgent);
        waitFor(() -> rows.getChildCount() == 1);
        click(rows.getChildAt(0));
        // Waiting for the read icon first guarantees the reply has come back before the store is
        // read below.
        waitFor(() -> rows.getChildAt(0).findViewById(R.id.imageViewRead).getVisibility() == View.INVISIBLE);
        assertEquals(1, backend.store().get("notifications", 7).get("opened").getAsInt());
    }

    @Test
    public void purchasesListPendingRequestsAndHistoryWithTheTierFilter() {
        // Page 1 contains its own ViewPager; page() is reused on it, so its adapter must also be a
        // TabPagerAdapter.
        ViewPager tabs = page(pager(home(null)), 1).findViewById(R.id.viewpager);
        View pending = page(tabs, 0);
        waitFor(() -> rows(pending) == 1);
        // The spaces around 1 match the count as a separate word, so a count such as 11 would not
        // pass.
        assertTrue(text(pending, R.id.textViewCount).contains(" 1 "));
        // The tier filters act on rows already loaded, with no waitFor: the one pending request is
        // gold, so diamond gives 0 and gold gives 1 again.
        click(pending.findViewById(R.id.radioButtonFilterDiamond));
        assertEquals(0, rows(pending));
        click(pending.findViewById(R.id.radioButtonFilterGold));
        assertEquals(1, rows(pending));

        View history = page(tabs, 1);
        // The history tab loads its own list; its single row is not silver, so the silver filter
        // leaves 0.
        waitFor(() -> rows(history) == 1);
        click(history.findViewById(R.id.radioButtonFilterSilver));
        assertEquals(0, rows(history));
    }

    @Test
    public void salesPageListsTheSalesToClients() {
        View sales = page(pager(home(null)), 3);
        // The seed holds two sales; the first bound row carries the expected client name.
        waitFor(() -> rows(sales) == 2);
        RecyclerView list = sales.findViewById(R.id.recyclerView);
        assertEquals("Karim Benali", text(list.getChildAt(0), R.id.textViewClient));
    }

    @Test
    public void requestedCardsReachTheAgentAfterCheckout() {
        SubAgentMainActivity home = home(null);
        // Page 2 holds the action tiles: request cards here, transfer cards in transferFromHome.
        click(page(pager(home), 2).findViewById(R.id.linearLayoutRequestCards));
        RequestCards request = Robolectric.buildActivity(RequestCards.class, next(home)).setup().get();
        RecyclerView rows = request.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);

        // the mistake the screen checks: "+" before a card is chosen
        click(row.findViewById(R.id.buttonPlus));
        // The toast is checked together with the disabled Add to cart button, so the mistaken "+"
        // must neither count nor unlock the cart.
        assertEquals(request.getString(R.string.choose_card), ShadowToast.getTextOfLatestToast());
        assertFalse(request.findViewById(R.id.buttonAddToCart).isEnabled());

        ((Spinner) row.findViewById(R.id.spinnerCards)).setSelection(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Two presses give a quantity of 2, shown as x2 at checkout and stored under key "2" of
        // items.
        click(row.findViewById(R.id.buttonPlus));
        click(row.findViewById(R.id.buttonPlus));
        assertTrue(request.findViewById(R.id.buttonAddToCart).isEnabled());
        click(request.findViewById(R.id.buttonAddToCart));

        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class, next(request)).setup().get();
        assertEquals("x2", text(checkout.getWindow().getDecorView(), R.id.textViewGoldNumber));
        // Counting existing moves first puts the new move at index before, whatever the seed
        // holds.
        int before = backend.store().rows("card_moves").size();
        click(checkout.findViewById(R.id.buttonConfirm));
        // Also waiting for Confirm to be enabled again means the screen has handled the reply, not
        // just that the store changed.
        waitFor(() -> backend.store().rows("card_moves").size() == before + 1 && checkout.findViewById(R.id.buttonConfirm).isEnabled());
        JsonObject move = backend.store().rows("card_moves").get(before);
        assertEquals("request", move.get("kind").getAsString());
        assertEquals(7, move.get("id_receiver").getAsInt());
        assertEquals(2, move.getAsJsonObject("items").get("2").getAsInt());

        // The checkout navigates back to the sub-agent home only after its dialog is dismissed and
        // the looper has run.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(SubAgentMainActivity.class.getName(), next(checkout).getComponent().getClassName());
    }

    /** Golden x3 in the first row, Student x2 in a row added below it: checkout shows both rows. */
    private static void requestGoldenAndStudent(Activity request, Class<? extends Activity> checkoutType) {
        RecyclerView rows = request.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 1);
        ((Spinner) rows.getChildAt(0).findViewById(R.id.spinnerCards)).setSelection(2); // Golden_Card
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) rows.getChildAt(0).findViewById(R.id.editTextNumberCards)).setText("3");
        // Add appends a second row; the wait covers the list rebinding before that row is touched.
        click(request.findViewById(R.id.buttonAdd));
        waitFor(() -> rows.getChildCount() == 2);
        ((Spinner) rows.getChildAt(1).findViewById(R.id.spinnerCards)).setSelection(3); // Student_Card: Golden is taken
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) rows.getChildAt(1).findViewById(R.id.editTextNumberCards)).setText("2");
        click(request.findViewById(R.id.buttonAddToCart));
        // The caller passes the checkout class because each agent has its own CheckoutActivity,
        // both using the same view ids.
        View checkout = Robolectric.buildActivity(checkoutType, next(request)).setup().get().getWindow().getDecorView();
        assertEquals("x3", text(checkout, R.id.textViewGoldNumber));
        assertEquals("x2", text(checkout, R.id.textViewStudentNumber));
    }

    @Test
    public void aTwoRowRequestReachesCheckoutWithBothRowsForBothAgents() {
        SubAgentMainActivity home = home(null);
        click(page(pager(home), 2).findViewById(R.id.linearLayoutRequestCards));
        requestGoldenAndStudent(Robolectric.buildActivity(RequestCards.class, next(home)).setup().get(), CheckoutActivity.class);

        // The same request flow is repeated with the agent token, from the strategic agent's home.
        login("tok-agent");
        StrategicAgentMainActivity agentHome = Robolectric.buildActivity(StrategicAgentMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StrategicAgentMainActivity.class)).setup().get();
        click(agentHome.findViewById(R.id.buttonActions));
        click(agentHome.findViewById(R.id.linearLayoutRequestCards));
        // The per-units tile receives a raw ACTION_UP touch event at 0,0 rather than click().
        agentHome.findViewById(R.id.linearLayoutRequestPerUnits).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        requestGoldenAndStudent(Robolectric.buildActivity(PerUnitsActivity.class, next(agentHome)).setup().get(),
                com.nordavio.prosoft.nordavio.ui.strategicagent.activities.checkout.CheckoutActivity.class);
    }

    /**
     * Opens Transfer from the home, waits for the four card types, checks that Transfer does
     * nothing without a receiver, then picks the client and returns the screen ready to confirm.
     */
    private TransferCardsActivity transferFromHome() {
        SubAgentMainActivity home = home(null);
        click(page(pager(home), 2).findViewById(R.id.linearLayoutTransfercards));
        TransferCardsActivity transfer = Robolectric.buildActivity(TransferCardsActivity.class, next(home)).setup().get();
        Spinner cards = transfer.findViewById(R.id.spinnerCards);
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 4);
        // Without a receiver, Transfer asks nothing.
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        click(transfer.findViewById(R.id.buttonTransfer));
        // Comparing dialog objects catches any new dialog, even when none had been shown before
        // and the earlier value was null.
        assertSame(shown, ShadowDialog.getLatestDialog());

        click(transfer.findViewById(R.id.textViewAddReceiver));
        Intent pick = next(transfer);
        SelectClientActivity select = Robolectric.buildActivity(SelectClientActivity.class, pick).setup().get();
        ((EditText) select.findViewById(R.id.editTextSearch)).setText("client@nordavio.test");
        click(select.findViewById(R.id.buttonSearch));
        waitFor(() -> rows(select.getWindow().getDecorView()) == 1);
        RecyclerView list = select.findViewById(R.id.recyclerView);
        // The row must be selected before Select is pressed, or there is no result to return.
        click(list.getChildAt(0).findViewById(R.id.root));
        click(select.findViewById(R.id.buttonSelect));
        assertTrue(select.isFinishing());
        // The result of SelectClientActivity is handed to the transfer screen by hand through
        // receiveResult, reusing the same pick intent as request.
        shadowOf(transfer).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("Karim Benali", text(transfer.getWindow().getDecorView(), R.id.textViewReceiver));
        return transfer;
    }

    /**
     * Transfer opens a confirmation dialog; Yes sends the request, and the button becoming enabled
     * again marks the reply handled.
     */
    private static void confirmTransfer(TransferCardsActivity transfer) {
        click(transfer.findViewById(R.id.buttonTransfer));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.textViewYes));
        waitFor(() -> transfer.findViewById(R.id.buttonTransfer).isEnabled());
    }

    @Test
    public void aCardGivenToAClientLeavesTheStock() {
        TransferCardsActivity transfer = transferFromHome();
        confirmTransfer(transfer);

        JsonObject client = backend.store().find("users", "email", "client@nordavio.test");
        // The client's card id becomes 1, and the sales for seller 7 go from the seeded 2 to 3.
        assertEquals(1, client.get("id_card").getAsInt());
        assertEquals(3, backend.store().findAll("sales", "id_seller", 7).size());
        assertEquals(SubAgentMainActivity.class.getName(), next(transfer).getComponent().getClassName());
    }

    @Test
    public void aCardTypeOutOfStockIsRefused() {
        TransferCardsActivity transfer = transferFromHome();
        ((Spinner) transfer.findViewById(R.id.spinnerCards)).setSelection(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        confirmTransfer(transfer);

        assertEquals("Not enough cards", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.store().findAll("sales", "id_seller", 7).size());
    }

    @Test
    public void anUnknownClientIsNotFound() {
        SelectClientActivity select = Robolectric.buildActivity(SelectClientActivity.class,
                SelectClientActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // An empty search sets an error on the field instead of querying.
        click(select.findViewById(R.id.buttonSearch));
        assertEquals(select.getString(R.string.client_email_or_phone), ((EditText) select.findViewById(R.id.editTextSearch)).getError());

        ((EditText) select.findViewById(R.id.editTextSearch)).setText("nobody@nordavio.test");
        click(select.findViewById(R.id.buttonSearch));
        waitFor(() -> select.findViewById(R.id.textViewNoResult).getVisibility() == View.VISIBLE);
        // With no result, Select stays disabled, so nothing can be returned.
        assertFalse(select.findViewById(R.id.buttonSelect).isEnabled());
    }

    @Test
    public void saleDetailsListTheCardsOfOneSale() {
        login("tok-agent");
        // The sale is fetched directly through ApiClient with blockingGet under the agent login,
        // so the details screen receives a SaleRecord as the app would parse it.
        SaleRecord sale = ApiClient.getService().getAgentSubSales("tok-agent").blockingGet().strategicAgentSales.get(0);
        SalesDetailsActivity details = Robolectric.buildActivity(SalesDetailsActivity.class,
                SalesDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), sale)).setup().get();
        assertEquals("ID: " + sale.getIdSale(), text(details.getWindow().getDecorView(), R.id.textViewId));
        // The details list loads separately after start, hence the wait for its two rows.
        waitFor(() -> rows(details.getWindow().getDecorView()) == 2); // seed sale 1: silver and golden cards
    }
}

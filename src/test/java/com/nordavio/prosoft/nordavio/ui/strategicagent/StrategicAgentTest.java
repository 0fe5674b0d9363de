package com.nordavio.prosoft.nordavio.ui.strategicagent;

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
import com.nordavio.prosoft.nordavio.ui.strategicagent.activities.StrategicAgentMainActivity;
import com.nordavio.prosoft.nordavio.ui.strategicagent.fragments.BottomSheetPacksFragment;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The strategic agent's jobs, from the home the splash opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StrategicAgentTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start().reset();
        App app = (App) RuntimeEnvironment.getApplication();
        UserPreferences prefs = new UserPreferences(app);
        prefs.putString("access_token", "tok-agent").putString("user_type", "strategic_agent")
                .putInt("id", 5).putString("first_name", "Rachid").putBoolean("loginstatus", true);
        app.setComponent(prefs);
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void homeShowsDashboardPurchasesAndSales() throws Exception {
        StrategicAgentMainActivity home = start(StrategicAgentMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StrategicAgentMainActivity.class).putExtra("shortcut", "profile"));
        waitFor(() -> text(home, R.id.textViewCardSilverCount).contains("40"));
        assertEquals("Rachid", text(home, R.id.textViewName));
        waitFor(() -> text(home, R.id.textViewSubAgent).equals("2"));
        RecyclerView domains = home.findViewById(R.id.recyclerView);
        assertEquals(2, domains.getAdapter().getItemCount());
    }
}

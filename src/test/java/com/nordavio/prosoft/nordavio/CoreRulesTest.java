/*
 * Robolectric tests for shared helpers: UserPreferences storage and defaults, AppUtils date
 * formatting, PasswordStrength levels, and EndlessScrollListener paging, each checked with fixed
 * inputs and exact results.
 */
package com.nordavio.prosoft.nordavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordavio.prosoft.nordavio.decorations.PasswordStrength;
import com.nordavio.prosoft.nordavio.prefs.UserPreferences;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The core rules the screens rest on: the encrypted store, dates, passwords, paging. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Test
    public void userPreferencesKeepValuesInTheEncryptedStoreUntilCleared() {
        UserPreferences prefs = new UserPreferences(RuntimeEnvironment.getApplication());
        prefs.putString("access_token", "Bearer abc").putInt("id", 42).putBoolean("loginstatus", true);

        // A second instance shows the values were persisted, not just held in the first object.
        UserPreferences reopened = new UserPreferences(RuntimeEnvironment.getApplication());
        assertEquals("Bearer abc", reopened.getString("access_token"));
        assertEquals(42, (int) reopened.getInt("id"));
        assertTrue(reopened.getBoolean("loginstatus"));
        // the file holds no plain text of what was stored
        String raw = RuntimeEnvironment.getApplication().getSharedPreferences("detailuser", 0).getAll().toString();
        assertFalse(raw.contains("Bearer abc"));

        reopened.clear();
        // After clear, each getter falls back to its own default: the string "Null" for strings,
        // -1 for ints, false for booleans, and the caller's value for getStringOr.
        assertEquals("Null", reopened.getString("access_token"));
        assertEquals(-1, (int) reopened.getInt("id"));
        assertFalse(reopened.getBoolean("loginstatus"));
        assertEquals("client", reopened.getStringOr("user_type", "client"));
    }

    @Test
    public void datesAreFormattedAndUnparsableOnesKept() {
        // The same input gives a day-month-year form when the third argument is true, and a
        // month-day form when it is false.
        assertEquals("05 Mar 2021", AppUtils.formatDateLocalized("5/3/2021", false, true));
        assertEquals("Mar 05", AppUtils.formatDateLocalized("5/3/2021", false, false));
        // Empty and unparsable inputs come back unchanged instead of throwing.
        assertEquals("", AppUtils.formatDateLocalized("", false, true));
        assertEquals("someday", AppUtils.formatDateLocalized("someday", false, true));
        // reformatDate parses with the first pattern and prints with the second. A string that
        // doesn't match is returned as given.
        assertEquals("2021-03-15", AppUtils.reformatDate("15/03/2021", "dd/MM/yyyy", "yyyy-MM-dd"));
        assertEquals("not a date", AppUtils.reformatDate("not a date", "dd/MM/yyyy", "yyyy-MM-dd"));
    }

    @Test
    public void passwordStrengthLevels() {
        // Per these cases: 8 characters with one digit stay WEAK, 10 letters or 9 digits reach
        // MEDIUM, 10 mixed letters and digits are STRONG, and 17 mixed are VERY_STRONG.
        assertEquals(PasswordStrength.WEAK, PasswordStrength.evaluate("abc1"));
        assertEquals(PasswordStrength.WEAK, PasswordStrength.evaluate("abcdefg1"));
        assertEquals(PasswordStrength.MEDIUM, PasswordStrength.evaluate("abcdefghij"));
        assertEquals(PasswordStrength.MEDIUM, PasswordStrength.evaluate("123456789"));
        assertEquals(PasswordStrength.STRONG, PasswordStrength.evaluate("abcdefgh12"));
        assertEquals(PasswordStrength.VERY_STRONG, PasswordStrength.evaluate("abcdefghijklmn123"));
    }

    @Test
    public void endlessScrollAsksForTheNextPageOncePastTheThreshold() {
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        final int[] items = {20};
        final int[] lastVisible = {3};
        LinearLayoutManager manager = new LinearLayoutManager(RuntimeEnvironment.getApplication()) {
            @Override public int getItemCount() { return items[0]; }
            @Override public int findLastVisibleItemPosition() { return lastVisible[0]; }
        };
        final List<Integer> pages = new ArrayList<>();
        EndlessScrollListener listener = new EndlessScrollListener(manager) {
            @Override public void onLoadMore(int page, int totalItemsCount) { pages.add(page); }
        };
        // Last visible position 3 of 20 items is below the threshold, so no page is requested.
        listener.onScrolled(recyclerView, 0, 10);
        assertTrue("below the threshold", pages.isEmpty());
        lastVisible[0] = 16;
        listener.onScrolled(recyclerView, 0, 10);
        // A second scroll at the same position must not request again while the first page is
        // loading.
        listener.onScrolled(recyclerView, 0, 10);
        assertEquals("one request while the page loads", 1, pages.size());
        assertEquals(1, (int) pages.get(0));
        // Growing the list to 40 ends that load. Last visible 36 is past the threshold again, so
        // page 2 is requested.
        items[0] = 40;
        lastVisible[0] = 36;
        listener.onScrolled(recyclerView, 0, 10);
        assertEquals(2, (int) pages.get(1));
    }
}

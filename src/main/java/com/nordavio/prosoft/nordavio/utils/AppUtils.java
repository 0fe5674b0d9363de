/*
 * Static helpers shared across the app: date-string reformatting, splitting a time span into
 * units, filling in current-time placeholders, simple input checks, reading a stream, number
 * display, hiding the keyboard and a store-install prompt. The date helpers parse with a
 * SimpleDateFormat and then reuse the same formatter via applyPattern for output, so the
 * formatter's locale governs both steps. On any exception they return the input unchanged instead
 * of throwing. The methods keep no state; only the two scheduler constants are shared.
 */
package com.nordavio.prosoft.nordavio.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.nordavio.prosoft.nordavio.R;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Scheduler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class AppUtils {
    /**
     * RxJava schedulers for observing on the Android main thread and for running blocking I/O off
     * it.
     */
    public final static Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    public final static Scheduler ioScheduler = Schedulers.io();

    /**
     * Formats a "d/M/yyyy" date as "dd MMM yyyy" when withYear is set, otherwise as "MMM dd".
     * The month name is in Arabic when arabicMonth is true.
     *
     * @param inputDate date in "d/M/yyyy" format
     * @param arabicMonth true for Arabic month names
     * @param withYear true to include the year
     * @return the formatted date, "" for an empty input, or the input itself if it cannot be parsed
     */
    public static String formatDateLocalized(String inputDate, boolean arabicMonth, boolean withYear) {
        if (inputDate == null || TextUtils.isEmpty(inputDate)) {
            return "";
        }
        // Only the month formatter takes the Arabic locale, so only the "MMM" output is localized;
        // day and year use English formatters. Example: "5/3/2021" gives "05 Mar 2021" with
        // withYear, or "Mar 05" without.
        SimpleDateFormat originalFormat = new SimpleDateFormat("d/M/yyyy", arabicMonth ? new Locale("ar") : Locale.ENGLISH);
        SimpleDateFormat originalFormatDay = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
        SimpleDateFormat originalFormatYear = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);

        try {
            // SimpleDateFormat is lenient by default, so "31/2/2021" rolls over into March instead
            // of failing.
            Date reformattedDate = originalFormat.parse(inputDate);
            Date reformattedDateDay = originalFormatDay.parse(inputDate);
            Date reformattedDateYear = originalFormatYear.parse(inputDate);
            // applyPattern keeps each formatter's locale, so the output reuses the locale chosen
            // for parsing.
            originalFormat.applyPattern("MMM");
            originalFormatDay.applyPattern("dd");
            originalFormatYear.applyPattern("yyyy");

            return withYear ?
                    originalFormatDay.format(reformattedDateDay) + " " + originalFormat.format(reformattedDate) + " " + originalFormatYear.format(reformattedDateYear) :
                    originalFormat.format(reformattedDate) + " " + originalFormatDay.format(reformattedDateDay);
        } catch (Exception e) {
            e.printStackTrace();
            return inputDate;
        }
    }

    /**
     * Example: ("2021-03-05", "yyyy-MM-dd") gives "05"; an unparseable date comes back unchanged.
     */
    public static String formatDayOfMonth(String date, String pattern) {
        return reformatDate(date, pattern, "dd");
    }

    /**
     * Parse and output both use the English locale, so month names in either pattern are English.
     * Any exception, including a null date, returns the date argument as given.
     */
    public static String reformatDate(String date, String sourcePattern, String targetPattern) {
        SimpleDateFormat dateFormatter;
        dateFormatter = new SimpleDateFormat(sourcePattern, Locale.ENGLISH);
        try {
            Date reformattedDate = dateFormatter.parse(date);
            dateFormatter.applyPattern(targetPattern);
            return dateFormatter.format(reformattedDate);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * The locale applies to parsing as well, so month or day names in the source must be spelled
     * in that locale.
     */
    public static String reformatDateWithLocale(String date, String sourcePattern, String targetPattern, Locale locale) {
        SimpleDateFormat dateFormatter;
        dateFormatter = new SimpleDateFormat(sourcePattern, locale);
        try {
            Date reformattedDate = dateFormatter.parse(date);
            dateFormatter.applyPattern(targetPattern);
            return dateFormatter.format(reformattedDate);
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * Example: ("5/3/2021", "d/M/yyyy", Locale.ENGLISH) gives "Mar".
     */
    public static String formatMonthName(String date, String sourcePattern, Locale locale) {
        return reformatDateWithLocale(date, sourcePattern, "MMM", locale);
    }

    /**
     * Same parsing as formatDateLocalized but outputs only month and year, e.g. "5/3/2021" gives
     * "Mar 2021".
     */
    public static String formatMonthAndYear(String inputDate, boolean arabicMonth) {
        if (inputDate == null || TextUtils.isEmpty(inputDate)) {
            return "";
        }
        SimpleDateFormat originalFormat = new SimpleDateFormat("d/M/yyyy", arabicMonth ? new Locale("ar") : Locale.ENGLISH);
        SimpleDateFormat originalFormatDay = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);
        SimpleDateFormat originalFormatYear = new SimpleDateFormat("d/M/yyyy", Locale.ENGLISH);

        try {
            Date reformattedDate = originalFormat.parse(inputDate);
            Date reformattedDateYear = originalFormatYear.parse(inputDate);
            originalFormat.applyPattern("MMM");
            originalFormatDay.applyPattern("dd");
            originalFormatYear.applyPattern("yyyy");
            return originalFormat.format(reformattedDate) + " " + originalFormatYear.format(reformattedDateYear);
        } catch (Exception e) {
            e.printStackTrace();
            return inputDate;
        }
    }

    /**
     * Splits newDate minus oldDate into remainders by successive division, so each value is what
     * is left after the larger units, not a total. Example: 90,061,000 ms gives d=1, h=1, m=1,
     * s=1. Null dates throw NullPointerException.
     */
    public static Map<String, Long> getTimeDifference(Date oldDate, Date newDate) {
        // milliseconds
        long different = newDate.getTime() - oldDate.getTime();

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        Map<String, Long> map = new HashMap<>();

        // Java's remainder keeps the dividend's sign, so when newDate is earlier every unit is
        // zero or negative; clamping then yields all zeros.
        map.put("s", elapsedSeconds < 0 ? 0 : elapsedSeconds);
        map.put("m", elapsedMinutes < 0 ? 0 : elapsedMinutes);
        map.put("h", elapsedHours   < 0 ? 0 : elapsedHours);
        map.put("d", elapsedDays    < 0 ? 0 :  elapsedDays);
        return map;
    }

    /**
     * Inserts the current local time without zero padding. For example, "dd/MM/yyyy HH:mm" at
     * 09:05 on 5 March 2021 gives "5/3/2021 9:5". The replacements are case-sensitive, so "MM" and
     * "mm" do not clash. Inserted values are digits, so later replacements cannot match them.
     */
    public static String replaceDatePlaceholders(String pattern) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        String hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
        String minutes = String.valueOf(calendar.get(Calendar.MINUTE));
        String seconds = String.valueOf(calendar.get(Calendar.SECOND));
        return pattern.replaceAll("dd", day)
                .replaceAll("MM", month)
                .replaceAll("yyyy", year)
                .replaceAll("HH", hour)
                .replaceAll("mm", minutes)
                .replaceAll("ss", seconds);
    }
    /**
     * Uses the window token of the activity's root view instead of a specific focused view.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // the input method service may be unavailable
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        }
    }

    /**
     * Null counts as empty; isListNotEmpty returns the exact opposite for every input.
     */
    public static <T extends List> boolean isListNullOrEmpty(T list) {
        if (list == null) {
            return true;
        }
        return list.isEmpty();
    }

    public static <T extends List> boolean isListNotEmpty(T list) {
        if (list == null) {
            return false;
        }
        return !list.isEmpty();
    }

    /**
     * Accepts only characters that Character.isDigit accepts, so "-1", "1.5" and " 1" are false.
     * Non-ASCII digits pass. There is no length limit, so a true result does not mean the value
     * fits in a long.
     */
    public static boolean isNumeric(String strNum) {
        if (strNum == null || strNum.length() == 0)
            return false;
        char[] chars = strNum.toCharArray();
        for (char c : chars)
            if (!Character.isDigit(c)) {
                return false;
            }

        return true;
    }


    /**
     * getPackageInfo throws NameNotFoundException when the package is absent; that exception is
     * the only thing mapped to false.
     */
    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Whole-string match against the platform email pattern; a null target throws from matcher().
     */
    public static boolean isValidEmail(CharSequence target) {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Whole-string match against the platform's permissive phone pattern, which allows digits,
     * spaces and common separators.
     */
    public static boolean isValidPhone(CharSequence target){
        return android.util.Patterns.PHONE.matcher(target).matches();
    }

    /** All bytes of a stream (a picked file), read to its end. */
    public static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read returns -1 at end of stream, and never 0 here because the buffer is non-empty, so
        // the loop ends only at end of stream. The caller still owns the stream and must close it.
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        return bytes.toByteArray();
    }

    /**
     * Whole values print without ".0" (3.0 gives "3"), others via Double.toString (2.5 gives
     * "2.5"). Values beyond the long range fail the equality test and print in scientific form,
     * e.g. 1e20 gives "1.0E20", and NaN gives "NaN".
     */
    public static String formatNumber(double number) {
        if (number == (long) number) {
            return String.format(Locale.ENGLISH,"%d",(long) number );
        } else {
            return String.format(Locale.ENGLISH,"%s", number);
        }
    }

    public static void showInstallAppDialog(final Context context, String appId, int msgResId) {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
        String title = context.getResources().getString(R.string.install_app);
        String message = context.getResources().getString(msgResId);
        String btnYes = context.getResources().getString(R.string.yes);
        String btnNo = context.getResources().getString(R.string.no);
        // set title
        alertDialogBuilder.setTitle(title);
        // set dialog message
        alertDialogBuilder
                .setMessage(message)
                .setPositiveButton(btnYes, (dialog, which) -> {
                    try {
                        // Tries the store app's market: scheme first. If no activity handles it,
                        // the catch falls back to the web store page for the same appId.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appId)));
                    }
                    dialog.dismiss();
                })
                .setNegativeButton(btnNo, (dialog, which) -> {
                    // if this button is clicked, just close the dialog box and do nothing
                    dialog.dismiss();
                });
        // create alert dialog
        final Dialog alertDialog = alertDialogBuilder.create();

        // The animation is set on the window before show() so it applies to the opening
        // transition. requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(alertDialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
        alertDialog.show();

    }
}

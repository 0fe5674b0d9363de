/*
 * Receives FCM callbacks. A new token is saved to preferences and, when the user is logged in,
 * posted to the server. An incoming push becomes a system notification that opens SplashActivity
 * with the push type as an extra, unless the user is logged out or has turned notifications off.
 * onMessageReceived sets the NotificationManager field before calling createNotificationChannel,
 * which reads that field, so the channel is created only on that path.
 */
package com.nordavio.prosoft.nordavio.service.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.nordavio.prosoft.nordavio.App;
import com.nordavio.prosoft.nordavio.R;
import com.nordavio.prosoft.nordavio.data.di.ApiClient;
import com.nordavio.prosoft.nordavio.prefs.UserPreferences;
import com.nordavio.prosoft.nordavio.model.SuccessResponse;
import com.nordavio.prosoft.nordavio.ui.client.activities.SplashActivity;
import com.nordavio.prosoft.nordavio.utils.AppUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

/**
 * Handles FCM token changes and incoming pushes. Preference reads go through App.getPreferences(),
 * so each entry point reinstalls the component first.
 */
public class AppFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Assigned only in onMessageReceived; while it is still null, createNotificationChannel skips
     * channel creation without any error.
     */
    private NotificationManager notificationManager;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        ((App) getApplicationContext()).setPreferences(new UserPreferences(getApplicationContext()));
        // The token is saved before the login check, so it is kept locally even when it is not
        // sent.
        App.getPreferences().putString("gcm_token", token);
        if (App.getPreferences().getBoolean("loginstatus")) {
            //update token when token changes
            sendToken(token);
        }
    }

    /**
     * Posts the token with the stored access token, subscribing on the io scheduler and observing
     * on the main one; the result is ignored, and an error is only logged, with no retry.
     */
    private void sendToken(String token) {
        ApiClient.getService().updateFirebaseToken(App.getPreferences().getString("access_token"), 0, token)
                .subscribeOn(AppUtils.ioScheduler)
                .observeOn(AppUtils.mainScheduler)
                .subscribe(new SingleObserver<SuccessResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(SuccessResponse response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("Jorin-Valde", "Error sendToken() from AppFirebaseMessagingService");
                    }
                });
    }

    /**
     * The id "nordavio" must match the channel id given to the builder below. Once a channel
     * exists, Android keeps its importance, light and vibration settings, so editing them here
     * does not change them on installs that already created it.
     */
    private void createNotificationChannel() {
        CharSequence name = getString(R.string.notifications_admin_channel_name);
        String description = getString(R.string.notifications_admin_channel_description);
        // With IMPORTANCE_LOW the system shows notifications on this channel without sound, so on
        // API 26 and later the sound set on the builder is not played.
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel mChannel = new NotificationChannel("nordavio", name, importance);
        mChannel.setDescription(description);
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.RED);
        mChannel.enableVibration(true);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        ((App) getApplicationContext()).setPreferences(new UserPreferences(getApplicationContext()));
        // A push that arrives while the user is logged out is dropped, not queued.
        if (!App.getPreferences().getBoolean("loginstatus")) return;
        SharedPreferences sharedPref = getSharedPreferences("notification_settings", MODE_PRIVATE);
        // The default is true, so notifications show unless enableNotifications was stored as
        // false.
        if (!sharedPref.getBoolean("enableNotifications", true)) return;

        // Must run before createNotificationChannel, which reads this field.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        // One value from 0 to 59999 serves as both the PendingIntent request code and the
        // notification id, so each push gets its own notification and its own extras; if two
        // pushes draw the same number, the later one replaces the earlier.
        final int randomId = new Random().nextInt(60000);
        Intent activityIntent = new Intent(this, SplashActivity.class);

        // The notification type comes from the data payload or from the notification part
        String type = "";
        // Once App is initialized, the type is read from the data map and is null if the key is
        // absent; otherwise it falls back to the notification title, and it stays empty when there
        // is no notification part.
        if (App.initialized) {
            type = (String) remoteMessage.getData().get("type");
            activityIntent.putExtra("type", type);
        } else if (remoteMessage.getNotification() != null) {
            type = remoteMessage.getNotification().getTitle();
            activityIntent.putExtra("type", type);
        }

        // NEW_TASK is needed to start an activity from a service context; SINGLE_TOP reuses
        // SplashActivity if it is already on top.
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE is required on API 31 and later; UPDATE_CURRENT replaces the extras of an
        // existing PendingIntent that has the same request code.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, randomId, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Bitmap myBitmap = null;
        // Only the notification part supplies an icon URL; without it the large icon stays null.
        if (remoteMessage.getNotification() != null) {
            myBitmap = loadBitmap(remoteMessage.getNotification().getIcon());
        }
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Title and body come from the data map, not the notification part, so a push without
        // those keys shows empty text.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "nordavio")
                .setLargeIcon(myBitmap)
                .setSmallIcon(R.drawable.ic_push_notification)
                .setContentTitle(remoteMessage.getData().get("title"))
                .setContentText(remoteMessage.getData().get("body"))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        // A fresh local lookup, independent of the field set above.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.notify(randomId, notificationBuilder.build());
        }
    }

    /**
     * Downloads and decodes the image on the calling thread, which in onMessageReceived is a
     * background thread of FirebaseMessagingService. Any exception, including one from a null or
     * malformed url, falls back to the bundled logo_sign drawable, while decodeStream returns null
     * for data it cannot decode.
     */
    public Bitmap loadBitmap(String url) {
        Bitmap myBitmap;
        try {
            URL myURL = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) myURL
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            myBitmap = BitmapFactory.decodeStream(input);
        } catch (Exception ex) {
            ex.printStackTrace();
            myBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo_sign);
        }
        return myBitmap;
    }
}

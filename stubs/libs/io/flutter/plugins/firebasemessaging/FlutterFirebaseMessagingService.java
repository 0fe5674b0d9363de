// Stand-in for the background service of the firebase_messaging Flutter plugin (a pub.dev package, not served on
// Maven Central): when it starts, it hands a registry of its background engine to the registrant set by the app.
package io.flutter.plugins.firebasemessaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.PluginRegistry;

public class FlutterFirebaseMessagingService extends Service {
    private static PluginRegistry.PluginRegistrantCallback pluginRegistrant;

    public static void setPluginRegistrant(PluginRegistry.PluginRegistrantCallback callback) {
        pluginRegistrant = callback;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Receives no messages: the service only builds an engine here and hands it to the
        // registrant.
        if (pluginRegistrant != null) {
            pluginRegistrant.registerWith(new FlutterEngine());
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

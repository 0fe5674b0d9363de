/*
 * Hands the app to the Firebase messaging service as its plugin registrant, so a background
 * messaging isolate can attach the messaging and notification plugins through registerWith.
 */
package com.nordavio.prosoft.nordavio;

import androidx.annotation.Nullable;

import io.flutter.app.FlutterApplication;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugins.firebasemessaging.FlutterFirebaseMessagingService;

public final class Application extends FlutterApplication implements PluginRegistry.PluginRegistrantCallback {

    // Registers plugins for the background messaging isolate
    @Override
    public void registerWith(@Nullable PluginRegistry registry) {
        // A null registry is ignored, and neither plugin is registered in that case.
        if (registry != null) {
            MessagingPluginRegistrant.INSTANCE.registerWith(registry);
            NotificationPluginRegistrant.INSTANCE.registerWith(registry);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Done at app start so the registrant is set before background messages are handled.
        FlutterFirebaseMessagingService.setPluginRegistrant(this);
    }
}

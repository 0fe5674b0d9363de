/*
 * Adds the "flutter_local_notifications" key to a plugin registry through one shared instance. The
 * private constructor forces callers through INSTANCE, and registerWith returns early for a null
 * registry or one that already holds the key.
 */
package com.nordavio.prosoft.nordavio;

import androidx.annotation.Nullable;

import io.flutter.plugin.common.PluginRegistry;

/** Registers the local notifications plugin with the background messaging engine's registry. */
public final class NotificationPluginRegistrant {
    public static final NotificationPluginRegistrant INSTANCE = new NotificationPluginRegistrant();

    private static final String PLUGIN_KEY = "flutter_local_notifications";

    private NotificationPluginRegistrant() {
    }

    // Once per registry; a null registry registers nothing.
    public void registerWith(@Nullable PluginRegistry registry) {
        if (registry == null || registry.hasPlugin(PLUGIN_KEY)) {
            return;
        }
        registry.add(PLUGIN_KEY);
    }
}

/*
 * Adds the "firebase_messaging" key to a plugin registry through one shared instance. Callers must
 * use INSTANCE because the constructor is private. A registry that already has the key is skipped,
 * so repeated calls are harmless.
 */
package com.nordavio.prosoft.nordavio;

import androidx.annotation.Nullable;

import io.flutter.plugin.common.PluginRegistry;

/** Registers the messaging plugin with the background messaging engine's registry. */
public final class MessagingPluginRegistrant {
    public static final MessagingPluginRegistrant INSTANCE = new MessagingPluginRegistrant();

    private static final String PLUGIN_KEY = "firebase_messaging";

    private MessagingPluginRegistrant() {
    }

    // Once per registry; a null registry registers nothing.
    public void registerWith(@Nullable PluginRegistry registry) {
        // The hasPlugin check makes a second call on the same registry a no-op.
        if (registry == null || registry.hasPlugin(PLUGIN_KEY)) {
            return;
        }
        registry.add(PLUGIN_KEY);
    }
}

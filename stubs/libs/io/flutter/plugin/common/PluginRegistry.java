// Stand-in for the Flutter embedding (io.flutter:flutter_embedding_*), which is not served on Maven Central:
// only the members the app calls, so that the Flutter version's entry points compile and run here.
package io.flutter.plugin.common;

/** Where plugins are registered, each under its key. */
public interface PluginRegistry {

    /** Whether a plugin is registered under this key. */
    boolean hasPlugin(String pluginKey);

    /** Registers the plugin under this key. */
    void add(String pluginKey);

    /** Called to register plugins with a registry (the background messaging service's registrant). */
    interface PluginRegistrantCallback {
        void registerWith(PluginRegistry registry);
    }
}

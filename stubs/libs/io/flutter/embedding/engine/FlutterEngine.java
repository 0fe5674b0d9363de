// Stand-in for the Flutter embedding (io.flutter:flutter_embedding_*), which is not served on Maven Central:
// only the members the app calls, so that the Flutter version's entry points compile and run here.
package io.flutter.embedding.engine;

import io.flutter.plugin.common.PluginRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The engine that runs the Dart code; it holds the plugins registered with it, in order. */
public class FlutterEngine implements PluginRegistry {
    private final List<String> plugins = new ArrayList<>();

    @Override
    public boolean hasPlugin(String pluginKey) {
        return plugins.contains(pluginKey);
    }

    @Override
    public void add(String pluginKey) {
        // A key added again is listed twice, where the real registry skips a plugin it already
        // has.
        plugins.add(pluginKey);
    }

    /** The keys of the registered plugins, one entry per registration. */
    public List<String> getPlugins() {
        return Collections.unmodifiableList(plugins);
    }
}

// Stand-in for the file the Flutter tool generates from the app's pubspec (not part of this repository): it
// registers the app's plugins with an engine of the Flutter embedding stand-in.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {

    public static void registerWith(FlutterEngine flutterEngine) {
        // Only names are recorded; no plugin code is loaded or attached.
        flutterEngine.add("firebase_messaging");
        flutterEngine.add("flutter_local_notifications");
    }
}

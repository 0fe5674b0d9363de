// Stand-in for the Flutter embedding (io.flutter:flutter_embedding_*), which is not served on Maven Central:
// only the members the app calls, so that the Flutter version's entry points compile and run here.
package io.flutter.app;

import android.app.Application;

/** The application class of a Flutter app. */
public class FlutterApplication extends Application {
}

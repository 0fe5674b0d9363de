// Stand-in for the Flutter embedding (io.flutter:flutter_embedding_*), which is not served on Maven Central:
// only the members the app calls, so that the Flutter version's entry points compile and run here.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

/** An activity whose screen the Dart code draws; on creation it hands its engine to configureFlutterEngine. */
public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The engine runs no Dart and no view is set, so the screen stays empty.
        flutterEngine = new FlutterEngine();
        configureFlutterEngine(flutterEngine);
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}

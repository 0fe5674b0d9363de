/*
 * Main Flutter activity that wires plugins into its engine.
 */
package com.nordavio.prosoft.nordavio;

import androidx.annotation.NonNull;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.GeneratedPluginRegistrant;

public final class MainActivity extends FlutterActivity {
    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        // Attaches each plugin in the generated registrant to this activity's engine.
        GeneratedPluginRegistrant.registerWith(flutterEngine);
    }
}

/*
 * Checks that MainActivity and Application register the firebase_messaging and
 * flutter_local_notifications plugins, in that order, with a FlutterEngine.
 */
package com.nordavio.prosoft.nordavio;

import static org.junit.Assert.assertEquals;

import io.flutter.embedding.engine.FlutterEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The Flutter version's entry points: the activity's engine and the background messaging registrant. */
@RunWith(RobolectricTestRunner.class)
public class FlutterEntryPointsTest {

    @Test
    public void mainActivityRegistersThePluginsWithItsEngine() {
        // setup drives the activity through create, start and resume, so its engine exists when it
        // is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(Arrays.asList("firebase_messaging", "flutter_local_notifications"),
                activity.getFlutterEngine().getPlugins());
    }

    @Test
    public void applicationRegistersBothPluginsOncePerRegistryAndNothingForNone() {
        // This is the package's own Application class, built with new and offering registerWith,
        // not android.app.Application.
        Application application = new Application();
        FlutterEngine registry = new FlutterEngine();

        application.registerWith(null); // the background service may hand no registry: nothing happens

        application.registerWith(registry);
        // Registering twice with the same engine must still leave each plugin listed once.
        application.registerWith(registry);

        assertEquals(Arrays.asList("firebase_messaging", "flutter_local_notifications"), registry.getPlugins());
    }
}

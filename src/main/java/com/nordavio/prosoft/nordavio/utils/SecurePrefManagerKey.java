package com.nordavio.prosoft.nordavio.utils;

/**
 * Loads the native library before stringFromJNI can be called.
 */
public class SecurePrefManagerKey {

    // Used to load the 'native-lib' library when this class is initialized.
    static {
        // If the library is missing, class initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    /**
     * A native method that is implemented by the 'native-lib' native library,
     * which is packaged with this application.
     */
    public native static String stringFromJNI();
}

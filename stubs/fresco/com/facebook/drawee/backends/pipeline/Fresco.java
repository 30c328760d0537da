/*
 * Small working replacement of Fresco's entry class (com.facebook.fresco:fresco 1.13.0), which is
 * served but cannot initialize under Robolectric: Fresco.initialize starts SoLoader, which fails
 * there (the application has no native library directory), so the Application's onCreate would
 * throw. The app calls only Fresco.initialize and shows no Fresco (drawee) views, so this keeps the
 * one thing initialize promises the rest of the app: Fresco is set up once, with the app context.
 */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;
import android.util.Log;

public final class Fresco {
    private static Context sContext;

    private Fresco() {
    }

    public static synchronized void initialize(Context context) {
        if (sContext != null) {
            Log.w("Fresco", "Fresco has already been initialized!");
        }
        sContext = context.getApplicationContext();
    }
}

package com.eltavel;

import android.content.Intent;
import android.os.Environment;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The start command: starts the app as Android does, with Robolectric as its host. Without
 * properties it launches the launcher activity and lets its timers run; -Dstart.activity=<class>,
 * -Dstart.extras=k=v,k2=v2 and -Dstart.steps="click:<id>;type:<id>=<text>;scroll:<id>=<row>;back;wait:<ms>" start
 * elsewhere and act on the screen (see Screens for all steps). External storage is mounted, as on a
 * phone. After each step it prints the toasts raised, the resumed activity and the views on screen,
 * and writes a PNG of the screen under target/start/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h470dp-xxhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Screens screens = new Screens(true);
        String name = System.getProperty("start.activity", "com.eltavel.MVP.SplashScreenActivity");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        String extras = System.getProperty("start.extras", "");
        for (String kv : extras.split(",")) {
            if (kv.contains("=")) intent.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
        }
        // The app ends its process with System.exit (leaving, or after switching host): the steps
        // see that as the app's end instead of the JVM's.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                Screens.ended = true;
                throw new SecurityException("exit");
            }
        });
        try {
            screens.open(intent);
            screens.step("wait:3000");
            for (String s : System.getProperty("start.steps", "").split(";")) {
                if (!s.isEmpty()) screens.step(s);
            }
        } finally {
            System.setSecurityManager(null);
        }
    }
}

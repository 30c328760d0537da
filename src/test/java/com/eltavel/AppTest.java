package com.eltavel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eltavel.Utils.TPreference;
import com.eltavel.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.net.URL;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the real Application from the manifest, with the stub server running in
 * the same JVM. The app's network replies arrive on other threads and are handed to the main
 * looper, so waitFor lets both run until the condition holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws ReflectiveOperationException {
        server = StubServer.start();
        // Each test is a new start of the app: the preference store must not keep the last
        // test's SharedPreferences object in its static fields.
        Field instance = TPreference.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ShadowMediaPlayer.setMediaInfoProvider(AppTest::media);
    }

    /**
     * As a device's MediaPlayer: an address that answers plays for the length its mp4 header (mvhd)
     * tells; one that does not is refused (null: setDataSource throws).
     */
    static ShadowMediaPlayer.MediaInfo media(DataSource source) {
        try {
            Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            ByteBuffer b = ByteBuffer.wrap(new URL((String) f.get(source)).openStream().readAllBytes());
            for (int i = 0; i + 24 <= b.limit(); i++) {
                if (b.getInt(i) == 0x6d766864) return new ShadowMediaPlayer.MediaInfo(b.getInt(i + 20) * 1000 / b.getInt(i + 16), 300);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 10 s");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

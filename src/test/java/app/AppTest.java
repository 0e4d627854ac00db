package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvaren.govtholidays.MainActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

/**
 * Shared set-up for the job tests: the stand-in server on a free port with the app pointed at it,
 * a fresh user who accepted the EULA (no premium, no points), and helpers that wait for the app's
 * background threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected StubServer server;

    @Before
    public void startServer() throws IOException {
        server = StubServer.start();
        System.setProperty("govtholidays.server", server.url());
        prefs().edit().putBoolean("eula_accepted", true).commit();
    }

    @After
    public void stopServer() {
        settle(200);
        server.stop();
        System.clearProperty("govtholidays.server");
    }

    /** Serves the given data files (name, content pairs) in place of stubs/server/data. */
    protected void serve(String... files) throws IOException {
        File dir = folder.newFolder();
        for (File original : new File("stubs/server/data").listFiles()) {
            Files.copy(original.toPath(), new File(dir, original.getName()).toPath());
        }
        for (int i = 0; i < files.length; i += 2) {
            Files.writeString(new File(dir, files[i]).toPath(), files[i + 1]);
        }
        server.stop();
        server = StubServer.start(dir);
        System.setProperty("govtholidays.server", server.url());
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static SharedPreferences prefs() {
        return app().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    protected MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(300);
        return activity;
    }

    /** Runs the main looper until the condition holds (background threads post to it), or fails. */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(20);
        }
        throw new AssertionError("condition not met in 6 s");
    }

    /** Lets background work run for the given time, idling the main looper meanwhile. */
    protected static void settle(long millis) {
        for (long waited = 0; waited < millis; waited += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Advances the main looper's clock, on which work delays run. */
    protected static void advance(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    protected static List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The text of every visible TextView under view, one per line. */
    protected static String text(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(text(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

/*
 * The app's host on these machines: Robolectric stands in for an Android device. Run by the README's
 * start command, it starts the backend stand-in on loopback, launches the manifest's launcher
 * activity, opens each screen of this app that the running screen starts (as the system would)
 * until the app settles, saves a picture of the screen it reaches and stops the backend.
 * It is named AppHost, not *Test, so that only the start command runs it.
 */
package host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.synera.bigmoney.api.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

import backend.Backend;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void run() throws Exception {
        Backend backend = new Backend(0, Paths.get(System.getProperty("bigmoney.data", "stubs/server/data.json")));
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + backend.port() + "/api/");
        try {
            Activity screen = launch();
            String picture = System.getProperty("bigmoney.screen", "target/screen.png");
            savePicture(screen, picture);
            System.out.println("The app settled on " + screen.getClass().getSimpleName() + "; its picture is " + picture);
        } finally {
            backend.stop();
        }
    }

    /** Launches the manifest's launcher activity and follows the screens it opens. */
    public static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Opens the activity an intent names, then follows the screens it opens; returns the last. */
    public static Activity open(Intent intent) {
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        settle();
        Activity next = follow();
        return next != null ? next : activity;
    }

    /**
     * Opens the screens of this app that were started since the last call, one after the other as
     * each settles, and returns the last one; null when none was started. Intents for other apps
     * (links, sharing) are left as they are.
     */
    public static Activity follow() {
        Activity last = null;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                last = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
                settle();
            }
        }
        return last;
    }

    /** Runs the main thread until no call to the backend is under way and nothing is due. */
    public static void settle() {
        Dispatcher dispatcher = ((OkHttpClient) RetrofitClient.getRetrofitInstance().callFactory()).dispatcher();
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
                    return;
                }
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new IllegalStateException("the app did not settle");
    }

    private static void savePicture(Activity activity, String path) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

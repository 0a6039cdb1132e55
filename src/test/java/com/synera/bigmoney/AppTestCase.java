package com.synera.bigmoney;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synera.bigmoney.api.ApiInterface;
import com.synera.bigmoney.api.RetrofitClient;
import com.synera.bigmoney.models.RegisterRequest;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import host.AppHost;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the backend stand-in, started once on a free loopback port
 * and loaded afresh from the shipped data file before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Relative path, resolved against the working directory of the test run.
     */
    protected static final Path DATA = Paths.get("stubs/server/data.json");
    /**
     * Static, so one backend serves every test in the JVM.
     */
    protected static Backend backend;
    private static boolean offline;

    @Before
    public void loadBackend() throws Exception {
        if (backend == null) {
            // Port 0 picks a free port. The base URL property is pointed at it only this once.
            backend = new Backend(0, DATA);
            System.setProperty(RetrofitClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + backend.port() + "/api/");
        }
        if (offline) {
            // The client keeps its base URL, so after goOffline a new backend must listen on that
            // same port.
            backend = new Backend(RetrofitClient.getRetrofitInstance().baseUrl().port(), DATA);
            offline = false;
        }
        // Reloaded before every test, so changes made by an earlier test never carry over.
        backend.load(DATA);
    }

    /** Stops the backend: until the next test begins, every call fails as with no network. */
    protected static void goOffline() {
        backend.stop();
        offline = true;
    }

    /** The shipped data file, to be changed and given to load. */
    protected static JsonObject data() throws Exception {
        // Reads the shipped file each time, never what load wrote.
        return new Gson().fromJson(new String(Files.readAllBytes(DATA)), JsonObject.class);
    }

    /** Begins the backend again from this data. */
    protected static void load(JsonObject data) throws Exception {
        // Writes to a temp file so the shipped DATA stays unchanged for later tests.
        Path file = Files.createTempFile("data", ".json");
        Files.write(file, new Gson().toJson(data).getBytes());
        backend.load(file);
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static ApiInterface api() {
        return RetrofitClient.getRetrofitInstance().create(ApiInterface.class);
    }

    /** Registers a user through the API and stores the token as the app does; returns the row. */
    protected static JsonObject signIn(String name) throws Exception {
        RegisterRequest request = new RegisterRequest();
        request.setName(name);
        request.setEmail(name.toLowerCase() + "@example.com");
        request.setPassword("secret");
        // Synchronous call on the test thread. A refused registration gives a null body and throws
        // here.
        String token = api().registerUser(request).execute().body().getToken();
        // commit, not apply, so the token is written before a screen reads it.
        app().getSharedPreferences("userData", Context.MODE_PRIVATE).edit().putString("token", token).commit();
        // Tests change this row with addProperty before opening a screen and expect the app to see
        // the change.
        return backend.user(request.getEmail());
    }

    protected static String token() {
        // With no stored token this yields "bearer null".
        return "bearer " + app().getSharedPreferences("userData", Context.MODE_PRIVATE).getString("token", null);
    }

    /** Opens a screen as the app would and follows what it opens; returns the last screen. */
    protected static Activity open(Class<? extends Activity> screen) {
        return AppHost.open(new Intent(app(), screen));
    }

    protected static void click(View view) {
        view.performClick();
        AppHost.settle();
    }

    /** Lets the given seconds pass on the main thread, then waits for the backend calls. */
    protected static void wait(int seconds) {
        // idleFor advances the clock so delayed posts run. settle then waits for the calls they
        // start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        AppHost.settle();
    }

    /** The next screen of this app that was started, or null. */
    protected static Class<?> nextScreen() throws Exception {
        Intent intent = nextIntent();
        // Null when no activity was started. getNextStartedActivity consumes the intent, so each
        // call returns the next one.
        return intent == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    protected static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The text of the last MDToast shown. */
    protected static String lastToast() {
        // Assumes the latest toast has a TextView as its view.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** Whether a toast, plain or MDToast, has shown this text. */
    protected static boolean toasted(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() instanceof TextView && text.equals(((TextView) toast.getView()).getText().toString())) {
                return true;
            }
        }
        // Plain text toasts have no TextView view and are found only through ShadowToast.
        return ShadowToast.showedToast(text);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the placeholder ad that the StartApp stand-in shows. */
    protected static void tapAd() {
        click(shadowOf((android.app.AlertDialog) dialog()).getView());
    }

    /** The rows a RecyclerView shows, after a layout pass. */
    protected static List<View> rows(RecyclerView list) {
        // A RecyclerView has no children until measured and laid out. Only rows that fit in
        // 480x800 are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String field(JsonObject user, String name) {
        // Fetches the row again by email, so the result reflects changes made by the server.
        return backend.user(user.get("email").getAsString()).get(name).getAsString();
    }
}

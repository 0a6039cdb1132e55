/*
 * Drives sign-in through the real screens. Registering and logging in must reach MainActivity
 * showing the user's data, while a wrong password, an empty field or a refused stored token must
 * not. AppHost.follow returns the last screen of this app started since its previous call, or null
 * when none was, so a null result means the action opened no new screen. The login tests clear the
 * userData preferences after signIn, so the login screen has to decide where the app goes.
 */
package com.synera.bigmoney;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.synera.bigmoney.views.Login;
import com.synera.bigmoney.views.MainActivity;
import com.synera.bigmoney.views.Register;
import com.synera.bigmoney.views.SplashScreen;

import org.junit.Test;

import host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SignInTest extends AppTestCase {

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void registeringReachesMainActivityWithTheUsersData() {
        // launch starts the manifest's launcher activity and follows the screens it opens; with no
        // stored token the app must settle on Login.
        Activity login = AppHost.launch();
        assertTrue(login instanceof Login);

        click(login.findViewById(R.id.tv_register));
        // follow opens the Register screen that the tap started.
        Activity register = AppHost.follow();
        type(register, R.id.et_name, "Rita");
        type(register, R.id.et_email, "rita@example.com");
        type(register, R.id.et_password, "pw");
        click(register.findViewById(R.id.btn_register));

        Activity main = AppHost.follow();
        assertTrue(main instanceof MainActivity);
        assertEquals("rita@example.com", text(main, R.id.tv_email));
        assertEquals("Rita", text(main, R.id.nametextid));
        // A new account starts with no points and 0.00 dollars.
        assertEquals("0", text(main, R.id.tv_point));
        assertEquals("0.00", text(main, R.id.tv_dollar));
    }

    @Test
    public void loggingInReachesMainActivity() throws Exception {
        signIn("Lena");
        // Clearing userData drops any stored token, so the login has to be made with the typed
        // email and password.
        app().getSharedPreferences("userData", Context.MODE_PRIVATE).edit().clear().commit();

        Activity login = open(Login.class);
        type(login, R.id.et_email, "lena@example.com");
        type(login, R.id.et_password, "secret");
        click(login.findViewById(R.id.btn_login));

        Activity main = AppHost.follow();
        assertTrue(main instanceof MainActivity);
        assertEquals("Lena", text(main, R.id.nametextid));
    }

    @Test
    public void aWrongPasswordStaysOnLoginWithTheServersMessage() throws Exception {
        signIn("Omar");
        app().getSharedPreferences("userData", Context.MODE_PRIVATE).edit().clear().commit();

        Activity login = open(Login.class);
        type(login, R.id.et_email, "omar@example.com");
        type(login, R.id.et_password, "wrong");
        click(login.findViewById(R.id.btn_login));

        // null means no screen of this app was started, so the user stays on Login.
        assertNull(AppHost.follow());
        assertTrue(toasted("Invalid email or password"));
        // A refused login must leave no token in userData.
        assertNull(app().getSharedPreferences("userData", Context.MODE_PRIVATE).getString("token", null));
    }

    @Test
    public void anEmptyFieldIsMarkedAndNothingIsSent() {
        Activity register = open(Register.class);
        type(register, R.id.et_name, "Nia");
        type(register, R.id.et_password, "pw");
        click(register.findViewById(R.id.btn_register));

        EditText email = register.findViewById(R.id.et_email);
        // The empty email field is marked with an error and takes the focus.
        assertNotNull(email.getError());
        assertTrue(email.hasFocus());
        // The backend holds no user for that address, which shows the registration was never sent.
        assertNull(backend.user("nia@example.com"));
        assertNull(AppHost.follow());
    }

    @Test
    public void aStoredTokenThatTheServerRefusesLeadsBackToLogin() {
        // "stale" is a token the backend does not know. Because open follows the screens the
        // splash screen starts, the activity it returns is the Login screen the splash sends the
        // user to.
        app().getSharedPreferences("userData", Context.MODE_PRIVATE).edit().putString("token", "stale").commit();

        assertTrue(open(SplashScreen.class) instanceof Login);
    }
}

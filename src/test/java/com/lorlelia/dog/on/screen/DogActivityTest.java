/*
 * Robolectric tests that launch DogActivity through TestSupport.launchDog and drive its switch,
 * timer field, home and exit icons, back key and restart. Each test checks what the shadows
 * record: started activities, started and stopped service intents, an exit status, and the loaded
 * flag of the interstitial in AppConfig.ads, static state that a show is expected to clear. Timed
 * steps advance the paused main looper by exact milliseconds, so the activity's delays are checked
 * to within 100 ms.
 */
package com.lorlelia.dog.on.screen;

import static com.lorlelia.dog.on.screen.TestSupport.app;
import static com.lorlelia.dog.on.screen.TestSupport.exitStatusOf;
import static com.lorlelia.dog.on.screen.TestSupport.launchDog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.lorlelia.dog.on.screen.Start.FirstActivity;

import java.time.Duration;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class DogActivityTest {

    @Rule
    public final TestRule stubServer = TestSupport.stubServer();

    /**
     * Only the action and the category are checked; any other flags or extras on the home intent
     * are left free.
     */
    private static void assertHomeScreen(Intent intent) {
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
    }

    /**
     * Gives null when the shadow recorded no service intent, so assertNull can state that nothing
     * started or stopped; a recorded intent without a component would throw here.
     */
    private static String service(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void switchOnStartsTheServiceFromHomeAndOffStopsIt() {
        DogActivity dog = launchDog().get();
        // One child in nat_ban means the launch added the native banner, and the interstitial is
        // loaded before any tap.
        assertEquals(1, ((LinearLayout) dog.findViewById(R.id.nat_ban)).getChildCount());
        assertTrue(AppConfig.ads.interstitial.isLoaded());

        ((Switch) dog.findViewById(R.id.button_action)).setChecked(true);

        // With no timer typed the field reads "0"; the home screen opens at once, but the service
        // start is recorded only after the main looper idles, so even a zero delay runs as a
        // posted task.
        assertEquals("0", ((EditText) dog.findViewById(R.id.edittext_timer)).getText().toString());
        assertHomeScreen(shadowOf(dog).getNextStartedActivity());
        // Switching on shows the interstitial, which clears its loaded flag.
        assertFalse(AppConfig.ads.interstitial.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DogService.class.getName(), service(shadowOf(app()).getNextStartedService()));

        ((Switch) dog.findViewById(R.id.button_action)).setChecked(false);
        assertEquals(DogService.class.getName(), service(shadowOf(app()).getNextStoppedService()));
    }

    // The switch waits the timer's seconds, and switching off before then cancels the start
    @Test
    public void switchStartsTheServiceAfterTheTimerUnlessSwitchedOff() {
        DogActivity dog = launchDog().get();
        Switch serviceSwitch = dog.findViewById(R.id.button_action);
        ((EditText) dog.findViewById(R.id.edittext_timer)).setText("2");

        serviceSwitch.setChecked(true);
        // Timer "2" means 2000 ms: nothing has started at 1900 ms, and the extra 100 ms crosses
        // the deadline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(app()).getNextStartedService());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(DogService.class.getName(), service(shadowOf(app()).getNextStartedService()));

        // Off, on, off queues one start and then drops it; a full 2000 ms later nothing starts, so
        // the last off removed the pending start.
        serviceSwitch.setChecked(false);
        serviceSwitch.setChecked(true);
        serviceSwitch.setChecked(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(app()).getNextStartedService());
    }

    @Test
    public void homeIconStartsTheServiceAfterTheTimer() {
        DogActivity dog = launchDog().get();
        ((EditText) dog.findViewById(R.id.edittext_timer)).setText("2");

        // The home icon opens the home screen at once but delays the service by the timer; the
        // activity stays open until that start fires and only then finishes.
        dog.findViewById(R.id.home).performClick();
        assertHomeScreen(shadowOf(dog).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(app()).getNextStartedService());
        assertFalse(dog.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(DogService.class.getName(), service(shadowOf(app()).getNextStartedService()));
        assertTrue(dog.isFinishing());
    }

    @Test
    public void exitIconFinishesAndEndsTheProcess() {
        DogActivity dog = launchDog().get();

        // exitStatusOf runs the click and returns the status passed to the process exit, here 0.
        Integer status = exitStatusOf(() -> dog.findViewById(R.id.exit).performClick());

        assertEquals(Integer.valueOf(0), status);
        assertTrue(dog.isFinishing());
    }

    @Test
    public void backOpensTheStartScreenAndTheInterstitial() {
        DogActivity dog = launchDog().get();

        dog.onBackPressed();

        Intent first = shadowOf(dog).getNextStartedActivity();
        assertEquals(FirstActivity.class.getName(), first.getComponent().getClassName());
        // Masking the flags checks that CLEAR_TOP is set whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, first.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertFalse(AppConfig.ads.interstitial.isLoaded());
    }

    @Test
    public void comingBackStopsARunningService() {
        ActivityController<DogActivity> controller = launchDog();
        // A fresh launch with no running service stops nothing.
        assertNull(shadowOf(app()).getNextStoppedService());

        // Lists DogService as running in the activity manager shadow, so when the activity comes
        // back through restart and start it finds the service and stops it.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app(), DogService.class);
        shadowOf(app().getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        controller.pause().stop().restart().start();

        assertEquals(DogService.class.getName(), service(shadowOf(app()).getNextStoppedService()));
    }
}

/*
 * Drives the start menu under Robolectric as a user would. launch finds the launcher activity
 * through the package manager, and click presses a view and returns the intent of any activity it
 * started. The tests cover the buttons and banner at start, where each button leads, and back
 * closing the app from the start menu, including after a recreation with the player menu open.
 */
package com.welvonor.renrelix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import org.robolectric.RuntimeEnvironment;

import com.welvonor.renrelix.R;
import com.welvonor.renrelix.activity.game.AIGameActivity;
import com.welvonor.renrelix.activity.game.SinglePhoneMultiplayerActivity;
import com.welvonor.renrelix.activity.network.IGameSearchMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /** Starts the app as Android does, from the manifest's launcher activity (the README's start). */
    @SuppressWarnings("unchecked")
    private static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher is looked up from the manifest instead of being named, so the first test
        // also shows that MainMenu is the entry point.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume. Idling the main looper then
        // runs the work it posted, such as fragment transactions.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null if the click started no activity. Each call takes the next started intent,
        // so an intent is never seen twice.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsWithTheStartMenuAndTheBanner() throws Exception {
        Activity menu = launch();
        assertTrue(menu instanceof MainMenu);
        StringBuilder shown = new StringBuilder("Start menu up:");
        for (int id : new int[]{R.id.pve_game_button, R.id.pvp_game_button, R.id.options_button, R.id.exit_button}) {
            // A button counts as shown only if it is visible up its whole view tree and laid out
            // with a nonzero height.
            assertTrue(menu.findViewById(id).isShown() && menu.findViewById(id).getHeight() > 0);
            shown.append(" [").append(((Button) menu.findViewById(id)).getText()).append(']');
        }
        assertEquals(View.VISIBLE, menu.findViewById(R.id.advertising_main).getVisibility());
        System.out.println(shown);
    }

    @Test
    public void hidesTheBannerWhenAdvertisingIsOff() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("pref_advertising_enabled", false).commit();
        // With ads off the banner becomes INVISIBLE rather than GONE, so it still takes its space
        // in the layout.
        assertEquals(View.INVISIBLE, launch().findViewById(R.id.advertising_main).getVisibility());
    }

    @Test
    public void eachMenuButtonOpensWhatItNames() throws Exception {
        Activity menu = launch();
        assertEquals(AIGameActivity.class.getName(), click(menu, R.id.pve_game_button).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), click(menu, R.id.options_button).getComponent().getClassName());
        // The player button starts no activity. It swaps in the player menu, whose two buttons the
        // next clicks reach.
        assertEquals(null, click(menu, R.id.pvp_game_button));
        assertEquals(SinglePhoneMultiplayerActivity.class.getName(),
                click(menu, R.id.single_phone_game_button).getComponent().getClassName());
        assertEquals(IGameSearchMenu.class.getName(),
                click(menu, R.id.internet_game_button).getComponent().getClassName());
        // Back pops the player menu so that the start menu's exit button can be found again.
        menu.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        click(menu, R.id.exit_button);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void backLeavesFromTheStartMenuAlsoAfterARecreation() throws Exception {
        Activity menu = launch();
        menu.onBackPressed();
        assertTrue(menu.isFinishing());

        // A fresh controller is needed because the first menu is already finishing.
        ActivityController<MainMenu> controller = Robolectric.buildActivity(MainMenu.class).setup();
        click(controller.get(), R.id.pvp_game_button);
        // After recreate the back stack still holds the player menu. One back then shows the start
        // menu, and a second back closes the activity.
        menu = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.findViewById(R.id.single_phone_game_button).isShown());
        menu.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.findViewById(R.id.pve_game_button).isShown());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }
}

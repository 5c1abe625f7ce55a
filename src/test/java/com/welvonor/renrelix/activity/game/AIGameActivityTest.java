/*
 * Plays the game against the computer under Robolectric, opened from the start menu's own intent
 * with a chosen difficulty. The static helpers click, tap, idle and string are shared with the
 * two-player and online tests. Each helper acts and then drains the main looper, so posted work
 * has run before the next assertion. One test plays a full game followed by the swipes; the other
 * covers placing by hand, start refusing an incomplete fleet, and giving up with back.
 */
package com.welvonor.renrelix.activity.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.Spinner;

import com.welvonor.renrelix.R;
import com.welvonor.renrelix.activity.MainMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.game.ai.ParityStrategy;
import app.game.DifficultyGame;
import renrelix.field.FieldFragment;

@RunWith(RobolectricTestRunner.class)
public class AIGameActivityTest {

    @Before
    public void runShotsAtOnce() {
        // AsyncTask work runs at once on the calling thread instead of on a pool, so a shot's
        // background part is done when execute returns. Whatever it posts back still waits for
        // idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static void tap(FieldFragment field, int x, int y) {
        // Cells are found by the tag "x_y", so tap(field, 3, 7) clicks the view tagged 3_7.
        field.getView().findViewWithTag(x + "_" + y).performClick();
        idle();
    }

    static void swipe(BaseGameActivity activity, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one time and the height 300, so only the x distance tells the
        // direction: 100 to 400 is a right swipe.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, 300, 0));
        idle();
    }

    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Opens the game as the start menu does. */
    private static AIGameActivity open(String difficulty) {
        // The choice is committed before the menu and the game are built, so it is already stored
        // when the game is set up.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("game_difficulty_current", difficulty).commit();
        MainMenu menu = Robolectric.setupActivity(MainMenu.class);
        idle();
        menu.findViewById(R.id.pve_game_button).performClick();
        // The game is built from the intent the menu itself started, so any extras the menu adds
        // reach it.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        AIGameActivity activity = Robolectric.buildActivity(AIGameActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void playsAWholeGameAgainstTheComputer() {
        AIGameActivity activity = open(string(R.string.game_difficulty_hard));
        assertTrue(((DifficultyGame) activity.getGame()).ai instanceof ParityStrategy);
        click(activity, R.id.random);
        click(activity, R.id.start);
        // The leave button exists only after a start with the whole fleet; the second test expects
        // none before that.
        assertNotNull(activity.findViewById(R.id.leave_button));
        assertTrue(activity.getPrimaryFragment().isRevealed());

        FieldFragment enemy = activity.getSecondaryFragment();
        // The loop stops once the turn leaves the player. cell / 10 and cell % 10 map 0..99 to x
        // and y, so cell 37 taps 3_7.
        for (int cell = 0; cell < 100 && activity.isMyTurn(); cell++) {
            // taps are not taken while a shot is on its way
            enemy.getView().findViewWithTag(cell / 10 + "_" + cell % 10).performClick();
            // Before idle the shot is still pending, so the turn is already off.
            assertFalse(activity.isMyTurn());
            idle();
        }
        String outcome = ShadowToast.getTextOfLatestToast();
        // A win on the player's own board means the computer sank the fleet, so the toast must be
        // the loss message.
        boolean lost = activity.getGame().activeField().isWon();
        assertEquals(string(lost ? R.string.game_lose_message : R.string.game_victory_message), outcome);
        assertFalse(activity.isMyTurn());

        // a swipe right shows the whole active board, a swipe left goes back
        swipe(activity, 100, 400);
        assertTrue(((FieldFragment) activity.getSupportFragmentManager().findFragmentById(R.id.field_container)).isRevealed());
        swipe(activity, 400, 100);
        assertSame(activity.getSecondaryFragment(), activity.getSupportFragmentManager().findFragmentById(R.id.field_container));

        click(activity, R.id.leave_button);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void placesShipsByTapAndStartsOnlyWithTheWholeFleet() {
        AIGameActivity activity = open(string(R.string.game_difficulty_medium));
        ((Spinner) activity.findViewById(R.id.shipList)).setSelection(3);
        click(activity, R.id.orientation);
        tap(activity.getPrimaryFragment(), 0, 0);
        // Spinner position 3 with the orientation toggled places a ship whose cells read 4 from
        // (0,0) to (0,3).
        assertEquals(4, activity.getGame().activeField().getCellState(0, 3));
        tap(activity.getPrimaryFragment(), 1, 0);
        // (1,0) lies beside that ship, so this tap is refused.
        assertEquals(0, activity.getGame().activeField().getCellState(1, 0));

        click(activity, R.id.start);
        // With only one ship placed, start is refused: the game stays unfinished and no leave
        // button appears.
        assertFalse(activity.getGame().isFinished());
        assertNull(activity.findViewById(R.id.leave_button));
        click(activity, R.id.reset);
        assertEquals(0, activity.getGame().activeField().getCellState(0, 0));

        click(activity, R.id.random);
        click(activity, R.id.start);
        // isFinished turns true once start accepts a full random fleet.
        assertTrue(activity.getGame().isFinished());
        // the back key during the game gives it up
        activity.onBackPressed();
        assertEquals(string(R.string.game_lose_message), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}

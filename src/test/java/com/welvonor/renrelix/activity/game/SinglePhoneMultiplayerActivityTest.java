/*
 * Plays a whole two-player game on one phone, through the activity started by the player menu's
 * intent. Each side places a random fleet in turn. The loop then fires for the side that holds the
 * grid, each side at its own next cell in order, and hands the phone over with next after a miss.
 */
package com.welvonor.renrelix.activity.game;

import static com.welvonor.renrelix.activity.game.AIGameActivityTest.click;
import static com.welvonor.renrelix.activity.game.AIGameActivityTest.idle;
import static com.welvonor.renrelix.activity.game.AIGameActivityTest.string;
import static com.welvonor.renrelix.activity.game.AIGameActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welvonor.renrelix.R;
import com.welvonor.renrelix.activity.MainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.game.GameBase;
import renrelix.field.FieldFragment;

@RunWith(RobolectricTestRunner.class)
public class SinglePhoneMultiplayerActivityTest {

    @Test
    public void twoPlayersPlayAWholeGameOnOnePhone() {
        MainMenu menu = Robolectric.setupActivity(MainMenu.class);
        idle();
        menu.findViewById(R.id.pvp_game_button).performClick();
        idle();
        menu.findViewById(R.id.single_phone_game_button).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        SinglePhoneMultiplayerActivity activity =
                Robolectric.buildActivity(SinglePhoneMultiplayerActivity.class, intent).setup().get();
        idle();
        GameBase game = activity.getGame();

        click(activity, R.id.start);
        // Start with no ships placed is refused, so the primary side is still placing.
        assertTrue(game.isOnPrimaryGrid());
        click(activity, R.id.random);
        click(activity, R.id.start);
        assertFalse(game.isOnPrimaryGrid());
        click(activity, R.id.random);
        click(activity, R.id.start);
        // Once both fleets are in, play begins back on the primary side with next disabled.
        assertTrue(game.isFinished() && game.isOnPrimaryGrid());
        assertFalse(activity.findViewById(R.id.next_button).isEnabled());

        int[] nextCell = {0, 0};
        int turns = 0;
        // Two boards of 100 cells allow at most 200 shots, each followed by at most one handover.
        // So 400 passes are enough, and a stuck game cannot loop forever.
        while (!activity.getGameFinished() && turns < 400) {
            turns++;
            FieldFragment shown = (FieldFragment) activity.getSupportFragmentManager().findFragmentById(R.id.field_container);
            // The container shows the opponent's board, so the primary side sees the secondary
            // fragment.
            assertSame(game.isOnPrimaryGrid() ? activity.getSecondaryFragment() : activity.getPrimaryFragment(), shown);
            if (activity.isMyTurn()) {
                int player = game.isOnPrimaryGrid() ? 0 : 1;
                // nextCell keeps one counter for each side, so each player works through its own
                // 0..99; cell 12 taps 1_2.
                int cell = nextCell[player]++;
                tap(shown, cell / 10, cell % 10);
            } else {
                // after a miss the board takes no taps until next hands the phone over
                int cell = nextCell[game.isOnPrimaryGrid() ? 0 : 1];
                tap(shown, cell / 10, cell % 10);
                assertFalse(activity.isMyTurn());
                // Next is enabled only while the turn has passed and the phone has not yet been
                // handed over.
                assertTrue(activity.findViewById(R.id.next_button).isEnabled());
                click(activity, R.id.next_button);
                assertFalse(activity.findViewById(R.id.next_button).isEnabled());
            }
        }
        assertEquals(string(R.string.game_victory_message), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isMyTurn());
    }
}

/*
 * Plays an internet game end to end between two lobby screens. hostAndJoin hosts from one lobby,
 * joins from the other, and opens both games with random fleets, with the host first in the array.
 * One test plays alternating shots to a winner and checks turns, outcomes, and that the loser
 * leaving changes nothing. The other checks that leaving gives the win to the other side.
 */
package com.welvonor.renrelix.activity.network;

import static com.welvonor.renrelix.activity.game.AIGameActivityTest.click;
import static com.welvonor.renrelix.activity.game.AIGameActivityTest.idle;
import static com.welvonor.renrelix.activity.game.AIGameActivityTest.string;
import static com.welvonor.renrelix.activity.game.AIGameActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.welvonor.renrelix.R;
import com.welvonor.renrelix.activity.game.IGameActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OnlineGameTest {

    private static String text(IGameActivity game) {
        // Reads the status line, which shows whose turn it is or the outcome.
        return ((TextView) game.findViewById(R.id.current_player)).getText().toString();
    }

    /** Hosts a game in one lobby, joins it from another, and opens both games: host first. */
    private static IGameActivity[] hostAndJoin() {
        IGameSearchMenu host = Robolectric.setupActivity(IGameSearchMenu.class);
        IGameSearchMenu joiner = Robolectric.setupActivity(IGameSearchMenu.class);
        idle();
        // cancel withdraws the entry from the other lobby
        click(host, R.id.create_game);
        assertTrue(joiner.availableGames.contains(host.player));
        click(host, R.id.create_game);
        assertFalse(joiner.availableGames.contains(host.player));
        // The third press publishes the game again and leaves the host waiting, with its button
        // now offering cancel.
        click(host, R.id.create_game);
        assertEquals(View.VISIBLE, host.findViewById(R.id.waiting_for_game).getVisibility());
        assertEquals(string(R.string.cancel), ((Button) host.findViewById(R.id.create_game)).getText().toString());

        ListView games = joiner.findViewById(R.id.available_game_list);
        int position = -1;
        // The host's entry is found by its uuid instead of being assumed at a fixed position.
        for (int i = 0; i < games.getCount(); i++) {
            if (joiner.availableGames.get(i).getUuid().equals(host.player.getUuid())) {
                position = i;
            }
        }
        // An entry is labelled with the captain name, here the default from settings.
        assertEquals("Morgan", joiner.availableGames.get(position).toString());
        games.performItemClick(null, position, position);
        // The joiner starts its game at once; the host's intent appears only after idle delivers
        // the join.
        Intent joined = shadowOf(joiner).getNextStartedActivity();
        idle();
        Intent hosted = shadowOf(host).getNextStartedActivity();
        // Both sides get the host's uuid as game_id; the host plays as Player1 and the joiner as
        // Player2.
        assertEquals(host.player.getUuid(), joined.getStringExtra("game_id"));
        assertEquals(host.player.getUuid(), hosted.getStringExtra("game_id"));
        assertEquals("Player1", hosted.getStringExtra("player_turn"));
        assertEquals("Player2", joined.getStringExtra("player_turn"));

        IGameActivity[] players = {
                Robolectric.buildActivity(IGameActivity.class, hosted).setup().get(),
                Robolectric.buildActivity(IGameActivity.class, joined).setup().get()};
        idle();
        for (IGameActivity player : players) {
            // Start with no ships is refused. Pressing random twice shows that a fleet can be
            // placed again before start.
            click(player, R.id.start);
            assertFalse(player.getGame().isFinished());
            click(player, R.id.random);
            click(player, R.id.random);
            click(player, R.id.start);
        }
        return players;
    }

    private static void shoot(IGameActivity player, int cell) {
        // A player shoots by tapping its secondary board, which shows the other side's fleet.
        tap(player.getSecondaryFragment(), cell / 10, cell % 10);
    }

    @Test
    public void twoClientsPlayFromTheLobbyToAWinner() {
        IGameActivity[] players = hostAndJoin();
        // the one who waited gets the first turn
        assertTrue(players[0].isMyTurn() && !players[1].isMyTurn());
        assertEquals(string(R.string.your_turn), text(players[0]));
        assertEquals(string(R.string.enemy_turn), text(players[1]));

        int[] nextCell = {0, 0};
        // 200 shots is the most that two boards of 100 cells can take, so the cap ends a stuck
        // game.
        for (int shots = 0; shots < 200 && !players[0].getGameFinished(); shots++) {
            int shooter = players[0].isMyTurn() ? 0 : 1;
            IGameActivity other = players[1 - shooter];
            // a shot out of turn is not taken
            int outOfTurn = nextCell[1 - shooter];
            // The player out of turn taps its next cell, and the shooter's own board must read the
            // same before and after.
            int before = players[shooter].getGame().activeField().getCellState(outOfTurn / 10, outOfTurn % 10);
            shoot(other, outOfTurn);
            assertEquals(before, players[shooter].getGame().activeField().getCellState(outOfTurn / 10, outOfTurn % 10));

            // the players aim at cells not shot yet, in opposite orders
            int cell;
            do {
                // The host counts up from cell 0 and the joiner down from 99, skipping cells
                // already negative, that is, shot or marked around a sunk ship.
                cell = shooter == 0 ? nextCell[0]++ : 99 - nextCell[1]++;
            } while (other.getGame().activeField().getCellState(cell / 10, cell % 10) < 0);
            int state = other.getGame().activeField().getCellState(cell / 10, cell % 10);
            shoot(players[shooter], cell);
            // The shot must reach the target's own board on the other client.
            assertTrue(other.getGame().activeField().getCellState(cell / 10, cell % 10) < 0);
            // a hit keeps the turn, a miss passes it
            assertEquals(state > 0 && !players[0].getGameFinished(), players[shooter].isMyTurn());
        }
        String[] outcomes = {text(players[0]), text(players[1])};
        // Two different texts, each of them victory or loss, mean there is exactly one winner.
        assertNotEquals(outcomes[0], outcomes[1]);
        for (String outcome : outcomes) {
            assertTrue(outcome.equals(string(R.string.game_victory_message)) || outcome.equals(string(R.string.game_lose_message)));
        }
        assertFalse(players[0].isMyTurn() || players[1].isMyTurn());

        // the loser leaving changes nothing for the winner
        int winner = outcomes[0].equals(string(R.string.game_victory_message)) ? 0 : 1;
        // The toast count is taken first so that any toast shown after the loser leaves would be
        // detected.
        int toasts = ShadowToast.shownToastCount();
        players[1 - winner].onBackPressed();
        idle();
        assertEquals(string(R.string.game_victory_message), text(players[winner]));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void leavingTheGameTellsTheOtherSide() {
        IGameActivity[] players = hostAndJoin();
        players[1].onBackPressed();
        idle();
        assertEquals(string(R.string.game_victory_message), text(players[0]));
        assertTrue(players[1].isFinishing());
        // once closed, the screen hears nothing more from the server
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(players[1]);
        int before = players[1].getGame().activeField().getCellState(0, 0);
        shoot(players[0], 0);
        assertEquals(before, players[1].getGame().activeField().getCellState(0, 0));
    }
}

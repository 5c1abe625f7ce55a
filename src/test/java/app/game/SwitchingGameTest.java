/*
 * Checks that SwitchingGame places ships on the board of the side chosen with setOnPrimaryGrid and
 * fires at the other side's board. It also checks that a miss blocks fire until setCanShoot
 * reopens it.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ship.Ship;

import org.junit.Test;

public class SwitchingGameTest {

    @Test
    public void placesOnTheActiveBoardAndFiresAtTheOther() {
        SwitchingGame game = new SwitchingGame();
        game.placeShip(new Ship(0, 0, 2, 1));
        game.setOnPrimaryGrid(false);
        game.placeShip(new Ship(5, 5, 1, 1));
        assertEquals(1, game.activeField().getCellState(5, 5));
        assertEquals(0, game.activeField().getCellState(0, 0));

        // the player on the secondary board fires at the primary one
        assertTrue(game.fire(0, 0).getHaveNextAttack());
        assertTrue(game.isCanShoot());
        assertFalse(game.fire(9, 9).getHaveNextAttack());
        assertFalse(game.isCanShoot());
        // no shot is taken until the turn is handed over
        assertTrue(game.fire(1, 0).getDelta().isEmpty());
        game.setOnPrimaryGrid(true);
        game.setCanShoot(true);
        assertTrue(game.fire(5, 5).getHaveNextAttack());
        // The primary side's (0,0) reads -2 because the 2-ship was hit but not sunk, while the
        // 1-ship at (5,5) on the other board sank.
        assertEquals(-2, game.activeField().getCellState(0, 0));
        game.setOnPrimaryGrid(false);
        assertEquals(-12, game.activeField().getCellState(5, 5));
    }
}

/*
 * Checks Board through its public calls: where placement accepts a ship, how shots report a
 * further turn, and how sinking marks the ship and the water around it. The tests expect these
 * cell states: the ship length for an intact cell, its negation for a hit, -12 for a sunk cell and
 * -10 for shot water. Each test builds its own Board.
 */
package app.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.cell.CellShoot;
import app.ship.Ship;

import org.junit.Test;

public class BoardTest {

    @Test
    public void placesOnlyShipsThatFitAndTouchNothing() {
        Board board = new Board();
        // With 1 as the last argument the ship runs along x over (2,2), (3,2) and (4,2), giving
        // three changes. Traced next: (5,3) meets (4,2) at a corner, (2,3)-(3,3) lies beside the
        // ship, (9,8)-(10,8) runs past x 9, and (3,0)-(3,3) crosses (3,2).
        assertEquals(3, board.placeShip(new Ship(2, 2, 3, 1)).size());
        assertEquals(3, board.getCellState(4, 2));
        // touching at a corner, alongside, off the board, or over another ship: nothing changes
        assertTrue(board.placeShip(new Ship(5, 3, 1, 1)).isEmpty());
        assertTrue(board.placeShip(new Ship(2, 3, 2, 1)).isEmpty());
        assertTrue(board.placeShip(new Ship(9, 8, 2, 1)).isEmpty());
        assertTrue(board.placeShip(new Ship(3, 0, 4, 0)).isEmpty());
        assertEquals(0, board.getCellState(9, 8));
        // only one 4-ship in the fleet
        assertEquals(4, board.placeShip(new Ship(0, 6, 4, 1)).size());
        // A second 4-ship at (8,0)-(8,3) is refused even though it fits and touches nothing.
        assertTrue(board.placeShip(new Ship(8, 0, 4, 0)).isEmpty());
        assertFalse(board.isAllShipsPlaced());
        // reset returns one change for each cell of the 10 by 10 board and clears the ships.
        assertEquals(100, board.reset().size());
        assertEquals(0, board.getCellState(2, 2));
        board.randomlyPlaceShips();
        assertTrue(board.isAllShipsPlaced());
    }

    @Test
    public void shotsMissHitAndSinkWithTheWaterAround() {
        Board board = new Board();
        board.placeShip(new Ship(4, 4, 3, 0));
        CellShoot miss = board.shoot(0, 0);
        assertFalse(miss.getHaveNextAttack());
        // A miss gives no further turn and marks the cell -10.
        assertEquals(-10, board.getCellState(0, 0));
        // both ends first, then the middle: the ship sinks
        assertTrue(board.shoot(4, 4).getHaveNextAttack());
        assertEquals(-3, board.getCellState(4, 4));
        board.shoot(4, 6);
        CellShoot sunk = board.shoot(4, 5);
        assertTrue(sunk.getHaveNextAttack());
        for (int y = 4; y <= 6; y++) {
            assertEquals(-12, board.getCellState(4, y));
        }
        // Every neighbour of the sunk ship, diagonals included, becomes shot water.
        for (int y = 3; y <= 7; y++) {
            assertEquals(-10, board.getCellState(3, y));
            assertEquals(-10, board.getCellState(5, y));
        }
        assertEquals(-10, board.getCellState(4, 3));
        assertEquals(-10, board.getCellState(4, 7));
        // a shot at a cell already shot changes nothing and ends the turn
        CellShoot again = board.shoot(4, 5);
        assertTrue(again.getDelta().isEmpty());
        assertFalse(again.getHaveNextAttack());
    }

    @Test
    public void countsShipsLeftOncePerSunkShip() {
        Board board = new Board();
        board.placeShip(new Ship(0, 0, 4, 0));
        board.placeShip(new Ship(2, 0, 3, 0));
        board.placeShip(new Ship(4, 0, 3, 0));
        board.placeShip(new Ship(6, 0, 2, 0));
        board.placeShip(new Ship(8, 0, 2, 0));
        board.placeShip(new Ship(8, 5, 2, 0));
        assertEquals(1, board.getCounterState());
        // These shots sink the 4-ship, the 3-ship at x 2 and the 2-ships at x 6 and (8,0)-(8,1).
        // Cells such as (8,2) are already water around a sunk ship when they are shot, so a repeat
        // must not count again.
        for (int y = 0; y < 4; y++) {
            board.shoot(0, y);
            board.shoot(2, y);
            board.shoot(6, y);
            board.shoot(8, y);
        }
        // a 3-ship and a 2-ship are still afloat
        assertEquals(2, board.getCounterState());
    }

    @Test
    public void isWonAfterAllTwentyShipCells() {
        Board board = new Board();
        board.randomlyPlaceShips();
        CellShoot last = null;
        for (int x = 0; x < 10; x++) {
            for (int y = 0; y < 10; y++) {
                // Only ship cells, which read above zero, are shot, so the board cannot be won
                // before the last one.
                if (board.getCellState(x, y) > 0) {
                    assertFalse(board.isWon());
                    last = board.shoot(x, y);
                }
            }
        }
        assertTrue(board.isWon() && last.isLost());
    }
}

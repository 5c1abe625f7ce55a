package app.game.ai;

import static org.junit.Assert.assertTrue;

import app.board.Board;
import app.cell.CellChange;
import app.cell.CellShoot;

import java.util.List;

import org.junit.Test;

public class StrategyTest {

    interface Maker {
        ShotStrategy make(Board board);
    }

    /** Every turn ends, and the computer sinks a whole random fleet in at most 100 turns. */
    private static void playsWholeGames(Maker maker) {
        // 300 random fleets per strategy; the timeout also catches a takeTurn that never returns.
        for (int game = 0; game < 300; game++) {
            Board board = new Board();
            board.randomlyPlaceShips();
            ShotStrategy strategy = maker.make(board);
            int turns = 0;
            CellShoot turn;
            do {
                turn = strategy.takeTurn();
                turns++;
                // a hit lets the computer go again, so a turn that does not win ends on a miss
                List<CellChange> delta = turn.getDeltaList();
                // A turn that does not win must end on its missed cell, the last change, -10.
                assertTrue(turn.isLose() || delta.get(delta.size() - 1).getState() == -10);
            } while (!turn.isLose() && turns <= 100);
            assertTrue("game " + game + " took " + turns + " turns", board.isWon() && turns <= 100);
        }
    }

    @Test(timeout = 20000)
    public void easyPlaysWholeGames() {
        playsWholeGames(SequentialStrategy::new);
    }

    @Test(timeout = 20000)
    public void mediumPlaysWholeGames() {
        playsWholeGames(ChasingStrategy::new);
    }

    @Test(timeout = 20000)
    public void hardPlaysWholeGames() {
        playsWholeGames(ParityStrategy::new);
    }
}

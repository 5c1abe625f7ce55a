/*
 * Plays the computer's turn by dispatching on the shared ShotStrategy state: a random search, a
 * first probe beside a hit, or a walk along a line of hits. Any hit grants another shot, so the
 * loop keeps firing until a step misses or the board is won, and it gathers every step's changes
 * into one result.
 */
package app.game.ai;

import app.board.Board;
import app.cell.CellShoot;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ChasingStrategy extends ShotStrategy {

    public ChasingStrategy(Board board) {
        super(board);
        Intrinsics.checkParameterIsNotNull(board, "field");
    }

    @Override
    public CellShoot takeTurn() {
        CellShoot result = new CellShoot(new ArrayList(), false);
        CellShoot step;
        do {
            int state = getState();
            if (state == 1) {
                step = shootRandom();
            } else if (state == 2) {
                step = startTrack();
            } else if (state != 3) {
                // States outside 1 to 3 yield an empty step whose killed flag is false, which ends
                // the loop.
                step = new CellShoot(new ArrayList(), false);
            } else {
                step = continueTrack();
            }
            result.getDeltaList().addAll(step.getDeltaList());
        } while (step.getKilled() && !getBoard().isWon());

        // Set once after the loop, so the result reports the board's win state after the final
        // shot.
        result.setLose(getBoard().isWon());
        return result;
    }
}

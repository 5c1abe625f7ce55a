/*
 * Simplest computer opponent. It only calls shootRandom, never the tracking steps, and keeps
 * firing while each shot hits and the board is not yet won. Every shot's changes are merged into
 * one result, whose lose flag matches the final win check.
 */
package app.game.ai;

import app.board.Board;
import app.cell.CellShoot;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SequentialStrategy extends ShotStrategy {

    public SequentialStrategy(Board board) {
        super(board);
        Intrinsics.checkParameterIsNotNull(board, "field");
    }

    @Override
    public CellShoot takeTurn() {
        CellShoot result = new CellShoot(new ArrayList(), false);
        CellShoot step;
        boolean won;
        do {
            step = shootRandom();
            result.getDeltaList().addAll(step.getDeltaList());
            won = getBoard().isWon();
        } while (step.getKilled() && !won);

        result.setLose(won);
        return result;
    }
}

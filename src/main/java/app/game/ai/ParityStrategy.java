/*
 * Computer opponent that shapes its random search by the board's counter state and otherwise uses
 * the inherited tracking. Its randomCell override draws first from a fixed pool of cells, then
 * from cells whose row and column differ in parity, and then from anywhere; shootRandom keeps
 * drawing until a shootable cell comes up. takeTurn reuses the state dispatch of ShotStrategy and
 * fires again after each hit.
 */
package app.game.ai;

import app.board.Board;
import app.cell.CellShoot;
import renrelix.app.core.util.RandomUtil;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ParityStrategy extends ShotStrategy {

    /**
     * Holds 24 cells, and each is removed when drawn, so none is tried twice. For every entry, row
     * plus column is 3 more than a multiple of 4; for example, (2, 9) gives 11.
     */
    private final List<Point2> candidates = new ArrayList();

    public ParityStrategy(Board board) {
        super(board);
        Intrinsics.checkParameterIsNotNull(board, "field");
        candidates.add(new Point2(0, 3));
        candidates.add(new Point2(0, 7));
        candidates.add(new Point2(1, 2));
        candidates.add(new Point2(1, 6));
        candidates.add(new Point2(2, 1));
        candidates.add(new Point2(2, 5));
        candidates.add(new Point2(2, 9));
        candidates.add(new Point2(3, 0));
        candidates.add(new Point2(3, 4));
        candidates.add(new Point2(3, 8));
        candidates.add(new Point2(4, 3));
        candidates.add(new Point2(4, 7));
        candidates.add(new Point2(5, 2));
        candidates.add(new Point2(5, 6));
        candidates.add(new Point2(6, 1));
        candidates.add(new Point2(6, 5));
        candidates.add(new Point2(6, 9));
        candidates.add(new Point2(7, 0));
        candidates.add(new Point2(7, 4));
        candidates.add(new Point2(7, 8));
        candidates.add(new Point2(8, 3));
        candidates.add(new Point2(8, 7));
        candidates.add(new Point2(9, 2));
        candidates.add(new Point2(9, 6));
    }

    /**
     * Only the column is random, and the call retries itself until the column's parity is opposite
     * to the row's. For example, row 4 accepts column 3 but rejects column 6.
     */
    private Point2 randomParityCell(int row) {
        int col = RandomUtil.nextInt(0, 9);
        int rowMod = row % 2;
        if (rowMod == 0 && col % 2 == 1) {
            return new Point2(row, col);
        }
        if (rowMod == 1 && col % 2 == 0) {
            return new Point2(row, col);
        }
        return randomParityCell(row);
    }

    private Point2 removeRandomCandidate() {
        // Removing the drawn cell shrinks the pool, so later draws choose among the cells that
        // remain.
        return candidates.remove(RandomUtil.nextInt(0, candidates.size() - 1));
    }

    @Override
    protected Point2 randomCell() {
        // The counter state is read from the board on every call, so the search style changes
        // whenever the board changes that value.
        int counter = getBoard().getCounterState();
        if (counter == 1) {
            return removeRandomCandidate();
        }
        if (counter == 2) {
            return randomParityCell(RandomUtil.nextInt(0, 9));
        }
        if (counter != 3) {
            return new Point2(-1, -1);
        }
        return new Point2(RandomUtil.nextInt(0, 9), RandomUtil.nextInt(0, 9));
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
                step = new CellShoot(new ArrayList(), false);
            } else {
                step = continueTrack();
            }
            result.getDeltaList().addAll(step.getDeltaList());
            // Refreshed after every step, so the result carries the board's win state as of the
            // latest shot.
            result.setLose(getBoard().isWon());
        } while (step.getKilled() && !step.isLost());
        return result;
    }
}

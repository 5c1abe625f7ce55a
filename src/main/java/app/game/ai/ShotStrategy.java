/*
 * Base for computer opponents, built around a three-state targeting machine over one board. It
 * fires random shots until a hit, then probes the straight neighbours of that hit, then walks
 * along the line of hits in both directions. shootRandom, startTrack and continueTrack each end
 * with one board shot. Each updates the shared state, anchor, position, direction and streak
 * fields, and marks the result killed when it hit, which subclasses use to grant another shot.
 * Subclasses call these from takeTurn according to getState, and they may replace randomCell to
 * change the search.
 */
package app.game.ai;

import app.board.Board;
import app.cell.CellShoot;
import renrelix.app.core.util.RandomUtil;
import kotlin.jvm.internal.Intrinsics;

public abstract class ShotStrategy {

    /**
     * First hit of the ship being tracked; startTrack probes the cells around it.
     */
    private int anchorX;
    private int anchorY;

    /**
     * Last cell reached while tracking; continueTrack steps on from here.
     */
    private int currentX;
    private int currentY;

    private final Board board;

    /**
     * Copy of the anchor, reset to -1 when tracking ends; continueTrack jumps back here to search
     * the other direction.
     */
    private int savedX;
    private int savedY;

    private int state;
    /**
     * Hits counted on the current line, compared with board.getLastHit() to decide when tracking
     * is over.
     */
    private int hitStreak;
    /**
     * Step direction; startTrack always leaves exactly one of deltaX and deltaY non-zero.
     */
    private int deltaX;
    private int deltaY;

    public ShotStrategy(Board board) {
        Intrinsics.checkParameterIsNotNull(board, "field");
        this.board = board;
        savedX = -1;
        savedY = -1;
        state = 1; // 1=random, 2=start tracking, 3=continue
    }

    public abstract CellShoot takeTurn();


    public final Board getBoard() {
        return board;
    }

    protected final int getState() {
        return state;
    }

    // returns -1 or 1
    private int randomSign() {
        int coinFlip;
        while (true) {
            // Equal draws give 0 and are retried, so only a difference of 1 or -1 leaves the loop.
            coinFlip = RandomUtil.nextInt(1, 2) - RandomUtil.nextInt(1, 2);
            if (coinFlip != 0) {
                break;
            }
        }
        return coinFlip;
    }

    protected Point2 randomCell() {
        return new Point2(RandomUtil.nextInt(0, 9), RandomUtil.nextInt(0, 9));
    }

    protected final CellShoot shootRandom() {
        boolean killed;
        while (true) {
            Point2 candidate = randomCell();
            // Cells at -1 or below are redrawn, so the loop only ends on a cell whose state is
            // above -1.
            if (board.getCellState(candidate.getX(), candidate.getY()) > -1) {
                // The state from before firing, not after, decides the outcome below.
                int before = board.getCellState(candidate.getX(), candidate.getY());
                CellShoot res = board.shoot(candidate.getX(), candidate.getY());
                if (before > 0) {
                    killed = true;
                    // A state of 1 counts as a hit, but the search stays random and the streak
                    // resets; larger values start tracking from this cell.
                    if (before == 1) {
                        state = 1;
                        hitStreak = 0;
                    } else {
                        anchorX = candidate.getX();
                        anchorY = candidate.getY();
                        savedX = anchorX;
                        savedY = anchorY;
                        state = 2;
                        hitStreak++;
                    }
                } else {
                    killed = false;
                }
                res.setKilled(killed);
                return res;
            }
        }
    }

    protected CellShoot startTrack() {
        int before;
        boolean killed;
        do {
            // deltaX becomes -1, 0 or 1; XOR of its size with 1 maps 0 to 1 and ±1 to 0, so the
            // step is always to a straight neighbour.
            deltaX = RandomUtil.nextInt(1, 2) - RandomUtil.nextInt(1, 2);
            deltaY = Math.abs(deltaX) ^ 1;
            // Flipping signs leaves the zero component at zero; for example, deltaX 0 gives deltaY
            // 1, which may then become -1.
            deltaX *= randomSign();
            deltaY *= randomSign();

            currentX = anchorX + deltaX;
            currentY = anchorY + deltaY;

            int nx = currentX;
            // Neighbours off the board, or at -1 or below, get -1, and a new direction is drawn.
            // For example, anchor (0, 4) with deltaX -1 gives row -1 and is redrawn.
            boolean inside = nx > -1 && nx < 10 && currentY > -1 && currentY < 10;
            before = (inside && board.getCellState(currentX, currentY) > -1)
                    ? board.getCellState(currentX, currentY) : -1;
        } while (before <= -1);

        CellShoot shot = board.shoot(currentX, currentY);
        if (before > 0) {
            // A neighbour state of 2 ends tracking at once and returns to random search; any other
            // positive state starts a walk in this direction.
            if (before == 2) {
                state = 1;
                savedY = -1;
                savedX = -1;
                hitStreak = 0;
                killed = true;
            } else {
                state = 3;
                killed = true;
                hitStreak++;
            }
        } else {
            killed = false;
            // The neighbour's state was 0, and keeping state 2 makes the next turn probe another
            // neighbour of the same anchor.
            if (before == 0) {
                state = 2;
            }
        }
        shot.setKilled(killed);
        return shot;
    }

    protected CellShoot continueTrack() {
        // An axis that leaves rows or columns 0 to 9 is reversed and stepped back in. For example,
        // currentX 9 with deltaX 1 gives 10, which flips deltaX to -1 and lands back on 9.
        int row = currentX + deltaX;
        int col = currentY + deltaY;
        if (row < 0 || row > 9) {
            deltaX = -deltaX;
            row += deltaX;
        }
        if (col < 0 || col > 9) {
            deltaY = -deltaY;
            col += deltaY;
        }
        // Hit parts are walked over by recursion until an unshot cell on the line is found. A miss
        // or a sunk part ends the ship there: go back to the first hit and reverse.
        if (board.getCellState(row, col) < -4) {
            currentX = savedX;
            currentY = savedY;
            deltaX = -deltaX;
            deltaY = -deltaY;
            return continueTrack();
        }
        if (board.getCellState(row, col) < 0) {
            currentX += deltaX;
            currentY += deltaY;
            return continueTrack();
        }
        int base = board.getCellState(row, col);
        CellShoot shot = board.shoot(row, col);
        boolean killed;
        if (base > 0) {
            state = 3;
            hitStreak++;
            // Tracking ends when the streak reaches the board's last-hit value, and random search
            // resumes. For example, a streak of 2 becomes 3 on this hit, and a last-hit value of 3
            // ends it.
            if (board.getLastHit() == hitStreak) {
                state = 1;
                savedX = -1;
                savedY = -1;
                killed = true;
                hitStreak = 0;
            } else {
                killed = true;
            }
        } else if (board.getLastHit() == hitStreak) {
            state = 1;
            savedX = -1;
            savedY = -1;
            killed = false;
            hitStreak = 0;
        } else {
            killed = false;
            state = 3;
            currentX = savedX;
            currentY = savedY;
            deltaX = -deltaX;
            deltaY = -deltaY;
        }
        shot.setKilled(killed);
        return shot;
    }


    /**
     * Fixed cell coordinate with value equality; hashCode is x*31+y, so (2, 3) gives 65.
     */
    protected static final class Point2 {
        private final int x;
        private final int y;

        public Point2(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public final int getX() {
            return this.x;
        }

        public final int getY() {
            return this.y;
        }

        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Point2) {
                    Point2 other = (Point2) o;
                    if (this.x == other.x && this.y == other.y) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            return (this.x * 31) + this.y;
        }

        public String toString() {
            return "Point(x=" + this.x + ", y=" + this.y + ")";
        }
    }
}

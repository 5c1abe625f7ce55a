/*
 * Holds the state shared by every game mode: two boards, a finished flag, a canShoot gate that
 * subclasses refresh after shots, and onPrimaryGrid, which picks the board that activeField
 * returns. Subclasses supply placement, firing and reset over these boards, while takeTurn and
 * scoreAt carry fixed defaults.
 */
package app.game;

import app.ship.Ship;
import app.board.Board;
import app.cell.CellChange;
import app.cell.CellShoot;

import java.util.ArrayList;
import java.util.List;

public abstract class GameBase {

    private boolean finished;

    private Board primaryField = new Board();

    private Board secondaryField = new Board();

    private boolean canShoot = true;
    private boolean onPrimaryGrid = true;

    /**
     * Always 0; none of the game modes here override it.
     */
    public int scoreAt(int x, int y) {
        return 0;
    }

    /**
     * With onPrimaryGrid at its starting value of true this is the primary board; flipping the
     * flag moves every caller of activeField to the other board.
     */
    public final Board activeField() {
        return onPrimaryGrid ? primaryField : secondaryField;
    }


    public abstract List<CellChange> placeShip(Ship ship);


    public abstract boolean isAllShipsPlaced();


    public abstract CellShoot fire(int x, int y);


    public abstract List<CellChange> resetShips();


    public abstract List<CellChange> randomlyPlaceShips();

    protected final Board getPrimaryField() {
        return primaryField;
    }

    protected final Board getSecondaryField() {
        return secondaryField;
    }

    public final boolean isFinished() {
        return finished;
    }

    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    public final boolean isCanShoot() {
        return canShoot;
    }

    public final void setCanShoot(boolean canShoot) {
        this.canShoot = canShoot;
    }

    public final boolean isOnPrimaryGrid() {
        return onPrimaryGrid;
    }

    public final void setOnPrimaryGrid(boolean onPrimaryGrid) {
        this.onPrimaryGrid = onPrimaryGrid;
    }

    /**
     * Default for modes without a computer opponent: an empty change list and a false flag.
     */
    public CellShoot takeTurn() {
        return new CellShoot(new ArrayList(), false);
    }
}

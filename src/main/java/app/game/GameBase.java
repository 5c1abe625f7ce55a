package app.game;

import app.ship.Ship;
import app.board.Board;
import app.cell.CellChange;
import app.cell.CellShoot;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds two boards and a flag choosing which one activeField returns; subclasses decide which
 * board each action touches.
 */
public abstract class GameBase {

    private boolean finished;

    private Board primaryField = new Board();

    private Board secondaryField = new Board();

    /**
     * Starts true so the first fire call is allowed; fire implementations clear it when a shot
     * grants no further attack.
     */
    private boolean canShoot = true;
    private boolean onPrimaryGrid = true;

    public int scoreAt(int i, int i2) {
        return 0;
    }

    public final Board activeField() {
        return onPrimaryGrid ? primaryField : secondaryField;
    }


    public abstract List<CellChange> placeShip(Ship ship);


    public abstract boolean isAllShipsPlaced();


    public abstract CellShoot fire(int i, int i2);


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

    public final void setFinished(boolean z) {
        finished = z;
    }

    public final boolean isCanShoot() {
        return canShoot;
    }

    public final void setCanShoot(boolean z) {
        canShoot = z;
    }

    public final boolean isOnPrimaryGrid() {
        return onPrimaryGrid;
    }

    public final void setOnPrimaryGrid(boolean z) {
        onPrimaryGrid = z;
    }

    /**
     * Default turn does nothing and reports not lost; subclasses with a computer opponent override
     * it.
     */
    public CellShoot takeTurn() {
        return new CellShoot(new ArrayList(), false);
    }
}

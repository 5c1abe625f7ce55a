/*
 * Lets two players share one device. Ships are placed on activeField while shots go to the other
 * board, so flipping onPrimaryGrid swaps both roles at once. fire honours the canShoot gate and
 * refreshes it from each result.
 */
package app.game;

import app.ship.Ship;
import app.board.Board;
import app.cell.CellChange;
import app.cell.CellShoot;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SwitchingGame extends GameBase {

    /**
     * The opposite of activeField: with onPrimaryGrid true, placement uses the primary board and
     * this returns the secondary one as the target.
     */
    private final Board currentGrid() {
        return isOnPrimaryGrid() ? getSecondaryField() : getPrimaryField();
    }

    @Override
    public List<CellChange> placeShip(Ship ship) {
        Intrinsics.checkParameterIsNotNull(ship, "ship");
        List<CellChange> changes = new ArrayList<>();
        changes.addAll(activeField().placeShip(ship));
        return changes;
    }

    @Override
    public CellShoot fire(int x, int y) {
        // Blocked calls return this empty result, whose false next-attack flag keeps the gate
        // shut.
        CellShoot shotResult = new CellShoot(new ArrayList(), false, false);
        if (isCanShoot()) {
            shotResult = currentGrid().shoot(x, y);
        }
        setCanShoot(shotResult.getHaveNextAttack());
        return shotResult;
    }

    @Override
    public boolean isAllShipsPlaced() {
        return activeField().isAllShipsPlaced();
    }

    @Override
    public List<CellChange> resetShips() {
        List<CellChange> changes = new ArrayList<>();
        changes.addAll(activeField().reset());
        return changes;
    }

    @Override
    public List<CellChange> randomlyPlaceShips() {
        List<CellChange> changes = new ArrayList<>();
        // Fetched once so that the reset and the new placement both act on the same board.
        Board grid = activeField();
        changes.addAll(grid.reset());
        changes.addAll(grid.randomlyPlaceShips());
        return changes;
    }
}

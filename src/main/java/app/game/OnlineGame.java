/*
 * Drives a networked match over a single board: placement, reset, random placement and firing all
 * act on the primary board, and the constructor keeps the given game id in a field. Unlike the
 * other modes, fire does not consult the canShoot gate.
 */
package app.game;

import app.ship.Ship;
import app.cell.CellChange;
import app.cell.CellShoot;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OnlineGame extends GameBase {

    private String gameId;

    public OnlineGame() {
        super();
        this.gameId = "";
    }

    /**
     * The no-arg constructor runs first, so gameId holds its default until the given id replaces
     * it.
     */
    public OnlineGame(String gameID) {
        this();
        Intrinsics.checkParameterIsNotNull(gameID, "gameID");
        this.gameId = gameID;
    }

    @Override
    public List<CellChange> placeShip(Ship ship) {
        Intrinsics.checkParameterIsNotNull(ship, "ship");
        return getPrimaryField().placeShip(ship);
    }

    @Override
    public CellShoot fire(int x, int y) {
        return getPrimaryField().shoot(x, y);
    }

    @Override
    public boolean isAllShipsPlaced() {
        return getPrimaryField().isAllShipsPlaced();
    }

    @Override
    public List<CellChange> resetShips() {
        return getPrimaryField().reset();
    }

    @Override
    public List<CellChange> randomlyPlaceShips() {
        // The board is reset before random placement, as in the other games.
        List<CellChange> changes = getPrimaryField().reset();
        changes.addAll(getPrimaryField().randomlyPlaceShips());
        return changes;
    }
}

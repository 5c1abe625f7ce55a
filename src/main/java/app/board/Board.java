/*
 * Keeps one player's 10x10 sea: it places ships under a fixed fleet quota, resolves shots and
 * reports every cell it rewrites as a CellChange list, so a caller can mirror the grid. Placement
 * goes through placeShip, which checks each part with canPlaceShip before writing any cell, and
 * randomlyPlaceShips retries placeShip until each ship fits. A shot on an intact part runs
 * hitAndCheckSunk; on a sink, markSunkShip turns the ship to -12 and rings it with misses while
 * ShipCounter drops that size. The hits counter against targetHits decides isWon.
 */
package app.board;

import app.ship.Ship;
import app.cell.Cell;
import app.cell.CellChange;
import app.cell.CellShoot;
import renrelix.app.core.util.RandomUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Cell states: 0 is water, a positive value is an intact ship part (the ship's size),
 * a value between -1 and -4 is a hit ship part, -10 is a miss and -12 is a sunk ship part.
 */
public final class Board {
    /**
     * Eight neighbour offsets, built in the constructor: the four straight steps first, then the
     * four diagonals. canPlaceShip and markSunkShip walk all eight.
     */
    private final Integer[][]   directions;
    /**
     * Total ship parts in the fleet: 4x1 + 3x2 + 2x3 + 1x4 = 20. The game is won when hits reaches
     * this number.
     */
    private final int           targetHits;
    /**
     * Placement quotas per ship size, starting at 4, 3, 2 and 1. placeShip lowers them, and
     * isAllShipsPlaced waits for all four to reach zero.
     */
    private int                 size1Remaining;
    private int                 size2Remaining;
    private int                 size3Remaining;
    private int                 size4Remaining;
    /**
     * Counts shots that landed on an intact part. That cell then turns negative, so each part is
     * counted only once.
     */
    private int                 hits;
    /**
     * Positive size of the ship struck by the latest hitting shot, or -1 before any hit.
     */
    private int                 lastHit;
    /**
     * Indexed as cells[x][y], and each Cell stores those same indexes as its posX and posY.
     */
    private final Cell[][]      cells;
    private final ShipCounter   shipCounter;

    /**
     * Turns the hit cell negative (size 3 becomes -3), records it, then reports whether every part
     * of the ship is now hit. It counts the hit cells in a row from the shot in all four straight
     * directions; ships never touch, so they all belong to this ship. A size-1 ship sinks at once.
     */
    private final boolean hitAndCheckSunk(int posX, int posY, List<CellChange> changes) {
        // Only the four straight steps, shadowing the eight-way field, since a ship lies in one
        // line.
        Integer[][] directions = new Integer[][]{new Integer[]{0, 1}, new Integer[]{1, 0},
                                                 new Integer[]{0, -1}, new Integer[]{-1, 0}};
        // The size is read before the negation below, because the cell holds the size only while
        // the part is intact.
        int shipSize = this.cells[posX][posY].getState();
        int shipState = this.cells[posX][posY].getState() * -1;
        this.cells[posX][posY].setState(shipState);
        changes.add(new CellChange(posX, posY, shipState));
        if (shipSize == 1)
            return true;

        // count the already hit parts in a row in each direction
        int hitParts = 1;
        for (int dir = 0; dir <= 3; ++dir) {
            int cellx = directions[dir][0] + posX;
            int celly = directions[dir][1] + posY;
            // Stops at the edge and at any cell that is not a hit part: water, intact parts,
            // misses (-10) and sunk parts (-12).
            while (cellx > -1 && cellx < 10 && celly > -1 && celly < 10
                   && this.cells[cellx][celly].getState() < 0
                   && this.cells[cellx][celly].getState() > -5) {
                ++hitParts;
                cellx += directions[dir][0];
                celly += directions[dir][1];
            }
        }

        // Example: a size-3 ship at (2,2) to (2,4) has both ends already hit. A shot at (2,3)
        // finds one hit part in direction (0,1) and one in direction (0,-1), so hitParts is 3 and
        // the ship is sunk.
        return hitParts == shipSize;
    }

    /**
     * Turns the given part to -12 and checks all eight neighbours. Water becomes a miss (-10), and
     * a hit part (-1 to -4) gets a recursive call. Each part is set to -12 before its neighbours
     * are visited, so no part is entered twice and the recursion ends once the whole ship is sunk.
     * Ships are placed with no touching neighbour, not even diagonally, so the walk stays within
     * this ship. Cells already at -10 or -12 are left as they are.
     */
    private final void markSunkShip(int posX, int posY, List<CellChange> changes) {
        this.cells[posX][posY].setState(-12);
        changes.add(new CellChange(posX, posY, -12));

        // The diagonal offsets also mark the corner water around the ship as misses.
        int dir = 0;
        do {
            int gx = directions[dir][0] + posX;
            int celly = directions[dir][1] + posY;
            if (gx > -1 && gx < 10 && celly > -1 && celly < 10
                && this.cells[gx][celly].getState() == 0) {
                this.cells[gx][celly].setState(-10);
                changes.add(new CellChange(gx, celly, -10));
            } else if (gx > -1 && gx < 10 && celly > -1 && celly < 10
                       && this.cells[gx][celly].getState() < 0
                       && this.cells[gx][celly].getState() > -5) {
                this.markSunkShip(gx, celly, changes);
            }
        } while (++dir != 8);
    }

    /**
     * A cell can take a ship part only if it lies on the grid, holds water and none of its eight
     * neighbours holds an intact part (state above 0). Neighbours off the grid count as free.
     * Example: (0,0) is allowed on an empty board, but not once (1,1) holds a part.
     */
    private final boolean canPlaceShip(int x, int y) {
        if (x > -1 && x < 10 && y > -1 && y < 10) {
            if (this.cells[x][y].getState() == 0) {
                int count = this.directions.length;
                for (int dir = 0; dir < count; ++dir) {
                    int neighbourX = directions[dir][0] + x;
                    int neighbourY = directions[dir][1] + y;
                    boolean occupied;
                    if (neighbourX > -1 && neighbourX < 10 && neighbourY > -1 && neighbourY < 10) {
                        occupied = this.cells[neighbourX][neighbourY].getState() > 0;
                    } else {
                        occupied = false;
                    }

                    if (occupied) {
                        return false;
                    }
                }

                return true;
            }
        }

        return false;
    }

    public final int getLastHit() { return this.lastHit; }

    public final int getCellState(int x, int y) {
        return this.cells[x][y].getState();
    }

    /**
     * Returns the cells written, one per part, or an empty list when the ship is rejected. A ship
     * is rejected if its size is outside 1 to 4, if that size's quota is used up, or if any part
     * fails canPlaceShip. Nothing is written unless every part passes.
     */
    public final List<CellChange> placeShip(Ship ship) {
        List<CellChange> returnChanges = new ArrayList<>();
        int posX = ship.getPosX();
        int posY = ship.getPosY();
        boolean placeBoat;
        switch (ship.getSize()) {
            case 1:
                placeBoat = this.size1Remaining > 0;
                break;
            case 2:
                placeBoat = this.size2Remaining > 0;
                break;
            case 3:
                placeBoat = this.size3Remaining > 0;
                break;
            case 4:
                placeBoat = this.size4Remaining > 0;
                break;
            default:
                placeBoat = false;
        }

        boolean clearWater = true;
        if (placeBoat) {
            int shipSize = ship.getSize();
            clearWater = true;

            // Part k sits at (posX + northSouth*k, posY + eastWest*k). Example: Ship(3, 5, 3, 1)
            // has eastWest 0, so its parts are (3,5), (4,5) and (5,5).
            for (int part = 0; part < shipSize; ++part) {
                if (!this.canPlaceShip(ship.getNorthSouth() * part + posX,
                                       ship.getEastWest() * part + posY))
                    clearWater = false;
            }
        }

        if (placeBoat && clearWater) {
            int shipSize = ship.getSize();

            // Each part is stored as the ship's size, which hitAndCheckSunk later reads back as
            // the number of parts to find.
            for (int part = 0; part < shipSize; ++part) {
                this.cells[ship.getNorthSouth() * part
                           + posX][ship.getEastWest() * part + posY].setState(ship.getSize());
                returnChanges.add(new CellChange(ship.getNorthSouth() * part + posX,
                                                 ship.getEastWest() * part + posY,
                                                 ship.getSize()));
            }

            // The quota drops only after a successful placement.
            switch (ship.getSize()) {
                case 1:
                    --this.size1Remaining;
                    break;
                case 2:
                    --this.size2Remaining;
                    break;
                case 3:
                    --this.size3Remaining;
                    break;
                case 4:
                    --this.size4Remaining;
            }
        }

        return returnChanges;
    }

    public final int getCounterState() { return this.shipCounter.getState(); }

    /**
     * A positive state is an intact part, and the shooter keeps the turn (nextAttack true). Water
     * becomes a miss. A cell already hit, missed or sunk is left unchanged, adds no change and
     * ends the turn.
     */
    public final CellShoot shoot(int posX, int posY) {
        List<CellChange> changes = new ArrayList<>();
        boolean nextAttack;
        if (this.cells[posX][posY].getState() > 0) {
            nextAttack = true;
            this.lastHit = this.cells[posX][posY].getState();
            if (this.hitAndCheckSunk(posX, posY, changes)) {
                // Counted once for each sunk ship, with the negative hit state such as -3.
                this.shipCounter.decrementCount(-this.lastHit);
                // markSunkShip runs after hitAndCheckSunk, so the negated parts are in place for
                // it to follow.
                this.markSunkShip(posX, posY, changes);
            }

            ++this.hits;
        } else {
            if (this.cells[posX][posY].getState() == 0) {
                this.cells[posX][posY].setState(-10);
                changes.add(new CellChange(posX, posY, -10));
            }

            nextAttack = false;
        }

        // isWon fills CellShoot's lose flag. It is true once all 20 parts on this board are hit,
        // which is a loss for this board's owner.
        return new CellShoot(changes, this.isWon(), nextAttack);
    }

    public final boolean isWon() { return this.hits == this.targetHits; }

    public final boolean isAllShipsPlaced() {
        return this.size1Remaining == 0 && this.size2Remaining == 0
               && this.size3Remaining == 0 && this.size4Remaining == 0;
    }

    /**
     * Restores the 4/3/2/1 quotas and sets every cell to water. It returns one CellChange per
     * cell, 100 in all, so a caller can redraw the whole grid.
     */
    public final List<CellChange> reset() {
        List<CellChange> deltaReporter = new ArrayList<>();
        this.size1Remaining = 4;
        this.size2Remaining = 3;
        this.size3Remaining = 2;
        this.size4Remaining = 1;
        Cell[][] grid = this.cells;
        int rows = grid.length;
        for (int row = 0; row < rows; ++row) {
            for (Cell cell : grid[row]) {
                cell.setState(0);
                deltaReporter.add(new CellChange(cell.getPosX(), cell.getPosY(),
                                                 cell.getState()));
            }
        }

        return deltaReporter;
    }

    /**
     * Size i gets 5 - i ships, so sizes 4, 3, 2 and 1 get 1, 2, 3 and 4 ships, the same as the
     * quotas. Larger ships go first, while the board is emptiest. It expects full quotas: if a
     * size's quota is already used up, placeShip keeps returning an empty list and the retry loop
     * does not end.
     */
    public final List<CellChange> randomlyPlaceShips() {
        List<CellChange> deltaReporter = new ArrayList<>();

        for (int i = 4; i >= 1; --i) {
            int shipCount = 5 - i;
            for (int placed = 0; placed < shipCount; ++placed) {
                boolean empty;
                // Draws a random origin and northSouth value and retries until placeShip accepts.
                // A rejected try returns an empty list, so only accepted ships add changes.
                do {
                    int x = RandomUtil.nextInt(0, 9);
                    int y = RandomUtil.nextInt(0, 9);
                    int northSouth = RandomUtil.nextInt(0, 1);
                    List<CellChange> shipDelta = this.placeShip(new Ship(x, y, i, northSouth));
                    empty = shipDelta.isEmpty();
                    deltaReporter.addAll(shipDelta);
                } while (empty);
            }
        }

        return deltaReporter;
    }

    /**
     * Builds the direction table, the full fleet quotas and a 10x10 grid of water cells.
     */
    public Board() {
        this.targetHits = 20;
        Integer[][] neighbours = new Integer[8][];
        Integer[] pair = new Integer[2];
        Integer zero = 0;
        pair[0] = zero;
        pair[1] = 1;
        neighbours[0] = pair;
        Integer[] unitX = new Integer[]{1, 0};
        neighbours[1] = unitX;
        pair = new Integer[2];
        pair[0] = zero;
        pair[1] = -1;
        neighbours[2] = pair;
        neighbours[3] = new Integer[]{-1, 0};
        neighbours[4] = new Integer[]{1, 1};
        neighbours[5] = new Integer[]{-1, 1};
        neighbours[6] = new Integer[]{1, -1};
        neighbours[7] = new Integer[]{-1, -1};
        this.directions = neighbours;
        this.size1Remaining = 4;
        this.size2Remaining = 3;
        this.size3Remaining = 2;
        this.size4Remaining = 1;
        this.lastHit = -1;
        this.shipCounter = new ShipCounter();
        this.cells = new Cell[10][];

        int rows = this.cells.length;

        for (int row = 0; row < rows; ++row) {
            Cell[] column = new Cell[10];
            int columnLength = column.length;

            for (int col = 0; col < columnLength; ++col) {
                // Cell coordinates are the row and column indexes, so cells[x][y] has posX x and
                // posY y.
                column[col] = new Cell(row, col);
            }

            this.cells[row] = column;
        }
    }

    /**
     * Counts ships of sizes 2 to 4 still afloat, kept apart from the placement quotas. Size-1
     * ships are not tracked, since decrementCount has no case for them.
     */
    public static final class ShipCounter {
        private int size4Remaining = 1;
        private int size3Remaining = 2;
        private int size2Remaining = 3;

        public final int getState() {
            // Returns 1 while the size-4 ship floats, else 2 while any size-2 or size-3 ship
            // floats, else 3. Example: with the size-4 ship and both size-3 ships sunk but one
            // size-2 ship left, it returns 2.
            return this.size4Remaining > 0 ? 1 : (this.size2Remaining > 0
                                                  || this.size3Remaining > 0 ? 2 : 3);
        }

        /**
         * Receives a hit state such as -3 and negates it to find the size. It is called once for
         * each sunk ship.
         */
        public final void decrementCount(int sink) {
            // A size of 1, or any other value, falls through with no change.
            switch (sink * -1) {
                case 2:
                    --this.size2Remaining;
                    break;
                case 3:
                    --this.size3Remaining;
                    break;
                case 4:
                    --this.size4Remaining;
            }

        }

        public ShipCounter() {}
    }
}

/*
 * Describes a ship to place: its first cell, its size and two step factors, northSouth and
 * eastWest. Board.placeShip multiplies these factors by the part index to find each part. Nothing
 * here checks the values; placeShip rejects bad sizes and positions.
 */
package app.ship;

public final class Ship {
    private int       posX;
    private int       posY;
    private int       size;
    private int       northSouth;
    private final int eastWest;

    public Ship(int posX, int posY, int size, int northSouth) {
        // Derives eastWest as northSouth ^ 1, so 1 gives 0 (parts step along x) and 0 gives 1
        // (parts step along y).
        this(posX, posY, size, northSouth, northSouth ^ 1);
    }

    public Ship(int posX, int posY, int size, int northSouth, int eastWest) {
        this.posX = posX;
        this.posY = posY;
        this.size = size;
        this.northSouth = northSouth;
        this.eastWest = eastWest;
    }

    public final int getEastWest() { return eastWest; }

    public final int getNorthSouth() { return northSouth; }

    public final int getSize() { return size; }

    public final int getPosX() { return posX; }

    public final int getPosY() { return posY; }

    @Override
    public boolean equals(Object o) {
        // Two ships are equal only when position, size and both step factors all match.
        if (this != o)
            if (!(o instanceof Ship) || !(posX
                                            == ((Ship) o).posX) || !(posY
                                                                     == ((Ship) o).posY
                                                                     ) || !(size
                                                                            == ((Ship) o).size
                                                                            ) || !(northSouth
                                                                                   == ((Ship) o).northSouth
                                                                                   ) || !(eastWest
                                                                                          == ((Ship) o).eastWest
                                                                                          ))
                return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines all five fields with factor 31 in declaration order, as the other value classes
        // here do.
        int result = posX;
        int hash = result * 31 + posY;
        result = hash * 31 + size;
        hash = result * 31 + northSouth;
        result = hash * 31 + eastWest;
        return result;
    }

    @Override
    public String toString() {
        return "Ship(x=" + posX + ", y=" + posY + ", size=" + size + ", SN=" + northSouth + ", EW="
               + eastWest + ")";
    }
}

/*
 * Holds one grid square: its fixed x and y indexes and a mutable state code that Board rewrites
 * through setState.
 */
package app.cell;

public final class Cell {
    private int posX;
    private int posY;
    private int state;

    public Cell(int posX, int posY) {
        this(posX, posY, 0);
    }

    public Cell(int posX, int posY, int state) {
        this.posX = posX;
        this.posY = posY;
        this.state = state;
    }

    public final int getState() { return state; }

    public final void setState(int state) {
        this.state = state;
    }

    public final int getPosX() { return posX; }

    public final int getPosY() { return posY; }

    @Override
    public boolean equals(Object o) {
        // Equality and the hash both include the state, so a Cell's hash changes after setState.
        if (this != o)
            if (!(o instanceof Cell) || !(posX == ((Cell) o).posX)
                || !(posY == ((Cell) o).posY) || !(state == ((Cell) o).state))
                return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Example: Cell(1, 2) hashes to (1*31 + 2)*31 + 0 = 1023.
        int result = posX;
        int hash = result * 31 + posY;
        result = hash * 31 + state;
        return result;
    }

    @Override
    public String toString() { return "Cell(x=" + posX + ", y=" + posY + ", state=" + state + ")"; }
}

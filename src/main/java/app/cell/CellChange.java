/*
 * Describes one cell update, a position and its new state code, stamped with the creation time in
 * milliseconds. Board returns lists of these so a caller can replay changes to the grid.
 */
package app.cell;

public final class CellChange {
    private int  posX;
    private int  posY;
    private int  state;
    private long timestemp;

    /**
     * Defaults to position (0,0) with state 0.
     */
    public CellChange() { this(0, 0); }

    public CellChange(int posX, int posY) { this(posX, posY, 0); }

    public CellChange(int posX, int posY, int state) {
        this(posX, posY, state, System.currentTimeMillis());
    }

    public CellChange(int posX, int posY, int state, long timestemp) {
        this.posX = posX;
        this.posY = posY;
        this.state = state;
        this.timestemp = timestemp;
    }

    public final int getState() { return state; }

    public final int getPosX() { return posX; }

    public final int getPosY() { return posY; }

    @Override
    public boolean equals(Object o) {
        // Equality includes timestemp, so two changes to the same cell and state made in different
        // milliseconds are not equal.
        if (this != o)
            if (!(o instanceof CellChange) || !(posX == ((CellChange) o).posX)
                || !(posY == ((CellChange) o).posY)
                || !(state == ((CellChange) o).state)
                || !(timestemp == ((CellChange) o).timestemp))
                return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = posX;
        int hash = result * 31 + posY;
        result = hash * 31 + state;
        long time = this.timestemp;
        // Folds the 64-bit time into 32 bits by XORing its high and low halves, as Long.hashCode
        // does.
        result = result * 31 + (int) (time ^ time >>> 32);
        return result;
    }

    @Override
    public String toString() {
        return "CellChange(x=" + posX + ", y=" + posY + ", state=" + state + ", timestemp="
               + timestemp + ")";
    }
}

/*
 * Bundles the outcome of one shot: the cell changes, a lose flag, whether the shooter may fire
 * again, a killed flag and a creation time. Board.shoot builds it with the three-argument
 * constructor, so killed starts false and only setKilled changes it.
 */
package app.cell;

import java.util.Date;
import java.util.List;
import java.util.Objects;

public final class CellShoot {
    private List<CellChange> delta;
    private boolean          lose;
    private boolean          haveNextAttack;
    private boolean          killed;
    private long             timestamp;

    /**
     * Leaves delta null, every flag false and timestamp 0. equals and hashCode both handle a null
     * delta.
     */
    public CellShoot() {}

    public CellShoot(List<CellChange> delta, boolean lose) {
        this(delta, lose, false);
    }

    public CellShoot(List<CellChange> delta, boolean lose, boolean haveNextAttack) {
        // Stamps the current time in milliseconds since the epoch.
        this(delta, lose, haveNextAttack, false, (new Date()).getTime());
    }

    public CellShoot(List<CellChange> delta, boolean lose, boolean haveNextAttack, boolean killed,
                     long timestamp) {
        // Keeps the caller's list itself, so later changes to that list show through getDelta.
        this.delta = delta;
        this.lose = lose;
        this.haveNextAttack = haveNextAttack;
        this.killed = killed;
        this.timestamp = timestamp;
    }

    public final List<CellChange> getDelta() { return delta; }

    public final void setKilled(boolean killed) {
        this.killed = killed;
    }

    public final void setLose(boolean lose) {
        this.lose = lose;
    }

    public final boolean isLose() { return lose; }

    /**
     * Returns the same list as getDelta.
     */
    public final List<CellChange> getDeltaList() { return delta; }

    public final boolean getHaveNextAttack() { return haveNextAttack; }

    public final boolean getKilled() { return killed; }

    @Override
    public boolean equals(Object o) {
        if (this != o)
            if (!(o instanceof CellShoot) || !Objects.equals(delta,
                                                             ((CellShoot) o).delta)
                || !(lose == ((CellShoot) o).lose) || !(haveNextAttack
                                                        == ((CellShoot) o).haveNextAttack) || !(
                    killed == ((CellShoot) o).killed)
                || !(timestamp == ((CellShoot) o).timestamp))
                return false;

        return true;
    }

    /**
     * Reads the same flag as isLose.
     */
    public final boolean isLost() { return lose; }

    @Override
    public int hashCode() {
        List<CellChange> changes = delta;
        // Each field is added and then multiplied by 31, so the order of the fields changes the
        // result.
        int result = (changes != null ? changes.hashCode() : 0) * 31;
        result = (result + (lose ? 1 : 0)) * 31;
        result = (result + (haveNextAttack ? 1 : 0)) * 31;
        result = (result + (killed ? 1 : 0)) * 31;
        long time = timestamp;
        return result + (int) (time ^ time >>> 32);
    }

    @Override
    public String toString() {
        return "CellShoot(delta=" + delta + ", lose=" + lose + ", haveNextAttack=" + haveNextAttack
               + ", killed=" + killed + ", timestamp=" + timestamp + ")";
    }
}

/*
 * Runs a single-player match against a computer opponent. The opponent's ships are placed at
 * random on the secondary board during construction, the player's own ships go on the primary
 * board, and a ShotStrategy picked from a saved preference fires back at the primary board. fire
 * and the canShoot flag form a turn gate: the player keeps shooting only while each shot reports
 * another attack, and takeTurn hands the move to the strategy. The Activity constructor must be
 * used, because only it assigns the strategy.
 */
package app.game;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.welvonor.renrelix.R;

import app.game.ai.ChasingStrategy;
import app.game.ai.ParityStrategy;
import app.game.ai.SequentialStrategy;
import app.game.ai.ShotStrategy;
import app.ship.Ship;
import app.cell.CellChange;
import app.cell.CellShoot;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DifficultyGame extends GameBase {

    private final String preferenceKey = "game_difficulty_current";
    private final String defaultDifficulty = "";


    /**
     * Set only by applyDifficulty; after the no-arg constructor alone it stays null, and takeTurn
     * then throws.
     */
    public ShotStrategy ai;

    public DifficultyGame() {
        super();
    }

    public DifficultyGame(Activity activity) {
        this();

        Intrinsics.checkParameterIsNotNull(activity, "activity");

        // The opponent's fleet is laid out before the strategy exists; the strategy itself only
        // ever targets the primary board.
        getSecondaryField().randomlyPlaceShips();

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        String difficultyString = defaultSharedPreferences.getString(preferenceKey, defaultDifficulty);
        // A null preference value ends construction with a NullPointerException before any
        // strategy is chosen.
        if (difficultyString == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        applyDifficulty(activity, difficultyString);
    }

    private final void applyDifficulty(Activity activity, String difficulty) {
        // Medium maps to ChasingStrategy and hard to ParityStrategy; any other stored value falls
        // to SequentialStrategy. Every choice aims at the primary board.
        ai = Intrinsics.areEqual(difficulty, activity.getString(R.string.game_difficulty_medium)) ? new ChasingStrategy(getPrimaryField()) :
                Intrinsics.areEqual(difficulty, activity.getString(R.string.game_difficulty_hard)) ? new ParityStrategy(getPrimaryField()) :
                        new SequentialStrategy(getPrimaryField());
    }

    @Override
    public CellShoot takeTurn() {
        ShotStrategy shotStrategy = ai;
        if (shotStrategy != null) {
            return shotStrategy.takeTurn();
        }
        Intrinsics.throwUninitializedPropertyAccessException("ai");
        throw null;
    }

    @Override
    public List<CellChange> placeShip(Ship ship) {
        Intrinsics.checkParameterIsNotNull(ship, "ship");
        return getPrimaryField().placeShip(ship);
    }

    @Override
    public CellShoot fire(int x, int y) {
        // Returned unchanged when shooting is blocked, so its false next-attack flag keeps
        // canShoot false on this path.
        CellShoot shotResult = new CellShoot(new ArrayList(), false, false);
        if (isCanShoot()) {
            shotResult = getSecondaryField().shoot(x, y);
        }
        // The shot's own report decides whether the player may fire again; once it says false,
        // later calls return the empty result above.
        setCanShoot(shotResult.getHaveNextAttack());
        return shotResult;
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
        ArrayList changes = new ArrayList();
        // Clearing first drops any earlier placement; the returned list carries the reset changes
        // followed by those of the new placement.
        changes.addAll(getPrimaryField().reset());
        changes.addAll(getPrimaryField().randomlyPlaceShips());
        return changes;
    }
}

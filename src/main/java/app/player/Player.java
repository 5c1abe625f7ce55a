/*
 * Describes a participant by uuid, name and a human flag, with value equality over all three
 * fields. The single-name constructor goes through the mask constructor, so that player's uuid is
 * generated rather than supplied.
 */
package app.player;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

public final class Player {
    private String uuid;
    private String name;
    private boolean human;

    public Player() {
        // Delegates to the single-name constructor, so this player also gets a random uuid with
        // human set to true.
        this("");
    }

    public Player(String uuid, String name, boolean human) {
        Intrinsics.checkParameterIsNotNull(uuid, "uuid");
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.uuid = uuid;
        this.name = name;
        this.human = human;
    }

    // mask bit 1 generates a random uuid, bit 4 makes human default to true
    public Player(String uuid, String name, boolean human, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? UUID.randomUUID().toString() : uuid,
                name,
                (mask & 4) != 0 ? true : human);
    }

    public Player(String playerName) {
        // Mask 5 sets bits 1 and 4, so the null uuid and false flag passed here are both replaced:
        // the player gets a random UUID and human becomes true.
        this(null, playerName, false, 5, null);
        Intrinsics.checkParameterIsNotNull(playerName, "playerName");
    }

    public final boolean isHuman() {
        return human;
    }

    public final String getUuid() {
        return uuid;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Player) {
                Player other = (Player) o;
                if (Intrinsics.areEqual(uuid, other.uuid)
                        && Intrinsics.areEqual(name, other.name)) {
                    boolean thisIsHuman = human;
                    boolean otherIsHuman = other.human;
                    if (thisIsHuman == otherIsHuman) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Combines uuid, name and human, the same fields equals compares, so equal players hash alike;
     * a null field counts as 0.
     */
    public int hashCode() {
        int result = uuid != null ? uuid.hashCode() : 0;
        int hash = name != null ? name.hashCode() : 0;
        result = (result * 31 + hash);
        return result * 31 + (human ? 1 : 0);
    }


    public String toString() {
        // Only the name is printed, so two unequal players with the same name print alike.
        return name;
    }
}

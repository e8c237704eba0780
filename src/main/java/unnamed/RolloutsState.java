/*
 * Wraps a set of rollout assignments as a value. Two instances are equal when their sets are
 * equal, the hash mixes the set's hash with 1000003, and toString prints the set.
 */
package unnamed;

import java.util.HashSet;

public final class RolloutsState {
  public final HashSet rolloutAssignments;

  public RolloutsState(HashSet rolloutAssignments) {
    this.rolloutAssignments = rolloutAssignments;
  }

  public boolean equals(Object other) {
    if (this == other) return true;
    if (other instanceof RolloutsState) {
      RolloutsState that = (RolloutsState) other;
      if (!this.rolloutAssignments.equals(that.rolloutAssignments)) return false;
      return true;
    }
    return false;
  }

  public int hashCode() {
    return rolloutAssignments.hashCode() ^ 1000003;
  }

  public String toString() {
    return "RolloutsState{rolloutAssignments=" + rolloutAssignments + "}";
  }
}

/*
 * Holds one integer group id as a metadata entry; equality, hash code and text form all depend on
 * that id alone, and the hash code is the id itself.
 */
package unnamed;

public final class AlternateGroupId implements MetadataEntry {
  public final int groupId;

  public AlternateGroupId(int groupId) {
    this.groupId = groupId;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof AlternateGroupId)) {
      return false;
    } else {
      AlternateGroupId alternateGroupId = (AlternateGroupId) other;
      return this.groupId == alternateGroupId.groupId;
    }
  }

  @Override
  public final int hashCode() {
    return this.groupId;
  }

  @Override
  public final String toString() {
    return "Mp4AlternateGroup: " + this.groupId;
  }
}

/*
 * A value key whose equality and hash cover all six fields: version, name, level, owner, items and
 * extras. Reference fields are compared with equals, and two nulls count as equal. Every field is
 * public and mutable, so a key changed after it is put into a hash-based collection is no longer
 * found under its new hash.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EntryKey {
    public int version;
    public int level;
    public EntryOwner owner;
    public ArrayList items;
    public ArrayList extras;
    public String name;


    @Override
    public boolean equals(Object o) {
        // The int version is checked first and the two lists last, and the first difference
        // returns false.
        if (this == o) {
            return true;
        } else if (!(o instanceof EntryKey)) {
            return false;
        } else {
            EntryKey other = (EntryKey) o;
            if (this.version != other.version) {
                return false;
            } else {
                String thisName = this.name;
                Object otherName = other.name;
                if (thisName != null ? !thisName.equals(otherName) : otherName != null) {
                    return false;
                } else if (this.level != other.level) {
                    return false;
                } else {
                    EntryOwner thisOwner = this.owner;
                    if (thisOwner != null ? !thisOwner.equals(other.owner) : other.owner != null) {
                        return false;
                    } else {

                        List thisItems = this.items;
                        if (thisItems != null ? !thisItems.equals(other.items) : other.items != null) {
                            return false;
                        } else {
                            List thisExtras = this.extras;
                            if (thisExtras != null) {
                                return thisExtras.equals(other.extras);
                            } else {
                                return other.extras == null;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int hash;
        String thisName = this.name;
        if (thisName != null) {
            hash = thisName.hashCode();
        } else {
            hash = 0;
        }

        // The hash folds in name, level, owner, version, items and extras in that order,
        // multiplying by 31 at each step. A zero level adds 0, and a non-zero level goes through
        // AttributeTypes.hashInt. With every reference null and both ints 0 the result is 0.
        int result = (hash * 31 + (this.level != 0 ? AttributeTypes.hashInt(this.level) : 0)) * 31;
        EntryOwner thisOwner = this.owner;
        if (thisOwner != null) {
            hash = thisOwner.hashCode();
        } else {
            hash = 0;
        }

        result = ((result + hash) * 31 + this.version) * 31;
        List list = this.items;
        if (list != null) {
            hash = list.hashCode();
        } else {
            hash = 0;
        }

        result = (result + hash) * 31;
        list = this.extras;
        int extrasHash;
        if (list != null) {
            extrasHash = list.hashCode();
        } else {
            extrasHash = 0;
        }

        return result + extrasHash;
    }
}

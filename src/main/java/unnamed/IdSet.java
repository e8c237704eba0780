/*
 * A raw HashSet subtype that adds no members of its own.
 */
package unnamed;

import java.util.HashSet;

public final class IdSet extends HashSet {
}

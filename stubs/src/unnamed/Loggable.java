// Part of the Puree stand-in (not served): Puree's log marker (com.cookpad.puree.PureeLog) under
// the shrunk name the app's Kotlin logs implement.
package unnamed;

import com.cookpad.puree.PureeLog;

public interface Loggable extends PureeLog {
}

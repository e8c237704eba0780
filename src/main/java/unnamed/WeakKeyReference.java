/*
 * Holds the key weakly but the resource strongly, so the resource stays reachable after the key is
 * collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakKeyReference extends WeakReference {
	public final Object resource;

	public WeakKeyReference(ReferenceKey key, Object resource) {
		super(key);
		this.resource = resource;
	}
}

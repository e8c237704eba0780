/*
 * One-method callback that resolves an object from a Firebase ComponentContainer.
 */
package unnamed;

public interface TrackerResolver {
    Object resolve(com.google.firebase.components.ComponentContainer tracker);
}

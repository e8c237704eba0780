/*
 * Lets callers read a long id from any implementing object.
 */
package unnamed;

public interface IdHolder {
    long getId();
}

/*
 * Adds nothing to ViewModelBinder; the constructor forwards both arguments unchanged.
 */
package unnamed;

public final class JsonResponseWrapper extends ViewModelBinder {
    public JsonResponseWrapper(Object obj, int i) {
        super(obj, i);
    }
}

/*
 * Value source that also exposes its outcome as a ResultValue.
 */
package unnamed;

public interface ResultHolder extends ValueSource {

    ResultValue getResult();
}

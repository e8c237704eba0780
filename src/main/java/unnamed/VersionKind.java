/*
 * Three version kinds whose getNumber returns a fixed code: 0 for language, 1 for compiler, 2 for
 * API.
 */
package unnamed;

public enum VersionKind implements Numbered {
    LANGUAGE_VERSION(0),
    COMPILER_VERSION(1),
    API_VERSION(2);

    public final int number;

    VersionKind(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return number;
    }
}

/*
 * ResultFactory whose resolve ignores both arguments and returns a new ConfigHolder5(null, true,
 * 6) on every call.
 */
package unnamed;

public final class NullResultFactory extends ResultFactory {
    @Override
    public final ConfigHolder5 resolve(Object value, String migrationIdentifier_) {
        return new ConfigHolder5(null, true, 6);
    }

    public NullResultFactory(String migrationIdentifier, Lockable userPrefs) {
        super(migrationIdentifier, userPrefs);
    }
}

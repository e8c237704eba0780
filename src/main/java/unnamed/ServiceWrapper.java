/*
 * Adds nothing to ServiceBase; its one constructor passes the given config straight on.
 */
package unnamed;

public final class ServiceWrapper extends ServiceBase {

    public ServiceWrapper(ServiceConfig baseConfig) {
        super(baseConfig);
    }
}

/*
 * Exposes the ConstantsHolder singleton to implementers as the constant SHARED.
 */
package unnamed;

public interface SharedConstants {
    ConstantsHolder SHARED = ConstantsHolder.INSTANCE;
}

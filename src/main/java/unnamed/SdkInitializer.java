/*
 * Calls SdkConfig.init once, when the JVM first initializes this class.
 */
package unnamed;

public final class SdkInitializer implements Initializer {
   static {
      SdkConfig.init();
   }
}

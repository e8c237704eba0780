/*
 * Defines option keys for an integer input format and an input dynamic range, and reads the format
 * through getOption.
 */
package unnamed;

public interface ImageInputConfig extends ConfigDelegate {
    ConfigKey INPUT_FORMAT = new ConfigKey("camerax.core.imageInput.inputFormat", Integer.TYPE, null);
    ConfigKey INPUT_DYNAMIC_RANGE = new ConfigKey("camerax.core.imageInput.inputDynamicRange", DynamicRange.class, null);

    default int getInputFormat() {
        return ((Integer) getOption(INPUT_FORMAT)).intValue();
    }
}

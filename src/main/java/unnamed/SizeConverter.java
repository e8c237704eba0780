/*
 * Converts a MeasureInput to a whole pixel count, on top of FileValidator.
 */
package unnamed;

public interface SizeConverter extends FileValidator {
    int roundToPx(MeasureInput input);

}

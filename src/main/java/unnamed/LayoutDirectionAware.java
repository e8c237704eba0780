/*
 * A Density that also reports the layout direction and whether it is right-to-left.
 */
package unnamed;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.Density;

public interface LayoutDirectionAware extends Density {
	boolean isRtl();

	LayoutDirection getLayoutDirection();
}

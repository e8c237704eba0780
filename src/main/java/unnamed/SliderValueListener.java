/*
 * Slider callback that truncates the new float value to a long, passes it to onChange, moves the
 * slider position to it and then sets a flag. Mode 0 sets the flag true; any other mode sets it
 * false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class SliderValueListener implements Function1 {
	public final int mode;
	public final Function1 onChange;
	public final SliderPosition sliderState;
	public final MutableState flag;

	public SliderValueListener(Function1 function1, SliderPosition position, MutableState mutableState, int i) {
		this.mode = i;
		this.onChange = function1;
		this.sliderState = position;
		this.flag = mutableState;
	}

	@Override
	public final Object invoke(Object obj) {
		int mode = this.mode;
		Unit unit = Unit.INSTANCE;
		MutableState var = this.flag;
		SliderPosition position = this.sliderState;
		Function1 function1 = this.onChange;
		switch (mode) {
			case 0: {
				// The cast truncates toward zero, e.g. 12.9f becomes 12 and -0.5f becomes 0.
				long longValue = (long) ((Number) obj).floatValue();
				// onChange is called before the position moves, so it sees the old position.
				function1.invoke(Long.valueOf(longValue));
				position.setPosition(longValue);
				var.setValue(Boolean.TRUE);
				return unit;
			}
		}
		long longValue2 = (long) ((Number) obj).floatValue();
		function1.invoke(Long.valueOf(longValue2));
		position.setPosition(longValue2);
		var.setValue(Boolean.FALSE);
		return unit;
	}
}

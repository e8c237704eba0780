/*
 * Compose restart lambda that redraws one superfan rank element: opIndex 0 to 3 draw the badge,
 * icon, label or frame, and any other index draws the banner. Each call passes the rank, the
 * modifier, the composer and the stored flags run through FlagUtils.update with bit 0 set.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import tv.quasalia.service.data.fanrank.SuperfanRank;
import kotlin.jvm.functions.Function2;

public final class SuperfanRankOperation implements Function2 {
	public final SuperfanRank rank;
	public final Modifier scope;
	public final int flags;
	public final int opIndex;

	public SuperfanRankOperation(SuperfanRank rank, Modifier modifier, int flags, int opIndex) {
		this.opIndex = opIndex;
		this.rank = rank;
		this.scope = modifier;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changed) {
		int opIndex = this.opIndex;
		Unit unit = Unit.INSTANCE;
		// Bit 0 is forced on before update, e.g. flags 6 becomes 7.
		int k = FlagUtils.update(this.flags | 1);
		Modifier scope = this.scope;
		SuperfanRank rank = this.rank;
		Composer composer = (Composer) composerArg;
		((Integer) changed).getClass();
		switch (opIndex) {
			case 0: {
				MathUtils.drawRankBadge(rank, scope, composer, k);
				return unit;
			}
			case 1: {
				MathUtils.drawRankIcon(rank, scope, composer, k);
				return unit;
			}
			case 2: {
				MathUtils.drawRankLabel(rank, scope, composer, k);
				return unit;
			}
			case 3: {
				MathUtils.drawRankFrame(rank, scope, composer, k);
				return unit;
			}
		}
		MathUtils.drawRankBanner(rank, scope, composer, k);
		return unit;
	}
}

package unnamed;

import tv.quasalia.service.data.ScheduledLoginBonus;

/**
 * The when-mapping of the login bonus days (Kotlin's WhenMappings): a day's ordinal to its branch, 1 to 7.
 */
public final class ScheduledLoginDaysMappings {
    public static final int[] $SwitchMap$tv$quasalia$service$data$ScheduledLoginBonus$ScheduledLoginDays;

    static {
        ScheduledLoginBonus.ScheduledLoginDays[] days = ScheduledLoginBonus.ScheduledLoginDays.values();
        int[] map = new int[days.length];
        for (int i = 0; i < days.length; i++) {
            map[i] = days[i].ordinal() + 1;
        }
        $SwitchMap$tv$quasalia$service$data$ScheduledLoginBonus$ScheduledLoginDays = map;
    }

    private ScheduledLoginDaysMappings() {
    }
}

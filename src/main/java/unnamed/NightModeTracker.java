/*
 * Decides whether the night theme applies, returning 2 for night and 1 for day, and names the
 * broadcasts that should trigger a recheck. Mode 0, set by the Context constructor, follows the
 * system power-save setting; mode 1, set by the AnimationHolder constructor, estimates twilight
 * from the device's last known location. refresh hands control back to the NightModeController in
 * both modes. Twilight results are cached in a TwilightCache until its nextUpdate time, so calls
 * before then skip the location and sun computations.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.util.Log;

import java.util.Calendar;

public final class NightModeTracker extends ChangeObserverBase {

    public final int mode;
    public final NightModeController owner;
    /**
     * Holds a PowerManager in mode 0 and an AnimationHolder in mode 1; each method casts it
     * according to mode, so the two must always match.
     */
    public final Object source;

    public NightModeTracker(NightModeController nightModeController, Context context) {
        super(nightModeController);
        this.mode = 0;
        this.owner = nightModeController;
        Context applicationContext = context.getApplicationContext();
        // The service is fetched from the application context, and only the PowerManager is kept.
        this.source = (PowerManager) applicationContext.getSystemService("power");
    }

    @Override // unnamed.ChangeObserverBase
    public final IntentFilter createFilter() {
        switch (this.mode) {
            case 0:
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
                return intentFilter;
            default:
                // Mode 1 rechecks on clock and time zone changes and on the per-minute time tick.
                IntentFilter timeFilter = new IntentFilter();
                timeFilter.addAction("android.intent.action.TIME_SET");
                timeFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
                timeFilter.addAction("android.intent.action.TIME_TICK");
                return timeFilter;
        }
    }

    @Override // unnamed.ChangeObserverBase
    public final int getNightState() {
        boolean isNight;
        int mode = this.mode;
        Object source = this.source;
        switch (mode) {
            case 0:
                // Power saver switched on counts as night.
                return PowerSaveChecker.isPowerSaveMode((PowerManager) source) ? 2 : 1;
            default:
                AnimationHolder animationHolder = (AnimationHolder) source;
                TwilightCache twilightCache = (TwilightCache) animationHolder.twilightState;
                LocationManager locationManager = (LocationManager) animationHolder.locationManager;
                // A cached answer is reused until nextUpdate has passed.
                if (twilightCache.nextUpdate > System.currentTimeMillis()) {
                    isNight = twilightCache.isNight;
                } else {
                    Context context = (Context) animationHolder.context;
                    Location location = null;
                    Location networkLocation = null;
                    // A result of 0 means the permission is granted; without it the network fix
                    // stays null, and a failing provider query is logged and also leaves that fix
                    // null.
                    if (FanclubChatController.checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        try {
                            if (locationManager.isProviderEnabled("network")) {
                                networkLocation = locationManager.getLastKnownLocation("network");
                            }
                        } catch (Exception e) {
                            Log.d("TwilightManager", "Failed to get last known location", e);
                        }
                    }
                    Location gpsLocation = null;
                    if (FanclubChatController.checkPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        try {
                            if (locationManager.isProviderEnabled("gps")) {
                                gpsLocation = locationManager.getLastKnownLocation("gps");
                            }
                        } catch (Exception e) {
                            Log.d("TwilightManager", "Failed to get last known location", e);
                        }
                    }
                    // Prefer the more recent of the two fixes
                    if (gpsLocation == null || networkLocation == null ? gpsLocation != null : gpsLocation.getTime() > networkLocation.getTime()) {
                        // When one fix is missing the other is taken, and with both missing
                        // location stays null, which leads to the hour-based fallback.
                        location = gpsLocation;
                    } else {
                        location = networkLocation;
                    }
                    isNight = false;
                    if (location != null) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (TwilightCalculator.instance == null) {
                            TwilightCalculator.instance = new TwilightCalculator();
                        }
                        TwilightCalculator twilightCalculator = TwilightCalculator.instance;
                        // The calculator is one shared instance whose sunrise, sunset and state
                        // are overwritten by every calculate call, so today's values are read
                        // right after the second call, before tomorrow's calculation replaces
                        // them; 86400000 ms is one day.
                        twilightCalculator.calculate(currentTimeMillis - 86400000, location.getLatitude(), location.getLongitude());
                        twilightCalculator.calculate(currentTimeMillis, location.getLatitude(), location.getLongitude());
                        int state = twilightCalculator.state;
                        // A state of 1 after today's calculation is treated as night.
                        if (state == 1) {
                            isNight = true;
                        }
                        long todaySunrise = twilightCalculator.sunrise;
                        long todaySunset = twilightCalculator.sunset;
                        twilightCalculator.calculate(86400000 + currentTimeMillis, location.getLatitude(), location.getLongitude());
                        long tomorrowSunrise = twilightCalculator.sunrise;
                        // A sunrise or sunset of -1 means today's times are unknown, so the next
                        // check is set 12 hours away.
                        if (todaySunrise == -1 || todaySunset == -1) {
                            currentTimeMillis += 43200000;
                        } else {
                            // The next check is one minute after the next sun event: before
                            // sunrise it is todaySunrise, between sunrise and sunset todaySunset,
                            // after sunset tomorrowSunrise, each plus 60000 ms.
                            currentTimeMillis = (currentTimeMillis > todaySunset ? tomorrowSunrise + 0 : currentTimeMillis > todaySunrise ? todaySunset + 0 : todaySunrise + 0) + 60000;
                        }
                        twilightCache.isNight = isNight;
                        twilightCache.nextUpdate = currentTimeMillis;
                    } else {
                        Log.i("TwilightManager", "Could not get last known location. This is probably because the app does not have any location permissions. Falling back to hardcoded sunrise/sunset values.");
                        // Calendar field 11 is HOUR_OF_DAY; hours 22 to 23 and 0 to 5 count as
                        // night, so 23 gives night and 6 gives day. This path leaves the cache
                        // untouched, so the next call tries the location again.
                        int hour = Calendar.getInstance().get(11);
                        if (hour < 6 || hour >= 22) {
                            isNight = true;
                        }
                    }
                }
                // Uses the same encoding as mode 0: 2 for night, 1 for day.
                return isNight ? 2 : 1;
        }
    }

    @Override // unnamed.ChangeObserverBase
    public final void refresh() {
        int mode = this.mode;
        NightModeController nightModeController = this.owner;
        switch (mode) {
            case 0:
                nightModeController.applyNightMode(true, true);
                return;
            default:
                nightModeController.applyNightMode(true, true);
                return;
        }
    }

    public NightModeTracker(NightModeController nightModeController, AnimationHolder animationHolder) {
        super(nightModeController);
        this.mode = 1;
        this.owner = nightModeController;
        this.source = animationHolder;
    }
}

/*
 * Builds the small values handed to the billing logger: a shortened exception description, a
 * payload built from a BillingResponse, and an event carrying only the module type and broadcast
 * action. Each builder catches its failures, logs them under the tag BillingLogger and returns
 * null instead of throwing, so callers must accept null results.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzbj;
import com.google.android.gms.internal.play_billing.zzhv;
import com.google.android.gms.internal.play_billing.zzhx;
import com.google.android.gms.internal.play_billing.zzhz;
import com.google.android.gms.internal.play_billing.zzib;
import com.google.android.gms.internal.play_billing.zzic;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.android.gms.internal.play_billing.zzig;
import com.google.android.gms.internal.play_billing.zzil;

/**
 * Utils for logging for billing.
 *
 */
public abstract class BillingLogUtils {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
    int constantsInit = BillingLogConstants.INITIAL;
  }

  /**
   * Get tuncated exception for logging
   */
  public static String getTruncatedExceptionInfo(Exception ex) {
    // A null exception gives null without touching the logger.
    if (ex == null) {
      return null;
    }

    try {
      String rawInfo = ex.getClass().getSimpleName() + ":" + zzbj.zzb(ex.getMessage());
      int loggerState = com.google.android.gms.internal.play_billing.zzc.zza_2;

      // Example: an IllegalStateException yields the 22 characters of its name plus the colon,
      // followed by at most 18 characters of the processed message, since anything past 40
      // characters is cut.
      if (rawInfo.length() > 40) {
        return rawInfo.substring(0, 40);
      } else {
        return rawInfo;
      }
    } catch (Throwable t) {
      com.google.android.gms.internal.play_billing.zzc.zzo("BillingLogger", "Unable to get truncated exception info", t);
      return null;
    }
  }



  public static zzhx createLoggingPayload(zzie requestType,
      int billingModuleType, BillingResponse result, String currencyCode,
      zzil broadcastAction) {
    try {
      zzic requestBuilder = zzig.zzc();
      // Response code and debug message are always set; the sub-response code is set only when
      // nonzero, and request type and currency code only when non-null.
      requestBuilder.zzo(result.responseCode);
      requestBuilder.zzl(result.debugMessage);
      int subResponseCode = result.subResponseCode;
      if (subResponseCode != 0) {
        requestBuilder.zzm(subResponseCode);
      }
      if (requestType != null) {
        requestBuilder.zzn(requestType);
      }
      if (currencyCode != null) {
        requestBuilder.zza(currencyCode);
      }
      zzhv payloadBuilder = zzhx.zzc();
      payloadBuilder.zzl(requestBuilder);
      payloadBuilder.zzp(billingModuleType);
      // An unspecified broadcast action is left unset; a null one throws inside the try, so the
      // method returns null.
      if (!broadcastAction.equals(zzil.BROADCAST_ACTION_UNSPECIFIED)) {
        payloadBuilder.zza(broadcastAction);
      }
      return (zzhx) payloadBuilder.zze();
    } catch (Throwable t) {
      com.google.android.gms.internal.play_billing.zzc.zzo("BillingLogger", "Unable to create logging payload", t);
      return null;
    }
  }

  public static zzib createLoggingEvent(
      int billingModuleType, zzil broadcastAction) {
    try {
      zzhz eventBuilder = zzib.zzc();
      eventBuilder.zzo(billingModuleType);
      if (!broadcastAction.equals(zzil.BROADCAST_ACTION_UNSPECIFIED)) {
        eventBuilder.zza(broadcastAction);
      }
      return (zzib) eventBuilder.zze();
    } catch (Exception e) {
      // Unlike the two methods above, only Exception is caught here, so an Error propagates to the
      // caller.
      com.google.android.gms.internal.play_billing.zzc.zzo("BillingLogger", "Unable to create logging payload", e);
      return null;
    }
  }
}

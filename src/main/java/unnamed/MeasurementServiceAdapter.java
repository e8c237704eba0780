/*
 * Implements zzlx by forwarding every call to one zzff delegate, and keeps no state of its own.
 * Each method passes its arguments in the same order and returns the delegate's result unchanged.
 * The delegate method names do not follow the interface names (zzg calls zzi, zzh calls zzm, zzu
 * calls zzC), so any change to a pairing has to be made method by method.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzff;
import com.google.android.gms.measurement.internal.zzkb;
import com.google.android.gms.measurement.internal.zzkc;
import com.google.android.gms.measurement.internal.zzlx;

import java.util.List;
import java.util.Map;

public final class MeasurementServiceAdapter implements zzlx {
   /**
    * Set once in the constructor. It receives every forwarded call, including listener and
    * interceptor registration.
    */
   public final zzff delegate;

   public MeasurementServiceAdapter(zzff delegate) {
      this.delegate = delegate;
   }

   @Override
   public final int zza(String name) {
      return this.delegate.zza(name);
   }

   @Override
   public final long zzb() {
      return this.delegate.zzb();
   }

   @Override
   public final Object zzg(int type) {
      return this.delegate.zzi(type);
   }

   @Override
   public final String zzh() {
      return this.delegate.zzm();
   }

   @Override
   public final String zzi() {
      return this.delegate.zzn();
   }

   @Override
   public final String zzj() {
      return this.delegate.zzo();
   }

   @Override
   public final String zzk() {
      return this.delegate.zzp();
   }

   @Override
   public final List zzm(String origin, String prefix) {
      return this.delegate.zzq(origin, prefix);
   }

   /**
    * includeInternal goes straight to zzr, and the returned map is passed back without filtering.
    */
   @Override
   public final Map zzo(String origin, String prefix, boolean includeInternal) {
      return this.delegate.zzr(origin, prefix, includeInternal);
   }

   @Override
   public final void zzp(String name) {
      this.delegate.zzv(name);
   }

   @Override
   public final void zzq(String origin, String name, Bundle params) {
      this.delegate.zzw(origin, name, params);
   }

   @Override
   public final void zzr(String name) {
      this.delegate.zzx(name);
   }

   @Override
   public final void zzs(String origin, String name, Bundle params) {
      this.delegate.zzz(origin, name, params);
   }

   @Override
   public final void zzt(String origin, String name, Bundle params, long timestamp) {
      this.delegate.zzA(origin, name, params, timestamp);
   }

   /**
    * zzu and zzx both take a zzkc listener but reach different delegate methods, zzC and zzQ.
    */
   @Override
   public final void zzu(zzkc listener) {
      this.delegate.zzC(listener);
   }

   @Override
   public final void zzv(Bundle params) {
      this.delegate.zzF(params);
   }

   @Override
   public final void zzw(zzkb interceptor) {
      this.delegate.zzK(interceptor);
   }

   @Override
   public final void zzx(zzkc listener) {
      this.delegate.zzQ(listener);
   }
}

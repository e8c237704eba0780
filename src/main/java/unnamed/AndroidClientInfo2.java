/*
 * Holds twelve immutable device and build attributes, all set once by the constructor, and gives
 * them value semantics. equals compares all twelve fields, hashCode mixes the same twelve in the
 * same order, and toString prints each one as name=value. Because equals and hashCode read the
 * identical field set, two instances that compare equal always produce the same hash. equals and
 * hashCode call a method on every field, so all twelve values are expected to be non-null.
 */
package unnamed;

public final class AndroidClientInfo2 extends AndroidClientInfoBase {

  public final Integer sdkVersion;
  public final String model;
  public final String hardware;
  public final String device;
  public final String product;
  public final String osBuild;
  public final String manufacturer;
  public final String fingerprint;
  public final String locale;
  public final String country;
  public final String mccMnc;
  public final String applicationBuild;

  public AndroidClientInfo2(
      Integer sdkVersion,
      String model,
      String hardware,
      String device,
      String product,
      String osBuild,
      String manufacturer,
      String fingerprint,
      String locale,
      String country,
      String mccMnc,
      String applicationBuild) {
    this.sdkVersion = sdkVersion;
    this.model = model;
    this.hardware = hardware;
    this.device = device;
    this.product = product;
    this.osBuild = osBuild;
    this.manufacturer = manufacturer;
    this.fingerprint = fingerprint;
    this.locale = locale;
    this.country = country;
    this.mccMnc = mccMnc;
    this.applicationBuild = applicationBuild;
  }

  @Override
  public final boolean equals(Object o) {
    // The same instance is equal without comparing any field.
    if (o == this) {
      return true;
    }
    if (o instanceof AndroidClientInfoBase) {
      AndroidClientInfoBase that = (AndroidClientInfoBase) o;
      // Fields are compared with equals in declaration order, and the chain stops at the first
      // mismatch.
      return (this.sdkVersion.equals(((AndroidClientInfo2) that).sdkVersion))
          && (this.model.equals(((AndroidClientInfo2) that).model))
          && (this.hardware.equals(((AndroidClientInfo2) that).hardware))
          && (this.device.equals(((AndroidClientInfo2) that).device))
          && (this.product.equals(((AndroidClientInfo2) that).product))
          && (this.osBuild.equals(((AndroidClientInfo2) that).osBuild))
          && (this.manufacturer.equals(((AndroidClientInfo2) that).manufacturer))
          && (this.fingerprint.equals(((AndroidClientInfo2) that).fingerprint))
          && (this.locale.equals(((AndroidClientInfo2) that).locale))
          && (this.country.equals(((AndroidClientInfo2) that).country))
          && (this.mccMnc.equals(((AndroidClientInfo2) that).mccMnc))
          && (this.applicationBuild.equals(((AndroidClientInfo2) that).applicationBuild));
    }
    // A null argument fails the instanceof test, so it is never equal.
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts from 1, then for each field multiplies by 1000003 and XORs in that field's hash, so
    // field order matters and int overflow simply wraps. Example with sdkVersion 30: 1 * 1000003 =
    // 1000003, then 1000003 ^ 30 = 1000029 before the model step.
    int h = 1;
    h *= 1000003;
    h ^= this.sdkVersion.hashCode();
    h *= 1000003;
    h ^= this.model.hashCode();
    h *= 1000003;
    h ^= this.hardware.hashCode();
    h *= 1000003;
    h ^= this.device.hashCode();
    h *= 1000003;
    h ^= this.product.hashCode();
    h *= 1000003;
    h ^= this.osBuild.hashCode();
    h *= 1000003;
    h ^= this.manufacturer.hashCode();
    h *= 1000003;
    h ^= this.fingerprint.hashCode();
    h *= 1000003;
    h ^= this.locale.hashCode();
    h *= 1000003;
    h ^= this.country.hashCode();
    h *= 1000003;
    h ^= this.mccMnc.hashCode();
    h *= 1000003;
    h ^= this.applicationBuild.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    // String concatenation prints null fields as null here, whereas equals and hashCode need every
    // field to be set.
    return "AndroidClientInfo{"
        + "sdkVersion=" + sdkVersion + ", "
        + "model=" + model + ", "
        + "hardware=" + hardware + ", "
        + "device=" + device + ", "
        + "product=" + product + ", "
        + "osBuild=" + osBuild + ", "
        + "manufacturer=" + manufacturer + ", "
        + "fingerprint=" + fingerprint + ", "
        + "locale=" + locale + ", "
        + "country=" + country + ", "
        + "mccMnc=" + mccMnc + ", "
        + "applicationBuild=" + applicationBuild
        + "}";
  }

}

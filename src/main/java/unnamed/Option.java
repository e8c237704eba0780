/*
 * A named option made of a non-empty string key, a default value and a codec; create builds one
 * with the shared DEFAULT_CODEC. Options are equal and hash alike whenever their keys match,
 * whatever their defaults or codecs.
 */
package unnamed;

import android.text.TextUtils;

public final class Option {
  public static final ImageLoadHelper DEFAULT_CODEC =
      new ImageLoadHelper(24);
  public final String key;
  public final Object defaultValue;
  public final OptionCodec codec;
  public volatile byte[] cachedKeyBytes;

  /**
   * Takes the default value first and the key second, the reverse of the constructor's order.
   */
  public static Option create(Object obj, String str) {
    return new Option(str, obj, DEFAULT_CODEC);
  }

  public Option(String str, Object obj, OptionCodec codec) {
    // TextUtils.isEmpty is true for null as well as for an empty string, so both are rejected.
    if (TextUtils.isEmpty(str)) {
      ConfigurableDispatcher.throwIllegalArgument("Must not be null or empty");
      throw null;
    }
    this.key = str;
    this.defaultValue = obj;
    this.codec = codec;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof Option) {
      return key.equals(((Option) obj).key);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return key.hashCode();
  }

  @Override
  public final String toString() {
    return ApiUrlBuilder.concat(new StringBuilder("Option{key='"), key, "'}");
  }
}

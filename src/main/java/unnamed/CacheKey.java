/*
 * Contract for cache keys: value equality, hashing and writing the key into a MessageDigest, plus
 * a shared UTF-8 Charset constant.
 */
package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey
{
    public static final Charset CHARSET_UTF8 = Charset.forName("UTF-8");
    
    @Override
    boolean equals(final Object other);
    
    @Override
    int hashCode();
    
    void updateDiskCacheKey(final MessageDigest digest);
}

/*
 * Checks a TLS peer's first certificate against a host name. verify rejects non-ASCII hosts first.
 * matchesCertificate then compares an IP-address host with the certificate's IP subject
 * alternative names (type 7), canonicalizing both sides, and any other host with its DNS names
 * (type 2), allowing one leading wildcard label. getSubjectAltNames pulls the string values of one
 * SAN type, and isAscii decides ASCII-ness by counting UTF-8 bytes. SSL and certificate-parsing
 * failures end in false or an empty list rather than an exception.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DefaultHostnameVerifier
        implements HostnameVerifier {

    public static final DefaultHostnameVerifier INSTANCE = new DefaultHostnameVerifier();

    /**
     * Each SAN entry is a list of [type, value]. Entries shorter than two elements, or whose value
     * is null, are skipped. A certificate with no SAN extension, or one that fails to parse, gives
     * an empty list.
     */
    public static List getSubjectAltNames(X509Certificate x509Certificate, int i) {
        try {
            Collection subjectAlternativeNames = x509Certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return EmptyList.INSTANCE;
            }
            ArrayList arrayList = new ArrayList();
            Iterator it = subjectAlternativeNames.iterator();
            while (true) {
                if (it.hasNext()) {
                    List entry = (List) it.next();
                    // The type tag i is boxed before the comparison, so only an Integer entry
                    // equal to i matches.
                    if (entry != null && entry.size() >= 2 && Intrinsics.areEqual(entry.get(0), i)) {
                        Object obj = entry.get(1);
                        if (obj != null) {
                            arrayList.add((String) obj);
                        }
                    }
                } else {
                    return arrayList;
                }
            }
        } catch (CertificateParsingException unused) {
            return EmptyList.INSTANCE;
        }
    }

    /**
     * Computes the UTF-8 encoded length of the whole string and compares it with the char count.
     * For "abc" that is 3 bytes for 3 chars, so the result is true. For "é" it is 2 bytes for 1
     * char, so the result is false.
     */
    public static boolean isAscii(String str) {
        int length = str.length();
        int length2 = str.length();
        if (length2 < 0) {
            ConfigurableDispatcher.throwIllegalArgumentForValue(ApiUrlBuilder.concatStringAndInt(length2, "endIndex < beginIndex: ", " < 0"));
            return false;
        }
        if (length2 <= str.length()) {
            long j = 0;
            int i = 0;
            while (i < length2) {
                char charAt = str.charAt(i);
                if (charAt < 128) {
                    j++;
                } else {
                    long j2;
                    // Chars below 2048 take two bytes; other chars that are not surrogates take
                    // three.
                    if (charAt < 2048) {
                        j2 = 2;
                    } else {
                        // A high surrogate followed by a low one is a single supplementary code
                        // point worth four bytes and consumes both chars. For "a😀" that gives 5
                        // bytes against a length of 3. A lone surrogate counts as one byte.
                        if (55296 <= charAt && charAt <= 57343) {
                            int i2 = i + 1;
                            char charAt2 = i2 < length2 ? str.charAt(i2) : (char) 0;
                            if (charAt <= 56319 && 56320 <= charAt2 && charAt2 <= 57343) {
                                j += 4;
                                i += 2;
                                continue;
                            }
                            j++;
                            i = i2;
                            continue;
                        }
                        j2 = 3;
                    }
                    j += j2;
                }
                i++;
            }
            // UTF-8 byte count equals the char count only for ASCII text
            return length == (int) j;
        }
        StringBuilder newBuilderWithIntAndStrings = FragmentEffectUtils.newBuilderWithIntAndStrings(length2, "endIndex > string.length: ", " > ");
        ConfigurableDispatcher.throwIllegalArgumentWithIndex(str.length(), newBuilderWithIntAndStrings);
        return false;
    }

    /**
     * An IP host needs an exact match after canonicalizing both sides. A DNS host goes through the
     * name loop below.
     */
    public static boolean matchesCertificate(String str, X509Certificate x509Certificate) {
        str.getClass();
        if (TimeZoneHolder.ipAddressMatcher.isIpAddress(str)) {
            String canonicalizeHost = CommonUtils.canonicalizeHost(str);
            List subjectAltNames = getSubjectAltNames(x509Certificate, 7);
            if (subjectAltNames.isEmpty()) {
                return false;
            }
            Iterator it = subjectAltNames.iterator();
            while (it.hasNext()) {
                if (Intrinsics.areEqual(canonicalizeHost, CommonUtils.canonicalizeHost((String) it.next()))) {
                    return true;
                }
            }
            return false;
        }
        // Only ASCII names are lowercased, with Locale.US so the result does not depend on the
        // device locale; other names are compared as they are.
        Locale locale = Locale.US;
        if (isAscii(str)) {
            str = str.toLowerCase(locale);
            str.getClass();
        }
        List subjectAltNames2 = getSubjectAltNames(x509Certificate, 2);
        if (subjectAltNames2.isEmpty()) {
            return false;
        }
        Iterator it2 = subjectAltNames2.iterator();
        while (it2.hasNext()) {
            String str2 = (String) it2.next();
            // Both names must be non-empty, must not start with a dot and must not end with two
            // dots. A SAN failing this is skipped, and a host failing it makes every SAN fail.
            if (str.length() != 0 && !StringCompat.startsWith(str, ".", false) && !StringCompat.endsWith(str, "..", false) && str2 != null && str2.length() != 0 && !StringCompat.startsWith(str2, ".", false) && !StringCompat.endsWith(str2, "..", false)) {
                // A trailing dot is added to both names, so an absolute name "a.com." and a
                // relative "a.com" compare equal.
                boolean endsWith = StringCompat.endsWith(str, ".", false);
                String str3 = str;
                if (!endsWith) {
                    str3 = str.concat(".");
                }
                boolean endsWith2 = StringCompat.endsWith(str2, ".", false);
                String str4 = str2;
                if (!endsWith2) {
                    str4 = str2.concat(".");
                }
                String lowerCase = isAscii(str4) ? ((String) str4).toLowerCase(locale) : (String) str4;
                // Without an asterisk the match is exact, and it is case-insensitive only through
                // the lowercasing above.
                if (!StringsKt.contains(lowerCase, "*", false)) {
                    if (str3.equals(lowerCase)) {
                        return true;
                    }
                } else if (StringCompat.startsWith(lowerCase, "*.", false) && StringsKt.indexOf(lowerCase, '*', 1, 4) == -1) {
                    String str5 = (String) lowerCase;
                    if (str3.length() >= str5.length()) {
                        if (!"*.".equals(lowerCase)) {
                            String substring = str5.substring(1);
                            if (StringCompat.endsWith(str3, substring, false)) {
                                // For host "b.a.com." and pattern "*.a.com.", the suffix ".a.com."
                                // leaves length 1, and no dot sits before index 1, so the names
                                // match. For "c.b.a.com.", length is 3 and a dot is found at index
                                // 1, so they don't.
                                int length = str3.length() - substring.length();
                                // the wildcard may only cover a single label
                                if (length <= 0 || StringsKt.lastIndexOf(str3, '.', length - 1, 4) == -1) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Only the first peer certificate, the leaf, is checked. An unverified session throws an
     * SSLException subclass, which yields false.
     */
    @Override
    public final boolean verify(String str, SSLSession sSLSession) {
        str.getClass();
        sSLSession.getClass();
        if (!isAscii(str)) {
            return false;
        }
        try {
            Certificate certificate = sSLSession.getPeerCertificates()[0];
            certificate.getClass();
            return matchesCertificate(str, (X509Certificate) certificate);
        } catch (SSLException unused) {
            return false;
        }
    }
}

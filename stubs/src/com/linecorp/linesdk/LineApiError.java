// Part of the stand-in for the LINE SDK (com.linecorp.linesdk), which no registry serves; see auth/internal/LineAuthenticationActivity.java. Single-letter members are the names the shrunk callers use.
// An API error: a is the HTTP-style code (-1 when none), b the message; d is the empty error.
package com.linecorp.linesdk;

import java.io.Serializable;
import java.util.Objects;

public class LineApiError implements Serializable {
    public static final LineApiError d = new LineApiError(-1, "");

    public final int a;
    public final String b;

    public LineApiError(int code, String message) {
        this.a = code;
        this.b = message;
    }

    public LineApiError(String message) {
        this(-1, message);
    }

    public LineApiError(Exception e) {
        this(-1, e == null ? null : e.toString());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LineApiError)) return false;
        LineApiError other = (LineApiError) o;
        return a == other.a && Objects.equals(b, other.b);
    }

    @Override
    public int hashCode() {
        return 31 * a + (b == null ? 0 : b.hashCode());
    }

    @Override
    public String toString() {
        return "LineApiError{httpResponseCode=" + a + ", message='" + b + "'}";
    }
}

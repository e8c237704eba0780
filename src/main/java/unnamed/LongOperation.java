/*
 * Contract for computing a long from two long values and a text direction.
 */
package unnamed;

public interface LongOperation {
    long compute(long j, long j2, TextDirection textDirection);
}

/*
 * Declares a decoder that turns bytes into an object and reports its payload class.
 */
package unnamed;

public interface Codec {
    Class getPayloadClass();

    Object decode(byte[] bytes);
}

/*
 * Single-method factory whose createSchema maps a Class to a com.google.protobuf.m0 instance.
 */
package unnamed;

public interface ProtoSchemaFactory {
    <T> com.google.protobuf.m0 createSchema(Class<T> cls);
}

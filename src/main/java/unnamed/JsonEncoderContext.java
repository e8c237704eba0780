/*
 * Encodes by dispatching recursively on runtime type in encodeValue. Numbers, arrays, collections
 * and maps are written directly. Any other object goes to an object encoder registered for its
 * exact class (wrapped in a JSON object), then to a value encoder, then to enum handling, and last
 * to the fallback encoder. Registered encoders call back into the add methods with this same
 * context, so nested objects stream into the one JsonWriter.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/**
 * Implementation of {@link ObjectEncoderContext} that produces a JSON text and writes it to a
 * given {@link Writer}.
 */
public final class JsonEncoderContext implements ObjectEncoderContext, ValueEncoderContext {
  public final JsonWriter writer;
  public final Map objectEncoders;
  public final Map valueEncoders;
  public final ObjectEncoder fallbackEncoder;
  /**
   * When true, a null field is omitted entirely, name included. When false, it is written as JSON
   * null.
   */
  public final boolean ignoreNullValues;

  public final boolean active = true;

  public JsonEncoderContext(
      Writer writer,
      Map objectEncoders,
      Map valueEncoders,
      ObjectEncoder fallbackEncoder,
      boolean ignoreNullValues) {
    // The given Writer is wrapped once, and all output, including output from nested encoders,
    // goes through this JsonWriter.
    this.writer = new JsonWriter(writer);
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
    this.ignoreNullValues = ignoreNullValues;
  }

  @Override
  public ObjectEncoderContext add(
      FieldDescriptor fieldDescriptor, Object object) throws IOException {
    // Object fields go through encodeField so that null handling and type dispatch apply. The
    // primitive overloads below write the name and value directly because their values cannot be
    // null.
    return encodeField(object, fieldDescriptor.name);
  }

  @Override
  public ObjectEncoderContext add(
      FieldDescriptor fieldDescriptor, boolean value) throws IOException {
    checkActive();
    writer.name(fieldDescriptor.name);
    checkActive();
    writer.value(value);
    return this;
  }

  @Override
  public ObjectEncoderContext add(
      FieldDescriptor fieldDescriptor, int value) throws IOException {
    checkActive();
    writer.name(fieldDescriptor.name);
    checkActive();
    writer.value(value);
    return this;
  }

  @Override
  public ObjectEncoderContext add(
      FieldDescriptor fieldDescriptor, long value) throws IOException {
    checkActive();
    writer.name(fieldDescriptor.name);
    checkActive();
    writer.value(value);
    return this;
  }

  @Override
  public ObjectEncoderContext add(
      FieldDescriptor fieldDescriptor, double value) throws IOException {
    checkActive();
    writer.name(fieldDescriptor.name);
    checkActive();
    writer.value(value);
    return this;
  }

  public final JsonEncoderContext encodeField(Object object, String name)
      throws IOException {
    // A null is skipped before its name is written, because a name with no following value would
    // leave the JSON unbalanced.
    if (ignoreNullValues) {
      if (object == null) {
        return this;
      }
      checkActive();
      writer.name(name);
      return encodeValue(object);
    }
    checkActive();
    writer.name(name);
    if (object == null) {
      writer.nullValue();
    } else {
      encodeValue(object);
    }
    return this;
  }

  public final JsonEncoderContext encodeValue(Object obj) throws IOException {
    if (obj == null) {
      writer.nullValue();
    } else if (obj instanceof Number) {
      writer.value((Number) obj);
    } else if (obj.getClass().isArray()) {
      if (obj instanceof byte[]) {
        checkActive();
        writer.value(Base64.encodeToString((byte[]) obj, 2));
      } else {
        writer.beginArray();
        if (obj instanceof int[]) {
          for (int i : (int[]) obj) {
            writer.value(i);
          }
        } else if (obj instanceof long[]) {
          for (long l : (long[]) obj) {
            checkActive();
            writer.value(l);
          }
        } else if (obj instanceof double[]) {
          for (double d : (double[]) obj) {
            writer.value(d);
          }
        } else if (obj instanceof boolean[]) {
          for (boolean z : (boolean[]) obj) {
            writer.value(z);
          }
        } else if (obj instanceof Number[]) {
          for (Number number : (Number[]) obj) {
            encodeValue(number);
          }
        } else {
          for (Object o : (Object[]) obj) {
            encodeValue(o);
          }
        }
        writer.endArray();
      }
    } else if (obj instanceof Collection) {
      writer.beginArray();
      for (Object o : (Collection) obj) {
        encodeValue(o);
      }
      writer.endArray();
    } else if (obj instanceof Map) {
      writer.beginObject();

      // Each entry becomes a field through encodeField, so ignoreNullValues also drops null map
      // values. A non-String key fails the cast and is rethrown as EncodingException naming the
      // key and its class; for example, the key 1 gives "got 1 of type class java.lang.Integer".
      for (Map.Entry entry : ((Map<?, ?>) obj).entrySet()) {
        Object key = entry.getKey();
        try {
          encodeField(entry.getValue(), (String) key);
        } catch (ClassCastException e) {
          throw new EncodingException(
              String.format("Only String keys are currently supported in maps, got %s of type %s instead.",
                  key, key.getClass()), e);
        }
      }

      writer.endObject();
    } else {
      // The lookup uses the exact runtime class, so a subclass of a registered type does not match
      // and falls through to the next checks.
      ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(obj.getClass());
      if (objectEncoder != null) {
        // Object encoders write only fields, so the surrounding braces are written here.
        writer.beginObject();
        objectEncoder.encode(obj, this);
        writer.endObject();
      } else {
        // Value encoders write a bare value with no surrounding object.
        Encoder valueEncoder = (ValueEncoder) valueEncoders.get(obj.getClass());
        if (valueEncoder != null) {
          valueEncoder.encode(obj, this);
        } else if (obj instanceof Enum) {
          // Enums that implement ProtoEnum encode as their number; others encode as name(), so a
          // constant RED becomes "RED".
          if (obj instanceof ProtoEnum) {
            int number = ((ProtoEnum) obj).getNumber();
            checkActive();
            writer.value(number);
          } else {
            String name = ((Enum<?>) obj).name();
            checkActive();
            writer.value(name);
          }
        } else {
          // Anything unmatched goes to fallbackEncoder, wrapped in an object like a registered
          // object encoder.
          writer.beginObject();
          fallbackEncoder.encode(obj, this);
          writer.endObject();
        }
      }
    }
    return this;
  }

  @Override
  public ValueEncoderContext add(String s) throws IOException {
    checkActive();
    writer.value(s);
    return this;
  }

  @Override
  public ValueEncoderContext add(boolean b) throws IOException {
    checkActive();
    writer.value(b);
    return this;
  }

  /**
   * active is final and true, so this returns immediately on every call.
   */
  public final void checkActive() {
    if (active) {
      return;
    }
    StateChecks.fail(
        "Parent context used since this context was created. Cannot use this context anymore.");
  }
}

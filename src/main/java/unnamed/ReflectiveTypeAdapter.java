/*
 * Reads and writes JSON objects by reflection, mapping JSON names to fields through boundFields.
 * Reading creates the instance with the constructor object before filling it, and writing walks
 * the same map in its insertion order.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ReflectiveTypeAdapter extends BaseTypeAdapter {
    public final TypeIterable constructor;
    public final LinkedHashMap boundFields;

    public ReflectiveTypeAdapter(TypeIterable constructor, LinkedHashMap boundFields) {
        this.constructor = constructor;
        this.boundFields = boundFields;
    }

    @Override
    public final Object read(JsonReaderBase reader) {
        // 9 is the null token
        if (reader.peek() == 9) {
            reader.nextNull();
            return null;
        }
        // The instance exists before any field is read, so fields missing from the JSON keep
        // whatever value the constructor left.
        Object instance = this.constructor.newInstance();
        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String nextName = reader.nextName();
                BoundField boundField = (BoundField) this.boundFields.get(nextName);
                // Unknown names and fields not marked for deserialization are skipped. A null read
                // value is stored only when the field is not optional, so an optional field keeps
                // its earlier value on JSON null.
                if (boundField != null && boundField.deserialized) {
                    Object fieldValue = boundField.typeAdapter.read(reader);
                    if (fieldValue != null || !boundField.optional) {
                        boundField.field.set(instance, fieldValue);
                    }
                    continue;
                }
                reader.skipValue();
            }
        } catch (IllegalAccessException e) {
            ConfigurableDispatcher.handleIllegalAccess(e);
            return null;
        } catch (IllegalStateException e2) {
            // IllegalStateException raised while reading is wrapped in m76.
            throw new m76(e2);
        }
        // endObject is reached only after the loop finishes without an exception.
        reader.endObject();
        return instance;
    }

    @Override
    public final void write(j86 writer, Object value) {
        if (value == null) {
            writer.v();
            return;
        }
        writer.h();
        try {
            Iterator it = this.boundFields.values().iterator();
            while (it.hasNext()) {
                BoundField boundField = (BoundField) it.next();
                if (boundField.serialized) {
                    Field field = boundField.field;
                    // A field whose value is the object itself is left out, which stops a direct
                    // self-reference from recursing.
                    if (field.get(value) != value) {
                        writer.o(boundField.name);
                        BaseTypeAdapter adapter = boundField.typeAdapter;
                        Object fieldValue = field.get(value);
                        // For field types that aren't final, the adapter is wrapped in av7
                        // together with the context and the declared field type.
                        if (!boundField.isTypeFinal) {
                            adapter = new av7(boundField.context, adapter, boundField.declaredField.getType());
                        }
                        adapter.write(writer, fieldValue);
                    }
                }
            }
            writer.n();
        } catch (IllegalAccessException e) {
            ConfigurableDispatcher.handleIllegalAccess(e);
        }
    }
}

/*
 * Reads and writes JSON for one of three value shapes: collections, dates or enum constants. The
 * constructor that runs decides the shape and records it in kind. The container and payload fields
 * change meaning with kind, so each read, write and toString branch casts them to whatever its own
 * constructor stored. Collections stream array elements through an element adapter into a freshly
 * built collection, dates try a list of formats in order, and enums look up names in two prebuilt
 * maps. Each read branch turns a JSON null into null, and the collection and date writers emit
 * nullValue for a null input.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.security.AccessController;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public final class CompositeTypeAdapter extends TypeAdapter {
    // 0: collection adapter, 1: date adapter, 2: enum adapter
    public final int kind;
    /**
     * Holds the collection factory for kind 0, the list of DateFormat instances for kind 1, and
     * the constant-to-name map for kind 2.
     */
    public final Object container;
    /**
     * Holds the element adapter for kind 0, the target Date class for kind 1, and the
     * name-to-constant map for kind 2.
     */
    public final Object payload;

    public CompositeTypeAdapter(GsonContext gsonContext, Type type, TypeAdapter typeAdapter, TypeIterable typeIterable) {
        super();
        this.kind = 0;
        this.payload = new ElementTypeAdapter(gsonContext, typeAdapter, type);
        this.container = typeIterable;
    }

    public CompositeTypeAdapter(Class cls) {
        super();
        this.kind = 2;
        this.payload = new HashMap();
        this.container = new HashMap();
        try {
            // Only enum constant fields are scanned. Each one is made accessible and read
            // statically, which is why field.get receives null as the instance.
            for (Field field : cls.getDeclaredFields()) {
                if (field.isEnumConstant()) {
                    AccessController.doPrivileged(new SetAccessibleAction(field));
                    Enum constant = (Enum) field.get(null);
                    String name = constant.name();
                    SerializedName serializedName = (SerializedName) field.getAnnotation(SerializedName.class);
                    // With @SerializedName, the written name becomes its value and each alternate
                    // is also accepted on read. For example, a constant annotated value "a" with
                    // alternate "b" puts both "b" and "a" into payload and maps the constant to
                    // "a" in container, so its plain Java name is no longer recognised on read.
                    if (serializedName != null) {
                        name = serializedName.value();
                        for (String str : serializedName.alternate()) {
                            ((HashMap) this.payload).put(str, constant);
                        }
                    }
                    ((HashMap) this.payload).put(name, constant);
                    ((HashMap) this.container).put(constant, name);
                }
            }
        } catch (IllegalAccessException e) {
            ConfigurableDispatcher.throwAssertion(e);
            throw null;
        }
    }

    public CompositeTypeAdapter(int i, int i2, Class cls) {
        super();
        this.kind = 1;
        this.container = new ArrayList();
        // Rejects any class other than java.util.Date, java.sql.Date and Timestamp, because read
        // can only produce those three.
        if (cls != Date.class && cls != java.sql.Date.class && cls != Timestamp.class) {
            throw new IllegalArgumentException("Date type must be one of " + String.valueOf(Date.class) + ", " + String.valueOf(Timestamp.class) + ", or " + String.valueOf(java.sql.Date.class) + " but was " + cls);
        }
        this.payload = cls;
        // i and i2 are the date and time styles passed to DateFormat.getDateTimeInstance. The
        // US-locale format goes first, so it is the only one write uses and the first one read
        // tries.
        Locale locale = Locale.US;
        ((ArrayList) this.container).add(DateFormat.getDateTimeInstance(i, i2, locale));
        // A default-locale format is added only when the default differs from US, which avoids a
        // duplicate entry.
        if (!Locale.getDefault().equals(locale)) {
            ((ArrayList) this.container).add(DateFormat.getDateTimeInstance(i, i2));
        }
        // When the reported runtime major version is at least 9, a format from UiBuilders is
        // appended as the last format read tries.
        if (JavaRuntime.majorVersion >= 9) {
            ((ArrayList) this.container).add(UiBuilders.createDateFormat(i, i2));
        }
    }

    @Override
    public final Object read(JsonReaderBase jsonReaderBase) {
        Date date;
        int i = this.kind;
        Object obj = null;
        switch (i) {
            case 0:
                if (jsonReaderBase.peek() == 9) {
                    jsonReaderBase.nextNull();
                } else {
                    // A new collection is built on every read. Elements are read through the
                    // wrapped delegate directly, not through the ElementTypeAdapter itself.
                    Collection collection = (Collection) ((TypeIterable) this.container).construct();
                    jsonReaderBase.beginArray();
                    while (jsonReaderBase.hasNext()) {
                        collection.add(((ElementTypeAdapter) this.payload).delegate.read(jsonReaderBase));
                    }
                    jsonReaderBase.endArray();
                    obj = collection;
                }
                return obj;
            case 1:
                if (jsonReaderBase.peek() == 9) {
                    jsonReaderBase.nextNull();
                } else {
                    String nextString = jsonReaderBase.nextString();
                    ArrayList arrayList = (ArrayList) this.container;
                    // The lock guards the shared DateFormat objects during parsing, because
                    // DateFormat is not thread-safe.
                    synchronized (arrayList) {
                        Iterator it = ((ArrayList) this.container).iterator();
                        // Formats are tried in list order, and a ParseException just moves on to
                        // the next one. Once all of them fail, DateParser parses from position 0,
                        // and its failure is rethrown as DateParseFailure carrying the input
                        // string.
                        while (true) {
                            if (it.hasNext()) {
                                try {
                                    date = ((DateFormat) it.next()).parse(nextString);
                                    break;
                                } catch (ParseException ignored) {
                                }
                            } else {
                                try {
                                    date = DateParser.parse(nextString, new ParsePosition(0));
                                    break;
                                } catch (ParseException e) {
                                    throw new DateParseFailure(nextString, e);
                                }
                            }
                        }
                    }
                    // The parsed java.util.Date is converted to the class chosen at construction
                    // by copying its millisecond time.
                    Class cls = (Class) this.payload;
                    if (cls == Date.class) {
                        obj = date;
                    } else if (cls == Timestamp.class) {
                        obj = new Timestamp(date.getTime());
                    } else if (cls == java.sql.Date.class) {
                        obj = new java.sql.Date(date.getTime());
                    } else {
                        ThrowHelper.unreachable();
                    }
                }
                return obj;
            default:
                if (jsonReaderBase.peek() == 9) {
                    jsonReaderBase.nextNull();
                } else {
                    // An unknown string has no map entry, so HashMap.get yields null rather than
                    // an error.
                    obj = (Enum) ((HashMap) this.payload).get(jsonReaderBase.nextString());
                }
                return obj;
        }
    }

    @Override
    public final void write(JsonWriterBase jsonWriterBase, Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                Collection collection = (Collection) obj;
                if (collection == null) {
                    jsonWriterBase.nullValue();
                    break;
                } else {
                    jsonWriterBase.beginArray();
                    Iterator it = collection.iterator();
                    // Each element is written through the ElementTypeAdapter, whereas read
                    // bypasses it and calls its delegate.
                    while (it.hasNext()) {
                        ((ElementTypeAdapter) this.payload).write(jsonWriterBase, it.next());
                    }
                    jsonWriterBase.endArray();
                    return;
                }
            case 1:
                Date date = (Date) obj;
                if (date == null) {
                    jsonWriterBase.nullValue();
                    break;
                } else {
                    // Writing always formats with entry 0, the US-locale format, under the same
                    // lock that read uses.
                    synchronized (((ArrayList) this.container)) {
                        jsonWriterBase.value(((DateFormat) ((ArrayList) this.container).get(0)).format(date));
                    }
                    return;
                }
            default:
                Enum constant = (Enum) obj;
                // A null constant is passed on as value(null). Otherwise the name recorded at
                // construction is written, which is the @SerializedName value when one is present.
                jsonWriterBase.value(constant == null ? null : (String) ((HashMap) this.container).get(constant));
                return;
        }
        return;
    }

    @Override
    public String toString() {
        int i = this.kind;
        switch (i) {
            case 1:
                DateFormat dateFormat = (DateFormat) ((ArrayList) this.container).get(0);
                // Only a SimpleDateFormat exposes its pattern; any other DateFormat is shown by
                // its simple class name.
                if (dateFormat instanceof SimpleDateFormat) {
                    return "DefaultDateTypeAdapter(" + ((SimpleDateFormat) dateFormat).toPattern() + ")";
                }
                return "DefaultDateTypeAdapter(" + dateFormat.getClass().getSimpleName() + ")";
            default:
                return super.toString();
        }
    }
}

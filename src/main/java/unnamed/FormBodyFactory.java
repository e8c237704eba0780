package unnamed;

import java.util.List;

import okhttp3.FormBody;

/**
 * The end of an inlined FormBody.Builder: the last encoded value is added to values, then the form
 * body is built from the encoded names and values.
 */
public final class FormBodyFactory {
    private FormBodyFactory() {
    }

    public static FormBody create(List<String> values, String encodedValue, List<String> names, List<String> encodedValues) {
        values.add(encodedValue);
        return new FormBody(names, encodedValues);
    }

    public static FormBody appendAndCreate(List<String> values, String encodedValue, List<String> names, List<String> encodedValues) {
        return create(values, encodedValue, names, encodedValues);
    }
}

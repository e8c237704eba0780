package unnamed;

import java.util.List;

import okhttp3.FormBody;

/**
 * Form bodies as the compiled code builds them (DispatchingLambda kind 14): the last encoded value is
 * added to its list, then the body is made of the encoded names and values.
 */
public final class FormBodies {
    private FormBodies() {
    }

    public static FormBody build(List list, String encoded, List names, List values) {
        list.add(encoded);
        return new FormBody(names, values);
    }
}

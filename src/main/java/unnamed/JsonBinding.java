/*
 * Value object that ties a JSON key name to an adapter, a Kotlin property, an optional Kotlin
 * parameter and a property position. Equality, hashing and toString all work field by field over
 * these five values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class JsonBinding {

    public final String jsonName;

    public final d56 adapter;

    public final KotlinProperty property;

    public final KotlinParameter parameter;

    public final int propertyIndex;

    public JsonBinding(String jsonName, d56 adapter, KotlinProperty kotlinProperty, KotlinParameter kotlinParameter, int i) {
        // getClass() on a null name throws NullPointerException, so a binding never holds a null
        // jsonName.
        jsonName.getClass();
        this.jsonName = jsonName;
        this.adapter = adapter;
        this.property = kotlinProperty;
        this.parameter = kotlinParameter;
        this.propertyIndex = i;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof JsonBinding) {
                JsonBinding other = (JsonBinding) obj;
                // parameter may be null, so it is compared with areEqual. adapter and property are
                // dereferenced directly and must be non-null for equals to work.
                if (Intrinsics.areEqual(this.jsonName, other.jsonName) && this.adapter.equals(other.adapter) && this.property.equals(other.property) && Intrinsics.areEqual(this.parameter, other.parameter) && this.propertyIndex == other.propertyIndex) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hash chains the five fields in declaration order with multiplier 31. A null parameter
        // adds 0, which matches equals treating two null parameters as equal.
        int result = this.jsonName.hashCode() * 31;
        int i = (this.adapter.hashCode() + result) * 31;
        int i2 = (this.property.hashCode() + i) * 31;
        KotlinParameter kotlinParameter = this.parameter;
        if (kotlinParameter == null) {
            i = 0;
        } else {
            i = kotlinParameter.hashCode();
        }
        int i3 = (i + i2) * 31;
        return Integer.hashCode(this.propertyIndex) + i3;
    }

    public final String toString() {
        StringBuilder sb4 = new StringBuilder("Binding(jsonName=");
        sb4.append(this.jsonName);
        sb4.append(", adapter=");
        sb4.append(this.adapter);
        sb4.append(", property=");
        sb4.append(this.property);
        sb4.append(", parameter=");
        sb4.append(this.parameter);
        sb4.append(", propertyIndex=");
        return TextBuilderEnd.appendAndClose(sb4, this.propertyIndex, ')');
    }
}

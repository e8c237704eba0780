/*
 * Value object holding a method's return type, value parameters, type parameters and errors, with
 * equals and hashCode over all four fields. toString prints a fixed null receiver type and false
 * for stable parameter names, neither of which is stored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MethodSignature {
    public final TypeDescriptor returnType;
    public final List valueParameters;
    public final ArrayList typeParameters;
    public final List errors;

    public MethodSignature(TypeDescriptor typeDescriptor, List list, ArrayList arrayList, List list2) {
        this.returnType = typeDescriptor;
        this.valueParameters = list;
        this.typeParameters = arrayList;
        this.errors = list2;
    }

    @Override
    public final boolean equals(Object p0) {
        if (this != p0) {
            if (p0 instanceof MethodSignature) {
                MethodSignature other = (MethodSignature) p0;
                // Each field is compared with equals on this side, so a null field here throws
                // NullPointerException instead of returning false.
                if (this.returnType.equals(other.returnType) && this.valueParameters.equals(other.valueParameters) && this.typeParameters.equals(other.typeParameters) && this.errors.equals(other.errors)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 961 is 31 squared; combineHash receives the scaled return-type hash, 31 and the
        // parameter list, and the two remaining list hashes are folded in after it.
        int hash = BufferUtil.combineHash(this.returnType.hashCode() * 961, 31, this.valueParameters);
        int i = (this.typeParameters.hashCode() + hash) * 961;
        return this.errors.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "MethodSignatureData(returnType=" + this.returnType + ", receiverType=null, valueParameters=" + this.valueParameters + ", typeParameters=" + this.typeParameters + ", hasStableParameterNames=false, errors=" + this.errors + ")";
    }
}

/*
 * Value object for a path command holding two control-point offsets, with field-by-field equality,
 * hashing and a labelled string form.
 */
package unnamed;

public final class RelativeCurveTo extends cp9 {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public RelativeCurveTo(float dx1, float dy1, float dx2, float dy2) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    public boolean equals(Object object) {
    if (this == object) {
       return true;
    } else if (!(object instanceof RelativeCurveTo)) {
       return false;
    } else {
       float otherDx1 = ((RelativeCurveTo)object).dx1;
       // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. Equality here
       // is therefore stricter than == for signed zeros and looser for NaN.
       if(Float.compare(this.dx1, otherDx1) != 0) {
          return false;
       } else if(Float.compare(this.dy1, ((RelativeCurveTo)object).dy1) != 0) {
          return false;
       } else if(Float.compare(this.dx2, ((RelativeCurveTo)object).dx2) != 0) {
          return false;
       } else {
          return Float.compare(this.dy2, ((RelativeCurveTo)object).dy2) == 0;
       }
    }
 }

    public int hashCode() {
        byte multiplier = 31;
        // Starts from dx1's hash and multiplies it by 31. It then folds in dy1 and dx2 through
        // ApiUrlBuilder.combineHash, and adds dy2's hash last without a further multiply.
        int result = Float.hashCode(this.dx1);
        result = ApiUrlBuilder.combineHash(this.dy1, result * multiplier, multiplier);
        result = ApiUrlBuilder.combineHash(this.dx2, result, multiplier);
        return result + Float.hashCode(this.dy2);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("RelativeReflectiveCurveTo(dx1=");
        builder.append(this.dx1);
        builder.append(", dy1=");
        builder.append(this.dy1);
        builder.append(", dx2=");
        builder.append(this.dx2);
        builder.append(", dy2=");
        return d71.p(builder, this.dy2, ')');
    }
}

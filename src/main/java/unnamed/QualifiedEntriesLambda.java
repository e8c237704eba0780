/*
 * One-argument builder callback that registers owner and table names on an eeb builder, with a
 * qualifier pattern picked by variant. Each case calls builder.a with names and zx9 qualifiers,
 * then builder.c. Every array is fully filled before the call that receives it, and every case
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QualifiedEntriesLambda extends Lambda implements Function1 {
    public final int variant;
    public final String $tableName;
    public final String $this_withTableAndIndexEntries;

    /**
     * The first string is stored as the owner and the second as the table; swapping them swaps
     * every registration.
     */
    public QualifiedEntriesLambda(String str, String str2, int i) {
        super(1);
        this.variant = i;
        this.$this_withTableAndIndexEntries = str;
        this.$tableName = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        String table = this.$tableName;
        String owner = this.$this_withTableAndIndexEntries;
        switch (variant) {
            // Calls a on owner with b, then a on table with b, b, a, a, and finishes with c on
            // owner and a.
            case 0: {
                eeb builder = (eeb) obj;
                // getClass only forces a null check on the builder.
                builder.getClass();
                w36[] tableQualifiers = new w36[4];
                w36[] ownerQualifiers = new w36[1];
                w36 qualifier = zx9.b;
                ownerQualifiers[0] = qualifier;
                tableQualifiers[0] = qualifier;
                tableQualifiers[1] = qualifier;
                builder.a(owner, ownerQualifiers);
                w36 lastQualifier = zx9.a;
                tableQualifiers[2] = lastQualifier;
                tableQualifiers[3] = lastQualifier;
                builder.a(table, tableQualifiers);
                builder.c(owner, lastQualifier);
                return unit;
            }
            // Like case 0, but the table gets three b qualifiers and c on owner gets b in a
            // one-element array.
            case 1: {
                eeb builder = (eeb) obj;
                builder.getClass();
                w36[] resultQualifiers = new w36[1];
                w36[] tableQualifiers = new w36[3];
                w36[] ownerQualifiers = new w36[1];
                w36 qualifier = zx9.b;
                ownerQualifiers[0] = qualifier;
                tableQualifiers[0] = qualifier;
                tableQualifiers[1] = qualifier;
                tableQualifiers[2] = qualifier;
                builder.a(owner, ownerQualifiers);
                resultQualifiers[0] = qualifier;
                builder.a(table, tableQualifiers);
                builder.c(owner, resultQualifiers);
                return unit;
            }
            // The table gets b, b, c, a, and owner is closed with a.
            case 2: {
                eeb builder = (eeb) obj;
                builder.getClass();
                w36[] tableQualifiers = new w36[4];
                w36[] ownerQualifiers = new w36[1];
                w36 qualifier = zx9.b;
                ownerQualifiers[0] = qualifier;
                tableQualifiers[0] = qualifier;
                tableQualifiers[1] = qualifier;
                builder.a(owner, ownerQualifiers);
                tableQualifiers[2] = zx9.c;
                // The chained assignment puts a in slot 3 and reuses it for the closing c call.
                w36 lastQualifier = tableQualifiers[3] = zx9.a;
                builder.a(table, tableQualifiers);
                builder.c(owner, lastQualifier);
                return unit;
            }
            // Owner goes through a twice, first with b and then with c; the table gets b, c, c, a,
            // and c closes owner with a.
            case 3: {
                eeb builder = (eeb) obj;
                builder.getClass();
                w36[] tableQualifiers = new w36[4];
                w36[] ownerQualifiers = new w36[1];
                tableQualifiers[0] = ownerQualifiers[0] = zx9.b;
                builder.a(owner, ownerQualifiers);
                w36[] secondOwnerQualifiers = new w36[1];
                w36 middleQualifier = zx9.c;
                secondOwnerQualifiers[0] = middleQualifier;
                tableQualifiers[1] = middleQualifier;
                tableQualifiers[2] = middleQualifier;
                builder.a(owner, secondOwnerQualifiers);
                w36 lastQualifier = tableQualifiers[3] = zx9.a;
                builder.a(table, tableQualifiers);
                builder.c(owner, lastQualifier);
                return unit;
            }
            // Only owner goes through a, with c; the table is passed straight to c with b and c,
            // and no c call names owner.
            case 4: {
                eeb builder = (eeb) obj;
                builder.getClass();
                w36[] tableQualifiers = new w36[2];
                w36[] ownerQualifiers = new w36[1];
                w36 qualifier = ownerQualifiers[0] = zx9.c;
                builder.a(owner, ownerQualifiers);
                tableQualifiers[0] = zx9.b;
                tableQualifiers[1] = qualifier;
                builder.c(table, tableQualifiers);
                return unit;
            }
            // Default for any other variant: owner goes through a with a alone, and c receives the
            // table with b and c.
            default: {
                eeb builder = (eeb) obj;
                builder.getClass();
                builder.a(owner, zx9.a);
                builder.c(table, zx9.b, zx9.c);
                return unit;
            }
        }
    }
}

/*
 * Runs the base argument check, and in mode 1 then passes the last argument to store. Other modes
 * only run the check.
 */
package unnamed;

import java.lang.reflect.Field;

public final class VarargFieldAccessor extends ReflectiveMemberCaller {

    public final int mode;

    public VarargFieldAccessor(Field field, boolean isStatic, boolean isNullable, int index) {
        super(field, isStatic, isNullable);
        this.mode = index;
    }

    @Override  // unnamed.ReflectiveMemberCaller
    public void validateArgs(Object[] args) {
        Object lastVararg;
        switch(this.mode) {
            case 1: {
                // store is reached only when the base check returns normally.
                super.validateArgs(args);
                lastVararg = EnumUtils.last(args);
                this.store(lastVararg);
                break;
            }
            default: {
                super.validateArgs(args);
            }
        }
    }
}

/*
 * Flow collector whose behavior is fixed by the kind passed to its constructor; the shared ZERO
 * and ONE instances cover kinds 0 and 1. Kind 0 treats each emitted number as an account id and
 * pushes a status, the id and the id's last character to Repro. Any other kind only logs a fixed
 * message. Every emission returns Unit directly without suspending.
 */
package unnamed;

import io.repro.android.Repro;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class AccountStatusCollector implements FlowCollector {
    public static final AccountStatusCollector ONE;
    public static final AccountStatusCollector ZERO;
    public final int kind;

    public AccountStatusCollector(int i) {
        this.kind = i;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    // The value must be a Number, otherwise the cast throws ClassCastException.
                    // Zero selects the first status value; any other number also becomes the Repro
                    // user id.
                    long longValue = ((Number) value).longValue();
                    if (longValue == 0L) {
                        Repro.setStringUserProfile("\u30a2\u30ab\u30a6\u30f3\u30c8\u4f5c\u6210\u30b9\u30c6\u30fc\u30bf\u30b9",
                                "\u672a\u4f5c\u6210");
                    } else {
                        Repro.setStringUserProfile("\u30a2\u30ab\u30a6\u30f3\u30c8\u4f5c\u6210\u30b9\u30c6\u30fc\u30bf\u30b9",
                                "\u4f5c\u6210\u6e08");
                        String userId = String.valueOf(longValue);
                        Repro.setUserID(userId);
                        int length = userId.length();
                        // Keeps only the last character of the id string. For 12345 the length is
                        // 5, min(1, 5) is 1, and substring(4) gives "5". For -7 it gives "7".
                        Repro.setStringUserProfile("\u30e6\u30fc\u30b6\u30fcID\u306e\u4e0b\u4e00\u6841",
                                userId.substring(length - (1 > length ? length : 1)));
                    }
                    return unit;
                }
            default:
                {
                    // Kinds other than 0, including ONE, do nothing but log.
                    Logger.log("finishScreen");
                    return unit;
                }
        }
    }

    static {
        AccountStatusCollector accountStatusCollector = new AccountStatusCollector(0);
        ZERO = accountStatusCollector;
        AccountStatusCollector accountStatusCollector2 = new AccountStatusCollector(1);
        ONE = accountStatusCollector2;
    }
}

/*
 * One Function1 that stands in for many bound function references: caseId, fixed at construction,
 * picks the branch invoke runs, and each branch casts the inherited receiver and the argument to
 * the types it expects. Cases 0 to 14 turn a Boolean into a settings update, 15 updates a state
 * flow, 16 and 17 submit an SMS code, 18 and 19 change a ranking category, 20 and 21 forward to
 * other objects, 22 maps a key event to typed text or an editing command, and the default opens a
 * URL. Case 22 returns a Boolean saying whether the event was handled; all others return Unit. A
 * receiver or argument of the wrong type fails with ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import tv.quasalia.android.smsverify.SmsVerifyActivity;
import tv.quasalia.android.userpage.UserPageProfileFragment;
import tv.quasalia.service.data.TieredRankingSwitches;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionReferenceDispatcher extends yy4 implements Function1 {
    /**
     * Branch selector for invoke; values 0 to 22 have their own cases and any other value opens a
     * URL.
     */
    public final int caseId;

    public FunctionReferenceDispatcher(int n, Object obj, Class cls, String str, String str2, int i, int n1) {
        // The first six arguments go to yy4 in a different order; n1 is kept only here as the
        // branch selector.
        super(n, i, cls, obj, str, str2);
        this.caseId = n1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                // Cases 0 to 14 share one shape: unbox the Boolean (a null argument throws), take
                // the SettingsUseCase from the PlayerStateHolder receiver, and dispatch a
                // SuspendWorker and a SettingsFlagUpdater built with that value; only the two
                // numeric tags differ between cases.
                boolean z = ((Boolean) obj).booleanValue();
                SettingsUseCase useCase = ((PlayerStateHolder) this.receiver).state;
                SettingsUseCase.dispatch(useCase, new SuspendWorker(useCase, z, null, 6), new SettingsFlagUpdater(z, 10));
                return Unit.INSTANCE;
            case 1:
                boolean z2 = ((Boolean) obj).booleanValue();
                SettingsUseCase useCase2 = ((PlayerStateHolder) this.receiver).state;
                SettingsUseCase.dispatch(useCase2, new SuspendWorker(useCase2, z2, null, 9), new SettingsFlagUpdater(z2, 8));
                return Unit.INSTANCE;
            case 2:
                boolean z3 = ((Boolean) obj).booleanValue();
                SettingsUseCase useCase3 = ((PlayerStateHolder) this.receiver).state;
                SettingsUseCase.dispatch(useCase3, new SuspendWorker(useCase3, z3, null, 8), new SettingsFlagUpdater(z3, 20));
                return Unit.INSTANCE;
            case 3:
                boolean z4 = ((Boolean) obj).booleanValue();
                SettingsUseCase useCase4 = ((PlayerStateHolder) this.receiver).state;
                SettingsUseCase.dispatch(useCase4, new SuspendWorker(useCase4, z4, null, 5), new SettingsFlagUpdater(z4, 3));
                return Unit.INSTANCE;
            case 4:
                boolean z5 = ((Boolean) obj).booleanValue();
                SettingsUseCase useCase5 = ((PlayerStateHolder) this.receiver).state;
                SettingsUseCase.dispatch(useCase5, new SuspendWorker(useCase5, z5, null, 18), new SettingsFlagUpdater(z5, 9));
                return Unit.INSTANCE;
            case 5:
                boolean z6 = ((Boolean) obj).booleanValue();
                SettingsUseCase useCase6 = ((PlayerStateHolder) this.receiver).state;
                SettingsUseCase.dispatch(useCase6, new SuspendWorker(useCase6, z6, null, 0), new SettingsFlagUpdater(z6, 19));
                return Unit.INSTANCE;
            case 6:
                boolean z7 = ((Boolean) obj).booleanValue();
                SettingsUseCase useCase7 = ((PlayerStateHolder) this.receiver).state;
                SettingsUseCase.dispatch(useCase7, new SuspendWorker(useCase7, z7, null, 7), new SettingsFlagUpdater(z7, 13));
                return Unit.INSTANCE;
            case 7:
                boolean z8 = ((Boolean) obj).booleanValue();
                SettingsUseCase useCase8 = ((PlayerStateHolder) this.receiver).state;
                SettingsUseCase.dispatch(useCase8, new SuspendWorker(useCase8, z8, null, 4), new SettingsFlagUpdater(z8, 15));
                return Unit.INSTANCE;
            case 8:
                boolean z9 = ((Boolean) obj).booleanValue();
                SettingsUseCase useCase9 = ((PlayerStateHolder) this.receiver).state;
                SettingsUseCase.dispatch(useCase9, new SuspendWorker(useCase9, z9, null, 17), new SettingsFlagUpdater(z9, 17));
                return Unit.INSTANCE;
            case 9:
                boolean z10 = ((Boolean) obj).booleanValue();
                SettingsUseCase useCase10 = ((PlayerStateHolder) this.receiver).state;
                SettingsUseCase.dispatch(useCase10, new SuspendWorker(useCase10, z10, null, 15), new SettingsFlagUpdater(z10, 6));
                return Unit.INSTANCE;
            case 10:
                boolean z11 = ((Boolean) obj).booleanValue();
                SettingsUseCase useCase11 = ((PlayerStateHolder) this.receiver).state;
                SettingsUseCase.dispatch(useCase11, new SuspendWorker(useCase11, z11, null, 13), new SettingsFlagUpdater(z11, 2));
                return Unit.INSTANCE;
            case 11:
                boolean z12 = ((Boolean) obj).booleanValue();
                SettingsUseCase useCase12 = ((PlayerStateHolder) this.receiver).state;
                SettingsUseCase.dispatch(useCase12, new SuspendWorker(useCase12, z12, null, 14), new SettingsFlagUpdater(z12, 7));
                return Unit.INSTANCE;
            case 12:
                boolean z13 = ((Boolean) obj).booleanValue();
                SettingsUseCase useCase13 = ((PlayerStateHolder) this.receiver).state;
                SettingsUseCase.dispatch(useCase13, new SuspendWorker(useCase13, z13, null, 16), new SettingsFlagUpdater(z13, 14));
                return Unit.INSTANCE;
            case 13:
                boolean z14 = ((Boolean) obj).booleanValue();
                SettingsUseCase useCase14 = ((PlayerStateHolder) this.receiver).state;
                SettingsUseCase.dispatch(useCase14, new SuspendWorker(useCase14, z14, null, 12), new SettingsFlagUpdater(z14, 11));
                return Unit.INSTANCE;
            case 14:
                boolean z15 = ((Boolean) obj).booleanValue();
                SettingsUseCase useCase15 = ((PlayerStateHolder) this.receiver).state;
                SettingsUseCase.dispatch(useCase15, new SuspendWorker(useCase15, z15, null, 11), new SettingsFlagUpdater(z15, 12));
                return Unit.INSTANCE;
            case 15:
                Boolean bool = (Boolean) obj;
                // getClass() rejects a null argument before the state is touched.
                bool.getClass();
                MutableStateFlow mutableStateFlow = ((ChannelFlowHolder) this.receiver).state;
                Object value;
                // Optimistic update loop: read the current state, build a copy carrying the new
                // Boolean, and retry if compareAndSet fails because another writer changed the
                // value in between, so no concurrent update is lost.
                do {
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(value, ChannelUiState.copy((ChannelUiState) value, bool, false, 2)));
                return Unit.INSTANCE;
            case 16:
                String code = (String) obj;
                code.getClass();
                SmsVerifyActivity activity = (SmsVerifyActivity) this.receiver;
                // While the view model is processing, the code is dropped rather than queued, so a
                // second submit does not start another verification coroutine.
                if (!(Boolean) activity.getViewModel().state.isProcessing.getValue()) {
                    pt7.P(lk2.J(activity), null, null, new SmsVerifyCoroutine(activity, code, null, 0), 3);
                }
                return Unit.INSTANCE;
            case 17:
                String code2 = (String) obj;
                code2.getClass();
                SmsVerifyActivity activity2 = (SmsVerifyActivity) this.receiver;
                if (!(Boolean) activity2.getViewModel().state.isProcessing.getValue()) {
                    // Same guard as case 16; the coroutine differs only by its final tag, 1
                    // instead of 0.
                    pt7.P(lk2.J(activity2), null, null, new SmsVerifyCoroutine(activity2, code2, null, 1), 3);
                }
                return Unit.INSTANCE;
            case 18:
                TieredRankingSwitches tieredRankingSwitches = (TieredRankingSwitches) obj;
                tieredRankingSwitches.getClass();
                // Cases 18 and 19 do the same thing: forward the chosen switches to
                // onChangeSelectedCategory2 on the fragment receiver.
                TieredRankingFragment2.onChangeSelectedCategory2((TieredRankingFragment2) this.receiver, tieredRankingSwitches);
                return Unit.INSTANCE;
            case 19:
                TieredRankingSwitches tieredRankingSwitches2 = (TieredRankingSwitches) obj;
                tieredRankingSwitches2.getClass();
                TieredRankingFragment2.onChangeSelectedCategory2((TieredRankingFragment2) this.receiver, tieredRankingSwitches2);
                return Unit.INSTANCE;
            case 20:
                long j = ((ib9) obj).a;
                x8c node = (x8c) this.receiver;
                node.getClass();
                // Looks up a c9c for the node under key d9c.a; when none is found nothing is
                // started and the call just returns Unit.
                c9c provided = (c9c) j68.J(node, d9c.a);
                if (provided != null) {
                    w8c callback = new w8c(node, j);
                    // The same value j goes to both the callback and the launched a1 block,
                    // together with the c9c that was found.
                    pt7.P(node.G0(), null, null, new a1(node, j, provided, callback, null, 12), 3);
                }
                return Unit.INSTANCE;
            case 21:
                Function1 function1 = (Function1) obj;
                ((q8c) this.receiver).b.a(function1);
                return Unit.INSTANCE;
            case 22:
                // Starts true and is cleared on each path that leaves the event unused; only typed
                // text on an editable field or an executed command can return true.
                boolean handled = true;
                KeyEvent keyEvent = ((jf6) obj).a;
                gac input = (gac) this.receiver;
                ucc inputState = input.f;
                boolean editable = input.d;
                mw1 commit;
                // typed characters, including combined dead keys
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    ik2 deadKeys = input.i;
                    deadKeys.getClass();
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // Bit 31 of getUnicodeChar marks a dead key
                    // (KeyCharacterMap.COMBINING_ACCENT); its accent, masked to the low 31 bits,
                    // is stored in deadKeys.a and no text is produced yet.
                    if ((0x80000000 & unicodeChar) != 0) {
                        deadKeys.a = unicodeChar & 0x7fffffff;
                        codePoint = null;
                    } else {
                        Integer pendingDeadChar = deadKeys.a;
                        // A pending accent is consumed by the next key either way: getDeadChar
                        // returns the combined character, or 0 when the pair does not combine, in
                        // which case the plain character is typed and the accent dropped; for
                        // example a pending acute accent followed by e gives é.
                        if (pendingDeadChar != null) {
                            deadKeys.a = null;
                            int deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar);
                            Integer combined = deadChar;
                            if (deadChar == 0) {
                                combined = null;
                            }
                            codePoint = combined != null ? combined.intValue() : unicodeChar;
                        } else {
                            codePoint = unicodeChar;
                        }
                    }
                    if (codePoint != null) {
                        int intValue = codePoint;
                        // appendCodePoint turns a code point above U+FFFF into a surrogate pair,
                        // so the text may be two chars long.
                        String text = new StringBuilder().appendCodePoint(intValue).toString();
                        commit = new mw1(text, 1);
                    } else {
                        commit = null;
                    }
                } else {
                    commit = null;
                }
                if (commit != null) {
                    // Typed text is applied only when editable; on a read-only field the key is
                    // reported unhandled.
                    if (editable) {
                        input.a(r20.T(commit));
                        inputState.a = null;
                    } else {
                        handled = false;
                    }
                } else if (lf6.J(keyEvent) == 2) {
                    // input.j is only null-checked; the first lookup is the Shift+Alt and Alt
                    // table below, and any result it finds wins over the later tables.
                    input.j.getClass();
                    hf6 command;
                    // Shift+Alt must be tested before Alt alone, since an event with both
                    // modifiers also passes the Alt test; the same ordering rule holds in each
                    // table below.
                    if (keyEvent.isShiftPressed() && keyEvent.isAltPressed()) {
                        long key = ht5.i(keyEvent.getKeyCode());
                        if (ff6.a(key, ff6.f)) {
                            command = hf6.SELECT_LINE_LEFT;
                        } else if (ff6.a(key, ff6.g)) {
                            command = hf6.SELECT_LINE_RIGHT;
                        } else if (ff6.a(key, ff6.d)) {
                            command = hf6.SELECT_HOME;
                        } else if (ff6.a(key, ff6.e)) {
                            command = hf6.SELECT_END;
                        } else {
                            command = null;
                        }
                    } else if (keyEvent.isAltPressed()) {
                        long key = ht5.i(keyEvent.getKeyCode());
                        if (ff6.a(key, ff6.f)) {
                            command = hf6.LINE_LEFT;
                        } else if (ff6.a(key, ff6.g)) {
                            command = hf6.LINE_RIGHT;
                        } else if (ff6.a(key, ff6.d)) {
                            command = hf6.HOME;
                        } else if (ff6.a(key, ff6.e)) {
                            command = hf6.END;
                        } else {
                            command = null;
                        }
                    } else {
                        command = null;
                    }
                    // Second table, consulted only when the first found nothing: Shift+Ctrl, then
                    // Ctrl, Shift and Alt, each with its own keys; for example Alt with ff6.s
                    // gives DELETE_FROM_LINE_START here, while Alt with ff6.f already became
                    // LINE_LEFT in the first table.
                    if (command == null) {
                        gz4 mapping = sf6.a;
                        mapping.getClass();
                        boolean shiftPressed = keyEvent.isShiftPressed();
                        hf6 selectLineEnd = hf6.SELECT_LINE_END;
                        hf6 selectLineStart = hf6.SELECT_LINE_START;
                        hf6 deletePrevChar = hf6.DELETE_PREV_CHAR;
                        if (shiftPressed && keyEvent.isCtrlPressed()) {
                            long key = ht5.i(keyEvent.getKeyCode());
                            if (ff6.a(key, ff6.f)) {
                                command = hf6.SELECT_LEFT_WORD;
                            } else if (ff6.a(key, ff6.g)) {
                                command = hf6.SELECT_RIGHT_WORD;
                            } else if (ff6.a(key, ff6.d)) {
                                command = hf6.SELECT_PREV_PARAGRAPH;
                            } else if (ff6.a(key, ff6.e)) {
                                command = hf6.SELECT_NEXT_PARAGRAPH;
                            } else {
                                command = null;
                            }
                        } else if (keyEvent.isCtrlPressed()) {
                            long key = ht5.i(keyEvent.getKeyCode());
                            if (ff6.a(key, ff6.f)) {
                                command = hf6.LEFT_WORD;
                            } else if (ff6.a(key, ff6.g)) {
                                command = hf6.RIGHT_WORD;
                            } else if (ff6.a(key, ff6.d)) {
                                command = hf6.PREV_PARAGRAPH;
                            } else if (ff6.a(key, ff6.e)) {
                                command = hf6.NEXT_PARAGRAPH;
                            } else if (ff6.a(key, ff6.k)) {
                                command = deletePrevChar;
                            } else if (ff6.a(key, ff6.t)) {
                                command = hf6.DELETE_NEXT_WORD;
                            } else if (ff6.a(key, ff6.s)) {
                                command = hf6.DELETE_PREV_WORD;
                            } else if (ff6.a(key, ff6.B)) {
                                command = hf6.DESELECT;
                            } else {
                                command = null;
                            }
                        } else if (keyEvent.isShiftPressed()) {
                            long key = ht5.i(keyEvent.getKeyCode());
                            if (ff6.a(key, ff6.v)) {
                                command = selectLineStart;
                            } else if (ff6.a(key, ff6.w)) {
                                command = selectLineEnd;
                            } else {
                                command = null;
                            }
                        } else if (keyEvent.isAltPressed()) {
                            long key = ht5.i(keyEvent.getKeyCode());
                            if (ff6.a(key, ff6.s)) {
                                command = hf6.DELETE_FROM_LINE_START;
                            } else if (ff6.a(key, ff6.t)) {
                                command = hf6.DELETE_TO_LINE_END;
                            } else {
                                command = null;
                            }
                        } else {
                            command = null;
                        }
                        if (command == null) {
                            Object fallback = mapping.b;
                            Function1 isShortcutModifier = rf6.a;
                            boolean shortcutPressed = (Boolean) isShortcutModifier.invoke(new jf6(keyEvent));
                            // Last table: the command is preset to REDO and kept under the
                            // shortcut modifier plus Shift only for key ff6.o; any other key under
                            // that combination clears it.
                            command = hf6.REDO;
                            if (!shortcutPressed || !keyEvent.isShiftPressed()) {
                                boolean shortcutPressed2 = (Boolean) isShortcutModifier.invoke(new jf6(keyEvent));
                                hf6 copy = hf6.COPY;
                                hf6 cut = hf6.CUT;
                                hf6 paste = hf6.PASTE;
                                // Shortcut modifier without Shift: ff6.j or ff6.x copy, ff6.l
                                // pastes, ff6.m cuts, ff6.i selects all, ff6.o undoes, and ff6.n
                                // leaves the preset REDO in place; anything else clears the
                                // command.
                                if (shortcutPressed2) {
                                    long shortcutKey = lf6.I(keyEvent);
                                    if (ff6.a(shortcutKey, ff6.j) || ff6.a(shortcutKey, ff6.x)) {
                                        command = copy;
                                    } else if (!ff6.a(shortcutKey, ff6.l)) {
                                        if (ff6.a(shortcutKey, ff6.m)) {
                                            command = cut;
                                        } else if (ff6.a(shortcutKey, ff6.i)) {
                                            command = hf6.SELECT_ALL;
                                        } else if (!ff6.a(shortcutKey, ff6.n)) {
                                            if (ff6.a(shortcutKey, ff6.o)) {
                                                command = hf6.UNDO;
                                            } else {
                                                command = null;
                                            }
                                        }
                                    } else {
                                        command = paste;
                                    }
                                } else if (keyEvent.isCtrlPressed()) {
                                    command = null;
                                } else if (keyEvent.isShiftPressed()) {
                                    long key = ht5.i(keyEvent.getKeyCode());
                                    if (ff6.a(key, ff6.f)) {
                                        command = hf6.SELECT_LEFT_CHAR;
                                    } else if (ff6.a(key, ff6.g)) {
                                        command = hf6.SELECT_RIGHT_CHAR;
                                    } else if (ff6.a(key, ff6.d)) {
                                        command = hf6.SELECT_UP;
                                    } else if (ff6.a(key, ff6.e)) {
                                        command = hf6.SELECT_DOWN;
                                    } else if (ff6.a(key, ff6.C)) {
                                        command = hf6.SELECT_PAGE_UP;
                                    } else if (ff6.a(key, ff6.D)) {
                                        command = hf6.SELECT_PAGE_DOWN;
                                    } else if (ff6.a(key, ff6.v)) {
                                        command = selectLineStart;
                                    } else if (ff6.a(key, ff6.w)) {
                                        command = selectLineEnd;
                                    } else if (!ff6.a(key, ff6.x)) {
                                        command = null;
                                    } else {
                                        command = paste;
                                    }
                                } else {
                                    // No modifier: movement, new line, delete, tab and clipboard
                                    // keys; ff6.A pastes, ff6.y cuts and ff6.z copies.
                                    long key = ht5.i(keyEvent.getKeyCode());
                                    if (ff6.a(key, ff6.f)) {
                                        command = hf6.LEFT_CHAR;
                                    } else if (ff6.a(key, ff6.g)) {
                                        command = hf6.RIGHT_CHAR;
                                    } else if (ff6.a(key, ff6.d)) {
                                        command = hf6.UP;
                                    } else if (ff6.a(key, ff6.e)) {
                                        command = hf6.DOWN;
                                    } else if (ff6.a(key, ff6.h)) {
                                        command = hf6.CENTER;
                                    } else if (ff6.a(key, ff6.C)) {
                                        command = hf6.PAGE_UP;
                                    } else if (ff6.a(key, ff6.D)) {
                                        command = hf6.PAGE_DOWN;
                                    } else if (ff6.a(key, ff6.v)) {
                                        command = hf6.LINE_START;
                                    } else if (ff6.a(key, ff6.w)) {
                                        command = hf6.LINE_END;
                                    } else if (ff6.a(key, ff6.r) || ff6.a(key, ff6.E)) {
                                        command = hf6.NEW_LINE;
                                    } else if (ff6.a(key, ff6.s)) {
                                        command = deletePrevChar;
                                    } else if (ff6.a(key, ff6.t)) {
                                        command = hf6.DELETE_NEXT_CHAR;
                                    } else if (!ff6.a(key, ff6.A)) {
                                        if (ff6.a(key, ff6.y)) {
                                            command = cut;
                                        } else if (ff6.a(key, ff6.z)) {
                                            command = copy;
                                        } else if (ff6.a(key, ff6.p)) {
                                            command = hf6.TAB;
                                        } else {
                                            command = null;
                                        }
                                    } else {
                                        command = paste;
                                    }
                                }
                            } else if (!ff6.a(ht5.i(keyEvent.getKeyCode()), ff6.o)) {
                                command = null;
                            }
                        }
                    }
                    // editing commands only run while the field is editable
                    if (command != null && (!command.a || editable)) {
                        // consumed is handed to the q67 action together with the command and
                        // input, and whatever it holds afterwards is returned.
                        zha consumed = new zha();
                        consumed.a = true;
                        q67 action = new q67(21, command, input, consumed);
                        fbc editorValue;
                        // The editor is built from the current value input.c, so the comparison
                        // below measures only what the command changed.
                        nac editor = new nac(editorValue = input.c, input.g, input.a.d(), inputState);
                        action.invoke(editor);
                        boolean selectionUnchanged = vcc.b(editor.f, editorValue.b);
                        mt newText = editor.g;
                        // input.k is notified only when the selection or the text differs from
                        // before, so a command that changes nothing sends no update.
                        if (!selectionUnchanged || !Intrinsics.areEqual(newText, editorValue.a)) {
                            input.k.invoke(fbc.a(editorValue, newText, editor.f, 4));
                        }
                        muc tracker = input.h;
                        // input.h may be null; when present its e flag is set after every executed
                        // command, whether or not anything changed.
                        if (tracker != null) {
                            tracker.e = true;
                        }
                        handled = consumed.a;
                    } else {
                        // An editing command on a read-only field, or no matching command, leaves
                        // the event unhandled.
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                return handled;
            default:
                String str = (String) obj;
                // Default branch: null-checks the string and asks the UserPageProfileFragment
                // receiver to open it as a URL.
                str.getClass();
                ((UserPageProfileFragment) this.receiver).openUrl(str);
                return Unit.INSTANCE;
        }
    }
}

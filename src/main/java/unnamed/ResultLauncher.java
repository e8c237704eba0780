/*
 * Launches a request through a ResultRegistry under a string key, and can unregister that key.
 * Launching looks up the code registered for the key, records the key as launched, and asks the
 * registry to start the request. If that call throws, the key is taken off the launched list
 * before the exception propagates. Both switch branches do the same work, so requestCode only
 * selects a branch.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultLauncher extends wb {
    public final int requestCode;
    public final ResultRegistry registry;
    public final String key;
    public final ResultContract contract;

    public ResultLauncher(ResultRegistry resultRegistry, String str, ResultContract resultContract, int i) {
        this.requestCode = i;
        this.registry = resultRegistry;
        this.key = str;
        this.contract = resultContract;
    }

    @Override
    public final void a(Object obj) {
        int i = this.requestCode;
        ResultContract resultContract = this.contract;
        String str = this.key;
        ResultRegistry resultRegistry = this.registry;
        switch (i) {
            case 0:
                {
                    ArrayList launchedKeys = resultRegistry.d;
                    // The code sent to the registry is the one stored for key in registry.b, not
                    // requestCode.
                    Object registered = resultRegistry.b.get(str);
                    if (registered != null) {
                        int registeredCode = ((Number) registered).intValue();
                        // The key is recorded before the call so the registry sees it as launched;
                        // removing it in the catch keeps the list from holding a failed launch.
                        launchedKeys.add(str);
                        try {
                            resultRegistry.b(registeredCode, resultContract, obj);
                        } catch (Exception e) {
                            launchedKeys.remove(str);
                            throw e;
                        }
                    } else {
                        // An unregistered key goes to ErrorReporter.j, with the contract and the
                        // input in the message.
                        ErrorReporter.j("Attempting to launch an unregistered ActivityResultLauncher with contract ", resultContract,
                                " and input ", obj,
                                ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                    }
                    return;
                }
            default:
                {
                    ArrayList launchedKeys = resultRegistry.d;
                    Object registered = resultRegistry.b.get(str);
                    if (registered != null) {
                        int registeredCode = ((Number) registered).intValue();
                        launchedKeys.add(str);
                        try {
                            resultRegistry.b(registeredCode, resultContract, obj);
                        } catch (Exception e) {
                            launchedKeys.remove(str);
                            throw e;
                        }
                    } else {
                        ErrorReporter.j("Attempting to launch an unregistered ActivityResultLauncher with contract ", resultContract,
                                " and input ", obj,
                                ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                    }
                    return;
                }
        }
    }

    public void unregister() {
        // Delegates to registry.f with this launcher's key.
        this.registry.f(this.key);
    }
}

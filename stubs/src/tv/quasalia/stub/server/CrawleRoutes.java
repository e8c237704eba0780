package tv.quasalia.stub.server;

import java.util.function.BiConsumer;

import tv.quasalia.stub.server.StandInServer.ApiException;

/**
 * Part of the API server stand-in: the account screen's linked bank (GET /v4/user/bank_account,
 * read on each resume; its answer's "linked_bank_name" shows the bank row). No screen in the tree
 * links a bank, so no user has one: the answer is 404, on which the screen hides the row.
 */
final class CrawleRoutes {
    private CrawleRoutes() {
    }

    static void add(BiConsumer<String, Router.Handler> get) {
        get.accept("/v4/user/bank_account", (r, u, ids) -> {
            throw new ApiException(404, "no bank account is linked");
        });
    }
}

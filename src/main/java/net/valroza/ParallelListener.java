/*
 * Shared listener for every socket a ParallelStrategy opens. It ranks sockets in the order they
 * open and hands the first opener to the HostRanker. After each open, failure or close, it asks
 * the strategy whether the race can finish or has failed completely.
 */
package net.valroza;

import androidx.annotation.Nullable;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

class ParallelListener extends WebSocketListener {

    final ParallelStrategy strategy;

    ParallelListener(ParallelStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // Finds the candidate that owns the opened socket. nextRank gives 1 to the first opener, 2
        // to the second, and so on.
        for (int index = 0; index < strategy.candidates.length; index++) {
            Strategy.Candidate candidate = strategy.candidates[index];
            if (candidate == null) continue;
            if (candidate.connection == null) continue;
            if (candidate.connection == webSocket) {
                ++strategy.openedCount;
                candidate.rank = ++strategy.nextRank;
                if (!strategy.decided) {
                    strategy.decided = true;
                    strategy.selected = candidate;
                    strategy.ranker.onConnectionOpened(strategy, (ManagedSocket) webSocket, response);
                }
            }
        }
        strategy.finishIfDone();
    }

    /**
     * A failure or close can leave nothing connecting, which lets finishIfDone end the race. It
     * can also leave every candidate failed or closed, which checkAllFailed reports while nothing
     * has been chosen.
     */
    @Override
    public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
        strategy.finishIfDone();
        strategy.checkAllFailed();
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        strategy.finishIfDone();
        strategy.checkAllFailed();
    }
}

/*
 * Shared listener for the sockets a SequentialStrategy starts one after another. The first socket
 * to open wins, stops further starts, and has every other started socket cancelled. Failures and
 * closes only check whether every candidate has failed.
 */
package net.valroza;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

class SequentialListener extends WebSocketListener {

    final SequentialStrategy strategy;

    SequentialListener(SequentialStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // Opens after a winner has been chosen are ignored.
        if (strategy.decided) return;
        strategy.decided = true;
        // Removing the pending StartNextTask stops further candidates from being opened after the
        // winner.
        strategy.mHandler.removeCallbacks(strategy.mRunnable);
        // Keep the first socket that opened, cancel every other started one.
        for (int i = 0; i < strategy.candidates.length; i++) {
            Strategy.Candidate candidate = strategy.candidates[i];
            if (candidate == null) continue;
            if (candidate.connection == null) continue;
            if (candidate.connection == webSocket) {
                strategy.selected = candidate;
                // Weight is order * 3 - 1. A winner started second (order 1) gets 2 and one
                // started third (order 2) gets 5; the first-started candidate keeps 0.
                if (candidate.order != 0)
                    candidate.weight.setWeight(candidate.order * 3 - 1);
            } else {
                candidate.connection.cancel();
                // Clearing the slot makes later loops over candidates skip this cancelled socket.
                strategy.candidates[i] = null;
            }
        }
        strategy.ranker.saveWeights();
        strategy.ranker.onConnectionOpened(strategy, (ManagedSocket) webSocket, response);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        strategy.checkAllFailed();
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        strategy.checkAllFailed();
    }
}

/*
 * Races all hosts at once. prepare opens a ManagedSocket for every sorted candidate, all sharing
 * one ParallelListener, and the listener picks the first socket that opens. finishIfDone then
 * scores the candidates by open order, cancels the rest and saves the weights.
 */
package net.valroza;

import okhttp3.WebSocketListener;

import strings.StringDecoder;

public class ParallelStrategy extends Strategy {

    WebSocketListener listener = new ParallelListener(this);
    int openedCount;
    int nextRank = 0;
    private boolean finished;

    ParallelStrategy(HostRanker ranker) {
        super(ranker);
    }

    @Override
    String getName() {
        return StringDecoder.decode(new byte[] {}, "");
    }

    @Override
    public void prepare() {
        super.prepare();
        for (Candidate candidate : candidates) {
            candidate.connection = new ManagedSocket(candidate.url, listener);
        }
    }


    // Once a socket was chosen and at most one is still connecting (or none at all),
    // scores the candidates by open order, cancels the losers and stores the weights.
    final void finishIfDone() {
        // The finished flag makes scoring, cancelling and saving happen only once per race.
        if (finished) return;
        int connecting = 0;
        for (Candidate candidate : candidates) {
            if (candidate.connection.getState() == ManagedSocket.State.CONNECTING) {
                ++connecting;
            }
        }
        // The selected socket is already open, so connecting counts only the others; any socket
        // still connecting here is cancelled below.
        if ((decided && connecting <= 1) || connecting == 0) {
            finished = true;

            for (int index = 0, len = candidates.length; index < len; index++) {
                Candidate candidate = candidates[index];
                // Weight is 2n - rank - openedCount - 1, skipped for unopened candidates and for
                // rank n. Example: with n = 3 and ranks 1 and 2 opened (openedCount 2), rank 1
                // gets 2, rank 2 gets 1, and the unopened candidate keeps 0.
                if (candidate.rank != 0 && candidate.rank != candidates.length)
                    candidate.weight.setWeight(candidates.length * 2 - candidate.rank - openedCount - 1);
                if (candidate == selected) continue;
                candidate.connection.cancel();
            }
            ranker.saveWeights();
        }
    }
}

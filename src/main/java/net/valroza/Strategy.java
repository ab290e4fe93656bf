/*
 * Base for connection strategies. prepare turns the HostRanker's URLs into candidates sorted by
 * stored weight, and each candidate holds the fresh Weight entry that the subclass sets once the
 * outcome is known. decided and selected record the chosen candidate. checkAllFailed reports to
 * the ranker when every candidate has ended in failure or close.
 */
package net.valroza;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class Strategy {

    protected final HostRanker ranker;
    protected Candidate[] candidates;
    protected boolean decided = false;
    Candidate selected;

    Strategy(HostRanker ranker) {
        this.ranker = ranker;
    }


    /**
     * Counts the candidates whose socket is FAILED or CLOSED; unstarted or cleared slots do not
     * count. The ranker is told only when the count reaches the full candidate count, for example
     * after all three of three started sockets failed.
     */
    protected void checkAllFailed() {
        // Once a socket was handed over, its later close is no failure of the strategy.
        if (decided) return;
        int failed = 0;
        for (int index = 0; index < candidates.length; index++) {
            Candidate candidate = candidates[index];
            if (candidate == null) continue;
            if (candidate.connection == null) continue;
            if (candidate.connection.getState() == ManagedSocket.State.FAILED) {
                ++failed;
                continue;
            }
            if (candidate.connection.getState() == ManagedSocket.State.CLOSED) {
                ++failed;
                continue;
            }
        }
        if (failed == candidates.length)
            ranker.onStrategyFailed(this);
    }

    public void prepare() {
        String[] urls = ranker.urls;
        List<Candidate> sortedCandidates = new ArrayList<>();
        for (String url : urls) {
            Candidate candidate = new Candidate();
            candidate.url = url;
            // The total is read before recordWeight appends this run's zero entry, so only earlier
            // runs affect the order.
            candidate.totalWeight = ranker.getTotalWeight(url);
            candidate.weight = ranker.recordWeight(url);
            sortedCandidates.add(candidate);
        }
        // Collections.sort is stable, so hosts with equal totals keep their order from urls.
        Collections.sort(sortedCandidates, new CandidateComparator(this));
        candidates = new Candidate[urls.length];
        sortedCandidates.toArray(candidates);
    }

    abstract String getName();

    class Candidate {
        String url;
        public int totalWeight;
        /**
         * The 1-based order in which the socket opened in a parallel race, or 0 if it never
         * opened.
         */
        public int rank;
        /**
         * The start index in a sequential run.
         */
        public int order;
        public HostRanker.Weight weight;
        ManagedSocket connection;
    }

}

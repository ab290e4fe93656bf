/*
 * Comparator that Strategy.prepare uses to sort candidates, so hosts with a higher stored weight
 * come first.
 */
package net.valroza;

import java.util.Comparator;

// Orders candidates by descending total weight.
class CandidateComparator implements Comparator<Strategy.Candidate> {
    final Strategy strategy;

    CandidateComparator(Strategy strategy) {
        this.strategy = strategy;
    }

    /**
     * Example: totals 12 and 5 give a difference of 7, so -1 puts the 12-weight candidate first;
     * equal totals return 0.
     */
    @Override
    public int compare(Strategy.Candidate candidate, Strategy.Candidate other) {
        int difference = candidate.totalWeight - other.totalWeight;
        if (difference > 0) return -1;
        if (difference < 0) return 1;
        return 0;
    }
}

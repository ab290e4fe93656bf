/*
 * Runs on the strategy's main-looper Handler and advances strategy.index. The same Runnable
 * instance reposts itself, which lets SequentialListener stop the chain with removeCallbacks.
 */
package net.valroza;

// Opens the current candidate and schedules the next one after a growing delay.
class StartNextTask implements Runnable {
    final SequentialStrategy strategy;

    StartNextTask(SequentialStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public void run() {
        int index = strategy.index;
        // Nothing starts once the candidates are used up, or when there are none.
        if (index > strategy.candidates.length - 1) return;
        Strategy.Candidate candidate = strategy.candidates[strategy.index];
        candidate.order = index;
        candidate.connection = new ManagedSocket(candidate.url, strategy.listener);

        if (index >= strategy.candidates.length - 1) return;
        strategy.index++;
        // The delay uses the index after it has been advanced: after candidate 0 the next one
        // waits 2000 ms, and after candidate 1 it waits 3000 ms.
        strategy.mHandler.postDelayed(strategy.mRunnable, (strategy.index + 1) * 1000);
    }
}

/*
 * Checks the flow operators with a Recorder subscriber that logs each signal as text: error
 * fallback, lifecycle callbacks, action flows, and bad requests or throwing functions arriving as
 * onError instead of escaping subscribe. Each flow is asserted on right after subscribe returns,
 * so these flows signal synchronously.
 */
package com.smaato.sdk.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class FlowOperatorsTest {

    /** Records every signal as text and requests n items on subscribe. */
    private static final class Recorder<T> implements Subscriber<T> {
        final List<String> events = new ArrayList<>();
        final long n;

        Recorder(long n) {
            this.n = n;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            events.add("subscribe");
            subscription.request(n);
        }

        @Override
        public void onNext(T value) {
            events.add("next " + value);
        }

        @Override
        public void onError(Throwable error) {
            // Errors are logged as "error Class: message" so tests can compare whole strings.
            events.add("error " + error.getClass().getSimpleName() + ": " + error.getMessage());
        }

        @Override
        public void onComplete() {
            events.add("complete");
        }
    }

    @Test
    public void failedSourceSwitchesToFallbackAndLifecycleActionsRun() {
        List<String> log = new ArrayList<>();
        Flow<String> failing = new ErrorFlow<>(() -> new IOException("offline"));
        // The fallback is built from the error, so its message appears in the item: "cached after
        // offline".
        Flow<String> recovered = new SwitchIfErrorFlow<>(failing,
                e -> new CallableFlow<>(() -> "cached after " + e.getMessage()));
        Flow<String> flow = new DoOnLifecycleFlow<>(recovered,
                s -> log.add("on subscribe"), () -> log.add("on terminate"));

        Recorder<String> recorder = new Recorder<>(1);
        flow.subscribe(recorder);

        // With one item requested, the fallback's single value is followed by completion.
        assertEquals(List.of("subscribe", "next cached after offline", "complete"), recorder.events);
        // The subscribe action runs once before anything else, and the terminate action runs once
        // after completion.
        assertEquals(List.of("on subscribe", "on terminate"), log);

        Recorder<Object> done = new Recorder<>(1);
        new FromActionFlow<>(() -> log.add("action")).subscribe(done);
        assertEquals(List.of("subscribe", "complete"), done.events);
        // Index 2 because the two lifecycle entries are already in the log; the action runs and
        // the flow completes with no items.
        assertEquals("action", log.get(2));
    }

    @Test
    public void badRequestsAndThrowingFunctionsEndInOnError() {
        Recorder<String> zero = new Recorder<>(0);
        new CallableFlow<>(() -> "never").subscribe(zero);
        // A request count of 0 fails the flow through onError with this exact message instead of
        // throwing.
        assertEquals(List.of("subscribe", "error IllegalArgumentException: n > 0 required but it was 0"),
                zero.events);

        Recorder<Object> negative = new Recorder<>(-1);
        new FromActionFlow<>(FlowFunctions.emptyAction()).subscribe(negative);
        assertEquals("error IllegalArgumentException: n > 0 required but it was -1", negative.events.get(1));

        Recorder<String> noFallback = new Recorder<>(1);
        new SwitchIfErrorFlow<String>(new ErrorFlow<>(() -> new IOException("offline")),
                e -> { throw new IllegalStateException("no fallback"); }).subscribe(noFallback);
        assertEquals(List.of("subscribe", "error IllegalStateException: no fallback"), noFallback.events);

        // A subscribe action that throws: downstream gets an empty subscription and that error.
        Recorder<String> refused = new Recorder<>(1);
        new DoOnLifecycleFlow<>(new CallableFlow<>(() -> "x"),
                s -> { throw new SecurityException("refused"); }, FlowFunctions.emptyAction()).subscribe(refused);
        assertEquals(List.of("subscribe", "error SecurityException: refused"), refused.events);

        // A callable that throws fails the flow.
        Recorder<String> failed = new Recorder<>(1);
        new CallableFlow<String>(() -> { throw new IOException("disk"); }).subscribe(failed);
        // contains, not the whole list, so only the error's presence is checked.
        assertTrue(failed.events.contains("error IOException: disk"));
    }
}

package com.smaato.sdk.flow;

/**
 * Looks at a throwable that an operator caught before the operator passes it on: errors the
 * virtual machine can't recover from are thrown again at once instead.
 */
final class ExceptionReporter {

    private ExceptionReporter() {
    }

    static void report(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError) throwable;
        }
        if (throwable instanceof LinkageError) {
            throw (LinkageError) throwable;
        }
    }
}

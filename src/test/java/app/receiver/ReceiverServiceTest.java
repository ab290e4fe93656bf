/*
 * Exercises the binder interface ReceiverService. Stub.asInterface returns the stub itself for a
 * local binder and a Proxy otherwise. Transactions forwarded to the stub answer send. A default
 * implementation answers codes that the remote side does not handle.
 */
package app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReceiverServiceTest {

    @Test
    public void aBundleSentThroughTheProxyIsAnsweredByTheStub() throws RemoteException {
        ReceiverService.Stub stub = new ReceiverService.Stub() {
            @Override
            public int send(Bundle request) {
                // Returns -1 for a null bundle, which checks that the Proxy and Stub carry a null
                // request.
                return request == null ? -1 : request.getInt("count") * 2;
            }
        };
        assertSame(stub, ReceiverService.Stub.asInterface(stub));

        // A binder without the local interface stands for the remote side: the caller gets a Proxy.
        ReceiverService remote = ReceiverService.Stub.asInterface(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Forwards the raw transaction to the stub, so the Proxy's marshalling and the
                // Stub's unmarshalling both run.
                return stub.onTransact(code, data, reply, flags);
            }
        });
        Bundle request = new Bundle();
        request.putInt("count", 21);
        assertEquals(42, remote.send(request));
        assertEquals(-1, remote.send(null));

        // A code the remote does not handle is answered by the default implementation.
        assertFalse(ReceiverService.Stub.setDefaultImpl(null));
        ReceiverService.Stub.setDefaultImpl(new ReceiverService.Default());
        ReceiverService unhandled = ReceiverService.Stub.asInterface(new Binder());
        // A plain Binder handles no transaction code, so the Proxy falls back to the default
        // implementation, whose send gives 0.
        assertEquals(0, unhandled.send(request));
    }
}

/*
 * Declares a Binder interface with one call, send, that carries a Bundle to another process and
 * returns an int. Stub is the receiving side: onTransact unpacks an incoming call and hands it to
 * the subclass's send. asInterface gives callers either the local object itself or a Proxy that
 * writes the call into a Parcel and transacts across the binder. Requests are written as a
 * presence int followed by the Bundle, and replies as an exception header followed by the int, so
 * both sides must keep that order. A process-wide default implementation, stored once, serves
 * Proxy calls the remote side does not handle.
 */
package app.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {

    public int send(Bundle request) throws RemoteException;


    public static abstract class Stub extends Binder implements ReceiverService {
        /**
         * Written as the interface token by Proxy.send and checked in onTransact, so both ends
         * must use the same value.
         */
        private static final String DESCRIPTOR = "com.facebook.ppml.receiver.IReceiverService";
        /**
         * Transaction code shared by the proxy and the stub; both must agree on it.
         */
        static final int TRANSACTION_send = 1;

        public Stub() {
            // Registering this object lets queryLocalInterface find it, so same-process callers of
            // asInterface get it directly instead of a proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Only the first non-null implementation is kept; later calls, or a null argument, return
         * false and leave it unchanged.
         */
        public static boolean setDefaultImpl(ReceiverService impl) {
            if (Proxy.defaultImpl == null && impl != null) {
                Proxy.defaultImpl = impl;
                return true;
            }else {
                return false;
            }
        }


        /**
         * A null binder gives null; a new Proxy is built on each call whenever the binder has no
         * local ReceiverService.
         */
        public static ReceiverService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
                return (ReceiverService)(null != iin && iin instanceof ReceiverService ? (ReceiverService)iin : new Proxy(obj));
            }
        }

        public static ReceiverService getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch(code) {
                case TRANSACTION_send:
                    // Reads the interface token and throws SecurityException if it does not match,
                    // before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    Bundle _arg0;
                    // A leading 0 means the caller passed null, matching Proxy.send, which writes
                    // 0 instead of a Bundle.
                    if (0 != data.readInt()) {
                        _arg0 = (Bundle)Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }

                    int _result = this.send(_arg0);
                    // The no-exception header must come before the result, since Proxy.send reads
                    // them in that order.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                // Answers the standard descriptor query with this interface's name.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
            }

            return super.onTransact(code, data, reply, flags);
        }

        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ReceiverService {
            private IBinder mRemote;
            /**
             * Shared by every proxy and written only through Stub.setDefaultImpl.
             */
            public static ReceiverService defaultImpl;

           Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            public int send(Bundle request) throws RemoteException {
                // Both parcels come from the pool and are recycled in the finally block, even when
                // transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (null != request) {
                        _data.writeInt(1);
                        request.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }

                    // transact returns false when the remote did not handle the code; only then,
                    // and only if a default implementation is set, the request goes to it and the
                    // reply parcel is not read.
                    if (!this.mRemote.transact(Stub.TRANSACTION_send, _data, _reply, 0) && ReceiverService.Stub.getDefaultImpl() != null) {
                        _result = ReceiverService.Stub.getDefaultImpl().send(request);
                        return _result;
                    }

                    // Rethrows any exception the remote side wrote into the reply before the
                    // result is read.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

        }

    }

    /**
     * Does-nothing implementation: send always returns 0 and there is no binder behind it, so it
     * suits setDefaultImpl.
     */
    public static class Default implements ReceiverService {

        public IBinder asBinder()
        {
            return null;

        }

        public int send(Bundle param)throws RemoteException
        {
            return 0;

        }

    }
}

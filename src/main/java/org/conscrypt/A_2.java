package org.conscrypt;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLServerSocket;

/**
 * Enabled and auth settings are stored in and read from Ceb. The supported lists come from
 * NativeCrypto, so they do not reflect what is enabled.
 */
final class A_2 extends SSLServerSocket {
    private boolean Eeb;
    private final SSLParametersImpl Ceb;
    private boolean Deb;

    /**
     * This constructor leaves the socket unbound. The others pass port, backlog and bind address
     * to ServerSocket.
     */
    A_2(SSLParametersImpl delegate) throws IOException {
        this.Ceb = delegate;
    }

    A_2(int i, SSLParametersImpl delegate) throws IOException {
        super(i);
        this.Ceb = delegate;
    }

    A_2(int i, int i2, SSLParametersImpl delegate) throws IOException {
        super(i, i2);
        this.Ceb = delegate;
    }

    A_2(int i, int i2, InetAddress inetAddress, SSLParametersImpl delegate) throws IOException {
        super(i, i2, inetAddress);
        this.Ceb = delegate;
    }

    @Override // javax.net.ssl.SSLServerSocket, java.net.ServerSocket
    public Socket accept() throws IOException {
        AbstractConscryptSocket socket;
        // Conscrypt 2.9.0 makes only engine sockets and has no channel ID, so Eeb (set through ya)
        // and Deb (set through xa) are kept but no longer change the accepted socket.
        socket = Platform.createEngineSocket(this.Ceb);
        implAccept(socket);
        return socket;
    }

    boolean gE() {
        return this.Deb;
    }

    @Override // javax.net.ssl.SSLServerSocket
    public boolean getEnableSessionCreation() {
        return this.Ceb.getEnableSessionCreation();
    }

    @Override // javax.net.ssl.SSLServerSocket
    public String[] getEnabledCipherSuites() {
        return this.Ceb.getEnabledCipherSuites();
    }

    @Override // javax.net.ssl.SSLServerSocket
    public String[] getEnabledProtocols() {
        return this.Ceb.getEnabledProtocols();
    }

    @Override // javax.net.ssl.SSLServerSocket
    public boolean getNeedClientAuth() {
        return this.Ceb.getNeedClientAuth();
    }

    @Override // javax.net.ssl.SSLServerSocket
    public String[] getSupportedCipherSuites() {
        return NativeCrypto.getSupportedCipherSuites();
    }

    @Override // javax.net.ssl.SSLServerSocket
    public String[] getSupportedProtocols() {
        return NativeCrypto.getSupportedProtocols();
    }

    @Override // javax.net.ssl.SSLServerSocket
    public boolean getUseClientMode() {
        return this.Ceb.getUseClientMode();
    }

    @Override // javax.net.ssl.SSLServerSocket
    public boolean getWantClientAuth() {
        return this.Ceb.getWantClientAuth();
    }

    @Override // javax.net.ssl.SSLServerSocket
    public void setEnableSessionCreation(boolean z) {
        this.Ceb.setEnableSessionCreation(z);
    }

    @Override // javax.net.ssl.SSLServerSocket
    public void setEnabledCipherSuites(String[] strArr) {
        this.Ceb.setEnabledCipherSuites(strArr);
    }

    @Override // javax.net.ssl.SSLServerSocket
    public void setEnabledProtocols(String[] strArr) {
        this.Ceb.setEnabledProtocols(strArr);
    }

    @Override // javax.net.ssl.SSLServerSocket
    public void setNeedClientAuth(boolean z) {
        this.Ceb.setNeedClientAuth(z);
    }

    @Override // javax.net.ssl.SSLServerSocket
    public void setUseClientMode(boolean z) {
        this.Ceb.setUseClientMode(z);
    }

    @Override // javax.net.ssl.SSLServerSocket
    public void setWantClientAuth(boolean z) {
        this.Ceb.setWantClientAuth(z);
    }

    void xa(boolean z) {
        this.Deb = z;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    A_2 ya(boolean z) {
        this.Eeb = z;
        return this;
    }
}

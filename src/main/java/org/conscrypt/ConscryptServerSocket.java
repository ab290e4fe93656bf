/*
 * A TLS server socket that gives each incoming connection to an engine-based socket built from one
 * SSLParametersImpl. The constructors only set up the underlying ServerSocket and keep the given
 * parameters object. Each getter and setter for session creation, enabled suites and protocols,
 * client mode and client auth reads or writes that object. accept hands the object to every socket
 * it creates, so settings changed before a call to accept are the ones that call starts from.
 */
package org.conscrypt;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLServerSocket;

/**
 * Enabled and auth settings are stored in and read from sslParameters. The supported lists come from
 * NativeCrypto, so they do not reflect what is enabled.
 */
final class ConscryptServerSocket extends SSLServerSocket {
    private boolean useEngineSocket;
    /**
     * Assigned as given, with no copy made here, so the caller's object and this socket share the
     * same settings.
     */
    private final SSLParametersImpl sslParameters;
    private boolean channelIdEnabled;

    /**
     * ServerSocket's no-argument constructor leaves the socket unbound; a later bind is needed
     * before accept.
     */
    ConscryptServerSocket(SSLParametersImpl delegate) throws IOException {
        this.sslParameters = delegate;
    }

    ConscryptServerSocket(int port, SSLParametersImpl delegate) throws IOException {
        // A port of 0 lets the system pick a free port.
        super(port);
        this.sslParameters = delegate;
    }

    ConscryptServerSocket(int port, int backlog, SSLParametersImpl delegate) throws IOException {
        // A backlog of 0 or less makes ServerSocket fall back to its default queue length.
        super(port, backlog);
        this.sslParameters = delegate;
    }

    ConscryptServerSocket(int port, int backlog, InetAddress bindAddress, SSLParametersImpl delegate) throws IOException {
        // A null bindAddress accepts connections on any local address.
        super(port, backlog, bindAddress);
        this.sslParameters = delegate;
    }

    @Override // javax.net.ssl.SSLServerSocket, java.net.ServerSocket
    public Socket accept() throws IOException {
        // Conscrypt 2.9.0 makes only engine sockets and has no channel ID, so useEngineSocket and
        // channelIdEnabled are kept but no longer change the accepted socket.
        AbstractConscryptSocket socket = Platform.createEngineSocket(this.sslParameters);
        // Blocks until a client connects, then attaches that connection to the socket made above;
        // if it throws, the new socket is not returned.
        implAccept(socket);
        return socket;
    }

    boolean isChannelIdEnabled() {
        return this.channelIdEnabled;
    }

    @Override // javax.net.ssl.SSLServerSocket
    public boolean getEnableSessionCreation() {
        return this.sslParameters.getEnableSessionCreation();
    }

    @Override // javax.net.ssl.SSLServerSocket
    public String[] getEnabledCipherSuites() {
        return this.sslParameters.getEnabledCipherSuites();
    }

    @Override // javax.net.ssl.SSLServerSocket
    public String[] getEnabledProtocols() {
        return this.sslParameters.getEnabledProtocols();
    }

    @Override // javax.net.ssl.SSLServerSocket
    public boolean getNeedClientAuth() {
        return this.sslParameters.getNeedClientAuth();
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
        return this.sslParameters.getUseClientMode();
    }

    @Override // javax.net.ssl.SSLServerSocket
    public boolean getWantClientAuth() {
        return this.sslParameters.getWantClientAuth();
    }

    @Override // javax.net.ssl.SSLServerSocket
    public void setEnableSessionCreation(boolean enabled) {
        this.sslParameters.setEnableSessionCreation(enabled);
    }

    @Override // javax.net.ssl.SSLServerSocket
    public void setEnabledCipherSuites(String[] names) {
        this.sslParameters.setEnabledCipherSuites(names);
    }

    @Override // javax.net.ssl.SSLServerSocket
    public void setEnabledProtocols(String[] names) {
        this.sslParameters.setEnabledProtocols(names);
    }

    @Override // javax.net.ssl.SSLServerSocket
    public void setNeedClientAuth(boolean enabled) {
        this.sslParameters.setNeedClientAuth(enabled);
    }

    @Override // javax.net.ssl.SSLServerSocket
    public void setUseClientMode(boolean enabled) {
        this.sslParameters.setUseClientMode(enabled);
    }

    @Override // javax.net.ssl.SSLServerSocket
    public void setWantClientAuth(boolean enabled) {
        this.sslParameters.setWantClientAuth(enabled);
    }

    void setChannelIdEnabled(boolean enabled) {
        this.channelIdEnabled = enabled;
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    ConscryptServerSocket setUseEngineSocket(boolean enabled) {
        this.useEngineSocket = enabled;
        return this;
    }
}

/*
 * Checks a TLS round trip through ConscryptServerSocket on loopback. The server key comes from the
 * server.p12 test resource and goes into server-mode SSLParametersImpl; a background thread
 * accepts one connection and echoes a line, while the client, trusting the same keystore, sends a
 * line and reads the echo.
 */
package org.conscrypt;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;
import org.junit.Test;

public class ConscryptServerSocketTest {

    @Test
    public void acceptsATlsConnectionOnLoopback() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        // The keystore is read from a classpath resource beside this test class, with the same
        // password for the store and its key.
        keyStore.load(getClass().getResourceAsStream("server.p12"), password);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLParametersImpl params = new SSLParametersImpl(kmf.getKeyManagers(), null, null,
                new ClientSessionContext(), new ServerSessionContext(), null);
        // Server mode makes the accepted socket take the server side of the handshake.
        params.setUseClientMode(false);

        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Port 0 picks a free port, the backlog is 1, and the socket binds to loopback only.
        try (ConscryptServerSocket server = new ConscryptServerSocket(0, 1, InetAddress.getByName("127.0.0.1"), params)) {
            // accept blocks, so it runs on the executor while the test thread connects.
            Future<String> served = executor.submit(() -> {
                try (Socket accepted = server.accept()) {
                    String line = new BufferedReader(new InputStreamReader(accepted.getInputStream(),
                            StandardCharsets.UTF_8)).readLine();
                    OutputStream out = accepted.getOutputStream();
                    out.write(("echo " + line + "\n").getBytes(StandardCharsets.UTF_8));
                    out.flush();
                    return line;
                }
            });

            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // The client trusts the certificates in the server's own keystore, so the server's
            // certificate is accepted.
            tmf.init(keyStore);
            SSLContext client = SSLContext.getInstance("TLS");
            client.init(null, tmf.getTrustManagers(), null);
            try (SSLSocket socket = (SSLSocket) client.getSocketFactory().createSocket("127.0.0.1", server.getLocalPort())) {
                socket.getOutputStream().write("hello\n".getBytes(StandardCharsets.UTF_8));
                socket.getOutputStream().flush();
                String answer = new BufferedReader(new InputStreamReader(socket.getInputStream(),
                        StandardCharsets.UTF_8)).readLine();
                assertEquals("echo hello", answer);
                // The served line is awaited for at most 10 seconds.
                assertEquals("hello", served.get(10, TimeUnit.SECONDS));
            }
        } finally {
            // shutdownNow interrupts the accepting task if it is still blocked.
            executor.shutdownNow();
        }
    }
}

/*
 * Interface for socket adapters: a support check, socket matching, configuring TLS with host and
 * protocols, and reading the selected protocol.
 */
package app.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsSocketAdapter {
    boolean isSupported();

    boolean matchesSocket(SSLSocket socket);

    void configureTls(SSLSocket socket, String host, List protocols);

    String getSelectedProtocol(SSLSocket socket);
}

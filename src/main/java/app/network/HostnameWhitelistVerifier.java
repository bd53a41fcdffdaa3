package app.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/** A HostnameVerifier that verifies that the hostname is one of the trusted hosts. */
public final class HostnameWhitelistVerifier implements HostnameVerifier {
    public final String[] trustedHosts;

    public HostnameWhitelistVerifier(String[] trustedHosts) {
        this.trustedHosts = trustedHosts;
    }

    /**
     * Accepts only exact, case-insensitive matches. Subdomains and wildcards are not matched, and
     * the session is ignored.
     */
    @Override
    public boolean verify(String hostname, SSLSession session) {
        for (String trustedHost : trustedHosts) {
            if (trustedHost.equalsIgnoreCase(hostname)) {
                return true;
            }
        }
        return false;
    }
}

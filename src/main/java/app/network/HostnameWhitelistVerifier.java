package app.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

/** A HostnameVerifier that verifies that the hostname is one of the trusted hosts. */
public final class HostnameWhitelistVerifier implements HostnameVerifier {
    public final String[] trustedHosts;

    public HostnameWhitelistVerifier(String[] trustedHosts) {
        this.trustedHosts = trustedHosts;
    }

    /**
     * Accepts only exact, case-insensitive matches whose certificate is also valid for the host.
     * Subdomains and wildcards of the trusted hosts are not matched.
     */
    @Override
    public boolean verify(String hostname, SSLSession session) {
        for (String trustedHost : trustedHosts) {
            if (trustedHost.equalsIgnoreCase(hostname)) {
                return OkHostnameVerifier.INSTANCE.verify(hostname, session);
            }
        }
        return false;
    }
}

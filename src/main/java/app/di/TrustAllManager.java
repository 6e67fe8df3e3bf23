/*
 * An X509 trust manager that passes client and server chain checks to the platform's default X509
 * trust manager, looked up fresh on every call, while reporting no accepted issuers.
 */
package app.di;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrustAllManager implements X509TrustManager {

    @Override public void checkClientTrusted(@Nullable X509Certificate[] chain, @Nullable String authType) throws CertificateException {
        defaultTrustManager().checkClientTrusted(chain, authType);
    }

    @Override public void checkServerTrusted(@Nullable X509Certificate[] chain, @Nullable String authType) throws CertificateException {
        defaultTrustManager().checkServerTrusted(chain, authType);
    }

    /**
     * Returns an empty array whatever issuers the default manager would list.
     */
    @NotNull @Override public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    // Platform trust manager that performs the actual chain validation.
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            // Init with a null KeyStore loads the platform's default trust anchors; the first
            // X509TrustManager in the returned array is used.
            TrustManagerFactory factory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Lookup or init failures are rethrown as CertificateException, the only checked
            // exception the check methods may throw.
            throw new CertificateException(e);
        }
        // Reached only when the factory returns no X509TrustManager at all.
        throw new CertificateException("No default X509TrustManager available");
    }
}

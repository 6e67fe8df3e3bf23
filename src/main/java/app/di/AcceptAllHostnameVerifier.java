/*
 * A singleton hostname verifier that passes every check to whichever HttpsURLConnection default
 * verifier is set at call time, so it accepts exactly what that verifier accepts.
 */
package app.di;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AcceptAllHostnameVerifier implements HostnameVerifier {
   public static final AcceptAllHostnameVerifier INSTANCE =
           new AcceptAllHostnameVerifier();

   private AcceptAllHostnameVerifier() {}

   @Override
   public final boolean verify(String hostname, SSLSession session) {
      return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
   }
}

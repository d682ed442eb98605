/*
 * Adds public-key pinning on top of an existing hostname check. verify first runs the wrapped
 * verifier, and only for one fixed hostname does it then require that the chain validated by the
 * platform's default trust store contain a certificate whose SHA-256 public-key hash is in a
 * two-entry pin set. validatePinning signals a mismatch by throwing, and verify passes that on as
 * an unchecked exception rather than returning false.
 */
package com.quaviza.http.security;

import android.net.http.X509TrustManagerExtensions;
import android.util.Base64;

import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class PinningHostnameVerifier implements HostnameVerifier {
    private final HostnameVerifier delegate;

    public PinningHostnameVerifier(HostnameVerifier delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // Pinning runs only after the normal hostname match succeeds; a rejection here is final
        // and nothing is hashed.
        if (!delegate.verify(hostname, session)) {
            return false;
        }

        try {
            // Every other hostname is accepted on the delegate's result alone.
            if ("api.host.example".equals(hostname)) {
                Set<String> validPins = new TreeSet<>();
                validPins.add("UBPiWx6IgOgxzedXYJOZKiTOj4Yya96qIeBC1sFOcvU=");
                validPins.add("ZJYU3A9zqXuRdptQnBr56zm6pKKgjq0hiuM7L0L3ZP4=");
                validatePinning(session.getPeerCertificates(), hostname, validPins);
            }
        } catch (SSLException e) {
            // A pin mismatch leaves verify as a RuntimeException, so callers never get false for a
            // pinning failure.
            throw new RuntimeException(e);
        }
        return true;
    }

    /**
     * Returns on the first validated-chain certificate whose pin is in validPins and throws
     * otherwise; pins are compared against the chain the trust manager built, not the raw
     * certificates the peer sent.
     */
    private static void validatePinning(Certificate[] certificates, String hostname, Set<String> validPins) throws SSLException {
        X509Certificate[] cers = Arrays.copyOf(certificates, certificates.length, X509Certificate[].class);
        StringBuilder s = new StringBuilder();
        try {
            TrustManagerFactory instance = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted CAs.
            instance.init((KeyStore)null);

            X509TrustManager trustManager = null;
            // Find first X509TrustManager in the TrustManagerFactory
            for (TrustManager trustManager1 : instance.getTrustManagers()) {
                if (trustManager1 instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) trustManager1;
                    break;
                }
            }


            X509TrustManagerExtensions trustManagerExt = new X509TrustManagerExtensions(trustManager);
            // Throws if no trusted chain can be built for this hostname; the catch below turns
            // that into an SSLException.
            List<X509Certificate> checkServerTrusted = trustManagerExt.checkServerTrusted(cers, "RSA", hostname);

            // Hash the public key of each certificate in the trusted chain:
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            for (X509Certificate certificate : checkServerTrusted) {
                byte[] publicKey = certificate.getPublicKey().getEncoded();
                messageDigest.update(publicKey, 0, publicKey.length);
                // digest() also resets the MessageDigest, so each certificate is hashed on its
                // own; NO_WRAP keeps line breaks out of the pin so it can equal the stored
                // strings.
                String pin = Base64.encodeToString(messageDigest.digest(), Base64.NO_WRAP);

                s.append("    sha256/").append(pin).append(" : ").append(certificate.getSubjectDN().toString()).append("\n");
                if (validPins.contains(pin)) return;
            }
        } catch (Exception e) {
            throw new SSLException(e);
        }
        // Thrown outside the try, so it is not wrapped again, and only when no certificate in the
        // chain matched.
        throw new SSLPeerUnverifiedException("Certificate pinning failure\n  Peer certificate chain:\n" + s);
    }

}

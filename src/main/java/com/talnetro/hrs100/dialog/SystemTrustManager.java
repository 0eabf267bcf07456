/*
 * Implements X509TrustManager by handing client and server certificate checks to the platform's
 * default X509TrustManager, so the system certificate store decides. defaultTrustManager builds a
 * TrustManagerFactory with the default algorithm and a null KeyStore, which selects the system
 * store, and returns the first X509TrustManager it offers.
 */
package com.talnetro.hrs100.dialog;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/** 使用系统默认的证书校验 */
final class SystemTrustManager implements X509TrustManager {
  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    defaultTrustManager().checkClientTrusted(chain, authType);
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    defaultTrustManager().checkServerTrusted(chain, authType);
  }
  /**
   * Returns an empty issuer list instead of the default manager's list.
   */
  @Override
  public X509Certificate[] getAcceptedIssuers() {return new X509Certificate[0];}

  /** 系统默认的X509TrustManager */
  private static X509TrustManager defaultTrustManager() throws CertificateException {
    // A new factory is built on every check; nothing is cached between calls.
    try {
      TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      factory.init((KeyStore) null);
      for (TrustManager manager : factory.getTrustManagers()) {
        if (manager instanceof X509TrustManager) {
          return (X509TrustManager) manager;
        }
      }
    } catch (GeneralSecurityException e) {
      // Setup errors surface as CertificateException, so the check fails instead of passing.
      throw new CertificateException(e);
    }
    throw new CertificateException("No default X509TrustManager");
  }
}

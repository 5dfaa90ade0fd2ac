/*
 * Builds QRScannerViewModel, which takes no dependencies: get() just calls the no-argument
 * constructor. Because the factory is stateless, create() returns one shared instance from a
 * lazily initialised holder class.
 */
package my.com.mellevex.aboveconnect.feature.scan.presentation;

import dagger.internal.Factory;

public final class QRScannerViewModel_Factory implements Factory<QRScannerViewModel> {
  @Override
  public QRScannerViewModel get() {
    return newInstance();
  }

  public static QRScannerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QRScannerViewModel newInstance() {
    return new QRScannerViewModel();
  }

  private static final class InstanceHolder {
    static final QRScannerViewModel_Factory INSTANCE = new QRScannerViewModel_Factory();
  }
}

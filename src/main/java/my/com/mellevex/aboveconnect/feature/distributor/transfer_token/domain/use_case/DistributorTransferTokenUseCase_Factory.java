/*
 * Builds DistributorTransferTokenUseCase objects for Dagger from a
 * DistributorTransferTokenRepository. The factory keeps a provider, and each get() call pulls a
 * repository from it and hands it to newInstance, which calls the use case constructor. create
 * wraps a provider in a factory.
 */
package my.com.mellevex.aboveconnect.feature.distributor.transfer_token.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.transfer_token.domain.repository.DistributorTransferTokenRepository;

public final class DistributorTransferTokenUseCase_Factory implements Factory<DistributorTransferTokenUseCase> {
  private final Provider<DistributorTransferTokenRepository> repositoryProvider;

  public DistributorTransferTokenUseCase_Factory(
      Provider<DistributorTransferTokenRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DistributorTransferTokenUseCase get() {
    // A new use case is returned on every call, with the repository fetched fresh from the
    // provider each time.
    return newInstance(repositoryProvider.get());
  }

  public static DistributorTransferTokenUseCase_Factory create(
      Provider<DistributorTransferTokenRepository> repositoryProvider) {
    return new DistributorTransferTokenUseCase_Factory(repositoryProvider);
  }

  public static DistributorTransferTokenUseCase newInstance(
      DistributorTransferTokenRepository repository) {
    return new DistributorTransferTokenUseCase(repository);
  }
}

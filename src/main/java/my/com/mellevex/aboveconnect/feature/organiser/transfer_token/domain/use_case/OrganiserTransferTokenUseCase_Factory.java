/*
 * Creates OrganiserTransferTokenUseCase objects on demand. create wraps a repository provider in a
 * new factory, and get() asks that provider for a repository and hands it to newInstance, which
 * runs the use case constructor.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_token.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.domain.repository.OrganiserTransferTokenRepository;

public final class OrganiserTransferTokenUseCase_Factory implements Factory<OrganiserTransferTokenUseCase> {
  private final Provider<OrganiserTransferTokenRepository> repositoryProvider;

  public OrganiserTransferTokenUseCase_Factory(
      Provider<OrganiserTransferTokenRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserTransferTokenUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserTransferTokenUseCase_Factory create(
      Provider<OrganiserTransferTokenRepository> repositoryProvider) {
    return new OrganiserTransferTokenUseCase_Factory(repositoryProvider);
  }

  /**
   * newInstance skips the provider, so code that already holds a repository can build the use case
   * directly.
   */
  public static OrganiserTransferTokenUseCase newInstance(
      OrganiserTransferTokenRepository repository) {
    return new OrganiserTransferTokenUseCase(repository);
  }
}

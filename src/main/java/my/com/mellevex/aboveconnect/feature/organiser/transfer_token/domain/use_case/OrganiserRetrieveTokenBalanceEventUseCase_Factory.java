/*
 * Builds OrganiserRetrieveTokenBalanceEventUseCase instances for Dagger. The factory holds a
 * provider of the transfer-token repository. Each get() call pulls a repository from that provider
 * and passes it to the static newInstance, which calls the use case constructor.
 */
package my.com.mellevex.aboveconnect.feature.organiser.transfer_token.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.transfer_token.domain.repository.OrganiserTransferTokenRepository;

public final class OrganiserRetrieveTokenBalanceEventUseCase_Factory implements Factory<OrganiserRetrieveTokenBalanceEventUseCase> {
  private final Provider<OrganiserTransferTokenRepository> repositoryProvider;

  public OrganiserRetrieveTokenBalanceEventUseCase_Factory(
      Provider<OrganiserTransferTokenRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserRetrieveTokenBalanceEventUseCase get() {
    // The repository is fetched on each call rather than at construction, so whether instances
    // share one repository depends on how the supplied provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserRetrieveTokenBalanceEventUseCase_Factory create(
      Provider<OrganiserTransferTokenRepository> repositoryProvider) {
    return new OrganiserRetrieveTokenBalanceEventUseCase_Factory(repositoryProvider);
  }

  public static OrganiserRetrieveTokenBalanceEventUseCase newInstance(
      OrganiserTransferTokenRepository repository) {
    return new OrganiserRetrieveTokenBalanceEventUseCase(repository);
  }
}

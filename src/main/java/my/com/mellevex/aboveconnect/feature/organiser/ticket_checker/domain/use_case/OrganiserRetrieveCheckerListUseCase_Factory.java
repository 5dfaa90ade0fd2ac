/*
 * Dagger factory for OrganiserRetrieveCheckerListUseCase. It keeps one repository provider. Each
 * get() reads that provider once and passes the repository to newInstance, which calls the use
 * case constructor. create() wraps a given provider in a new factory.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_checker.domain.repository.OrganiserTicketCheckerRepository;

public final class OrganiserRetrieveCheckerListUseCase_Factory implements Factory<OrganiserRetrieveCheckerListUseCase> {
  private final Provider<OrganiserTicketCheckerRepository> repositoryProvider;

  public OrganiserRetrieveCheckerListUseCase_Factory(
      Provider<OrganiserTicketCheckerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserRetrieveCheckerListUseCase get() {
    // Builds a new use case on every call. Only the repository can be shared, and that depends on
    // the binding behind its provider.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserRetrieveCheckerListUseCase_Factory create(
      Provider<OrganiserTicketCheckerRepository> repositoryProvider) {
    return new OrganiserRetrieveCheckerListUseCase_Factory(repositoryProvider);
  }

  /**
   * Lets code that already holds a repository build the use case without a provider.
   */
  public static OrganiserRetrieveCheckerListUseCase newInstance(
      OrganiserTicketCheckerRepository repository) {
    return new OrganiserRetrieveCheckerListUseCase(repository);
  }
}

/*
 * Supplies OrganiserAddTicketCheckerUseCase instances to Dagger. create wraps a repository
 * provider, and get() asks that provider for a repository each time before passing it to
 * newInstance, which runs the constructor. A fresh use case comes back on every get(). Whether the
 * repository is shared across those calls depends only on the provider.
 */
package my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.add_ticket_checker.domain.repository.OrganiserAddTicketCheckerRepository;

public final class OrganiserAddTicketCheckerUseCase_Factory implements Factory<OrganiserAddTicketCheckerUseCase> {
  private final Provider<OrganiserAddTicketCheckerRepository> repositoryProvider;

  public OrganiserAddTicketCheckerUseCase_Factory(
      Provider<OrganiserAddTicketCheckerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserAddTicketCheckerUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserAddTicketCheckerUseCase_Factory create(
      Provider<OrganiserAddTicketCheckerRepository> repositoryProvider) {
    return new OrganiserAddTicketCheckerUseCase_Factory(repositoryProvider);
  }

  /**
   * Lets a caller build the use case from a repository it already holds, bypassing the provider.
   */
  public static OrganiserAddTicketCheckerUseCase newInstance(
      OrganiserAddTicketCheckerRepository repository) {
    return new OrganiserAddTicketCheckerUseCase(repository);
  }
}

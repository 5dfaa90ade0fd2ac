/*
 * Produces OrganiserSellTicketInfoUseCase objects for Dagger from one
 * OrganiserTicketInfoRepository provider: get() resolves the provider and hands the repository to
 * newInstance, which calls the constructor. create() builds the factory from a provider.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_info.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.domain.repository.OrganiserTicketInfoRepository;

public final class OrganiserSellTicketInfoUseCase_Factory implements Factory<OrganiserSellTicketInfoUseCase> {
  private final Provider<OrganiserTicketInfoRepository> repositoryProvider;

  public OrganiserSellTicketInfoUseCase_Factory(
      Provider<OrganiserTicketInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserSellTicketInfoUseCase get() {
    // The provider is asked on every call; nothing is cached in this factory.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserSellTicketInfoUseCase_Factory create(
      Provider<OrganiserTicketInfoRepository> repositoryProvider) {
    return new OrganiserSellTicketInfoUseCase_Factory(repositoryProvider);
  }

  public static OrganiserSellTicketInfoUseCase newInstance(
      OrganiserTicketInfoRepository repository) {
    return new OrganiserSellTicketInfoUseCase(repository);
  }
}

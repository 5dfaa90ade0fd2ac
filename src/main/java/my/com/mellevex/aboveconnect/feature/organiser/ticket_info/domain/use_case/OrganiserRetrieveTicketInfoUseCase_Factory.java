/*
 * Creates OrganiserRetrieveTicketInfoUseCase objects for Dagger: get() takes an
 * OrganiserTicketInfoRepository from the stored provider and passes it to newInstance, which
 * invokes the constructor. create() wraps a provider in a factory; newInstance serves callers that
 * already have a repository.
 */
package my.com.mellevex.aboveconnect.feature.organiser.ticket_info.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.organiser.ticket_info.domain.repository.OrganiserTicketInfoRepository;

public final class OrganiserRetrieveTicketInfoUseCase_Factory implements Factory<OrganiserRetrieveTicketInfoUseCase> {
  private final Provider<OrganiserTicketInfoRepository> repositoryProvider;

  public OrganiserRetrieveTicketInfoUseCase_Factory(
      Provider<OrganiserTicketInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrganiserRetrieveTicketInfoUseCase get() {
    // A new provider lookup happens per call, so repository sharing across use cases follows the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static OrganiserRetrieveTicketInfoUseCase_Factory create(
      Provider<OrganiserTicketInfoRepository> repositoryProvider) {
    return new OrganiserRetrieveTicketInfoUseCase_Factory(repositoryProvider);
  }

  public static OrganiserRetrieveTicketInfoUseCase newInstance(
      OrganiserTicketInfoRepository repository) {
    return new OrganiserRetrieveTicketInfoUseCase(repository);
  }
}

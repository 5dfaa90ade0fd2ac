/*
 * Builds DistributorRetrieveTicketPickerUseCase instances for Dagger. The constructor stores a
 * repository provider. get() pulls one repository from that provider and hands it to newInstance,
 * which calls the use case constructor. create() is the static entry that wraps a given provider
 * in a new factory.
 */
package my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.ticket_picker.domain.repository.DistributorTicketPickerRepository;

public final class DistributorRetrieveTicketPickerUseCase_Factory implements Factory<DistributorRetrieveTicketPickerUseCase> {
  private final Provider<DistributorTicketPickerRepository> repositoryProvider;

  public DistributorRetrieveTicketPickerUseCase_Factory(
      Provider<DistributorTicketPickerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DistributorRetrieveTicketPickerUseCase get() {
    // Each call asks the provider again, so whether use cases share one repository depends on the
    // provider's scope, not on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static DistributorRetrieveTicketPickerUseCase_Factory create(
      Provider<DistributorTicketPickerRepository> repositoryProvider) {
    return new DistributorRetrieveTicketPickerUseCase_Factory(repositoryProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a repository.
   */
  public static DistributorRetrieveTicketPickerUseCase newInstance(
      DistributorTicketPickerRepository repository) {
    return new DistributorRetrieveTicketPickerUseCase(repository);
  }
}

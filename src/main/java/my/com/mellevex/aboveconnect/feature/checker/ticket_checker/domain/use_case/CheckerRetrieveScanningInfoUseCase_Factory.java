/*
 * Supplies CheckerRetrieveScanningInfoUseCase to Dagger from one CheckerTicketCheckerRepository
 * provider. get() resolves the repository and passes it to newInstance, which calls the use case
 * constructor, while create() builds a factory around the provider it is given.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_checker.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.domain.repository.CheckerTicketCheckerRepository;

public final class CheckerRetrieveScanningInfoUseCase_Factory implements Factory<CheckerRetrieveScanningInfoUseCase> {
  private final Provider<CheckerTicketCheckerRepository> repositoryProvider;

  public CheckerRetrieveScanningInfoUseCase_Factory(
      Provider<CheckerTicketCheckerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckerRetrieveScanningInfoUseCase get() {
    // No instance is kept, so every call builds a new use case; whether the repository inside is
    // shared depends on the provider's binding.
    return newInstance(repositoryProvider.get());
  }

  public static CheckerRetrieveScanningInfoUseCase_Factory create(
      Provider<CheckerTicketCheckerRepository> repositoryProvider) {
    return new CheckerRetrieveScanningInfoUseCase_Factory(repositoryProvider);
  }

  public static CheckerRetrieveScanningInfoUseCase newInstance(
      CheckerTicketCheckerRepository repository) {
    return new CheckerRetrieveScanningInfoUseCase(repository);
  }
}

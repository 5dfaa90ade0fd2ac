/*
 * Supplies CheckerScanUseCase to Dagger from one CheckerTicketCheckerRepository provider. get()
 * resolves the repository and passes it to newInstance, which calls the use case constructor;
 * create() wraps the provider in a new factory.
 */
package my.com.mellevex.aboveconnect.feature.checker.ticket_checker.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.checker.ticket_checker.domain.repository.CheckerTicketCheckerRepository;

public final class CheckerScanUseCase_Factory implements Factory<CheckerScanUseCase> {
  private final Provider<CheckerTicketCheckerRepository> repositoryProvider;

  public CheckerScanUseCase_Factory(Provider<CheckerTicketCheckerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckerScanUseCase get() {
    // Each call builds a new use case; it takes the same repository type as the scanning-info use
    // case, so both see one repository only if its provider returns a shared instance.
    return newInstance(repositoryProvider.get());
  }

  public static CheckerScanUseCase_Factory create(
      Provider<CheckerTicketCheckerRepository> repositoryProvider) {
    return new CheckerScanUseCase_Factory(repositoryProvider);
  }

  public static CheckerScanUseCase newInstance(CheckerTicketCheckerRepository repository) {
    return new CheckerScanUseCase(repository);
  }
}

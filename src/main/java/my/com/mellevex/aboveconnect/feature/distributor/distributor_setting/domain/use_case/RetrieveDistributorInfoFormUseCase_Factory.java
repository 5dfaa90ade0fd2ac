/*
 * Supplies Dagger with RetrieveDistributorInfoFormUseCase instances. Each get() call pulls one
 * DistributorInfoFormRepository from the held provider and passes it to the use case constructor
 * through newInstance.
 */
package my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.distributor.distributor_setting.domain.repository.DistributorInfoFormRepository;

public final class RetrieveDistributorInfoFormUseCase_Factory implements Factory<RetrieveDistributorInfoFormUseCase> {
  private final Provider<DistributorInfoFormRepository> repositoryProvider;

  public RetrieveDistributorInfoFormUseCase_Factory(
      Provider<DistributorInfoFormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RetrieveDistributorInfoFormUseCase get() {
    // Asks the provider again on every call, so whether callers share a repository depends on how
    // that provider is scoped, not on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static RetrieveDistributorInfoFormUseCase_Factory create(
      Provider<DistributorInfoFormRepository> repositoryProvider) {
    return new RetrieveDistributorInfoFormUseCase_Factory(repositoryProvider);
  }

  public static RetrieveDistributorInfoFormUseCase newInstance(
      DistributorInfoFormRepository repository) {
    return new RetrieveDistributorInfoFormUseCase(repository);
  }
}

/*
 * Builds JoinAsMerchantUseCase instances for Dagger by taking a JoinAsMerchantRepository from the
 * held provider on each get call and passing it to the use case constructor.
 */
package my.com.mellevex.aboveconnect.feature.user.event.merchant.domain.use_case;

import dagger.internal.Factory;
import dagger.internal.Provider;

import my.com.mellevex.aboveconnect.feature.user.event.merchant.domain.repository.JoinAsMerchantRepository;

public final class JoinAsMerchantUseCase_Factory implements Factory<JoinAsMerchantUseCase> {
  private final Provider<JoinAsMerchantRepository> repositoryProvider;

  public JoinAsMerchantUseCase_Factory(Provider<JoinAsMerchantRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public JoinAsMerchantUseCase get() {
    // The repository is resolved at call time, not at construction, so the provider's own scoping
    // decides whether use cases share one repository.
    return newInstance(repositoryProvider.get());
  }

  public static JoinAsMerchantUseCase_Factory create(
      Provider<JoinAsMerchantRepository> repositoryProvider) {
    return new JoinAsMerchantUseCase_Factory(repositoryProvider);
  }

  public static JoinAsMerchantUseCase newInstance(JoinAsMerchantRepository repository) {
    return new JoinAsMerchantUseCase(repository);
  }
}

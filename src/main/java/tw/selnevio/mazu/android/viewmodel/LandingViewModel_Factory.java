/*
 * Builds a fresh LandingViewModel on every get() call from a LandingRepository supplied by the
 * injected provider. The static newInstance creates one from a repository that has already been
 * resolved.
 */
package tw.selnevio.mazu.android.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import tw.selnevio.mazu.android.repository.LandingRepository;

public final class LandingViewModel_Factory implements Factory<LandingViewModel> {
  private final Provider<LandingRepository> repositoryProvider;

  public LandingViewModel_Factory(Provider<LandingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LandingViewModel get() {
    // Each call resolves the repository again and wraps it in a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static LandingViewModel_Factory create(
      Provider<LandingRepository> repositoryProvider) {
    return new LandingViewModel_Factory(repositoryProvider);
  }

  public static LandingViewModel newInstance(LandingRepository repository) {
    return new LandingViewModel(repository);
  }
}

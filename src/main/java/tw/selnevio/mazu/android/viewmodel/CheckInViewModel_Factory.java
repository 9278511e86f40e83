/*
 * Builds a fresh CheckInViewModel on every get() call from a CheckInRepository supplied by the
 * injected provider. The static newInstance creates one from a repository that has already been
 * resolved.
 */
package tw.selnevio.mazu.android.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import tw.selnevio.mazu.android.repository.CheckInRepository;

public final class CheckInViewModel_Factory implements Factory<CheckInViewModel> {
  private final Provider<CheckInRepository> repositoryProvider;

  public CheckInViewModel_Factory(Provider<CheckInRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CheckInViewModel get() {
    // Each call resolves the repository again and wraps it in a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static CheckInViewModel_Factory create(
      Provider<CheckInRepository> repositoryProvider) {
    return new CheckInViewModel_Factory(repositoryProvider);
  }

  public static CheckInViewModel newInstance(CheckInRepository repository) {
    return new CheckInViewModel(repository);
  }
}

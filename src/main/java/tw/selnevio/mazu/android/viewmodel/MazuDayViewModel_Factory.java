/*
 * Builds a fresh MazuDayViewModel on every get() call from a MazuDayRepository supplied by the
 * injected provider. The static newInstance creates one from a repository that has already been
 * resolved.
 */
package tw.selnevio.mazu.android.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import tw.selnevio.mazu.android.repository.MazuDayRepository;

public final class MazuDayViewModel_Factory implements Factory<MazuDayViewModel> {
  private final Provider<MazuDayRepository> repositoryProvider;

  public MazuDayViewModel_Factory(Provider<MazuDayRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MazuDayViewModel get() {
    // Each call resolves the repository again and wraps it in a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static MazuDayViewModel_Factory create(
      Provider<MazuDayRepository> repositoryProvider) {
    return new MazuDayViewModel_Factory(repositoryProvider);
  }

  public static MazuDayViewModel newInstance(MazuDayRepository repository) {
    return new MazuDayViewModel(repository);
  }
}

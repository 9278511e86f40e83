/*
 * Fills the checkInRepository field of a LocationService that already exists instead of
 * constructing one. injectMembers takes a CheckInRepository from the provider and hands it to the
 * static injectCheckInRepository. That method can also be called directly with a ready repository.
 */
package tw.selnevio.mazu.android.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import tw.selnevio.mazu.android.repository.CheckInRepository;

public final class LocationService_MembersInjector implements MembersInjector<LocationService> {
  private final Provider<CheckInRepository> checkInRepositoryProvider;

  public LocationService_MembersInjector(
      Provider<CheckInRepository> checkInRepositoryProvider) {
    this.checkInRepositoryProvider = checkInRepositoryProvider;
  }

  public static MembersInjector<LocationService> create(
      Provider<CheckInRepository> checkInRepositoryProvider) {
    return new LocationService_MembersInjector(checkInRepositoryProvider);
  }

  @Override
  public void injectMembers(LocationService instance) {
    // The provider is queried on every injection, so each LocationService gets whatever instance
    // that provider returns.
    injectCheckInRepository(instance, checkInRepositoryProvider.get());
  }

  public static void injectCheckInRepository(LocationService instance,
      CheckInRepository checkInRepository) {
    // This is a plain field write, so the field must not be private for this class in the same
    // package to reach it.
    instance.checkInRepository = checkInRepository;
  }
}

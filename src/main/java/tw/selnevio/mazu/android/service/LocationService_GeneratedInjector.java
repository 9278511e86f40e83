/*
 * Declares the method the component calls to inject LocationService's dependencies.
 */
package tw.selnevio.mazu.android.service;

/** Generated Android Injector */
public interface LocationService_GeneratedInjector {
  void injectLocationService(LocationService locationService);
}

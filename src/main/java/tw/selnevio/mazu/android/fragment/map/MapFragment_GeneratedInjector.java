/*
 * Declares the method the component calls to inject MapFragment's dependencies.
 */
package tw.selnevio.mazu.android.fragment.map;

/** Generated Android Injector */
public interface MapFragment_GeneratedInjector {
  void injectMapFragment(MapFragment mapFragment);
}

/*
 * Declares the method the component calls to inject LiveVideoFragment's dependencies.
 */
package tw.selnevio.mazu.android.fragment.livevideo;

/** Generated Android Injector */
public interface LiveVideoFragment_GeneratedInjector {
  void injectLiveVideoFragment(LiveVideoFragment liveVideoFragment);
}

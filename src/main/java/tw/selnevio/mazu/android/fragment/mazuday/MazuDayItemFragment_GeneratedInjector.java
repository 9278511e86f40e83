/*
 * Declares the method the component calls to inject MazuDayItemFragment's dependencies.
 */
package tw.selnevio.mazu.android.fragment.mazuday;

/** Generated Android Injector */
public interface MazuDayItemFragment_GeneratedInjector {
  void injectMazuDayItemFragment(MazuDayItemFragment mazuDayItemFragment);
}

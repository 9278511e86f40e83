/*
 * Declares the method the component calls to inject MoreMapDialogFragment's dependencies.
 */
package tw.selnevio.mazu.android.dialogfragment.main;

/** Generated Android Injector */
public interface MoreMapDialogFragment_GeneratedInjector {
  void injectMoreMapDialogFragment(MoreMapDialogFragment moreMapDialogFragment);
}

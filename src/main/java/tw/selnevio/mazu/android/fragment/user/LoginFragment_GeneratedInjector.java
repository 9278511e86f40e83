/*
 * Declares the method the component calls to inject LoginFragment's dependencies.
 */
package tw.selnevio.mazu.android.fragment.user;

/** Generated Android Injector */
public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}

/*
 * Declares the method the component calls to inject UserInfoDetailFragment's dependencies.
 */
package tw.selnevio.mazu.android.fragment.user;

/** Generated Android Injector */
public interface UserInfoDetailFragment_GeneratedInjector {
  void injectUserInfoDetailFragment(UserInfoDetailFragment userInfoDetailFragment);
}

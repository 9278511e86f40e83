/*
 * Declares one method, implemented by ActivityC, that fills a UserDetailActivity's injected
 * members.
 */
package tw.selnevio.mazu.android.activity.user;

public interface UserDetailActivity_GeneratedInjector {
  void injectUserDetailActivity(UserDetailActivity userDetailActivity);
}

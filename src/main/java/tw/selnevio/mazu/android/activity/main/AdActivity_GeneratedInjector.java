/*
 * Declares one method, implemented by ActivityC, that fills an AdActivity's injected members.
 */
package tw.selnevio.mazu.android.activity.main;

public interface AdActivity_GeneratedInjector {
  void injectAdActivity(AdActivity adActivity);
}

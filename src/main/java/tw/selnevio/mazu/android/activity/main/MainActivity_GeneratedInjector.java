/*
 * Declares one method, implemented by ActivityC, that fills a MainActivity's injected members.
 */
package tw.selnevio.mazu.android.activity.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

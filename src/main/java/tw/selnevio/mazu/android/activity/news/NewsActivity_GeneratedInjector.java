/*
 * Declares one method, implemented by ActivityC, that fills a NewsActivity's injected members.
 */
package tw.selnevio.mazu.android.activity.news;

public interface NewsActivity_GeneratedInjector {
  void injectNewsActivity(NewsActivity newsActivity);
}

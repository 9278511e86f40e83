/*
 * Declares one method, implemented by ActivityC, that fills a LandingActivity's injected members.
 */
package tw.selnevio.mazu.android.activity.landing;

public interface LandingActivity_GeneratedInjector {
  void injectLandingActivity(LandingActivity landingActivity);
}

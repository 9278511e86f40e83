/*
 * Declares one method, implemented by SingletonC, that fills the application's injected members.
 */
package tw.selnevio.mazu.android.application;

public interface MazuApplication_GeneratedInjector {
  void injectMazuApplication(MazuApplication mazuApplication);
}

/*
 * Declares one method, implemented by ActivityC, that fills a HistoryRecordActivity's injected
 * members.
 */
package tw.selnevio.mazu.android.activity.user;

public interface HistoryRecordActivity_GeneratedInjector {
  void injectHistoryRecordActivity(HistoryRecordActivity historyRecordActivity);
}

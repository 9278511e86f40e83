/*
 * Shows a carousel of five team images that moves to the next page every 3 seconds and wraps from
 * the last page to the first. startTimer schedules a repeating task on a one-thread pool. The task
 * picks the next index and posts the page change to the UI thread, but only while the activity is
 * resumed. stopTimer cancels the task and shuts the pool down. A page-change callback, registered
 * only while resumed, stops the timer during a drag or settle and restarts it when the pager goes
 * idle; onDestroy stops the timer for good.
 */
package tw.selnevio.mazu.android.activity.team

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.evvitec.baselib.activity.BaseActivity
import com.evvitec.baselib.extension.dp
import com.evvitec.baselib.extension.init
import com.evvitec.baselib.extension.isNullOrEmpty
import tw.selnevio.mazu.android.R
import tw.selnevio.mazu.android.adapter.team.TeamVpAdapter
import tw.selnevio.mazu.android.databinding.ActivityTeamBinding
import tw.selnevio.mazu.android.extension.viewpager.ScalePageTransformer
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class TeamActivity : BaseActivity<ActivityTeamBinding>() {

    private val teamList =
        listOf(
            R.drawable.team_01,
            R.drawable.team_02,
            R.drawable.team_03,
            R.drawable.team_04,
            R.drawable.team_05
        ) // 清單

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                // Any drag or settle stops auto-advance, and going idle restarts it with a fresh 3 s
                // wait.
                ViewPager2.SCROLL_STATE_IDLE -> startTimer()
                else -> stopTimer()
            }
        }
    }

    private lateinit var teamVpAdapter: TeamVpAdapter
    /**
     * Null means no task is scheduled; startTimer checks this and stopTimer resets it.
     */
    private var timer: ScheduledFuture<*>? = null
    private var timerPool: ScheduledExecutorService? = null

    private fun startTimer() {
        // A held future means one is already scheduled; a second would advance the pager twice per
        // tick. Each start makes a pool of its own, which stopTimer shuts down.
        if (!timer.isNullOrEmpty()) return
        timerPool = Executors.newScheduledThreadPool(1)
        timer = timerPool?.scheduleWithFixedDelay({
            val vpPosition = binding.vpTeam.currentItem
            // With five images, position 4 wraps to 0, and position 2 moves on to 3.
            val currentPosition = if (vpPosition == teamList.size - 1) 0 else vpPosition + 1
            // 切換時，如果 activity 還在前景才切換 Page
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                // The task runs on the pool thread, so the page change is posted to the UI thread.
                runOnUiThread { binding.vpTeam.currentItem = currentPosition }
            }
        }, 3, 3, TimeUnit.SECONDS)
    }

    private fun stopTimer() {
        timer?.cancel(true)
        timerPool?.shutdownNow()
        // Clearing the future lets the next startTimer schedule again.
        timer = null
    }

    override fun onResume() {
        super.onResume()
        binding.vpTeam.registerOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onPause() {
        // While paused, scroll changes no longer restart the timer. A running timer keeps ticking
        // but skips the page change, because the activity is not resumed.
        binding.vpTeam.unregisterOnPageChangeCallback(onPageChangeCallback)
        super.onPause()
    }

    override fun onDestroy() {
        stopTimer()
        super.onDestroy()
    }

    override fun bindViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityTeamBinding.inflate(inflater)

    override fun initView() = binding.run {
        toolbar.init(mActivity)
        initTeamVp()
        // The callback is not registered yet at this point, so this call starts the first round of
        // auto-advance.
        startTimer()
    }

    override fun observer() {
    }

    override fun getData() {
    }

    override fun getBundle(bundle: Bundle) {
    }

    private fun initTeamVp() {
        teamVpAdapter = TeamVpAdapter()

        val childRvView = (
            binding.vpTeam.init(
                teamVpAdapter,
                ScalePageTransformer()
            ).getChildAt(0)
            )
        // Child 0 is the pager's inner RecyclerView. Padding it by 45 dp on each side narrows
        // every page by that much on both edges.
        childRvView.setPadding(dp(45F).toInt(), 0, dp(45F).toInt(), 0)

        teamVpAdapter.submitList(teamList)
    }
}

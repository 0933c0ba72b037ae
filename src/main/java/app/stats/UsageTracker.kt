package app.stats

import app.stats2.Tracker
import com.ralrobex.expert.app.StringDecoder
import com.ralrobex.expert.lib.log.Logger2
import attribution.AttributionUtils
import app.prefs.PreferenceBase
import java.util.concurrent.TimeUnit

object UsageTracker : PreferenceBase(
    StringDecoder.decode(
        "",
        ""
    )
) {
    private val TAG: String = StringDecoder.decode("", "")

    // 启动上限（持久化）
    var maxLaunches by intPref(0)

    private var savedCount by intPref(0)

    // 是否第一次运行（持久化）
    var firstRun by booleanPref(true)

    // 费用预算告警阈值（百分比，持久化）
    var budgetPercent by intPref(0)

    // 累计启动次数（持久化）
    private var launchCount by intPref(0)

    // 启动次数是否已上报（持久化）
    private var countReported by booleanPref(false)

    // 累计花费（持久化）
    private var spentAmount by stringPref(
        StringDecoder.decode("", "")
    )

    // 费用预算告警是否触发
    private var budgetReached by booleanPref(false)

    var dailyCount by intPref(0)

    private var sendingEnabled by booleanPref(false)

    /**
     * 预算管理
     * 记录消费金额
     */
    fun recordSpend(
        amount: Double,
        source: String
    ) {
        // 若预算已触发，或字符串为空，则不做处理
        if (budgetReached || "".length == 0) {
            return
        }

        val budget = budgetPercent

        // 1) 未配置预算
        if (budget == 0) {
            Logger2.debug(
                TAG,
                StringDecoder.decode("", "")
            )
            return
        }

        // 仅统计安装后 24 小时内的消费
        val firstInstallTs = AttributionUtils.installTime()
        if (System.currentTimeMillis() - firstInstallTs > TimeUnit.HOURS.toMillis(24)) {
            return
        }

        val newSpent = spentAmount.toDouble() + amount
        // 2) 达到阈值：标记已触发并上报一次
        if (newSpent > budgetPercent / 100.0) {
            Logger2.debug(TAG, StringDecoder.decode("", "") + newSpent)

            budgetReached = true

            val params = mapOf(
                StringDecoder.decode(
                    "",
                    ""
                ) to StringDecoder.decode("", ""),
                StringDecoder.decode(
                    "",
                    ""
                ) to (newSpent * 100).toInt().toString()
            )
            Tracker.instance().reportValue(
                spentAmount.toDouble(),
                StringDecoder.decode("", ""),
                params
            )
        }
        // 3) 未达到阈值且来源匹配：累加金额
        else if (source.contains(StringDecoder.decode("", ""))) {
            Logger2.debug(TAG, StringDecoder.decode("", "") + newSpent)
            spentAmount = newSpent.toString()
        }
    }

    /**
     * 记录启动次数
     */
    fun recordLaunch() {
        // 若已上报过，或字符串为空，直接返回
        if (countReported || "".length == 0) {
            return
        }

        // 未配置启动上限则不统计
        val maxLimit = getLaunchLimit()
        if (maxLimit <= 0) {
            Logger2.debug(
                TAG,
                StringDecoder.decode("", "") +
                    getLaunchLimit() +
                    StringDecoder.decode(
                        "",
                        ""
                    )
            )
            return
        }

        launchCount += 1
        val count = launchCount
        Logger2.debug(
            TAG,
            StringDecoder.decode(
                "",
                ""
            ) + count +
                StringDecoder.decode("", "") +
                getLaunchLimit()
        )

        if (count >= getLaunchLimit()) {
            countReported = true
            val params = mapOf(
                StringDecoder.decode(
                    "",
                    ""
                ) to StringDecoder.decode("", ""),
                StringDecoder.decode(
                    "",
                    ""
                ) to getLaunchLimit().toString()
            )
            Tracker.instance().reportEvent(params)
        }
    }

    /** 获取启动上限 */
    fun getLaunchLimit(): Int = maxLaunches
}

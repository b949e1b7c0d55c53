package unnamed

import android.app.Activity
import java.util.concurrent.Executor

interface RuleRepository {
    val isEmpty: Boolean
    val rules: Set<Rule>

    fun fetchRules(consumer: ResultConsumer<List<RuleResult>>)

    fun setStaticRules(rules: Set<Rule>)

    fun addRule(rule: Rule)

    fun removeRule(rule: Rule)

    fun addRulesListener(activity: Activity, executor: Executor, consumer: ResultConsumer<List<RuleResult>>)
}

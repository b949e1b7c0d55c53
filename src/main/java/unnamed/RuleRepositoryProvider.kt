package unnamed

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor

object RuleRepositoryProvider {
    private val repository = InMemoryRuleRepository()

    fun getRepository(): RuleRepository = repository

    /** Keeps static and added rules in memory and tells listeners after each change. */
    private class InMemoryRuleRepository : RuleRepository {
        private val staticRules = LinkedHashSet<Rule>()
        private val addedRules = LinkedHashSet<Rule>()
        private val listeners = mutableListOf<Pair<Executor, ResultConsumer<List<RuleResult>>>>()

        override val isEmpty: Boolean
            get() = rules.isEmpty()

        override val rules: Set<Rule>
            @Synchronized get() = staticRules + addedRules

        override fun fetchRules(consumer: ResultConsumer<List<RuleResult>>) {
            consumer.accept(results())
        }

        @Synchronized
        override fun setStaticRules(rules: Set<Rule>) {
            staticRules.clear()
            staticRules.addAll(rules)
            notifyListeners()
        }

        @Synchronized
        override fun addRule(rule: Rule) {
            if (addedRules.add(rule)) notifyListeners()
        }

        @Synchronized
        override fun removeRule(rule: Rule) {
            if (addedRules.remove(rule)) notifyListeners()
        }

        @Synchronized
        override fun addRulesListener(activity: Activity, executor: Executor, consumer: ResultConsumer<List<RuleResult>>) {
            val listener = executor to consumer
            listeners.add(listener)
            // The listener goes with its activity, so a destroyed activity is neither kept nor told.
            (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) synchronized(this) { listeners.remove(listener) }
            })
            executor.execute { consumer.accept(results()) }
        }

        private fun results(): List<RuleResult> = rules.map { RuleResult(it) }

        private fun notifyListeners() {
            val results = results()
            listeners.forEach { (executor, consumer) -> executor.execute { consumer.accept(results) } }
        }
    }
}

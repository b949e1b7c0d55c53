/*
 * Holds a process-wide singleton that forwards rule queries, listeners and edits to a repository
 * obtained from RuleRepositoryProvider. loadRules parses static rules from an XML resource and
 * keeps them locally, so reloadRules can push the same set to the repository again. The rules
 * property returns a copy of the repository's set.
 */
package unnamed

import android.app.Activity
import android.content.Context
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import org.xmlpull.v1.XmlPullParserException

@ApiMarker
class RuleManager private constructor() {
    private val repository: RuleRepository = RuleRepositoryProvider.getRepository()
    private var staticRules: Set<Rule> = emptySet()

    fun fetchRules(consumer: ResultConsumer<List<RuleResult>>) {
        repository.fetchRules(consumer)
    }

    fun reloadRules() {
        repository.setStaticRules(staticRules)
    }

    fun addRule(rule: Rule) {
        repository.addRule(rule)
    }

    private fun setStaticRules(rules: Set<Rule>) {
        staticRules = rules
        repository.setStaticRules(rules)
    }

    fun addRulesListener(activity: Activity, executor: Executor, consumer: ResultConsumer<List<RuleResult>>) {
        repository.addRulesListener(activity, executor, consumer)
    }

    fun removeRule(rule: Rule) {
        repository.removeRule(rule)
    }

    val isEmpty: Boolean
        get() = repository.isEmpty
    val rules: Set<Rule>
        get() = repository.rules.toSet()

    companion object {
        @Volatile
        private var _instance: RuleManager? = null
        private val lock: ReentrantLock = ReentrantLock()
        const val DEBUG: Boolean = false

        @JvmStatic
        val instance : RuleManager
            get(){
                // Double-checked locking: the volatile field lets later calls skip the lock, and
                // the second check inside it stops two threads that both saw null from creating
                // two instances.
                if(_instance == null){
                    lock.lock()
                    try {
                        if(_instance == null){
                            _instance = RuleManager()
                        }
                    }finally {
                        lock.unlock()
                    }
                }
                return _instance!!
            }

        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun loadRules(context: Context, staticRuleResourceId: Int) {
            val parsedRules: Set<Rule>? = RuleXmlParser().parse(context, staticRuleResourceId)
            // A null parse result becomes an empty set, which also clears the static rules in the
            // repository.
            instance.setStaticRules(parsedRules ?: emptySet())
        }
    }
}

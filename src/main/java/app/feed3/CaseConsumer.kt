/*
 * Adapts a Kotlin function to the ConsumerCallback interface, so a lambda can be passed wherever a
 * consumer is expected. accept hands the value to action and drops whatever action returns.
 */
package app.feed3

import de.galvovio.west_ham_united.MainActivity
import app.quiz.QuizFragment
import functions.ConsumerCallback
import app.feed3.ClubSettings as CacheRegistry
import app.teamtab.NewsRetryListener

/**
 * The selector picks a branch in accept but never changes what reaches action. ScoreTracker builds
 * one with selector 0 and an empty lambda to use as its error consumer.
 */
class CaseConsumer(
    val selector: Int,
    val action: (Any?) -> Any?
) : ConsumerCallback<Any?> {

    override fun accept(value: Any?) {
        // Every branch, including else, calls action exactly once with the unchanged value.
        // Selectors 8, 16, 18 and 19 first read a static member into a local.
        when (selector) {
            0 -> { action(value) }
            1 -> { action(value) }
            2 -> { action(value) }
            3 -> { action(value) }
            4 -> { action(value) }
            5 -> { action(value) }
            6 -> { action(value) }
            7 -> { action(value) }
            8 -> {
                val registry = CacheRegistry.instances
                action(value)
            }
            9 -> { action(value) }
            10 -> { action(value) }
            11 -> { action(value) }
            12 -> { action(value) }
            13 -> { action(value) }
            14 -> { action(value) }
            15 -> { action(value) }
            16 -> {
                val index = MainActivity.defaultIndex
                action(value)
            }
            17 -> { action(value) }
            18 -> {
                val index = NewsRetryListener.DEFAULT_INDEX
                action(value)
            }
            19 -> {
                val position = QuizFragment.INITIAL_POSITION
                action(value)
            }
            20 -> { action(value) }
            21 -> { action(value) }
            22 -> { action(value) }
            23 -> { action(value) }
            24 -> { action(value) }
            25 -> { action(value) }
            26 -> { action(value) }
            27 -> { action(value) }
            28 -> { action(value) }
            else -> { action(value) }
        }
    }
}

/*
 * Adapts a Kotlin one-argument function to the ConsumerCallback interface, so code that expects a
 * consumer can feed values into the function. Every id, including ids outside 0 to 28, ends by
 * invoking the wrapped function with the received value. The id picks a branch but does not change
 * the outcome. Five branches first read a static member of another screen class.
 */
package app.feed3

import app.garbefen.GarbeFenFragment
import app.teamtab.NewsRetryListener
import app.quiz.QuizFragment
import app.playerprofile.PlayerStatsFragment
import shop.StoreFragment
import functions.ConsumerCallback

/**
 * The incoming function's parameter type is a star projection, so the constructor widens it to
 * accept Any?. A type mismatch therefore surfaces only when the function is invoked, not at
 * construction.
 */
class ConsumerDelegate(private val id: Int, function1: Function1<*, *>) : ConsumerCallback<Any?> {
    private val function1: Function1<Any?, *>

    init {
        // Unchecked cast: generic arguments are erased at run time, so this never fails here and
        // performs no type check.
        @Suppress("UNCHECKED_CAST")
        this.function1 = function1 as Function1<Any?, *>
    }

    /**
     * Data, including null, is passed unchanged. The function's return value is ignored in every
     * branch.
     */
    public override fun accept(data: Any?) {
        when (id) {
            0 -> {
                function1.invoke(data)
                return
            }
            1 -> {
                function1.invoke(data)
                return
            }
            2 -> {
                function1.invoke(data)
                return
            }
            3 -> {
                function1.invoke(data)
                return
            }
            4 -> {
                function1.invoke(data)
                return
            }
            5 -> {
                function1.invoke(data)
                return
            }
            6 -> {
                function1.invoke(data)
                return
            }
            7 -> {
                function1.invoke(data)
                return
            }
            8 -> {
                function1.invoke(data)
                return
            }
            9 -> {
                function1.invoke(data)
                return
            }
            10 -> {
                function1.invoke(data)
                return
            }
            11 -> {
                function1.invoke(data)
                return
            }
            12 -> {
                function1.invoke(data)
                return
            }
            13 -> {
                function1.invoke(data)
                return
            }
            14 -> {
                function1.invoke(data)
                return
            }
            15 -> {
                // The value read here is not used. The branch then forwards data exactly as the
                // others do.
                GarbeFenFragment.DEFAULT_INDEX
                function1.invoke(data)
                return
            }
            16 -> {
                function1.invoke(data)
                return
            }
            17 -> {
                NewsRetryListener.DEFAULT_VALUE
                function1.invoke(data)
                return
            }
            18 -> {
                PlayerStatsFragment.Factory
                function1.invoke(data)
                return
            }
            19 -> {
                QuizFragment.INITIAL_POSITION
                function1.invoke(data)
                return
            }
            20 -> {
                StoreFragment.DEFAULT_VALUE
                function1.invoke(data)
                return
            }
            21 -> {
                function1.invoke(data)
                return
            }
            22 -> {
                function1.invoke(data)
                return
            }
            23 -> {
                function1.invoke(data)
                return
            }
            24 -> {
                function1.invoke(data)
                return
            }
            25 -> {
                function1.invoke(data)
                return
            }
            26 -> {
                function1.invoke(data)
                return
            }
            27 -> {
                function1.invoke(data)
                return
            }
            28 -> {
                function1.invoke(data)
                return
            }
            else -> {
                // Ids not matched above still forward the data, so no id is rejected or ignored.
                function1.invoke(data)
            }
        }
    }
}

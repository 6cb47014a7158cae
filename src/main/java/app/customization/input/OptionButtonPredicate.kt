/*
 * A predicate that is true only for OptionButtonView instances, including subclasses.
 */
package app.customization.input

object OptionButtonPredicate : Function1<Any?, Boolean> {
    override fun invoke(other: Any?): Boolean = (other is app.customization.input.OptionButtonView)
}

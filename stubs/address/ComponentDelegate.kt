// Stand-in for the Adyen component delegate behind a component's submit button (ButtonDelegate):
// submit() hands the filled-in component on.
package address

interface ComponentDelegate {
    fun submit()
}

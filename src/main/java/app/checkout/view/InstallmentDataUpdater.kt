/*
 * Keeps one fixed InstallmentModel and, each time it is invoked, writes it into the given input
 * data's installment field.
 */
package app.checkout.view

import app.checkout.data.InstallmentInputData

internal class InstallmentDataUpdater(private val input: InstallmentModel) : (InstallmentInputData) -> Unit {

    override fun invoke(data: InstallmentInputData) {
        data.installment = input
    }
}

// Stand-in for the Adyen voucher component's output data (VoucherOutputData): the voucher's reference code.
package voucherdata

class VoucherData(val reference: String?)

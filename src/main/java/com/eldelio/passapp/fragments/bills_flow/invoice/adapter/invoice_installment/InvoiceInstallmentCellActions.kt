/*
 * Declares a type with no members, so implementing it requires no methods.
 */
package com.eldelio.passapp.fragments.bills_flow.invoice.adapter.invoice_installment

interface InvoiceInstallmentCellActions

/*
 * Declares no members; the adapter takes an instance and hands it to every view holder it creates.
 */
package com.eldelio.passapp.fragments.bills_flow.invoice.adapter.invoce_details

interface InvoiceDetailsCellActions

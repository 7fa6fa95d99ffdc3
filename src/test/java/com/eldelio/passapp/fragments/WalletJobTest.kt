package com.eldelio.passapp.fragments

import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.daimajia.swipe.SwipeLayout
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.AddCardActivity
import com.eldelio.passapp.activity.TransactionsActivity
import com.eldelio.passapp.data.api.body.BillBody
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.launcher.Device
import com.eldelio.passapp.testing.ServerRule
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** J18: the wallet, from Home's wallet shortcut, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletJobTest {
    @get:Rule val server = ServerRule()
    private val me = "+201001234567"
    private val device = Device(null, null)

    @Test
    fun topUpWithTheSavedCardThenSendCreditAndSeeBothInTransactions() {
        server.signIn(me)
        device.launch(); device.pass(1500)
        device.tap("open_payment_tv", 1); device.settle()
        assertEquals("500.0 EGP", text(R.id.egpBalanceTV))

        device.tap("chargeBT", 1); device.settle()
        device.fragment<ChargeDialogFragment>().field(R.id.inputLayout).setText("100")
        device.tap("confirmBT", 1); device.settle()
        assertEquals(600.0, BackendServer.balanceOf(me), 0.001)
        assertEquals("600.0 EGP", text(R.id.egpBalanceTV))

        device.tap("transferBT", 1); device.settle()
        val transfer = device.fragment<TransferDialogFragment>()
        transfer.field(R.id.inputLayout).setText("50")
        transfer.field(R.id.mobileNumberInputLayout).setText("+201112223334")
        device.tap("confirmBT", 1); device.settle()
        assertEquals(550.0, BackendServer.balanceOf(me), 0.001)
        assertEquals(170.0, BackendServer.balanceOf("+201112223334"), 0.001)
        assertEquals("550.0 EGP", text(R.id.egpBalanceTV))

        device.tap("transactionsHistoryBT", 1); device.settle()
        assertTrue(device.top() is TransactionsActivity)
        val rows = device.top()!!.window.decorView.texts(R.id.from_to_tv)
        assertEquals("From : Me To : Karim Nabil", rows[0])
        assertEquals("From : Card ending 4242 To : Me", rows[1])
    }

    @Test
    fun aSavedCardIsRemovedThenANewCardIsCheckedAndSaved() {
        server.signIn(me)
        device.launch(); device.pass(1500)
        device.tap("open_payment_tv", 1); device.settle()
        device.tap("chargeBT", 1); device.settle()
        val charge = device.fragment<ChargeDialogFragment>()
        assertEquals(listOf("**** **** **** 4242"), charge.requireView().texts(R.id.cardNumber))
        charge.requireView().all().filterIsInstance<SwipeLayout>().single().open(false)
        device.tap("deleteIV", 1); device.settle()
        device.tap("Delete", 1); device.settle()
        assertEquals(0, BackendServer.records("cards", me).size())
        assertEquals(emptyList<String>(), charge.requireView().texts(R.id.cardNumber))

        charge.field(R.id.inputLayout).setText("100")
        device.tap("confirmBT", 1); device.settle()
        assertEquals("Add a card first", ShadowToast.getTextOfLatestToast())
        val add = device.top() as AddCardActivity
        fun fill(id: Int, text: String) = add.findViewById<TextInputLayout>(id).editText!!.setText(text)
        fill(R.id.cardNumberIL, "4111 1111 1111 1111"); fill(R.id.expirationDateIL, "1229"); fill(R.id.cvvIL, "123")
        fill(R.id.cardHolderNameIL, "Mona Adel")
        device.tap("saveBT", 1); device.settle()
        assertEquals("Enter a valid card number", add.findViewById<TextInputLayout>(R.id.cardNumberIL).error)
        fill(R.id.cardNumberIL, "4111111111111111")
        device.tap("saveBT", 1); device.settle()
        val saved = BackendServer.records("cards", me).single().asJsonObject
        assertEquals(listOf("4111111111111111", "MONA ADEL", "12/29"), listOf("_number", "holder_name", "expiry_date").map { saved[it].asString })
        assertTrue(add.isFinishing)
    }

    @Test
    fun aPaymentRequestIsPaidWhenAcceptedAndNotWhenRejected() {
        server.signIn(me)
        IOObservables.getAPI().billNotify(BillBody("10:T1:coffee", 30, 10L)).toBlocking().first()
        IOObservables.getAPI().billNotify(BillBody("10:T1:juice", 20, 10L)).toBlocking().first()
        device.launch(); device.pass(1500)
        device.tap("notificationIV", 1); device.settle()
        answer("Nile Gym asks you to confirm a payment of 30 EGP", R.id.acceptBT)
        assertEquals(470.0, BackendServer.balanceOf(me), 0.001)
        answer("Nile Gym asks you to confirm a payment of 20 EGP", R.id.rejectBT)
        assertEquals(470.0, BackendServer.balanceOf(me), 0.001)
        device.back(); device.settle()
        device.tap("open_payment_tv", 1); device.settle()
        device.tap("transactionsHistoryBT", 1); device.settle()
        assertEquals(listOf("From : Me To : Nile Gym"), device.top()!!.window.decorView.texts(R.id.from_to_tv).take(1))
    }

    /** Taps accept or reject on the notification row with this text. */
    private fun answer(action: String, button: Int) {
        var row: View = device.top()!!.window.decorView.all().single { it is TextView && it.id == R.id.notificationActionTV && it.text == action }
        while (row.findViewById<View>(button) == null) row = row.parent as View
        row.findViewById<View>(button).performClick()
        device.settle()
    }

    private fun text(id: Int) = device.top()!!.findViewById<TextView>(id).text.toString()
}

/*
 * Exercises the wallet on a Robolectric device: each test signs in, opens Home and goes to the
 * wallet or the notifications. Top-ups, transfers, removing and saving cards, and payment requests
 * are driven through the wallet's dialogs, and each result is checked both on screen and in the
 * server's balances and records. answer finds a notification row by its action text and taps that
 * row's button. text reads a view's text from the top activity.
 */
package com.eldelio.passapp.fragments

import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.daimajia.swipe.SwipeLayout
import com.eldelio.passapp.R
import com.eldelio.passapp.activity.AddCardActivity
import com.eldelio.passapp.activity.HomeActivity
import com.eldelio.passapp.activity.TransactionsActivity
import com.eldelio.passapp.await
import com.eldelio.passapp.data.api.body.BillBody
import com.eldelio.passapp.data.api.observables.IOObservables
import com.eldelio.passapp.expect
import com.eldelio.passapp.launcher.Device
import com.eldelio.passapp.open
import com.eldelio.passapp.start
import com.eldelio.passapp.testing.ServerRule
import com.eldelio.passapp.toastAfter
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet, from Home's wallet shortcut, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletJobTest {
    @get:Rule val server = ServerRule()
    private val me = "+201001234567"
    private val device = Device(null, null)

    @Test
    fun topUpWithTheSavedCardThenSendCreditAndSeeBothInTransactions() {
        server.signIn(me)
        device.start(HomeActivity::class.java)
        device.open("open_payment_tv")
        // The user starts with 500. The top-up of 100 makes 600, and sending 50 leaves 550.
        device.expect("500.0 EGP") { text(R.id.egpBalanceTV) }

        device.open("chargeBT")
        device.await { device.fragment<ChargeDialogFragment>().requireView().texts(R.id.cardNumber).isNotEmpty() } // the saved card, from the server
        device.fragment<ChargeDialogFragment>().field(R.id.inputLayout).setText("100")
        device.open("confirmBT")
        device.expect("600.0 EGP") { text(R.id.egpBalanceTV) }
        assertEquals(600.0, BackendServer.balanceOf(me), 0.001)

        device.open("transferBT")
        val transfer = device.fragment<TransferDialogFragment>()
        transfer.field(R.id.inputLayout).setText("50")
        transfer.field(R.id.mobileNumberInputLayout).setText("+201112223334")
        device.open("confirmBT")
        device.expect("550.0 EGP") { text(R.id.egpBalanceTV) }
        assertEquals(550.0, BackendServer.balanceOf(me), 0.001)
        // The recipient's balance is read from the server to show that the 50 arrived; it ends at
        // 170.
        assertEquals(170.0, BackendServer.balanceOf("+201112223334"), 0.001)

        device.open("transactionsHistoryBT")
        device.await { device.top() is TransactionsActivity }
        assertTrue(device.top() is TransactionsActivity)
        device.expect(listOf("From : Me To : Karim Nabil", "From : Card ending 4242 To : Me")) {
            device.top()!!.window.decorView.texts(R.id.from_to_tv).take(2)
        }
    }

    @Test
    fun aSavedCardIsRemovedThenANewCardIsCheckedAndSaved() {
        server.signIn(me)
        device.start(HomeActivity::class.java)
        device.open("open_payment_tv")
        device.open("chargeBT")
        val charge = device.fragment<ChargeDialogFragment>()
        device.expect(listOf("**** **** **** 4242")) { charge.requireView().texts(R.id.cardNumber) }
        // Exactly one saved card is expected. Its swipe layout is opened without animation so the
        // delete icon can be tapped at once.
        charge.requireView().all().filterIsInstance<SwipeLayout>().single().open(false)
        device.open("deleteIV")
        device.open("Delete")
        device.expect(0) { BackendServer.records("cards", me).size() }
        device.expect(emptyList<String>()) { charge.requireView().texts(R.id.cardNumber) }

        charge.field(R.id.inputLayout).setText("100")
        // With no card left, confirming a top-up shows this toast and then opens the add-card
        // screen.
        assertEquals("Add a card first", device.toastAfter { device.open("confirmBT") })
        device.await { device.top() is AddCardActivity }
        val add = device.top() as AddCardActivity
        fun fill(id: Int, text: String) = add.findViewById<TextInputLayout>(id).editText!!.setText(text)
        fill(R.id.cardNumberIL, "4111 1111 1111 1111"); fill(R.id.expirationDateIL, "1229"); fill(R.id.cvvIL, "123")
        fill(R.id.cardHolderNameIL, "Mona Adel")
        device.open("saveBT")
        // The number typed with spaces is refused with an error on its field. Typed without
        // spaces, it is accepted.
        assertEquals("Enter a valid card number", add.findViewById<TextInputLayout>(R.id.cardNumberIL).error)
        fill(R.id.cardNumberIL, "4111111111111111")
        device.open("saveBT")
        device.await { BackendServer.records("cards", me).size() == 1 && add.isFinishing }
        val saved = BackendServer.records("cards", me).single().asJsonObject
        // The saved card keeps the plain number, upper-cases the holder's name and turns the typed
        // 1229 into 12/29.
        assertEquals(listOf("4111111111111111", "MONA ADEL", "12/29"), listOf("_number", "holder_name", "expiry_date").map { saved[it].asString })
        assertTrue(add.isFinishing)
    }

    @Test
    fun aPaymentRequestIsPaidWhenAcceptedAndNotWhenRejected() {
        server.signIn(me)
        IOObservables.getAPI().billNotify(BillBody("10:T1:coffee", 30, 10L)).toBlocking().first()
        IOObservables.getAPI().billNotify(BillBody("10:T1:juice", 20, 10L)).toBlocking().first()
        device.start(HomeActivity::class.java)
        device.open("notificationIV")
        answer("Nile Gym asks you to confirm a payment of 30 EGP", R.id.acceptBT)
        // Accepting the 30 request takes 500 down to 470. Rejecting the 20 request leaves 470, and
        // only the accepted request appears in the history.
        device.await { BackendServer.balanceOf(me) == 470.0 }
        assertEquals(470.0, BackendServer.balanceOf(me), 0.001)
        answer("Nile Gym asks you to confirm a payment of 20 EGP", R.id.rejectBT)
        assertEquals(470.0, BackendServer.balanceOf(me), 0.001)
        device.back(); device.settle()
        device.open("open_payment_tv")
        device.open("transactionsHistoryBT")
        device.expect(listOf("From : Me To : Nile Gym")) { device.top()!!.window.decorView.texts(R.id.from_to_tv).take(1) }
    }

    /** Taps accept or reject on the notification row with this text. */
    private fun answer(action: String, button: Int) {
        // single needs exactly one text view with this id and text, so each request's text must be
        // unique on screen.
        fun shown() = device.top()!!.window.decorView.all().single { it is TextView && it.id == R.id.notificationActionTV && it.text == action }
        device.await { shown().isShown } // the notifications come from the server
        var row: View = shown()
        // Walks up from the text to the nearest ancestor that holds the button, so the button
        // tapped belongs to this notification and not to another row.
        while (row.findViewById<View>(button) == null) row = row.parent as View
        row.findViewById<View>(button).performClick()
        device.settle()
    }

    private fun text(id: Int) = device.top()!!.findViewById<TextView>(id).text.toString()
}

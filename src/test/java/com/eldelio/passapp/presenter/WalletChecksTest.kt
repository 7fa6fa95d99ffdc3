/*
 * Calls the validation methods of the charge, transfer and add-card presenters directly with
 * strings they should accept or refuse, with no screen or server involved. Each assertion passes
 * the input as its message, so a failure names the string that was judged wrongly.
 */
package com.eldelio.passapp.presenter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The amount, phone and card checks the wallet screens run before they call the server. */
@RunWith(RobolectricTestRunner::class)
class WalletChecksTest {

    @Test
    fun chargeAndTransferTakeWholeAmountsFrom1To9999() {
        // Bound method references let one loop run the same cases against both presenters'
        // validateAmount.
        val checks = listOf<(String) -> Boolean>(ChargePresenter()::validateAmount, TransferPresenter()::validateAmount)
        for (check in checks) {
            listOf("1", "250", "9999").forEach { assertTrue(it, check(it)) }
            // "0250" is refused although its value is in range, so a leading zero fails, and
            // "10000" is the first value above the limit.
            listOf("", "0", "0250", "10000", "12.5", "-5").forEach { assertFalse(it, check(it)) }
        }
    }

    @Test
    fun transferNeedsPlus2And11DigitsWhichAPickedContactIsFlattenedTo() {
        val presenter = TransferPresenter()
        assertTrue(presenter.validateMobile("+201001234567"))
        // Only a plus sign, 2 and eleven more digits with no spaces pass, as in the 13-character
        // "+201001234567"; the spaced, local and one-digit-longer forms fail.
        listOf("+20 100 123 4567", "01001234567", "+2010012345678", "+2").forEach { assertFalse(it, presenter.validateMobile(it)) }
        // formatMobileForView strips the spaces from a picked contact's number, turning "+20 100
        // 123 4567" into a form validateMobile accepts.
        val picked = presenter.formatMobileForView("+20 100 123 4567")
        assertEquals("+201001234567", picked)
        assertTrue(presenter.validateMobile(picked))
    }

    @Test
    fun aCardNeeds16Digits4DigitExpiry3DigitCvvAndALettersOnlyHolder() {
        val presenter = AddCardPresenter()
        // Spaces around the card number are accepted but spaces inside it are not, and 15 or 17
        // digits fail.
        assertTrue(presenter.validateCardNumber(" 4242424242424242 "))
        listOf("4242 4242 4242 4242", "424242424242424", "42424242424242424").forEach { assertFalse(it, presenter.validateCardNumber(it)) }
        assertTrue(presenter.validateExpiryDate("1229"))
        // The expiry must be four digits with no separator, so "12/29" and "129" fail.
        listOf("12/29", "129").forEach { assertFalse(it, presenter.validateExpiryDate(it)) }
        assertTrue(presenter.validateCvv("123"))
        listOf("12", "1234", "abc").forEach { assertFalse(it, presenter.validateCvv(it)) }
        // Holder names may hold letters and spaces, a trailing space included, and two letters are
        // enough; a single letter, a digit, a hyphen or a lone space fail.
        listOf("Mona Adel", "MONA ADEL ", "al").forEach { assertTrue(it, presenter.validateHolderName(it)) }
        listOf("M", "Mona2", "Mona-Adel", " ").forEach { assertFalse(it, presenter.validateHolderName(it)) }
    }
}

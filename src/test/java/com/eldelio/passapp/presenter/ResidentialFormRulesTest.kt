/*
 * Drives the validateData checks of three residential presenters by setting fields one at a time
 * and asserting that the result turns true only once the last required field is set. The visitor
 * invitation and rental cases also show that a date left unset still counts as missing.
 */
package com.eldelio.passapp.presenter

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What a residential invitation, family member or rental form needs before it is sent. */
@RunWith(RobolectricTestRunner::class)
class ResidentialFormRulesTest {

    @Test
    fun aVisitorInvitationNeedsPhoneNameCountAndAPickedDate() {
        val presenter = ResidentialInvitePresenter()
        presenter.setVisitorPhoneNumber("01223334445")
        presenter.setVisitorName("Salma")
        // numberOfVisitors is a holder whose value is set directly; "2" satisfies the count, and
        // setting it back to "" at the end makes validation fail again.
        presenter.numberOfVisitors!!.value = "2"
        assertFalse("the date is still the placeholder", presenter.validateData())
        // With phone, name and count already set, picking a start date is the one change that
        // makes the invitation valid.
        presenter.setStartDate("2030/1/15")
        assertTrue(presenter.validateData())
        presenter.numberOfVisitors!!.value = ""
        assertFalse(presenter.validateData())
    }

    @Test
    fun aFamilyMemberNeedsPhoneNameNationalIdAndRelation() {
        val presenter = InvitationFamilyMemberPresenter()
        presenter.setVisitorPhoneNumber("01223334445")
        presenter.setVisitorName("Salma")
        presenter.setVisitorNationalId("29001011234567")
        assertFalse(presenter.validateData())
        // The relation is the last missing field; phone, name and national ID alone are not
        // enough.
        presenter.setRelation("Sister")
        assertTrue(presenter.validateData())
    }

    @Test
    fun aRentalNeedsBothDatesBothIdPhotosAPhoneAndEveryTenantsName() {
        val presenter = ResidentialInviteRentalPresenter()
        presenter.setVisitorPhoneNumber("01223334445")
        presenter.frontId.value = "front.jpg"
        presenter.backId.value = "back.jpg"
        presenter.setStartDate("2030-1-15")
        // The names come as an array with one slot per tenant, and a null slot counts as a tenant
        // without a name.
        presenter.setVisitorName(arrayOf("Salma", null))
        assertFalse("the end date is still the placeholder", presenter.validateData())
        presenter.setEndDate("2030-1-20")
        assertFalse("a tenant has no name", presenter.validateData())
        presenter.setVisitorName(arrayOf("Salma", "Omar"))
        assertTrue(presenter.validateData())
        // Removing the back ID photo alone makes validation fail again, even with every other
        // field set.
        presenter.backId.value = null
        assertFalse(presenter.validateData())
    }
}

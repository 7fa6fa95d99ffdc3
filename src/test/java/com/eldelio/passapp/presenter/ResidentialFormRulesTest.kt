package com.eldelio.passapp.presenter

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What a residential invitation form needs before it is sent (handed to jobs-e with J15). */
@RunWith(RobolectricTestRunner::class)
class ResidentialFormRulesTest {

    @Test
    fun aVisitorInvitationNeedsPhoneNameCountAndAPickedDate() {
        val presenter = ResidentialInvitePresenter()
        presenter.setVisitorPhoneNumber("01223334445")
        presenter.setVisitorName("Salma")
        presenter.numberOfVisitors!!.value = "2"
        assertFalse("the date is still the placeholder", presenter.validateData())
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
        presenter.setRelation("Sister")
        assertTrue(presenter.validateData())
    }
}

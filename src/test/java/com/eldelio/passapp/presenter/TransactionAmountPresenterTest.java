package com.eldelio.passapp.presenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The amount a user pays a merchant is a whole number from 1 to 99999, as typed. */
public class TransactionAmountPresenterTest {
    private final TransactionAmountPresenter presenter = new TransactionAmountPresenter();

    @Test
    public void onlyWholeAmountsFrom1To99999WithoutLeadingZeroPass() {
        assertTrue(presenter.validateInputs("1"));
        assertTrue(presenter.validateInputs("99999"));
        for (String refused : new String[]{"", "0", "0250", "100000", "12.5", "-5", "1 0"}) {
            assertFalse(refused, presenter.validateInputs(refused));
        }
    }
}

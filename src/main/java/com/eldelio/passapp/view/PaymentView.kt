/*
 * Payment view that declares no members beyond those it inherits from IView.
 */
package com.eldelio.passapp.view

interface PaymentView : IView

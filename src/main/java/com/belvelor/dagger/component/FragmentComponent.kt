/*
 * Dagger subcomponent that field-injects fragments and dialogs. It is derived from the current
 * ActivityComponent with a FragmentModule wrapping the given Fragment, so it sees application,
 * activity and ScopeFragment bindings. The companion stores one component for the whole process.
 * Its init reads ActivityComponent.get, so an activity must have initialized its component first.
 * Each init overwrites the stored component, leaving get to return the component of the last
 * initialized fragment.
 */
package com.belvelor.dagger.component

import androidx.fragment.app.Fragment

import com.belvelor.dagger.ScopeFragment
import com.belvelor.dagger.module.FragmentModule
import com.eldelio.passapp.fragments.AccessPointFragment
import com.eldelio.passapp.fragments.AddIdentityDialogFragment
import com.eldelio.passapp.fragments.BalanceCardFragment
import com.eldelio.passapp.fragments.BluetoothCardFragment
import com.eldelio.passapp.fragments.ChargeDialogFragment
import com.eldelio.passapp.fragments.CloneInviteFragment
import com.eldelio.passapp.fragments.EmptyIdentityFragment
import com.eldelio.passapp.fragments.FinalHomeFragment
import com.eldelio.passapp.fragments.HomeFragment
import com.eldelio.passapp.fragments.IdentitiesListFragment
import com.eldelio.passapp.fragments.IdentityCardFragment
import com.eldelio.passapp.fragments.IdentityDetailsDialogFragment
import com.eldelio.passapp.fragments.ManagedPassDetailsFragment
import com.eldelio.passapp.fragments.MapFragment
import com.eldelio.passapp.fragments.NotificationFragment
import com.eldelio.passapp.fragments.PassCardFragment
import com.eldelio.passapp.fragments.PassesFragment
import com.eldelio.passapp.fragments.PaymentFragment
import com.eldelio.passapp.fragments.PaymentMethodsFragment
import com.eldelio.passapp.fragments.SetProfileFragment
import com.eldelio.passapp.fragments.StoreConfirmationBottomSheetDialog
import com.eldelio.passapp.fragments.StoresListFragment
import com.eldelio.passapp.fragments.TransactionIdentityScanFragment
import com.eldelio.passapp.fragments.TransferDialogFragment
import com.eldelio.passapp.fragments.base.BaseFragment
import com.eldelio.passapp.fragments.bills_flow.invoice.PayInvoiceFragment
import com.eldelio.passscan.fragment.dialog.base.BasePassScanFragmentDialog

import dagger.Subcomponent

/**
 * An injector that allows for the resolving of dependencies of immediate interest to an
 * [androidx.fragment.app.Fragment].
 */
@ScopeFragment
@Subcomponent(modules = [(FragmentModule::class)])
interface FragmentComponent {

    fun inject(fragment: AccessPointFragment)
    fun inject(fragment: AddIdentityDialogFragment)
    fun inject(fragment: BalanceCardFragment)
    fun inject(fragment: BluetoothCardFragment)
    fun inject(fragment: ChargeDialogFragment)
    fun inject(fragment: CloneInviteFragment)
    fun inject(fragment: EmptyIdentityFragment)
    fun inject(fragment: FinalHomeFragment)
    fun inject(fragment: HomeFragment)
    fun inject(fragment: IdentitiesListFragment)
    fun inject(fragment: IdentityCardFragment)
    fun inject(fragment: IdentityDetailsDialogFragment)
    fun inject(fragment: ManagedPassDetailsFragment)
    fun inject(fragment: MapFragment)
    fun inject(fragment: NotificationFragment)
    fun inject(fragment: PassCardFragment)
    fun inject(fragment: PassesFragment)
    fun inject(fragment: PaymentFragment)
    fun inject(fragment: PaymentMethodsFragment)
    fun inject(fragment: SetProfileFragment)
    fun inject(fragment: StoreConfirmationBottomSheetDialog)
    fun inject(fragment: StoresListFragment)
    fun inject(fragment: TransactionIdentityScanFragment)
    fun inject(fragment: TransferDialogFragment)

    /**
     * Used when the argument is typed as BaseFragment, in which case only BaseFragment's members
     * and those of its supertypes are injected, not the subclass's.
     */
    fun inject(fragment: BaseFragment)
    fun inject(fragment: PayInvoiceFragment)
    /**
     * The same rule applies here, so a subclass passed under this type gets only the base dialog's
     * members.
     */
    fun inject(fragment: BasePassScanFragmentDialog)

    companion object {
        // lateinit, so get before the first init throws UninitializedPropertyAccessException.
        private lateinit var component: FragmentComponent

        fun get(): FragmentComponent {
            return component
        }

        fun init(fragment: Fragment): FragmentComponent {
            // The fragment's component hangs off whichever activity called ActivityComponent.init
            // last, which need not be the fragment's own host activity.
            component = ActivityComponent.get().plus(FragmentModule(fragment))
            // Returning the component lets the caller inject right away without a separate get.
            return component
        }
    }
}

/*
 * Dagger subcomponent that field-injects activities. It is created under ApplicationComponent with
 * an ActivityModule wrapping a given BaseActivity, so those activities see both the
 * application-wide bindings and ActivityModule's bindings scoped by ScopeActivity. Its companion
 * keeps one instance for the whole process. ApplicationComponent.init must have run before init
 * here, and each init replaces the stored component, so get returns the component of whichever
 * activity initialized last. The plus operator derives FragmentComponent from this component,
 * which FragmentComponent.init does through get.
 */
package com.belvelor.dagger.component

import com.belvelor.dagger.ScopeActivity
import com.belvelor.dagger.module.ActivityModule
import com.belvelor.dagger.module.FragmentModule
import com.eldelio.passapp.activity.AddFamilyMembersActivity
import com.eldelio.passapp.activity.AddIdentity
import com.eldelio.passapp.activity.ArchivedPassesActivity
import com.eldelio.passapp.activity.CardCollapsingActivity
import com.eldelio.passapp.activity.ConfigurationActivity
import com.eldelio.passapp.activity.EventActivity
import com.eldelio.passapp.activity.FinishRegisterActivity
import com.eldelio.passapp.activity.HomeActivity
import com.eldelio.passapp.activity.IdentityUploadImgActivity
import com.eldelio.passapp.activity.IdentityVerificationActivity
import com.eldelio.passapp.activity.MembershipFrontActivity
import com.eldelio.passapp.activity.MyIdentities
import com.eldelio.passapp.activity.NotificationsActivity
import com.eldelio.passapp.activity.PassDetailsActivity
import com.eldelio.passapp.activity.PassSettingsActivity
import com.eldelio.passapp.activity.PersonalInfoActivity
import com.eldelio.passapp.activity.ResidentialInviteActivity
import com.eldelio.passapp.activity.ResidentialInviteFamilyActivity
import com.eldelio.passapp.activity.ResidentialInviteRentalActivity
import com.eldelio.passapp.activity.ResidentialInvitesMangerActivity
import com.eldelio.passapp.activity.ShowIDsActivity
import com.eldelio.passapp.activity.SignUpFormActivity
import com.eldelio.passapp.activity.SplashActivity
import com.eldelio.passapp.activity.TransactionsActivity
import com.eldelio.passapp.activity.UnitInfoActivity
import com.eldelio.passapp.activity.VerificationActivity
import com.eldelio.passapp.activity.base.BaseActivity
import com.eldelio.passapp.activity.bill_flow.BillsFlowActivity
import com.eldelio.passscan.activity.ScanActivity

import dagger.Subcomponent

/**
 * An injector that allows for the resolving of dependencies of immediate interest to an
 * [android.app.Activity].
 */
@ScopeActivity
@Subcomponent(modules = [(ActivityModule::class)])
interface ActivityComponent {

    fun inject(activity: AddFamilyMembersActivity)
    fun inject(activity: AddIdentity)
    fun inject(activity: ArchivedPassesActivity)
    fun inject(activity: CardCollapsingActivity)
    fun inject(activity: ConfigurationActivity)
    fun inject(activity: EventActivity)
    fun inject(activity: FinishRegisterActivity)
    fun inject(activity: HomeActivity)
    fun inject(activity: IdentityUploadImgActivity)
    fun inject(activity: IdentityVerificationActivity)
    fun inject(activity: MembershipFrontActivity)
    fun inject(activity: MyIdentities)
    fun inject(activity: NotificationsActivity)
    fun inject(activity: PassDetailsActivity)
    fun inject(activity: PassSettingsActivity)
    fun inject(activity: PersonalInfoActivity)
    fun inject(activity: ResidentialInviteActivity)
    fun inject(activity: ResidentialInviteFamilyActivity)
    fun inject(activity: ResidentialInviteRentalActivity)
    fun inject(activity: ResidentialInvitesMangerActivity)
    fun inject(activity: ShowIDsActivity)
    fun inject(activity: SignUpFormActivity)
    fun inject(activity: SplashActivity)
    fun inject(activity: TransactionsActivity)
    fun inject(activity: UnitInfoActivity)
    fun inject(activity: VerificationActivity)

    /**
     * Chosen when the argument is typed as BaseActivity, in which case only members declared on
     * BaseActivity and its supertypes are injected, not those added by the subclass.
     */
    fun inject(activity: BaseActivity)
    fun inject(activity: BillsFlowActivity)
    fun inject(activity: ScanActivity)

    /**
     *******************************************************************************************************
     ******************************************** Plus Methods *********************************************
     *******************************************************************************************************
     */
    operator fun plus(fragmentModule: FragmentModule): FragmentComponent


    companion object {
        /**
         * Shared by every caller of get, and lateinit, so reading it before init throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var component: ActivityComponent

        fun get(): ActivityComponent {
            return component
        }

        /**
         * Builds a new subcomponent on each call, so bindings scoped by ScopeActivity start fresh,
         * and the previous component is dropped from this holder.
         */
        fun init(activity: BaseActivity): ActivityComponent {
            // ApplicationComponent.get throws unless ApplicationComponent.init ran first, and the
            // activity reaches the graph through the ActivityModule built here.
            component = ApplicationComponent.get().plus(ActivityModule(activity))
            return component
        }
    }
}

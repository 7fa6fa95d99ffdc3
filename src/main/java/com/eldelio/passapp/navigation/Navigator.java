/*
 * Holds screen navigation as static helpers. Most methods build an Intent for a target activity,
 * attach extras under string keys that the receiving screen reads back, and start it. They start
 * it either plainly through a Context, or for a result through an Activity or Fragment with a
 * fixed or caller-supplied request code. A few helpers differ: logout wipes local session state
 * before returning to verification, navigateToStoreBottomSheetDialog and
 * navigateToPayment(Context, int) show fragments instead of activities, and openLink and
 * navigateToMap send implicit ACTION_VIEW intents to other apps. The class keeps no state, so its
 * methods can be called in any order.
 */
package com.eldelio.passapp.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.eldelio.passapp.activity.AddCardActivity;
import com.eldelio.passapp.activity.AddFamilyMembersActivity;
import com.eldelio.passapp.activity.AddIdentity;
import com.eldelio.passapp.activity.ArchivedPassesActivity;
import com.eldelio.passapp.activity.CardCollapsingActivity;
import com.eldelio.passapp.activity.CloneInviteActivity;
import com.eldelio.passapp.activity.CloneInviteSelectContacsActivity;
import com.eldelio.passapp.activity.ConfigurationActivity;
import com.eldelio.passapp.activity.CustomCameraActivity;
import com.eldelio.passapp.activity.EventActivity;
import com.eldelio.passapp.activity.FinishRegisterActivity;
import com.eldelio.passapp.activity.HomeActivity;
import com.eldelio.passapp.activity.IdentityUploadImgActivity;
import com.eldelio.passapp.activity.IdentityVerificationActivity;
import com.eldelio.passapp.activity.InvitationAcessActivity;
import com.eldelio.passapp.activity.InvitationFamilyMeberActivity;
import com.eldelio.passapp.activity.ManagePassActivity;
import com.eldelio.passapp.activity.ManageSharedPassesActivity;
import com.eldelio.passapp.activity.MembershipFrontActivity;
import com.eldelio.passapp.activity.NotificationsActivity;
import com.eldelio.passapp.activity.PassDetailsActivity;
import com.eldelio.passapp.activity.PassSettingsActivity;
import com.eldelio.passapp.activity.PersonalInfoActivity;
import com.eldelio.passapp.activity.PhotoViewActivity;
import com.eldelio.passapp.activity.QRLoginActivity;
import com.eldelio.passapp.activity.ResidentialInviteActivity;
import com.eldelio.passapp.activity.ResidentialInviteFamilyActivity;
import com.eldelio.passapp.activity.ResidentialInviteRentalActivity;
import com.eldelio.passapp.activity.ResidentialInvitesMangerActivity;
import com.eldelio.passapp.activity.ScannedPassDetailsActivity;
import com.eldelio.passapp.activity.SetProfileActivity;
import com.eldelio.passapp.activity.ShowIDsActivity;
import com.eldelio.passapp.activity.SignUpFormActivity;
import com.eldelio.passapp.activity.TransactionsActivity;
import com.eldelio.passapp.activity.TransferActivity;
import com.eldelio.passapp.activity.UnitInfoActivity;
import com.eldelio.passapp.activity.VerificationActivity;
import com.eldelio.passapp.activity.WebViewActivity;
import com.eldelio.passapp.activity.bill_flow.BillsFlowActivity;
import com.eldelio.passapp.bluetooth.MyBluetoothService;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.data.model.PassScanResult;
import com.eldelio.passapp.data.model.Store;
import com.eldelio.passapp.enums.IDType;
import com.eldelio.passapp.fragments.PaymentFragment;
import com.eldelio.passapp.fragments.StoreResultBottomSheetDialog;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.AppUtils;
import com.eldelio.passapp.utils.PassUtils;
import com.eldelio.passapp.utils.SharedPreferencesUtil;
import com.eldelio.passscan.activity.PassScanActivity;
import com.eldelio.passscan.activity.ScanActivity;
import com.eldelio.passscan.model.Project;
import com.eldelio.passscan.model.Template;

import java.util.Locale;

public class Navigator {

    /**
     * Extra key under which navigateToCustomCameraActivity also passes its request code, so the
     * started screen can read the same code it was launched with.
     */
    public static final String REQUEST_CODE_KEY = "requestCode";

    /**
     * Tears down the signed-in state in a fixed order: preferences and all security keys are
     * cleared, the Bluetooth service is stopped, new pass ID keys are created and registered, then
     * the cache manager is cleared and the cache.db database file deleted. Key creation must stay
     * after removeAllKeys, or the removal would also delete the new keys.
     */
    public static void logout(Context context, SecurityHelper securityHelper, SharedPreferencesUtil sharedPreferencesUtil, DBCacheManager dbCacheManager) {
        sharedPreferencesUtil.clearAllData();
        securityHelper.removeAllKeys();
        MyBluetoothService.Stop(context);
        securityHelper.createAndRegisterPassIDKeys();
        dbCacheManager.clearAllData();
        context.deleteDatabase("cache.db");
        // The verification screen is started only when AppUtils.isActivityRunning reports true;
        // otherwise the wipe happens with no change on screen.
        if (AppUtils.isActivityRunning(context)) {
            Intent intent = new Intent(context, VerificationActivity.class);
            // NEW_TASK lets a non-Activity context start the screen, and with CLEAR_TASK the
            // existing task is discarded, so Back cannot return to screens from the signed-in
            // session.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    public static void navigateToVerificationScreen(Context context) {

        Intent intent = new Intent(context, VerificationActivity.class);

        context.startActivity(intent);
    }


    public static void navigateToSignUp(Context context, String phoneNumber) {

        Intent intent = new Intent(context, SignUpFormActivity.class);

        intent.putExtra(phoneNumber, "");

        context.startActivity(intent);
    }

    public static void navigateToHomeScreen(Context context) {

        Intent intent = new Intent(context, HomeActivity.class);

        context.startActivity(intent);
    }

    /**
     * Same target as navigateToHomeScreen, plus a passes_fragment extra whose key and value are
     * the same string; the plain overload sends no extras at all.
     */
    public static void navigateToHomeScreenPassesFragment(Context context) {

        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("passes_fragment", "passes_fragment");
        context.startActivity(intent);
    }


    /**
     * Status and message travel as fragment arguments rather than constructor parameters, so they
     * survive the dialog being recreated; the null tag means the sheet cannot be found again by
     * tag through the FragmentManager.
     */
    public static void navigateToStoreBottomSheetDialog(FragmentManager fragmentManager, String status, String message) {
        Bundle args = new Bundle();
        args.putString("status", status);
        args.putString("message", message);

        StoreResultBottomSheetDialog storeResultBottomSheetDialog = new StoreResultBottomSheetDialog();
        storeResultBottomSheetDialog.setArguments(args);
        storeResultBottomSheetDialog.show(fragmentManager, null);
    }

    /**
     * Starts AddIdentity for result with request code 900. When a fragment is given, it launches
     * from the fragment so that fragment's onActivityResult gets the result; otherwise it launches
     * from the activity, which must then be non-null.
     */
    public static void navigateToAddIdentityScreen(Activity activity, Fragment fragment, int identityId, IDType idType, boolean firstIdentity) {

        Intent intent = new Intent(activity, AddIdentity.class);
        // The int id is widened to long, so the receiver has to read it with getLongExtra. The
        // enum travels as its ordinal (the first IDType constant is 0), so reordering IDType
        // constants changes which type the receiver decodes.
        intent.putExtra("IDENTITY_ID_KEY", (long) identityId);
        intent.putExtra("ID_TYPE_KEY", idType.ordinal());
        intent.putExtra("FIRST_IDENTITY_KEY", firstIdentity);

        if (fragment != null)
            fragment.startActivityForResult(intent, 900);
        else
            activity.startActivityForResult(intent, 900);

        // Debug log of the same three values, tab-separated, for example 5, 1 and true for id 5,
        // the second IDType constant and a first identity.
        Log.d("logs_intent", identityId + "\t" + idType.ordinal() + "\t" + firstIdentity);
    }

    /**
     * This and the registration screens after it all take one int under the key theme, passed
     * through unchanged from the caller.
     */
    public static void navigateToIdentityUploadImg(Context context, int theme) {

        Intent intent = new Intent(context, IdentityUploadImgActivity.class);
        intent.putExtra("theme", theme);
        context.startActivity(intent);
    }

    public static void navigateToIdentityVerification(Context context, int theme) {

        Intent intent = new Intent(context, IdentityVerificationActivity.class);
        intent.putExtra("theme", theme);
        context.startActivity(intent);
    }

    public static void navigateToPersonalInfo(Context context, int theme) {

        Intent intent = new Intent(context, PersonalInfoActivity.class);
        intent.putExtra("theme", theme);
        context.startActivity(intent);
    }

    public static void navigateToUnitInfo(Context context, int theme) {

        Intent intent = new Intent(context, UnitInfoActivity.class);
        intent.putExtra("theme", theme);
        context.startActivity(intent);
    }

    public static void navigateToFinishRegister(Context context, int theme) {

        Intent intent = new Intent(context, FinishRegisterActivity.class);
        intent.putExtra("theme", theme);
        context.startActivity(intent);

    }

    public static void navigateToInvitationAcess(Context context, int theme) {

        Intent intent = new Intent(context, InvitationAcessActivity.class);
        intent.putExtra("theme", theme);
        context.startActivity(intent);

    }

    public static void navigateToInvitationAcessFamilyMember(Context context, int theme) {

        Intent intent = new Intent(context, InvitationFamilyMeberActivity.class);
        intent.putExtra("theme", theme);
        context.startActivity(intent);

    }


    /**
     * The profile helpers all open SetProfileActivity and differ only in the SET_PROFILE_MODE int:
     * 0 here and in navigateToCompleteProfileScreen, 2 in navigateToPasses and 1 in
     * navigateToPayment(Context).
     */
    public static void navigateToSetProfileScreen(Context context) {

        Intent intent = new Intent(context, SetProfileActivity.class);
        intent.putExtra("SET_PROFILE_MODE", 0);
        context.startActivity(intent);
    }

    public static void navigateToCompleteProfileScreen(Context context) {

        Intent intent = new Intent(context, SetProfileActivity.class);
        intent.putExtra("SET_PROFILE_MODE", 0);
        context.startActivity(intent);
    }

    public static void navigateToPasses(Context context) {

        Intent intent = new Intent(context, SetProfileActivity.class);
        intent.putExtra("SET_PROFILE_MODE", 2);
        context.startActivity(intent);
    }

    public static void navigateToPayment(Context context) {

        Intent intent = new Intent(context, SetProfileActivity.class);
        intent.putExtra("SET_PROFILE_MODE", 1);
        context.startActivity(intent);
    }

    public static void navigateToQRLoginScreen(Context context) {

        Intent intent = new Intent(context, QRLoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Front and back image URLs go as string extras under extras.front_id and extras.back_id;
     * either may be null, since nothing here checks them.
     */
    public static void navigateToShowIds(Context context, String frontIdUrl, String backIdUrl) {

        Intent intent = new Intent(context, ShowIDsActivity.class);
        intent.putExtra("extras.front_id", frontIdUrl);
        intent.putExtra("extras.back_id", backIdUrl);
        context.startActivity(intent);
    }

    /**
     * Pass goes under extras.pass, the key most pass screens in this class share, and the screen
     * is started for result with request code 100, the same code navigateToManageSelectedPass
     * uses.
     */
    public static void navigateToPassSettings(Activity activity, Pass pass) {

        Intent intent = new Intent(activity, PassSettingsActivity.class);

        intent.putExtra("extras.pass", pass);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * Takes an Activity, but the start is a plain startActivity, so no result comes back.
     */
    public static void navigateToTransactionsScreen(Activity activity) {

        activity.startActivity(new Intent(activity, TransactionsActivity.class));
    }

    /**
     * Opens pass details by id under extras.pass_id as a long; the FromStore overloads open the
     * same screen with a whole Pass under extras.pass instead, and all three send the mode under
     * extras.mode.
     */
    public static void navigateToSingleTicketScreen(Context context, long passId, int mode) {

        Intent intent = new Intent(context, PassDetailsActivity.class);
        intent.putExtra("extras.pass_id", passId);
        intent.putExtra("extras.mode", mode);
        // The id is logged at error level; appending an empty string turns it into text, for
        // example 42 becomes "42".
        Log.e("EXTRA_PASS_ID", passId +"");
        context.startActivity(intent);
    }

    public static void navigateToSingleTicketScreenFromStore(Context context, Pass pass, int mode) {

        Intent intent = new Intent(context, PassDetailsActivity.class);
        intent.putExtra("extras.pass", pass);
        intent.putExtra("extras.mode", mode);
        context.startActivity(intent);
    }

    /**
     * The store is first turned into a pass template by PassUtils.prepareStorePassTemplate, so the
     * same details screen shows it under the same extras.pass key as the Pass overload.
     */
    public static void navigateToSingleTicketScreenFromStore(Context context, Store store, int mode) {

        Intent intent = new Intent(context, PassDetailsActivity.class);
        intent.putExtra("extras.pass", PassUtils.prepareStorePassTemplate(store));
        intent.putExtra("extras.mode", mode);
        context.startActivity(intent);
    }

    public static void navigateToNotifications(Context context) {

        context.startActivity(new Intent(context, NotificationsActivity.class));
    }

    public static void navigateToConfigureReaderScreen(Context context) {

        context.startActivity(new Intent(context, ConfigurationActivity.class));
    }

    // navigate to add card activity
    public static void navigateToAddCard(Activity activity, Fragment fragment, int requestCode) {

        Intent intent = new Intent(activity, AddCardActivity.class);

        // Same fragment-or-activity rule as navigateToAddIdentityScreen, but the caller supplies
        // the request code and no extras are sent.
        if (fragment != null)
            fragment.startActivityForResult(intent, requestCode);
        else
            activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens with a plain Context start, so unlike navigateToManageSelectedPass no result comes
     * back to the caller.
     */
    public static void navigateToManagePasses(Context context, Pass pass) {
        Intent intent = new Intent(context, ManageSharedPassesActivity.class);
        intent.putExtra("extras.pass", pass);
        context.startActivity(intent);
    }

    /**
     * The history mode goes under extras.history_mode next to the pass, and the result comes back
     * with request code 100.
     */
    public static void navigateToManageSelectedPass(Activity activity, Pass pass, int historyMode) {
        Intent intent = new Intent(activity, ManagePassActivity.class);
        intent.putExtra("extras.pass", pass);
        intent.putExtra("extras.history_mode", historyMode);
        activity.startActivityForResult(intent, 100);
    }

    /**
     * The request code is used twice, as the extra under REQUEST_CODE_KEY and as the code for
     * startActivityForResult; for example, 7 appears in both places, so the result arrives under
     * the same code the camera screen was given.
     */
    public static void navigateToCustomCameraActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, CustomCameraActivity.class);
        intent.putExtra(REQUEST_CODE_KEY, requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void navigateToPassScan(Context context) {
        context.startActivity(new Intent(context, PassScanActivity.class));
    }

    public static void navigateToArchivedPasses(Context context){
        context.startActivity(new Intent(context, ArchivedPassesActivity.class));
    }

    /**
     * resolveActivity returns null when no installed app can handle the URL; in that case nothing
     * happens, instead of startActivity throwing ActivityNotFoundException.
     */
    public static void openLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Starts the transfer screen without a request code, so the caller gets no result.
     */
    public static void navigateToTransferPassScreen(Activity activity, Pass pass) {
        Intent intent = new Intent(activity, TransferActivity.class);
        intent.putExtra("extras.pass", pass);
        activity.startActivity(intent);
    }

    /**
     * The title goes under extras.title and assetFileName is sent as an int under
     * extras.asset_file_name.
     */
    public static void navigateToTermsAndConditionsActivity(Context context,String title, int assetFileName) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("extras.title", title);
        intent.putExtra("extras.asset_file_name", assetFileName);
        context.startActivity(intent);
    }

    /**
     * Overload of navigateToHomeScreen that carries a pass id as a long under qrPassId.
     */
    public static void navigateToHomeScreen(Context context, long qrPassId) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("qrPassId", qrPassId);
        context.startActivity(intent);
    }

    /**
     * The share value is an int under extras.share, sent next to the pass under extras.pass.
     */
    public static void navigateToCloneInviteScreen(Activity activity, Pass pass, int share) {
        Intent intent = new Intent(activity, CloneInviteActivity.class);
        intent.putExtra("extras.share", share);
        intent.putExtra("extras.pass", pass);
        activity.startActivity(intent);
    }

    /**
     * Precondition: context must be a FragmentActivity, or the cast throws ClassCastException. The
     * PaymentFragment replaces whatever sits in containerId, and the transaction goes on the back
     * stack so Back restores the previous fragment. commit throws IllegalStateException if called
     * after the activity has saved its state.
     */
    public static void navigateToPayment(Context context, int containerId) {
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .replace(containerId, new PaymentFragment())
                .addToBackStack(null)
                .commit();
    }

    public static void navigateToEventActivity(Context context, Pass pass) {
        Intent intent = new Intent(context, EventActivity.class);
        intent.putExtra("extras.pass", pass);
        context.startActivity(intent);
    }


    /**
     * Only the pass id is sent here, as a long under extras.pass_id; the family variant below
     * sends both the id and the full pass.
     */
    public static void navigateToResidentialInvitePassManager(Context context, long passId) {
        Intent intent = new Intent(context, ResidentialInvitesMangerActivity.class);
        intent.putExtra("extras.pass_id", passId);
        context.startActivity(intent);
    }

    public static void navigateToMemberShipActivity(Context context, Pass pass) {
        Intent intent = new Intent(context, MembershipFrontActivity.class);
        intent.putExtra("extras.pass", pass);
        context.startActivity(intent);
    }

    public static void navigateToResidentialInvitePass(Context context, Pass pass) {
        Intent intent = new Intent(context, ResidentialInviteActivity.class);
        intent.putExtra("extras.pass", pass);
        context.startActivity(intent);
    }

    /**
     * Sends the id under extras.pass_id and the full pass under extras.pass.
     */
    public static void navigateToResidentialInviteFamilyPass(Context context, long passId, Pass pass) {
        Intent intent = new Intent(context, ResidentialInviteFamilyActivity.class);
        intent.putExtra("extras.pass_id", passId);
        intent.putExtra("extras.pass", pass);
        context.startActivity(intent);
    }

    public static void navigateToResidentialRental(Context context, Pass pass) {
        Intent intent = new Intent(context, ResidentialInviteRentalActivity.class);
        intent.putExtra("extras.pass", pass);
        context.startActivity(intent);
    }

    /**
     * Started for result with request code 999; the quota is an int and the quota type a string,
     * under extras.quota and extras.quota_type.
     */
    public static void navigateToSelectContactsForSharing(Activity activity, int quota, String quotaType) {
        Intent intent = new Intent(activity, CloneInviteSelectContacsActivity.class);
        intent.putExtra("extras.quota", quota);
        intent.putExtra("extras.quota_type", quotaType);
        activity.startActivityForResult(intent, 999);
    }

    /**
     * The parameter is typed as ResidentialInviteFamilyActivity, so only that screen can call
     * this; the result comes back under request code 1.
     */
    public static void navigateToFamilyInvitePassManager(ResidentialInviteFamilyActivity activity, Pass pass) {
        Intent intent = new Intent(activity, AddFamilyMembersActivity.class);
        intent.putExtra("extras.pass", pass);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Locale.ENGLISH forces a dot as the decimal separator; with a comma locale the URI would read
     * geo:30,500000,31,250000. %f prints six decimals, so 30.5 and 31.25 become
     * geo:30.500000,31.250000.
     */
    public static void navigateToMap(Context context, double lastLatitude, double lastLongitude) {
        String geoUri = String.format(Locale.ENGLISH, "geo:%f,%f", lastLatitude, lastLongitude);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
        context.startActivity(mapIntent);
    }

    /**
     * The Project goes under extras.permission; the overload below also adds the event Template
     * under extras.event.
     */
    public static void navigateToScanActivity(Context context, Project project) {
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra("extras.permission", project);
        context.startActivity(intent);
    }

    public static void navigateToScanActivity(Context context, Project project, Template eventTemplate) {
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra("extras.permission", project);
        intent.putExtra("extras.event", eventTemplate);
        context.startActivity(intent);
    }

    /**
     * A PassScanResult, not a Pass, is put under extras.pass here, so the scanned details screen
     * reads a different type from the same key name.
     */
    public static void navigateToScannedPassDetails(Context context, PassScanResult result) {
        Intent intent = new Intent(context, ScannedPassDetailsActivity.class);
        intent.putExtra("extras.pass", result);
        context.startActivity(intent);
    }

    public static void navigateToStores(Context context) {
        context.startActivity(new Intent(context, CardCollapsingActivity.class));
    }

    /**
     * The image URL goes under img_url, the same key navigateToPayBillsFlow uses for its logo URL.
     */
    public static void navigateToPhotoViewActivity(Context context, String imgUrl) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra("img_url", imgUrl);
        context.startActivity(intent);
    }

    /**
     * passId is a boxed Long, so Java's overload resolution picks putExtra(String, Serializable)
     * without unboxing; a null id is stored as null instead of throwing NullPointerException. The
     * color is an int under custom_color.
     */
    public static void navigateToPayBillsFlow(Context context, int customColor, String logoUrl, Long passId) {
        Intent intent = new Intent(context, BillsFlowActivity.class);
        intent.putExtra("custom_color", customColor);
        intent.putExtra("img_url", logoUrl);
        intent.putExtra("extras.pass_id", passId);

        context.startActivity(intent);
    }

}

/*
 * Checks whether a pass's identity requirements are met by identities cached in DBCacheManager,
 * builds the time-stamped dynamic pass code, prepares store pass templates and formats dates,
 * phone numbers and pass images. validatePass copies the pass's required and optional identity
 * type lists and gives them to IdentitiesExist and optionalIdentitiesExist. Those methods strip
 * out entries that a "matched" cached identity satisfies, and whatever remains decides the result.
 */
package com.eldelio.passapp.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.eldelio.passapp.R;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.data.model.Identity;
import com.eldelio.passapp.data.model.IdentityType;
import com.eldelio.passapp.data.model.MembershipPassable;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.data.model.Store;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class PassUtils {
    /**
     * Removes every required identity type that has a matched identity in the cache.
     *
     * @param manager
     * @param Identities
     * @return the given list, holding only the identity types still missing
     */
    private static List<IdentityType> IdentitiesExist(DBCacheManager manager, List<IdentityType> Identities) {
        // Any exception stops the matching and returns the list as it stood, so types not yet
        // checked stay in it and count as missing.
        try {
            List<Identity> allIdentity = manager.getAllIdentities();
            if (allIdentity != null)
                for (int i = 0; i < allIdentity.size(); i++) {
                    // For each cached identity, the first required type with the same type and a
                    // "matched" status is removed, and the scan moves on to the next identity.
                    // Example: cached [A matched, B pending] with required [A, B] leaves [B].
                    for (Iterator<IdentityType> iter = Identities.iterator(); iter.hasNext(); ) {
                        Identity identity = allIdentity.get(i);
                        IdentityType next = iter.next();
                        if (next.getType() == identity.getIDType()) {
                            if ("matched".equals(identity.getStatus())) {
                                iter.remove();
                                break;
                            }
                        }
                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Identities;
    }


    /**
     * Clears the whole list as soon as any optional type has a matched cached identity, so a
     * single match satisfies all optional requirements. With no match the list comes back
     * unchanged.
     */
    private static List<IdentityType> optionalIdentitiesExist(DBCacheManager manager, List<IdentityType> Identities) {
        try {
            List<Identity> allIdentity = manager.getAllIdentities();
            if (allIdentity != null)
                for (int i = 0; i < allIdentity.size(); i++) {
                    for (Iterator<IdentityType> iter = Identities.iterator(); iter.hasNext(); ) {
                        Identity identity = allIdentity.get(i);
                        IdentityType next = iter.next();
                        if (next.getType() == identity.getIDType()) {
                            if ("matched".equals(identity.getStatus())) {
                                Identities.clear();
                                break;
                            }
                        }
                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Identities;
    }

    /**
     * Does nothing when the pass has no image URL, leaving whatever the view already shows.
     * Otherwise it fits the image to the view, rounds only the top corners with the carousel card
     * radius and shows the default pass image while loading.
     */
    public static void SetMainImage(final ImageView logo, final Pass pass, Context context) {
        if (pass.getImageUrl() != null)
            Picasso.with(context).load(pass.getImageUrl())
                    .fit()
                    .placeholder(R.drawable.pass_default_image)
                    .transform(new ImageLoadingUtil.OptionalRoundedTransformation(context.getResources().getDimensionPixelSize(R.dimen.carousel_card_corner_radius), 0, true, false))
                    .into(logo);
    }

    public static String generateDynamicPass(Pass pass) throws IOException {
        return generateDynamicPass(pass.getSerial(), pass.getSerialSignature());
    }

    public static String getPassCompleteDateFormatted(Date date, Resources resources) {
        // Locale.ENGLISH keeps month and day names in English whatever the device locale; the
        // pattern comes from resources.
        DateFormat dateFormat = new SimpleDateFormat(resources.getString(R.string.format_full_date), Locale.ENGLISH);
        return dateFormat.format(date);
    }

    public static String getPassHoursDateFormatted(Date date, Resources resources) {
        DateFormat dateFormat = new SimpleDateFormat(resources.getString(R.string.format_full_date_second_half), Locale.ENGLISH);
        return dateFormat.format(date);
    }

    public static String phoneNumberToString(Phonenumber.PhoneNumber phone) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        return phoneUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
    }

    /**
     * Changes the store's own pass object in place and returns it. A missing passable type
     * defaults to Membership with new attributes, then the store's id, issuer, metadata and cover
     * are copied onto the pass and it is marked as a template.
     */
    public static Pass prepareStorePassTemplate(Store object) {
        if (object.getPass().isPassableTypeNull()) {
            object.getPass().setPassableType("Membership");
            object.getPass().setPassableAttributes(new MembershipPassable());
        }
        object.getPass().setId(object.getId());
        object.getPass().setAdmin(object.getIssuer());
        object.getPass().setMetaData(object.getMetaData());
        object.getPass().setTemplate(true);
        object.getPass().setImageUrl(object.getCover());
        return object.getPass();
    }

    /**
     * With no requirements of either kind this returns true without checking share acceptance.
     * Otherwise every required type needs a matched identity, and if there are optional types at
     * least one must match; only then does share acceptance decide.
     */
    public static boolean validatePass(Pass pass, DBCacheManager cacheManager) {
        List<IdentityType> requirements = pass.getPassRequirements();
        List<IdentityType> optionalRequirements = pass.getOptionalIdentitiesIds();
        if ((requirements == null || requirements.size() == 0) &&
                (optionalRequirements == null || optionalRequirements.size() == 0)) {
            return true;
        }
        if (requirements != null) {
            // The list is copied so that removals do not change the pass's own requirement lists.
            requirements = IdentitiesExist(cacheManager, new ArrayList<IdentityType>(requirements));
        }
        if (optionalRequirements != null) {
            optionalRequirements = optionalIdentitiesExist(cacheManager, new ArrayList<IdentityType>(optionalRequirements));
        }
        if (requirements != null && requirements.size() > 0) {
            return false;
        }
        // A non-null but empty optional list comes back empty and does not block.
        if (optionalRequirements != null && optionalRequirements.size() > 0) {
            return false;
        }
        return pass.isIdentityShareAccepted();
    }

    /**
     * Writes the serial bytes, then the seconds as a 4-byte big-endian int, then the signature
     * bytes, and encodes the result as Base64 without line breaks. Example: a 16-byte serial and a
     * 64-byte signature give 84 bytes, encoded as 112 characters.
     */
    public static String generateDynamicPass(String serial, String passSignature) {
        //time stamp

        ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
        DataOutputStream byteWriter = new DataOutputStream(byteOutput);

        byte[] bSerial = Base64.decode(serial, Base64.NO_WRAP);
        byte[] sSignature = Base64.decode(passSignature, Base64.NO_WRAP);
        int seconds = (int) (System.currentTimeMillis() / 1000);
        // The timestamp is set 300 seconds (five minutes) before the current time.
        seconds -= 300;

        try {
            byteWriter.write(bSerial);
            byteWriter.writeInt(seconds);
            byteWriter.write(sSignature);
            byteWriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This logs through android.util.Log directly, so it appears even while Logr is disabled.
        Log.d("API_MODULE", "Test Serial Base 64  Length :" + Base64.encodeToString(byteOutput.toByteArray(), Base64.NO_WRAP).length());
        return Base64.encodeToString(byteOutput.toByteArray(), Base64.NO_WRAP);
    }
}

package com.eldelio.passapp.sync;

import android.app.IntentService;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.os.RemoteException;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.eldelio.passapp.R;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.db.CursorObservableUtil;
import com.eldelio.passapp.data.model.Contact;
import com.eldelio.passapp.data.model.User;
import com.eldelio.passapp.provider.base.AbstractSelection;
import com.eldelio.passapp.provider.user.UserColumns;
import com.eldelio.passapp.provider.user.UserContentValues;
import com.eldelio.passapp.provider.user.UserCursor;
import com.eldelio.passapp.provider.user.UserSelection;
import com.eldelio.passapp.utils.Logr;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * An IntentService runs onHandleIntent on a worker thread, which is why the blocking cursor and
 * network calls below are allowed.
 */
public class ContactSyncService extends IntentService {

	private static final String TAG = ContactSyncService.class.getSimpleName();

	public ContactSyncService() {
		super(TAG);
	}

	/**
	 * Query all phone numbers of the given contact.
	 *
	 * @param id Contact id.
	 */
	private Cursor getPhoneNumber(long id) {
		// Returns one row per phone number, so a contact with several numbers yields several rows.
		// The null projection returns all columns.
		return getContentResolver().query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + "=?",
				new String[] { String.valueOf(id) }, null);
	}

	/**
	 * Get user country code.
	 *
	 * @param context Application context.
	 * @return Country initials. {eg} or Null if it couldn't be detected from
	 *         the 'SIM' card or the network.
	 */
	private static String getUserCountry(Context context) {
		try {
			final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			final String simCountry = tm.getSimCountryIso();
			// Only two-letter ISO codes are accepted. Anything else falls through to network
			// detection.
			if (simCountry != null && simCountry.length() == 2) { // SIM country
																	// detection
				return simCountry.toLowerCase(Locale.ENGLISH);
			} else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // device
																				// is
																				// not
																				// CDMA
																				// (would
																				// be
																				// unreliable)
				final String networkCountry = tm.getNetworkCountryIso();
				if (networkCountry != null && networkCountry.length() == 2) { // network
																				// country
																				// detection
					return networkCountry.toLowerCase(Locale.ENGLISH);
				}
			}
		} catch (Exception e) {
		}
		// Reached when neither source gives a two-letter code or any lookup throws.
		return null;
	}

	/**
	 * Flags each contact's row as sent by matching on its international-format number. Batch
	 * errors are logged, not rethrown.
	 */
	private void markSentContactsAsSent(List<Contact> someContacts) {

		PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
		UserContentValues values = new UserContentValues();
		values.putIsSentServer(true);

		ArrayList<ContentProviderOperation> operations = new ArrayList<>(someContacts.size());
		for (Contact contact : someContacts) {
			// Adjusting operation selection.
			String phone = phoneNumberUtil.format(contact.getPhoneNumber(), PhoneNumberFormat.INTERNATIONAL);
			AbstractSelection selection = new UserSelection().phoneNumberLike(phone);

			// Update database operation.
			ContentProviderOperation operation = ContentProviderOperation.newUpdate(UserColumns.CONTENT_URI)
                                                                         .withValues(values.values())
                                                                         .withSelection(selection.sel(),
                                                                                        selection.args())
                                                                         .build();

			operations.add(operation);
		}

		try {
			// This authority must be the one serving UserColumns.CONTENT_URI.
			getContentResolver().applyBatch("com.eldelio.passapp.provider", operations);
		} catch (RemoteException | OperationApplicationException exception) {
			Logr.stackTrack(exception);
		}
	}

	/**
	 * Collect the locally stored contacts that aren't registered yet and mark
	 * them as sent to server.
	 */
	private void sendContactsToServer() {
		final UserCursor cursor = new UserSelection().query(getContentResolver());
		List<Contact> contacts = new LinkedList<>();
		// The callback reads the outer cursor, not the emitted value. It relies on fromCursor
		// positioning that cursor before each emission.
		CursorObservableUtil.fromCursor(cursor).toBlocking().forEach(ignored -> {
			Boolean isRegistered = cursor.getIsRegistered();
			// A null registration state is treated like registered and skipped.
			if (isRegistered == null || isRegistered)
				return;
			Contact contact = new Contact();
			contact.setName(cursor.getName());
			try {
				// With a null region only numbers starting with '+' parse. Stored numbers are in
				// international format, which carries that prefix.
				PhoneNumber parsedNumber = PhoneNumberUtil.getInstance().parse(cursor.getPhoneNumber(), null);
				contact.setPhoneNumber(parsedNumber);
			} catch (NumberParseException e) {
				Log.d(TAG, "This Number Failed : " + cursor.getPhoneNumber());
				Logr.stackTrack(e);
			}
			contacts.add(contact);
		});
		markSentContactsAsSent(contacts);
	}

	/**
	 * Check if this is the first contacts sync for this user or not.
	 *
	 * @return True if the users table is empty. False if it has content.
	 */
	private static boolean shouldResync(ContentResolver cr) {
		Cursor cursor = cr.query(UserColumns.CONTENT_URI, null, null, null, null);
		try {
			// Returns true only when the users table has no rows, meaning nothing has been
			// imported yet.
			return !cursor.moveToFirst();
		} finally {
			cursor.close();
		}
	}

	/**
	 * Sync local contact list with server data.
	 */
	private void syncContactsWithServer() {
		PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();

		try {
			ContentResolver resolver = getContentResolver();
			// Blocks until the server's contact list arrives.
			List<User> users = IOObservables.listContacts().toBlocking().first();

			ArrayList<ContentProviderOperation> operations = new ArrayList<>(users.size());
			// Reused across users. Server id, avatar, registered flag and name are all rewritten
			// each pass, so no value carries over from the previous user.
			UserContentValues values = new UserContentValues();

			for (User user : users) {
				String phone = phoneNumberUtil.format(user.getPhone(), PhoneNumberFormat.INTERNATIONAL);
				UserSelection selection = new UserSelection().phoneNumber(phone);

				values.putServerId(user.getId());
				values.putAvatar(user.getAvatar());
				values.putIsRegistered(true);
				if (!TextUtils.isEmpty(user.getName()))
					values.putName(user.getName());
				else {
					// When the server sends no name, keep the locally stored one, falling back to
					// the unknown-user string.
					UserCursor cursor = selection.query(resolver, new String[] { "name" });
					if (cursor.moveToFirst())
						values.putName(cursor.getName());
					else
						values.putName(getString(R.string.unknown_user));

					cursor.close();
				}

				ContentProviderOperation operation = ContentProviderOperation.newUpdate(UserColumns.CONTENT_URI)
                                                                             .withSelection(selection.sel(),
                                                                                            selection.args())
                                                                             .withValues(values.values())
                                                                             .build();
				operations.add(operation);
			}

			// Updates only. Server users with no matching local row are not added.
			resolver.applyBatch("com.eldelio.passapp.provider", operations);
		} catch (RemoteException | OperationApplicationException | RuntimeException e) {
			Logr.stackTrack(e);
		}
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		final String[] projection = new String[] { Contacts.DISPLAY_NAME, Contacts._ID, Contacts.LOOKUP_KEY, };

		String country = getUserCountry(this);
		// Set default country to Egypt if we failed to retrieve it from user
		// device.
		final String defaultCountry = country != null ? country.toUpperCase(Locale.ROOT) : "EG";

		ContentResolver cr = getContentResolver();
		// Decided once, before scanning, so every number in this run follows the same path.
		boolean shouldResync = shouldResync(cr);

		// Restricts the scan to contacts that have at least one number.
		final Cursor contactsCursor = cr.query(Contacts.CONTENT_URI, projection, Contacts.HAS_PHONE_NUMBER + "=?",
				new String[] { "1" }, null);

		final List<ContentValues> contentValues = new LinkedList<>();

		CursorObservableUtil.fromCursor(contactsCursor).toBlocking().forEach(cursor -> {
			long contactId = cursor.getLong(cursor.getColumnIndex(Contacts._ID));
			String name = cursor.getString(cursor.getColumnIndex(Contacts.DISPLAY_NAME));
			String lookup = cursor.getString(cursor.getColumnIndex(Contacts.LOOKUP_KEY));

			final Cursor phoneNumbers = getPhoneNumber(contactId);
			int phoneNumberIndex = phoneNumbers.getColumnIndex(Phone.NUMBER);

			CursorObservableUtil.fromCursor(phoneNumbers).toBlocking().forEach(currentCursor -> {
				// Reads the phoneNumbers cursor directly, relying on fromCursor to advance it.
				String currentNumberString = phoneNumbers.getString(phoneNumberIndex);

				// Ignore null or any invalid phone number.
				if (TextUtils.isEmpty(currentNumberString))
					return;

				try {
					// defaultCountry only applies to numbers written without a leading '+'.
					PhoneNumber parsedNumber = PhoneNumberUtil.getInstance().parse(currentNumberString, defaultCountry);
					if (!PhoneNumberUtil.getInstance().isValidNumber(parsedNumber))
						return;

					// International format is the key later steps use to match rows.
					String internationalFormat = PhoneNumberUtil.getInstance()
                                                                .format(parsedNumber, PhoneNumberFormat.INTERNATIONAL);

					/**
					 * If it's first time for the current user to run this
					 * service then we don't need to check for duplication
					 * processor, we just get all contacts list then insert them
					 * all to local database as a batch operation.
					 */
					if (shouldResync) {
						UserContentValues values = new UserContentValues();
						values.putName(name);
						values.putLookupKey(lookup);
						values.putPhoneNumber(internationalFormat);
						values.putIsRegistered(false);
						values.putLocalId(contactId);
						// Stores the contact's content URI, not image data.
						values.putAvatar(ContentUris.withAppendedId(Contacts.CONTENT_URI, contactId).toString());
						contentValues.add(values.values());
						return;
					}

					/**
					 * Not first time for this user to run this service. We need
					 * to make sure that any inserted numbers must not be
					 * duplicated values. Using phone number as a unique field
					 * for check.
					 */
					CursorWrapper cursorWrapper = new UserSelection().phoneNumber(internationalFormat)
                                                                     .query(getContentResolver());
					try {
						if (!cursorWrapper.moveToFirst()) {
							UserContentValues values = new UserContentValues();
							values.putName(name);
							values.putLookupKey(lookup);
							values.putPhoneNumber(internationalFormat);
							values.putIsRegistered(false);
							values.putLocalId(contactId);
							values.putAvatar(ContentUris.withAppendedId(Contacts.CONTENT_URI, contactId).toString());
							contentValues.add(values.values());
						}
					} finally {
						cursorWrapper.close();
					}
				} catch (NumberParseException e) {
					Log.e(TAG, e.getLocalizedMessage());
					Logr.stackTrack(e);
				}
			});
		});

		// All new rows are inserted in one bulk call after scanning finishes.
		ContentValues[] values = new ContentValues[contentValues.size()];
		contentValues.toArray(values);
		getContentResolver().bulkInsert(UserColumns.CONTENT_URI, values);

		// Sync with server after insertion to local db has been completed.
		sendContactsToServer();
		// sendContactsToServer filters on the registered flag before this call sets it. Swapping
		// the two would skip rows the server already reports as registered.
		syncContactsWithServer();
	}
}

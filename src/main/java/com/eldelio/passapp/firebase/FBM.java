/*
 * Handles Firebase Cloud Messaging data messages and turns them into system notifications, session
 * logout or pass cache updates. onMessageReceived parses the JSON "locals" payload into a
 * PushNotificationMessage and dispatches on its type. Plain message types go to pushNotification
 * with a fixed title. LOGOUT clears the session. REVOKED_CLONE shows a notice and refetches
 * passes. Other types fetch the pass and go through showNotification, which saves it to or removes
 * it from the DB cache, posts bus events and builds a pass notification. Notification channels are
 * created on demand for each NotificationType: the channel id is the enum name, and title,
 * description and importance come from a static table keyed by ordinal.
 */
package com.eldelio.passapp.firebase;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.belvelor.BootstrapApp;
import com.belvelor.dagger.component.ApplicationComponent;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.NotificationsActivity;
import com.eldelio.passapp.activity.PassDetailsActivity;
import com.eldelio.passapp.activity.PushNotificationsActivity;
import com.eldelio.passapp.activity.SplashActivity;
import com.eldelio.passapp.bluetooth.MyBluetoothService;
import com.eldelio.passapp.data.api.observables.IOObservables;
import com.eldelio.passapp.data.cache.CacheManager;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.data.gson.GsonFactory;
import com.eldelio.passapp.data.model.Pass;
import com.eldelio.passapp.data.model.PushNotificationMessage;
import com.eldelio.passapp.data.model.enums.PushNotificationMessageType;
import com.eldelio.passapp.event.LoadPendingItemsCount;
import com.eldelio.passapp.event.UpdatePass;
import com.eldelio.passapp.fragments.NotificationFragment;
import com.eldelio.passapp.navigation.Navigator;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.AppUtils;
import com.eldelio.passapp.utils.Logr;
import com.eldelio.passapp.utils.RxBus;
import com.eldelio.passapp.utils.SharedPreferencesUtil;

import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

public class FBM extends FirebaseMessagingService {
    private static final String TAG = FBM.class.getSimpleName();
    /**
     * Channel metadata keyed by NotificationType.ordinal(); the static block fills one entry for
     * each of the four constants. A constant added without an entry makes
     * CreateNotificationChannel read null, and its catch then skips creating the channel.
     */
    private static final SparseArray<NotificationDetails> notificationDetailsSparseArray = new SparseArray<>();
    /**
     * Set in onCreate, so getInstance returns null until the system has created this service.
     */
    private static FBM instance;

    static {
        notificationDetailsSparseArray.put(NotificationType.Widget.ordinal(), new NotificationDetails("Widget", "Allows notifications to show for the gates that you have access to", NotificationManager.IMPORTANCE_LOW));
        notificationDetailsSparseArray.put(NotificationType.IgnoreBatteryOptimization.ordinal(), new NotificationDetails("Auto-Unlock disabled warning", "Warns you when Auto-Unlock is disabled due to the app being battery optimized", NotificationManager.IMPORTANCE_HIGH));
        notificationDetailsSparseArray.put(NotificationType.PassActions.ordinal(), new NotificationDetails("Pass User-Interactions", "Whenever a pass was sent to you, or when a pass you sent is accepted/declined, or a pass that was cloned to you was revoked/enabled/disabled, and other related user-actions related to passes.", NotificationManager.IMPORTANCE_HIGH));
        notificationDetailsSparseArray.put(NotificationType.AutoUnlock.ordinal(), new NotificationDetails("Auto-Unlock", "Indicates that Auto-Unlock is currently active & other features", NotificationManager.IMPORTANCE_HIGH));
    }

    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    @Inject
    Context context;
    @Inject
    com.eldelio.passapp.security.SecurityHelper securityHelper;
    @Inject
    DBCacheManager cacheManager;

    /**
     * Injection happens in the constructor, so the injected fields are filled before onCreate or
     * onMessageReceived can run.
     */
    public FBM() {
        super();
        ApplicationComponent.Companion.get().inject(this);
    }

    /**
     * Builds an intent for the system "app details" settings screen, using a "package:<name>" URI
     * made from BootstrapApp.applicationContext's package name.
     */
    public static Intent AppInfoIntent(Context context) {
        Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.setData(Uri.parse("package:" + BootstrapApp.applicationContext.getPackageName()));
        return i;
    }

    /**
     * Only acts on API 26 and above; on older devices nothing is created and the builder works
     * without a channel. It runs on every builder request, which is harmless because creating an
     * existing channel id again does not reset the importance the user chose.
     */
    public static void CreateNotificationChannel(Context context, NotificationType notificationType, String id) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationDetails details = notificationDetailsSparseArray.get(notificationType.ordinal());

                NotificationChannel channel = new NotificationChannel(id, details.title, details.importance);
                channel.setDescription(details.description);
                // Clears the channel's own sound; the builders below still ask for the default
                // sound and vibration through setDefaults.
                channel.setSound(null, null);
                NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(channel);
            }
        } catch (Exception e) {
            // A failure is printed and swallowed, so callers still get a builder, and the
            // notification may not show if no channel exists.
            e.printStackTrace();
        }
    }

    /**
     * Makes sure the channel exists before the builder refers to it by id. For example,
     * PassActions gives channel id "PassActions".
     */
    public static NotificationCompat.Builder GetNotificationBuilder(Context context, NotificationType type, boolean setSmallIcon) {
        String notificationChannelID = GetNotificationChannelID(type);
        CreateNotificationChannel(context, type, notificationChannelID);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, notificationChannelID);
        if (setSmallIcon)
            builder.setSmallIcon(R.drawable.ic_notification_icon);
        return builder;
    }

    private static String GetNotificationChannelID(NotificationType notificationType) {
        return notificationType.name();
    }

    /**
     * When localOnly is true the thread starts and does nothing. Otherwise it fetches passes from
     * the server into cacheManager off the calling thread, and any error is printed.
     */
    private void RefreshPasses(final boolean localOnly) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!localOnly)
                        IOObservables.FetchPassesFromServer(cacheManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.start();
    }

    /**
     * Shows a non-cancelable dialog whose positive button opens this app's settings page and whose
     * negative button just dismisses it. Exceptions, for example when ctx cannot host a dialog
     * window, are printed and swallowed.
     */
    public static void ShowAppIsBatteryOptimizedDialog(Context ctx) {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            builder.setCancelable(false);
            builder.setTitle(ctx.getString(R.string.auto_unlock_disabled_title));
            builder.setMessage(ctx.getString(R.string.auto_unlock_disabled_description));
            builder.setPositiveButton("Go To Settings", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Intent i = FBM.AppInfoIntent(ctx);
                        ctx.startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            builder.setNegativeButton("Keep it disabled", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static FBM getInstance() {
        return instance;
    }

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
    }

    /**
     * Chooses a title from the message type and decides, through the three-state isAdded, whether
     * the pass is saved to the cache (true), removed from it (false) or left as it is (null).
     * Types not listed in the switch keep a null title and isAdded true. Example: TRANSFERRED
     * removes the pass, opens details in pending mode and adds Accept/Dismiss actions.
     */
    private void showNotification(Pass pass, PushNotificationMessage notificationMessage, String body) {
        Intent intent = new Intent(context, PassDetailsActivity.class);

        String title = null;
        // Starts as true, so every case that does not set it saves the pass locally.
        Boolean isAdded = true;
        switch (notificationMessage.getType()) {
            case REJECTED:
                title = context.getString(R.string.push_pass_rejected);
                break;
            case ACCEPTED:
                title = context.getString(R.string.push_pass_accepted);
                isAdded = null;
                break;
            case TRANSFERRED:
                title = context.getString(R.string.push_pass_transfered);
                // Only a transferred pass opens the details screen in pending mode, which matches
                // the pass being removed from the local cache below.
                intent.putExtra("extras.mode", PassDetailsActivity.MODE_PENDING);
                isAdded = false;
                break;
            case CREATED:
                title = context.getString(R.string.push_pass_created);
                break;
            case REVOKED:
                title = context.getString(R.string.pass_revoked_title);
                break;
            case CLONED:
                title = context.getString(R.string.push_pass_cloned);
                break;
            case ENABLED_CLONE:
                title = context.getString(R.string.push_clone_enabled);
                break;
            case DISABLED_CLONE:
                title = context.getString(R.string.push_clone_disabled);
                isAdded = false;
                break;
            case REVOKED_CLONE:
                title = context.getString(R.string.push_clone_revoked);
                isAdded = false;
                break;
            case INVITATION:
                title = context.getString(R.string.push_invitation_created);
                isAdded = false;
                break;
            case ENABLED_INVITATION:
                title = context.getString(R.string.push_enabled_invitation);
                break;
            case DISABLED_INVITATION:
                title = context.getString(R.string.push_disabled_invitation);
                isAdded = false;
                break;
            case REVOKED_INVITATION:
                title = context.getString(R.string.push_revoked_invitation);
                isAdded = false;
                break;
            case ACCEPTED_CHILDREN_PASS:
                title = context.getString(R.string.push_accepted_children);
                isAdded = null;
                break;
            case REJECTED_CHILDREN_PASS:
                title = context.getString(R.string.push_rejected_children);
                isAdded = null;
                break;
            case TRANSFERED_CHILDREN_PASS:
                title = context.getString(R.string.Push_transferred_children);
                isAdded = null;
                break;
            case CREDIT_TRANSFERRED:
                title = context.getString(R.string.credit_transferred);
                break;
            case CREDIT_DEPOSIT:
                title = context.getString(R.string.credit_deposit);
                break;
            case CREDIT_WITHDRAW:
                title = context.getString(R.string.credit_withdraw);
                break;
            case CUSTOM_MESSAGE:
                title = context.getString(R.string.widget_title_text);
                break;
            case IDENTITY_STATUS:
                title = context.getString(R.string.identity_status);
                break;
            case EXPIRED:
                title = getString(R.string.msg_pass_expired);
                break;
            case CHECKED_IN:
                title = getString(R.string.pass_checked_in);
                break;
            default:
                break;
        }
        // Unboxing only happens inside the null check; a null isAdded means the cache is not
        // touched here.
        if (isAdded != null) {
            if (isAdded)
                cacheManager.savePass(pass);
            else cacheManager.removePass(pass);
        }
        // The server fetch runs only when isAdded is null (ACCEPTED and the children-pass types).
        // Example: ACCEPTED sets isAdded to null, so localOnly is false and passes are refetched.
        // The other types already updated the cache directly, so the thread does nothing.
        RefreshPasses(isAdded != null);

        // Asks listeners to recount pending items, since saving or removing a pass can change that
        // count.
        RxBus.send(new LoadPendingItemsCount());
        NotificationCompat.Builder builder = GetNotificationBuilder(context, NotificationType.PassActions, true)
                .setContentText(body)
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setContentTitle(title);


        intent.putExtra("extras.pass", pass);
        // Request code 3 with FLAG_UPDATE_CURRENT means each call reuses one PendingIntent for
        // PassDetailsActivity and replaces its extras with the latest pass.
        builder.setContentIntent(PendingIntent.getActivity(context, 3, intent, PendingIntent.FLAG_UPDATE_CURRENT));


        // A transferred pass gets in-notification Accept and Dismiss actions. Their different
        // actions and request codes (0 and 1) keep the two PendingIntents distinct.
        if (notificationMessage.getType() == PushNotificationMessageType.TRANSFERRED) {
            Intent acceptIntent = new Intent(context, PushNotificationsActivity.class);
            acceptIntent.setAction("action.accept_pass");
            acceptIntent.putExtra("extras.pass", pass);

            Intent rejectIntent = new Intent(context, PushNotificationsActivity.class);
            rejectIntent.setAction("action.reject_pass");
            rejectIntent.putExtra("extras.pass", pass);


            PendingIntent pendingIntentAccept = PendingIntent.getActivity(context, 0, acceptIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent pendingIntentReject = PendingIntent.getActivity(context, 1, rejectIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            builder.addAction(R.drawable.ic_action_add_circle_outline, context.getString(R.string.button_accept), pendingIntentAccept);
            builder.addAction(R.drawable.ic_action_remove_circle_outline, context.getString(R.string.button_dismiss), pendingIntentReject);

            // Stays visible after a tap so the user can still answer through the action buttons.
            builder.setAutoCancel(false);
        } else {
            builder.setAutoCancel(true);
        }

        // The notification id is the pass id cast to int, so a later message about the same pass
        // replaces the earlier notification. Ids outside the int range are truncated by the cast.
        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify((int) pass.getId(), builder.build());
    }

    /**
     * Warns that a pass cannot be used yet: requirements true means missing requirements, false
     * means the terms still need consent. The fixed id 350 keeps a single such notification, and
     * setOnlyAlertOnce stops updates to it from sounding again.
     */
    public void DisplayPassConditionNotification(Context context, long passId, boolean requirements) {
        try {

            NotificationCompat.Builder builder = GetNotificationBuilder(context, NotificationType.AutoUnlock, true);

            if (requirements) {
                builder.setContentTitle("Pass Requirements Missing");
                builder.setContentText("A pass needs certain requirements to be used");
            } else {
                builder.setContentTitle("Pass needs your consent");
                builder.setContentText("A pass needs you to accept its terms in order to be used");
            }
            builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);

            final Intent i = new Intent(context, PassDetailsActivity.class);
            // If the pass is not in the cache, findPassById's result cannot be used here; the
            // exception is caught below and no notification is shown.
            i.putExtra("extras.pass_id", cacheManager.findPassById(passId).getId());
            builder.setContentIntent(PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_ONE_SHOT));
            builder.setOnlyAlertOnce(true);
            getNotificationManager(context).notify(350, builder.build());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Publishes this service instance for getInstance.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
    }

    /**
     * Runs only for data messages that carry a non-empty "locals" JSON string; "message" supplies
     * the notification body. The type checks run in order and the first match wins, with one
     * branch per message.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();

        // A message without data is ignored.
        if (data == null) return;

        String locals = data.get("locals");
        String body = data.get("message");
        Log.d(TAG, "Notification Message Body: " + locals);
        Log.d(TAG, "Notification Message Body: " + message.getData());
        Log.d(TAG, "Notification Message Body: " + message.getNotification());
        Log.d(TAG, "Notification Message Body: " + message.getMessageType());
        Log.d(TAG, "Notification Message Body: " + message.getMessageId());
        // A message without "locals" is dropped silently, whatever its body.
        if (!TextUtils.isEmpty(locals)) {

            try {
                PushNotificationMessage notificationMessage = GsonFactory.getGsonInstance().fromJson(locals, PushNotificationMessage.class);

                // Plain informational types only show a notification with a fixed title; they do
                // not touch the cache or fetch anything.
                if (notificationMessage.getType() == PushNotificationMessageType.NOTIFICATION) {
                    pushNotification(context.getString(R.string.app_name), body);
                } else if (notificationMessage.getType() == PushNotificationMessageType.ACCEPTED) {
                    pushNotification(context.getString(R.string.push_pass_accepted), body);
                } else if (notificationMessage.getType() == PushNotificationMessageType.CREDIT_TRANSFERRED) {
                    pushNotification(context.getString(R.string.credit_transferred), body);
                } else if (notificationMessage.getType() == PushNotificationMessageType.CREDIT_DEPOSIT) {
                    pushNotification(context.getString(R.string.credit_deposit), body);
                } else if (notificationMessage.getType() == PushNotificationMessageType.CREDIT_WITHDRAW) {
                    pushNotification(context.getString(R.string.credit_withdraw), body);
                } else if (notificationMessage.getType() == PushNotificationMessageType.CUSTOM_MESSAGE) {
                    pushNotification(context.getString(R.string.widget_title_text), body);
                } else if (notificationMessage.getType() == PushNotificationMessageType.IDENTITY_STATUS) {
                    pushNotification(context.getString(R.string.identity_status), body);
                } else if (notificationMessage.getType() == PushNotificationMessageType.PASS_ID_REQUEST) {
                    pushNotification(context.getString(R.string.payment_request), body);
                } else if (notificationMessage.getType() == PushNotificationMessageType.PASS_ID_ACCEPTED) {
                    pushNotification(context.getString(R.string.payment_accepted), body);
                } else if (notificationMessage.getType() == PushNotificationMessageType.PASS_ID_REJECTED) {
                    pushNotification(context.getString(R.string.payment_rejected), body);
                } else if (notificationMessage.getType() == PushNotificationMessageType.PASS_ID_FAILED) {
                    pushNotification(context.getString(R.string.payment_failed), body);
                } else if (notificationMessage.getType() == PushNotificationMessageType.LOGOUT) {
                    // When an activity is running, the full logout goes through Navigator and the
                    // body is shown as a toast. The toast is posted to the main looper because
                    // onMessageReceived runs on a background thread.
                    if (AppUtils.isActivityRunning(FBM.this)) {
                        Navigator.logout(getApplicationContext(), securityHelper, sharedPreferencesUtil, cacheManager);
                        new Handler(Looper.getMainLooper()).post(() -> {
                            Toast.makeText(context, body, Toast.LENGTH_SHORT).show();
                        });

                    } else {
                        //force logout and show notification for message
                        sharedPreferencesUtil.clearAllData();
                        // With no activity running, the session is cleared directly: preferences,
                        // cache and the Bluetooth service. A notification then opens
                        // SplashActivity.
                        CacheManager.getCacheManager().Logout();
                        MyBluetoothService.Stop(context);
                        Intent acceptIntent = new Intent(FBM.this, SplashActivity.class);
                        pushNotification(context.getString(R.string.session_expired), body, acceptIntent);
                    }
                } else if (notificationMessage.getType() == PushNotificationMessageType.REVOKED_CLONE) {
                    // A revoked clone shows its own notice and then refetches all passes from the
                    // server instead of fetching the single pass.
                    NotificationCompat.Builder builder = GetNotificationBuilder(context, NotificationType.PassActions, true)
                            .setContentText(body)
                            .setSmallIcon(R.drawable.ic_notification_icon)
                            .setAutoCancel(true)
                            .setContentTitle(context.getString(R.string.push_pass_revoked));
                    builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
                    ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                            .notify(new Random().nextInt(100), builder.build());
                    // localOnly false, so the background thread actually calls the server.
                    RefreshPasses(false);
                } else {
                    // isNewCloud selects which API returns the pass. Fetch errors go to
                    // Logr::stackTrack and no notification is shown.
                    if (notificationMessage.isNewCloud()) {
                        IOObservables.getPassNewCloud(notificationMessage.getPassId()).subscribe(pass -> {
                            showNotification(pass, notificationMessage, body);

                            // After the notification, the pass is broadcast so open screens can
                            // update. A NotificationFragment that currently exists is reloaded,
                            // and errors from that reload are printed so they do not reach the
                            // error callback.
                            RxBus.send(new UpdatePass(pass));

                            try {
                                NotificationFragment notificationsInstance = NotificationFragment.getNotificationsInstance();
                                if (notificationsInstance != null) {
                                    notificationsInstance.getNotificationPresenter().reloadFromScratch(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }, Logr::stackTrack);
                    } else {
                        // Same path as above for passes that are not new-cloud, fetched through
                        // getPass.
                        IOObservables.getPass(notificationMessage.getPassId()).subscribe(pass -> {
                            showNotification(pass, notificationMessage, body);

                            RxBus.send(new UpdatePass(pass));
                            try {
                                NotificationFragment notificationsInstance = NotificationFragment.getNotificationsInstance();
                                if (notificationsInstance != null) {
                                    notificationsInstance.getNotificationPresenter().reloadFromScratch(false);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }, Logr::stackTrack);
                    }
                }
            } catch (Exception e) {
                // Parse or dispatch errors, such as malformed JSON in "locals", are logged, and
                // the message is dropped.
                Logr.stackTrack(e, true);
            }
        }
    }

    /**
     * By default a tap opens NotificationsActivity.
     */
    private void pushNotification(String title, String body) {
        pushNotification(title, body, new Intent(this, NotificationsActivity.class));
    }

    /**
     * Every call posts with the fixed id 0, so each new plain message replaces the previous one
     * instead of stacking. BigTextStyle lets long bodies expand beyond one line.
     */
    private void pushNotification(String title, String body, Intent notificationListActivity) {
        NotificationCompat.Builder builder = GetNotificationBuilder(context, NotificationType.PassActions, true)
                .setContentText(body)
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setContentTitle(title);

        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        builder.setContentIntent(PendingIntent.getActivity(context, 0, notificationListActivity, PendingIntent.FLAG_UPDATE_CURRENT));
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(0, builder.build());
    }

    /**
     * The constant's name is used as the channel id and its ordinal as the key into the details
     * table. Renaming a constant therefore creates a new channel, and the table must have an entry
     * for every constant.
     */
    public enum NotificationType {
        Widget,
        IgnoreBatteryOptimization,
        PassActions,
        AutoUnlock
    }

    /**
     * Holds the channel name shown to the user, its description and a NotificationManager
     * importance constant.
     */
    public static class NotificationDetails {
        String title;
        String description;
        int importance;

        public NotificationDetails(String title, String description, int importance) {
            this.title = title;
            this.description = description;
            this.importance = importance;
        }
    }
}

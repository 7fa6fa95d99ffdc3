/*
 * Runs the reader setup screen as pages in a ViewFlipper: it lists the user's readers, scans
 * Bluetooth LE for new ones, lets the user pick or create a project (issuer), edits the reader's
 * details and then installs it. Installing runs through presenter callbacks: confirm button,
 * bangNewCertificate, BangNewCertificateSuccess, SignCredentials, then SignCredentialsSuccess.
 * That last step builds a JSON configuration, cuts it into 200-character packets and connects to
 * the reader over GATT. The GATT callback writes certificate packets and then configuration
 * packets, one per write acknowledgement, before handing off to AddAccessPoint or
 * UpdateAccessPoint and the result page. The certificate and issuer credentials arrive through
 * EventBus subscribers and must be stored before they are read.
 */
package com.eldelio.passapp.activity;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldelio.passapp.R;
import com.eldelio.passapp.activity.base.BaseActivity;
import com.eldelio.passapp.adapter.MyReadersAdapter;
import com.eldelio.passapp.adapter.ProjectsAdapter;
import com.eldelio.passapp.adapter.ScanResultsAdapter;
import com.eldelio.passapp.data.api.body.AccessPointBody;
import com.eldelio.passapp.data.api.body.CreateIssuerAccount;
import com.eldelio.passapp.data.api.response.AdminCertificateResponse;
import com.eldelio.passapp.data.api.response.CredentialsSignedResponse;
import com.eldelio.passapp.data.api.response.GetIssuerCredentials;
import com.eldelio.passapp.data.model.AccessPoint;
import com.eldelio.passapp.data.model.Issuer;
import com.eldelio.passapp.data.model.Reader;
import com.eldelio.passapp.data.model.User;
import com.eldelio.passapp.enums.ConfigPages;
import com.eldelio.passapp.event.WifiPasswordInput;
import com.eldelio.passapp.event.WifiSSIDInput;
import com.eldelio.passapp.presenter.ConfigurationPresenter;
import com.eldelio.passapp.utils.MaterialDialogUtil;
import com.eldelio.passapp.view.ConfigurationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;
import pl.tajchert.nammu.PermissionCallback;

/**
 * Acts both as the presenter's view and as its result callback; onCreate registers it in both
 * roles before any request is made.
 */
public class ConfigurationActivity extends BaseActivity implements ConfigurationView, ConfigurationPresenter.ConfigurationCallback {

    /**
     * Its child index is treated as the ConfigPages ordinal everywhere, so the layout's child
     * order must match the enum's declaration order.
     */
    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;

    /**
     * Page helpers are created and bound to this activity's views at the end of onCreate; they
     * read and write the activity's fields directly, so they are not independent of one another.
     */
    MyReadersPage myReadersPage;
    SelectProjectPage selectProjectPage;
    CreateProjectPage createProjectPage;
    ScanReadersPage scanReadersPage;
    SelectedReaderDetailsPage readerDetailsPage;
    OperationResultPage operationResultPage;
    /**
     * Scan used to locate an already registered reader by its serial number; it is stopped from
     * inside its own callback on a match, or in onDestroy.
     */
    ScanCallback scanCallback;

    final String tag = ConfigurationActivity.class.getSimpleName();

    /**
     * Service and characteristic identifiers on the reader: the certificate pair is used for
     * readers being installed for the first time, the configuration pair for every configuration
     * write.
     */
    private static final UUID CERT_SERVICE_UUID = UUID.fromString("f980f01a-bf8a-42e9-9d8d-f8b62d722201");
    private static final UUID CERT_CHARACTERISTIC_UUID = UUID.fromString("f980f01a-bf8a-42e9-9d8d-f8b62d722210");
    private static final UUID CONFIG_SERVICE_UUID = UUID.fromString("f980f01a-bf8a-42e9-9d8d-f8b62d722200");
    private static final UUID CONFIG_CHARACTERISTIC_UUID = UUID.fromString("f980f01a-bf8a-42e9-9d8d-f8b62d722211");

    /**
     * Filled by activityComponent.inject in onCreate, so it is null until that call has run.
     */
    @Inject
    ConfigurationPresenter presenter;

    /**
     * Filled from sticky WifiSSIDInput and WifiPasswordInput events; the configuration written to
     * the reader takes its Wi-Fi values from the details page instead.
     */
    String wifiSsid;
    String wifiPassword;
    User currentUser;
    /**
     * Set when a device is checked in the scan list; for a new reader its name and hardware
     * address become the access point's name and serial number.
     */
    BluetoothDevice selectedDevice;
    /**
     * Stored by onCertEvent; onServicesDiscovered reads its PEM for a new reader, so it must have
     * arrived before the GATT services are discovered.
     */
    AdminCertificateResponse certificateResponse;
    /**
     * Stored by the second onCertEvent overload; SignCredentialsSuccess takes the client id and
     * secret from it.
     */
    GetIssuerCredentials issuerCredentials;

    @BindView(R.id.installing_msg)
    TextView installingMsg;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.next_btn)
    Button nextBtn;
    @BindView(R.id.navigation_btns_layout)
    LinearLayout navigationBtnsLayout;

    /**
     * Shown only while AddAccessPointContinuation is retried after a failure; both AddAccessPoint
     * callbacks dismiss it if it is showing.
     */
    ProgressDialog syncDialog;
    /**
     * One dialog shared by category fetching, project creation and install progress;
     * GetIssuersSuccess and GetIssuersFailure act only while it is showing, so they ignore results
     * nobody is waiting for.
     */
    ProgressDialog progressDialog;

    /**
     * BLE scan for unconfigured readers; startScanning stops the previous one before replacing it,
     * and onDestroy stops it.
     */
    ScanCallback certScanCallback;

    /**
     * Cleared on each confirm click and set by the first BangNewCertificateSuccess, so repeated
     * success callbacks for one click do not start a second signing request.
     */
    boolean credentialsRequested;

    // the first certificate packet is written when the services are discovered
    int certPacketIndex = 1;
    /**
     * Index of the next configuration packet; SignCredentialsSuccess resets it to 0 together with
     * the packet list.
     */
    int configPacketIndex = 0;
    /**
     * certSent becomes true after the last certificate packet is queued, or at once for an
     * existing reader, which gets no certificate; configSent becomes true after the last
     * configuration packet is queued.
     */
    boolean certSent = false;
    boolean configSent = false;

    /**
     * Filled by onReaderEvent; a reader is added only if Reader.contains does not already find it
     * in the list.
     */
    ArrayList<Reader> readers = new ArrayList<>();
    ArrayList<Reader> configuredReaders = new ArrayList<>();
    /**
     * Packet lists for the current install, each entry at most 200 characters; they are rebuilt
     * from scratch for each attempt.
     */
    ArrayList<String> configPackets = new ArrayList<>();
    ArrayList<String> certPackets = new ArrayList<>();

    /**
     * One callback instance serves every connection, new or existing reader; its flags are reset
     * when a connection comes up, so a retry starts clean.
     */
    private BluetoothGattCallback bluetoothGattCallback = new BluetoothGattCallback() {

        // Set before every deliberate gatt.close() so that a later disconnect callback does not
        // report a second failure.
        boolean finished;
        // Set once the final configuration packet has been queued; the next write acknowledgement
        // then ends the session.
        boolean lastPacketSent;
        // Records whether the expected service was seen during discovery; if not, the session is
        // aborted.
        boolean serviceFound = false;

        // Writes the configuration packet at configPacketIndex and advances the index; it is
        // called from onServicesDiscovered for existing readers only. With a single packet it
        // marks the last packet as sent at once, so the first acknowledgement ends the session.
        private void WriteWifiCredentials(BluetoothGatt gatt, BluetoothGattService service) {

            Log.d("Bugz", "sending config packet " + configPacketIndex + " of " + configPackets.size());

            BluetoothGattCharacteristic characteristic = service.getCharacteristic(CONFIG_CHARACTERISTIC_UUID);
            Log.d("Bugz", "onCharacteristicWrite called" + characteristic.getUuid());

            characteristic.setValue(configPackets.get(configPacketIndex));
            gatt.writeCharacteristic(characteristic);

            if (++configPacketIndex >= configPackets.size()) {
                Log.d("Bugz", "finished config");
                configSent = true;
                lastPacketSent = true;
            }

        }

        // Logs the characteristic value as text on success, or the status code on failure; it does
        // not change any install state.
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

            if (status == BluetoothGatt.GATT_SUCCESS)
                Log.i(tag, String.format("BluetoothGatt's onCharacteristicRead received: [%s] value: [%s]",
                        characteristic.getUuid().toString(), new String(characteristic.getValue())));

            else
                Log.i(tag, String.format("BluetoothGatt's onCharacteristicRead fail received: [%s]", status));

        }

        // Drives the packet chain: each acknowledged write queues the next one, so only one write
        // is outstanding at a time. The branch order matters: end of session, then certificate
        // packets, then configuration packets.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

            Log.d("Bugz", "onCharacteristicWrite called" + characteristic.getUuid());

            try {

                // Any failed write aborts the whole install and shows a plain failure, without the
                // network-error text.
                if (status != BluetoothGatt.GATT_SUCCESS) {

                    finished = true;
                    gatt.close();
                    operationResultPage.showResult(false, false);
                    return;

                }

                // Checked before the other branches, so the callback after the final configuration packet closes the
                // connection and hands off to the server step. finished is set before close, so
                // onConnectionStateChange does not show a failure if it fires afterwards.
                if (lastPacketSent) {

                    finished = true;
                    gatt.close();
                    onConfiguredReaderEvent();

                }

                else if (!certSent && certPacketIndex < certPackets.size()) {

                    // Certificate branch: packet 0 was written in onServicesDiscovered, so this
                    // sends packets 1 onward on the same certificate characteristic. Example with
                    // 3 packets: acknowledgement of 0 sends 1, acknowledgement of 1 sends 2, and
                    // the index reaches 3, which sets certSent.
                    Log.d("Bugz", "sending packet " + certPacketIndex + "\n" + certPackets.get(certPacketIndex));

                    characteristic.setValue(certPackets.get(certPacketIndex));
                    gatt.writeCharacteristic(characteristic);

                    if (++certPacketIndex >= certPackets.size()) {

                        certSent = true;
                        // This only changes the local variable passed to super; the next
                        // acknowledgement enters the configuration branch, which looks up the
                        // configuration characteristic itself.
                        characteristic = gatt.getService(CONFIG_SERVICE_UUID).getCharacteristic(CONFIG_CHARACTERISTIC_UUID);

                    }

                    // GATT callbacks run off the main thread, so the dialog update is posted to
                    // the UI thread; errors there are only printed.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                progressDialog.setProgress(1);
                                progressDialog.setMessage("Writing Wifi Credentials...");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });

                }

                else if (!configSent && configPacketIndex < configPackets.size()) {

                    // Configuration branch. For a new reader it is first reached on the
                    // acknowledgement of the last certificate packet. Example with 2 packets:
                    // packet 0 is sent and the index becomes 1; on the next acknowledgement packet
                    // 1 is sent and the index becomes 2, which sets lastPacketSent; the
                    // acknowledgement after that closes the connection.
                    characteristic = gatt.getService(CONFIG_SERVICE_UUID).getCharacteristic(CONFIG_CHARACTERISTIC_UUID);
                    characteristic.setValue(configPackets.get(configPacketIndex));
                    gatt.writeCharacteristic(characteristic);

                    Log.d("Bugz", "sending config packet " + configPacketIndex + " of " + configPackets.size());

                    if (++configPacketIndex >= configPackets.size()) {
                        Log.d("Bugz", "finished config");
                        configSent = true;
                        lastPacketSent = true;
                    }

                }

                // Reached after whichever branch ran, including the end-of-session branch after
                // close.
                super.onCharacteristicWrite(gatt, characteristic, status);

            }

            catch (Exception e) {
                // Any exception, for example when getService returns null because the reader has
                // no configuration service, is treated like a failed write.
                e.printStackTrace();
                finished = true;
                gatt.close();
                operationResultPage.showResult(false, false);
            }

        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {

            Log.d("Bugz", "onConnectionStateChange called, status : " + status + " , newState : " + newState + " , finished : " + finished);

            // A fresh connection resets all three flags and starts service discovery; the actual
            // writing begins in onServicesDiscovered.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {

                finished = false;
                lastPacketSent = false;
                serviceFound = false;
                gatt.discoverServices();

            }

            else {

                // Any other state or status closes the connection; the failure page is shown only
                // if the session did not end deliberately.
                gatt.close();

                if (!finished)
                    operationResultPage.showResult(false, false);

            }

        }

        // Chooses the path from readerDetailsPage.isNewReader: a new reader gets the certificate
        // first, while an existing reader goes straight to the configuration packets.
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {

            // A failed discovery returns without writing or showing a result.
            if (status != BluetoothGatt.GATT_SUCCESS || gatt.getServices() == null)
                return;

            for (BluetoothGattService service : gatt.getServices()) {

                Log.i("Bugz", "BluetoothGatt's onServiceDiscovered Callback: Service Discovered's UUID: " + service.getUuid());

                // For a new reader only the certificate service is looked for; the configuration
                // service is ignored here and is reached later through the write callback.
                if (readerDetailsPage.isNewReader) {

                    if (service.getUuid().equals(CERT_SERVICE_UUID)) {

                        serviceFound = true;

                        Log.i("Bugz", "BluetoothGatt's onServiceDiscovered Callback: Found Configuration Service");

                        BluetoothGattCharacteristic characteristic = service.getCharacteristic(CERT_CHARACTERISTIC_UUID);

                        Log.i("Bugz", "BluetoothGatt's onServiceDiscovered Callback: Found Configuration Characteristic");

                        String pem = certificateResponse.getPem();
                        Log.i("Bugz", "pem : " + pem.length());

                        // Reset before each attempt so a retry starts again from packet 0.
                        certPackets.clear();
                        certPacketIndex = 1;
                        certSent = false;

                        // split the certificate into packets of 200 chars
                        for (int part = 0; part <= pem.length() / 200; part++) {

                            // Example: a 450-character PEM gives 450/200 = 2, so parts 0 to 2
                            // cover 0–200, 200–400 and 400–450. For a 400-character PEM the third
                            // part is substring(400, 400), an empty packet.
                            int end = Math.min((part + 1) * 200, pem.length());
                            certPackets.add(pem.substring(part * 200, end));

                            Log.i("Parts", "part " + part + ": " + certPackets.get(part));

                        }

                        // Only packet 0 is written here; onCharacteristicWrite sends the rest, one
                        // per acknowledgement.
                        characteristic.setValue(certPackets.get(0));

                        // A false return means the write was not queued, so no acknowledgement
                        // will come and the session is aborted here.
                        if (gatt.writeCharacteristic(characteristic))
                            Log.i("Bugz", "BluetoothGatt's onServiceDiscovered Callback: Wrote on Characteristic Successfully!");

                        else {
                            finished = true;
                            gatt.close();
                            operationResultPage.showResult(false, false);
                        }

                    }

                }

                else if (service.getUuid().equals(CONFIG_SERVICE_UUID)) {

                    // Existing reader: setting certSent skips the certificate branch in
                    // onCharacteristicWrite, so every acknowledgement advances the configuration
                    // packets.
                    serviceFound = true;

                    Log.d("TADA", "Weeeeeeeeeeee,,, FOUND CONFIG SERVICE XD");

                    certSent = true;
                    WriteWifiCredentials(gatt, service);

                }

            }

            // No matching service: for a new reader this means the certificate service was absent,
            // and the same toast is shown when an existing reader lacks the configuration service.
            if (!serviceFound) {

                finished = true;
                gatt.close();
                operationResultPage.showResult(false, false);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ConfigurationActivity.this, "The reader seems to be already configured!", Toast.LENGTH_SHORT).show();
                    }
                });

            }

        }

    };

    /**
     * The order matters: injection comes before any presenter call, setContentView comes before
     * the ButterKnife binds, and the page helpers are bound only after the activity's own views
     * exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityComponent.inject(this);
        presenter.setConfigurationCallback(this);
        presenter.create();

        setContentView(R.layout.activity_configuration);
        ButterKnife.bind(this);

        // Animation on the installing page; it runs from creation onward.
        PulsatorLayout pulsatorLayout = findViewById(R.id.pulsator_installing);
        pulsatorLayout.start();

        // Navigation stays hidden until a page that needs it, such as the scan list or the details
        // page, makes it visible.
        nextBtn.setEnabled(false);
        navigationBtnsLayout.setVisibility(View.GONE);
        nextBtn.setVisibility(View.GONE);

        EventBus.getDefault().register(this);

        try {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle(R.string.readers);
            actionBar.setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Created here so later isShowing and setProgress calls have an object even before any
        // fetch has started.
        progressDialog = new ProgressDialog(this);

        presenter.create();
        presenter.setView(this);

        // One Next button whose action depends on the page currently shown; several flows also
        // call performClick on it to move forward.
        nextBtn.setOnClickListener(new View.OnClickListener() {

            // Shared by the details page and the retry on the result page; it records the current
            // page in history and starts the install via the confirm button.
            void goToInstallingAndConfirm() {

                GoToPage(ConfigPages.Installing, true);
                confirmBtn.performClick();

            }

            @Override
            public void onClick(View view) {

                try {

                    // Maps the displayed child index back to a page, which relies on ConfigPages
                    // order matching the flipper's children.
                    switch (ConfigPages.values()[viewFlipper.getDisplayedChild()]) {

                        // Reached through performClick after a reader is tapped in the list.
                        // Passing false removes the project row's listener, and the later GoToPage
                        // call passes true, which does not restore it, so an existing reader's
                        // project cannot be changed.
                        case MyReaders:

                            readerDetailsPage.DisplayData(readerDetailsPage.accessPoint, false);

                            GoToPage(ConfigPages.SelectedReaderDetails, true);

                            break;

                        // This only starts the category fetch; the page changes later in
                        // GetIssuersSuccess, after the fetch returns.
                        case ScanSelectReaders:

                            // go to select category page

                            selectProjectPage.Prepare();

                            break;

                        // Reached through performClick after a project is picked; a new reader's
                        // name and serial come from the BLE device, and the serial is its hardware
                        // address.
                        case SelectProject:

                            AccessPoint accessPoint = readerDetailsPage.accessPoint.getAccessPoint();
                            accessPoint.setName(selectedDevice.getName());
                            accessPoint.setSerialNumber(selectedDevice.getAddress());

                            readerDetailsPage.DisplayData(readerDetailsPage.accessPoint, true);

                            // go to reader details page

                            GoToPage(ConfigPages.SelectedReaderDetails, true);

                            break;

                        // Sends the create request; the page changes only in
                        // CreateIssuerAccountSuccess. The phone number is the country code and
                        // national number joined as text, so country code 1 and number 5550100
                        // give "15550100".
                        case CreateProject:

                            progressDialog = new ProgressDialog(ConfigurationActivity.this);
                            progressDialog.setMessage("Creating New Project");
                            progressDialog.setCancelable(false);
                            progressDialog.show();

                            Issuer issuer = new Issuer();

                            // get current logged in user
                            User currentUser = cacheManager.getCurrentUser();

                            issuer.name = createProjectPage.projectNameTV.getText().toString().trim();
                            issuer.phone_number = "" + currentUser.getPhone().getCountryCode()
                                    + currentUser.getPhone().getNationalNumber();
                            issuer.icon = createProjectPage.isHomeProject ? "home" : "business";

                            CreateIssuerAccount account = new CreateIssuerAccount();
                            account.setIssuer(issuer);

                            presenter.createIssuerAccount(account);

                            break;

                        // The installing page shows the name typed on the details page while the
                        // install runs.
                        case SelectedReaderDetails:

                            installingMsg.setText(readerDetailsPage.readerName.getText().toString());
                            goToInstallingAndConfirm();

                            break;

                        case Installing:

                            confirmBtn.performClick();

                            break;

                        // The result page relabels this button: after success it finishes the
                        // activity, after failure it reruns the whole install from the certificate
                        // request.
                        case OperationResult:

                            if (operationResultPage.isSuccessful())
                                finish();

                            else
                                goToInstallingAndConfirm();

                            break;

                    }

                    // Re-reads the displayed page so currentPage stays correct even when a case,
                    // such as CreateProject, does not switch pages.
                    currentPage = ConfigPages.values()[viewFlipper.getDisplayedChild()];

                } catch (Exception e) {
                    // Exceptions, for example a missing selected device, are only printed and the
                    // page stays as it was.
                    e.printStackTrace();
                }

            }

        });

        // Starts the install chain; clearing credentialsRequested lets the coming certificate
        // success callback go on to signing or updating.
        confirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Read fresh from the cache on every click, not reused from an earlier step.
                currentUser = cacheManager.getCurrentUser();

                currentUser.getPhone().getCountryCode();
                currentUser.getPhone().getNationalNumber();

                navigationBtnsLayout.setVisibility(View.GONE);
                credentialsRequested = false;

                if (readerDetailsPage.isNewReader)
                    presenter.bangNewCertificate(readerDetailsPage.accessPoint.getIssuerId());

                else
                    presenter.bangNewCertificate(readerDetailsPage.accessPoint.getIssuerId());

                Log.i(tag, "CurrentUser: " + currentUser.getPhone());
                Log.i(tag, "WifiSSID: " + wifiSsid);
                Log.i(tag, "WifiPassword set: " + (wifiPassword != null));

            }

        });

        // ButterKnife.bind(target, activity) fills each helper's @BindView fields from views
        // already in the activity. MyReadersPage.Initialize starts fetching the user's access
        // points straight away.
        myReadersPage = new MyReadersPage();
        ButterKnife.bind(myReadersPage, this);
        myReadersPage.Initialize();

        selectProjectPage = new SelectProjectPage();
        ButterKnife.bind(selectProjectPage, this);

        createProjectPage = new CreateProjectPage();
        ButterKnife.bind(createProjectPage, this);
        createProjectPage.Initialize();

        scanReadersPage = new ScanReadersPage();
        ButterKnife.bind(scanReadersPage, this);

        // Initialize highlights the default Wi-Fi, door and dynamic-IP choices and attaches the
        // edit dialogs.
        readerDetailsPage = new SelectedReaderDetailsPage();
        ButterKnife.bind(readerDetailsPage, this);
        readerDetailsPage.Initialize(this);

        operationResultPage = new OperationResultPage();
        ButterKnife.bind(operationResultPage, this);

    }

    /**
     * Called after the reader has already been written over Bluetooth, so retrying only repeats
     * the server step. The failure page is shown first, then a dialog that cannot be dismissed
     * without pressing OK.
     */
    @Override
    public void AddAccessPointFailure() {

        if (syncDialog != null && syncDialog.isShowing())
            syncDialog.dismiss();

        operationResultPage.showResult(false, false);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                AlertDialog.Builder builder = new AlertDialog.Builder(ConfigurationActivity.this);
                builder.setTitle("Configuration Problem");
                builder.setMessage("Configuration is almost complete, your reader is now configured " +
                        "but your phone needs to be connected to the internet to finalize the " +
                        "configuration process successfully\n" +
                        "Please connect your phone to the internet now and try again");
                builder.setCancelable(false);
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // reinitialize dialog
                        syncDialog = new ProgressDialog(ConfigurationActivity.this);
                        syncDialog.setCancelable(false);
                        syncDialog.setTitle("Syncing with server");
                        syncDialog.setMessage("Please wait ...");
                        syncDialog.show();

                        // Not added to history, so going back from here does not return to the
                        // failure page.
                        GoToPage(ConfigPages.Installing, false);

                        presenter.AddAccessPointContinuation();

                    }

                });
                builder.show();

            }
        });
    }

    /**
     * Called after the new reader has been registered on the server; the result page is switched
     * on the UI thread.
     */
    @Override
    public void AddAccessPointSuccess() {

        if (syncDialog != null && syncDialog.isShowing())
            syncDialog.dismiss();

        runOnUiThread(new Runnable() {

            @Override
            public void run() {

                try {
                    // Step 2 of the progress; step 1 is set once all certificate packets have been
                    // queued.
                    progressDialog.setProgress(2);
                    progressDialog.setMessage("Configuration done.");
                    operationResultPage.showResult(true, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });

    }

    /**
     * Reported with the network-error text, like the other server failures.
     */
    @Override
    public void BangNewCertificateFailure() {
        operationResultPage.showResult(false, true);
    }

    /**
     * Continues the chain after the certificate request. New readers, and existing readers whose
     * network fields were edited, need a signed configuration written over Bluetooth; otherwise
     * only the server record is updated and no Bluetooth connection is made.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void BangNewCertificateSuccess() {

        try {

            if (!credentialsRequested) {

                credentialsRequested = true;

                if (readerDetailsPage.isNewReader || readerDetailsPage.fieldsEdited)
                    presenter.SignCredentials(
                            readerDetailsPage.wifiNetwork.getText().toString().trim(),
                            readerDetailsPage.wifiPassword.getText().toString().trim());

                else
                    UpdateAccessPoint();

            }

        }

        catch (Exception e) {

            e.printStackTrace();
            BangNewCertificateFailure();

        }

    }

    /**
     * Closes the project-creation progress dialog and leaves the user on the create page to try
     * again.
     */
    @Override
    public void CreateIssuerAccountFailure() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                progressDialog.dismiss();
                Toast.makeText(ConfigurationActivity.this, "Something went wrong\nCheck your internet connection", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * Stores the new issuer's id and name on the access point being set up, fills in the device
     * name and serial, and moves to the details page.
     */
    @Override
    public void CreateIssuerAccountSuccess(Issuer issuer) {

        issuer.getId();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                progressDialog.dismiss();

                // setProject with accountId
                readerDetailsPage.accessPoint.setIssuerId(issuer.getId());
                readerDetailsPage.accessPoint.setProjectName(issuer.name);

                //set selected device name

                AccessPoint accessPoint = readerDetailsPage.accessPoint.getAccessPoint();
                accessPoint.setName(selectedDevice.getName());
                accessPoint.setSerialNumber(selectedDevice.getAddress());

                // go to reader details page
                GoToPage(ConfigPages.SelectedReaderDetails, true);

            }
        });

    }

    /**
     * Applies each page's button state and title, records the page being left when asked to, then
     * switches the flipper by ordinal. Example: leaving SelectProject for the details page with
     * true pushes SelectProject, so Back returns to it.
     */
    private void GoToPage(final ConfigPages configPages, boolean addCurrentPageToHistory) {

        String title = "";

        switch (configPages) {

            case Installing:

                title = "Installation";

                break;

            case MyReaders:

                nextBtn.setVisibility(View.GONE);
                title = "Readers";

                break;

            case SelectProject:

                nextBtn.setVisibility(View.GONE);
                title = "Select Category";

                break;

            case ScanSelectReaders:

                nextBtn.setEnabled(false);
                nextBtn.setVisibility(View.VISIBLE);

                if (scanReadersPage.scanResultsAdapter != null)
                    scanReadersPage.scanResultsAdapter.ResetSelection();

                title = "Choose Reader";

                break;

            case CreateProject:

                nextBtn.setEnabled(false);
                nextBtn.setVisibility(View.VISIBLE);
                createProjectPage.projectNameTV.requestFocus();

                title = "Create New";

                break;

            case SelectedReaderDetails:

                nextBtn.setVisibility(View.VISIBLE);
                nextBtn.setEnabled(true);
                navigationBtnsLayout.setVisibility(View.VISIBLE);

                readerDetailsPage.DisplayData(readerDetailsPage.accessPoint, true);

                title = "Details";

                break;

        }

        ActionBar actionBar = getSupportActionBar();

        // Installing and the other pages give a title; OperationResult has none, so the previous
        // title stays.
        if (actionBar != null && !title.isEmpty())
            actionBar.setTitle(title);

        currentPage = configPages;

        // The push happens before the switch, so it stores the page being left, not the one being
        // shown.
        if (addCurrentPageToHistory)
            pageHistory.push(ConfigPages.values()[viewFlipper.getDisplayedChild()]);

        viewFlipper.setDisplayedChild(configPages.ordinal());

    }

    /**
     * currentPage tells onBackPressed whether the result page is showing; pageHistory holds the
     * pages Back can return to.
     */
    ConfigPages currentPage = ConfigPages.ScanSelectReaders;
    Stack<ConfigPages> pageHistory = new Stack<>();

    /**
     * True only when a Bluetooth adapter exists and is on and the GPS provider is enabled; either
     * one off gives false.
     */
    private boolean IsBleGPSON() {

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return (bluetoothAdapter != null && locationManager != null && bluetoothAdapter.isEnabled() && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));

    }

    /**
     * Opens the GATT session that writes the prepared packets; if Bluetooth or GPS is off, it asks
     * the user and tries again on Continue.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void ProceedWithReader() {

        if (IsBleGPSON()) {

            try {

                // A new reader is already known from the scan list, so it is connected directly
                // without auto-connect.
                if (readerDetailsPage.isNewReader)
                    selectedDevice.connectGatt(this, false, bluetoothGattCallback);

                else {

                    // An existing reader is known only by its stored serial number, so it has to
                    // be found again by scanning.
                    BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();

                    new ScanFilter.Builder().build();

                    // An empty filter list lets every advertisement through; matching is done by
                    // name in the callback.
                    ArrayList<ScanFilter> filters = new ArrayList<>();

                    ScanSettings.Builder settingsBuilder = new ScanSettings.Builder();
                    settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
                    settingsBuilder.setReportDelay(0);

                    scanCallback = new ScanCallback() {

                        // Guards against further results arriving before stopScan takes effect,
                        // which would open a second connection.
                        boolean found;

                        @Override
                        public void onScanResult(int callbackType, ScanResult result) {

                            if (found)
                                return;

                            BluetoothDevice device = result.getDevice();

                            // Example: for a 20-character name, characters 12 to 19 are compared
                            // with the stored serial, ignoring case; names of 12 characters or
                            // fewer never match.
                            String name = device.getName();

                            // the serial number follows the first 12 characters of the device name
                            if (name != null &&
                                    name.length() > 12 &&
                                    name.substring(12).equalsIgnoreCase(readerDetailsPage.accessPoint.getAccessPoint().getSerialNumber())) {

                                found = true;

                                device.connectGatt(ConfigurationActivity.this, false, bluetoothGattCallback);

                            }

                            if (found)
                                scanner.stopScan(this);

                        }

                    };

                    // There is no timeout: the scan runs until a match is found or onDestroy stops
                    // it.
                    scanner.startScan(filters, settingsBuilder.build(), scanCallback);

                }

            }

            catch (Exception e) {
                e.printStackTrace();
            }

        }

        else
            ShowTurnOnBleGPSDialog(new Runnable() {
                @Override
                public void run() {
                    ProceedWithReader();
                }
            });

    }

    /**
     * Not cancelable: Cancel finishes the activity, and Continue runs the caller's retry, which
     * checks Bluetooth and GPS again and can show this dialog again.
     */
    private void ShowTurnOnBleGPSDialog(Runnable onContinue) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Please make sure both your Bluetooth & GPS are enabled and then press Continue.");
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                finish();
            }
        });
        builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                onContinue.run();
            }
        });
        builder.setCancelable(false);
        builder.show();

    }

    /**
     * The result page always leaves the activity on Back; other pages return to the previous page
     * in history without recording a new entry.
     */
    @Override
    public void onBackPressed() {

        if (pageHistory.empty() || currentPage == ConfigPages.OperationResult)
            super.onBackPressed();

        else
            GoToPage(pageHistory.pop(), false);

    }

    /**
     * Receives the address chosen on the map screen and stores it with its coordinates on the
     * access point being edited.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 100 is the request code used when the address row opens the map screen.
        if (resultCode == RESULT_OK && requestCode == 100) {

            try {

                Bundle extras = data.getExtras();
                String address = extras.getString("address");
                // Missing extras give Bundle's default of 0.0.
                double latitude = extras.getDouble("lat");
                double longitude = extras.getDouble("lng");

                AccessPoint accessPoint = readerDetailsPage.accessPoint.getAccessPoint();
                accessPoint.setAddress(address);
                accessPoint.setLatitude(latitude);
                accessPoint.setLongitude(longitude);

                readerDetailsPage.DisplayAddress(address);

            }

            catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Sticky, so a reader posted before registration is still delivered when the activity
     * registers.
     */
    @Subscribe(sticky = true)
    public void onReaderEvent(Reader reader) {

        if (!Reader.contains(readers, reader)) {
            Log.i(tag, "Reader Event: " + reader + "//" + reader.toString());
            readers.add(reader);
        }
        Log.i(tag, "Readers array: " + readers.size());

    }

    @Subscribe
    public void onCertEvent(AdminCertificateResponse certificateResponse) {

        // Not sticky: a certificate posted while the activity is paused, and so unregistered, is
        // not delivered.
        Log.i(tag, "Certificate Pem: " + certificateResponse.getPem());

        this.certificateResponse = certificateResponse;

    }

    /**
     * Same event name, told apart by parameter type; this one keeps the credentials used to build
     * the configuration's client block.
     */
    @Subscribe
    public void onCertEvent(GetIssuerCredentials issuerCredentials) {

        Log.i(tag, "Certificate Pem: " + issuerCredentials);

        this.issuerCredentials = issuerCredentials;

    }

    /**
     * Sticky, so the latest value is delivered again on each registration in onResume.
     */
    @Subscribe(sticky = true)
    public void onWifiSSIDEvent(WifiSSIDInput wifiSSIDInput) {

        wifiSsid = wifiSSIDInput.getWifiSSID();
        Log.i(tag, "WIFI SSID: " + wifiSsid);

    }

    @Subscribe(sticky = true)
    public void onWifiPasswordEvent(WifiPasswordInput wifiPasswordInput) {

        wifiPassword = wifiPasswordInput.getWifiPassword();
        Log.i(tag, "WIFI PASSWORD received");

    }

    /**
     * Called from the GATT callback once the last configuration packet has been acknowledged. A
     * new reader is registered on the server and an existing one is updated.
     */
    public void onConfiguredReaderEvent() {

        try {

            if (readerDetailsPage.isNewReader) {

                String address = readerDetailsPage.addressTV.getText().toString().trim();
                String wifiNetwork = readerDetailsPage.wifiNetwork.getText().toString().trim();
                String wifiPassword = readerDetailsPage.wifiPassword.getText().toString().trim();

                // "--" is the placeholder TextInputDialog leaves for an empty or rejected entry;
                // it and empty text are sent as null.
                presenter.AddAccessPoint(

                        readerDetailsPage.readerName.getText().toString().trim(),
                        selectedDevice.getName(),
                        address.isEmpty() || address.contentEquals("--") ? null : address,
                        readerDetailsPage.accessPoint.getAccessPoint().getLatitude(),
                        readerDetailsPage.accessPoint.getAccessPoint().getLongitude(),
                        wifiNetwork.isEmpty() || wifiNetwork.contentEquals("--") ? null : wifiNetwork,
                        wifiPassword.isEmpty() || wifiPassword.contentEquals("--") ? null : wifiPassword);

            }

            else
                UpdateAccessPoint();

        }

        catch (Exception e) {
            // Exceptions are only printed, so no result page is shown for them.
            e.printStackTrace();
        }

        Log.i(tag, "Configured Readers array: " + configuredReaders.size());
    }

    /**
     * Registration is tied to resume and pause so events are only handled while the activity is in
     * the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        presenter.resume();

    }

    @Override
    protected void onPause() {
        super.onPause();

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        presenter.pause();

    }

    /**
     * Each stopScan runs in its own try so a failure stopping one scan does not skip the other or
     * the unregister.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onDestroy() {
        this.presenter.destroy();

        try {
            BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner().stopScan(scanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner().stopScan(certScanCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The action bar's Up arrow behaves like Back, so it also walks the page history.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoadingConfigurationScanning() {
        showMaterialDialog(MaterialDialogUtil.getProgressDialog(getContext(), R.string.msg_please_wait, R.string.scanning).build());
    }

    @Override
    public void showLoading(boolean status) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Shows the error as a toast; hideLoading does nothing in this activity.
     */
    @Override
    public void showError(final String error) {

        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        hideLoading();

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Builds the update from the details page. The address comes from the access point's stored
     * value, which the map screen sets, and is used only if the address text is neither empty nor
     * "--"; the Wi-Fi fields follow the same empty or "--" to null rule.
     */
    private void UpdateAccessPoint() {

        AccessPoint accessPoint = readerDetailsPage.accessPoint.getAccessPoint();

        String address = readerDetailsPage.addressTV.getText().toString().trim();
        String wifiNetwork = readerDetailsPage.wifiNetwork.getText().toString().trim();
        String wifiPassword = readerDetailsPage.wifiPassword.getText().toString().trim();

        AccessPointBody.AccessPoint point = new AccessPointBody.AccessPoint(
                readerDetailsPage.readerName.getText().toString().trim(),
                accessPoint.getSerialNumber(),
                address.isEmpty() || address.contentEquals("--") ? null : accessPoint.getAddress(),
                accessPoint.getLatitude(),
                accessPoint.getLongitude(),
                wifiNetwork.isEmpty() || wifiNetwork.contentEquals("--") ? null : wifiNetwork,
                wifiPassword.isEmpty() || wifiPassword.contentEquals("--") ? null : wifiPassword);

        this.presenter.UpdateAccessPoint(accessPoint.getId(), point);

    }

    /**
     * Update and signing failures show the failure page with the network-error text; update
     * success shows the success page.
     */
    @Override
    public void UpdateAccessPointFailure() {
        operationResultPage.showResult(false, true);
    }

    @Override
    public void UpdateAccessPointSuccess() {
        operationResultPage.showResult(true, false);
    }

    @Override
    public void SignCredentialsFailure() {
        operationResultPage.showResult(false, true);
    }

    /**
     * Builds the configuration the reader receives, frames it between BEGIN and END CONFIGURATION
     * markers, cuts it into packets, then starts the Bluetooth session.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void SignCredentialsSuccess(CredentialsSignedResponse response) {

        try {

            JSONObject configuration = new JSONObject();

            // Set by the GetIssuerCredentials subscriber; if it has not arrived yet, the
            // dereference below throws and the catch reports a signing failure.
            GetIssuerCredentials credentials = this.issuerCredentials;

            Log.i("Data: >>> \n", credentials.toString());

            configuration.put("client", new JSONObject()
                    .put("client_id", credentials.getApplicationKey())
                    .put("client_secret", credentials.getApplicationSecret())
                    .put("Serial_api", response.getSerial())
                    .put("SignedSerial_api", response.getSignedSerial()));

            // reader_type carries the door delay in milliseconds: 3000 or 1000, depending on the
            // door chosen.
            configuration.put("reader_type", readerDetailsPage.doorDelay);
            configuration.put("connection_type", readerDetailsPage.connectionType);

            int connectionType = readerDetailsPage.connectionType;

            // connectionType 0 adds a wifi block and 1 adds an ethernet block; any other value
            // adds neither.
            if (connectionType == 0)
                configuration.put("wifi", new JSONObject()
                        .put("wifi_name", readerDetailsPage.wifiNetwork.getText().toString().trim())
                        .put("wifi_password", readerDetailsPage.wifiPassword.getText().toString().trim()));

            else if (connectionType == 1)
                configuration.put("ethernet", new JSONObject()
                        .put("configuration", readerDetailsPage.ipMode)
                        .put("ip", readerDetailsPage.ethernetIP.getText().toString().trim())
                        .put("subnetmask", readerDetailsPage.ethernetMask.getText().toString().trim())
                        .put("gateway", readerDetailsPage.ethernetGateway.getText().toString().trim())
                        .put("dns", readerDetailsPage.ethernetDNS.getText().toString().trim()));

            String configurationText = "-----BEGIN CONFIGURATION-----" + configuration.toString() + "-----END CONFIGURATION-----";

            // Reset before splitting so a retry does not append to the previous attempt's packets.
            configPackets.clear();
            configPacketIndex = 0;
            configSent = false;

            // split the configuration into packets of 200 chars
            for (int part = 0; part <= configurationText.length() / 200; part++) {

                // Example: a 530-character text gives parts 0 to 2 of 200, 200 and 130 characters;
                // with an existing reader, WriteWifiCredentials sends part 0 and the write
                // callback sends the rest.
                int end = Math.min((part + 1) * 200, configurationText.length());
                configPackets.add(configurationText.substring(part * 200, end));

            }

            ProceedWithReader();

        }

        catch (Exception e) {

            // Any JSON or null error is reported through the same path as a failed signing
            // request.
            e.printStackTrace();
            SignCredentialsFailure();

        }

    }

    @Override
    public void GetMyAccessPointsFailure() {

        myReadersPage.DisplayFetchFailure();

    }

    @Override
    public void GetMyAccessPointsSuccess(List<MyReadersAdapter.CustomAccessPoint> accessPoints, List<Issuer> issuers) {
        myReadersPage.DisplayFetchSuccess(accessPoints, issuers);
    }

    /**
     * Subscribes to Issuer events; it reads the id and keeps nothing.
     */
    @Subscribe
    public void SelectedAccountId(Issuer issuer) {

        issuer.getId();

    }

    /**
     * Acts only if the category dialog is still showing, so it closes it and shows a long toast
     * once.
     */
    @Override
    public void GetIssuersFailure() {

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
            Toast.makeText(ConfigurationActivity.this, "Something went wrong\nCheck your internet connection", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Turns the issuers into grid items and moves to category selection; a null list goes straight
     * to creating a project instead.
     */
    @Override
    public void GetIssuersSuccess(final List<Issuer> issuers) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {

                    if (progressDialog.isShowing()) {

                        progressDialog.dismiss();

                        if (issuers != null) {

                            List<ProjectsAdapter.ProjectItem> items = new ArrayList<>();

                            for (int i = 0,length = issuers.size(); i < length; i++) {

                                Issuer issuer = issuers.get(i);

                                // Issuers without a name are left out of the grid.
                                if (issuer.name == null || issuer.name.isEmpty())
                                    continue;

                                items.add(new ProjectsAdapter.ProjectItem(issuer.id, issuer.name, issuer.GetIconResource(), issuer.getAccessPoints().size()));

                            }

                            // "New" is put first with id 0; SelectProjectPage treats position 0 as
                            // "create a project".
                            items.add(0, new ProjectsAdapter.ProjectItem(0L, "New", R.drawable.ic_add_circle, 0));
                            selectProjectPage.Initialize(items);
                            GoToPage(ConfigPages.SelectProject, true);
                        }

                        // user has no projects
                        else
                            GoToPage(ConfigPages.CreateProject, true);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * These take the tapped view itself and pass it to the details page, which highlights it among
     * its siblings and records the choice.
     */
    public void connectionTypeItemClick(View view) {

        readerDetailsPage.selectConnectionType(this, view);

    }


    public void connectionIpItemClick(View view) {

        readerDetailsPage.selectIpMode(this, view);

    }


    public void readerTypeItemClick(View view) {

        readerDetailsPage.selectDoor(this, view);

    }

    /**
     * Scan page: shows a searching animation until the first matching reader is found, then shows
     * the list.
     */
    class ScanReadersPage {

        @BindView(R.id.pulsator_searching)
        PulsatorLayout pulsator;

        @BindView(R.id.devices_list)
        RecyclerView rvDevicesList;

        @BindView(R.id.search_layout)
        LinearLayout searchLayout;

        /**
         * Checking a device starts a new-reader setup: a fresh CustomAccessPoint wrapping an empty
         * AccessPoint replaces any earlier one, and Next is enabled.
         */
        ScanResultsAdapter scanResultsAdapter = new ScanResultsAdapter(new ScanResultsAdapter.BleDeviceChecked() {
            @Override
            public void DeviceChecked(BluetoothDevice bluetoothDevice) {

                // reader details page will initially display user input so must initialize it here

                selectedDevice = bluetoothDevice;
                readerDetailsPage.isNewReader = true;
                readerDetailsPage.accessPoint = new MyReadersAdapter.CustomAccessPoint(null, 0L, new AccessPoint());

                nextBtn.setEnabled(true);

            }
        });

        /**
         * Posted with a 10 ms delay through the list view, so the adapter is changed on the main
         * thread even though scan results come from a callback.
         */
        void addDevice(final BluetoothDevice bluetoothDevice) {

            rvDevicesList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scanResultsAdapter.append(bluetoothDevice);
                    // Only the first device switches the search animation off and shows the list
                    // and navigation; later devices are just appended.
                    if (searchLayout.getVisibility() == View.VISIBLE || rvDevicesList.getVisibility() == View.GONE) {
                        searchLayout.setVisibility(View.GONE);
                        rvDevicesList.setVisibility(View.VISIBLE);
                        cancelBtn.setVisibility(View.GONE);
                        navigationBtnsLayout.setVisibility(View.VISIBLE);
                        nextBtn.setVisibility(View.VISIBLE);
                    }
                    // Keeps the newest device in view.
                    rvDevicesList.scrollToPosition(scanResultsAdapter.getItemCount() - 1);
                }
            }, 10);

        }

        /**
         * Asks for coarse location permission, then checks Bluetooth and GPS before scanning; if
         * permission is refused nothing happens.
         */
        void startScanning(final Context context) {

            requestPermission("android.permission.ACCESS_COARSE_LOCATION", new PermissionCallback() {

                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void permissionGranted() {

                    if (IsBleGPSON()) {

                        pulsator.start();

                        rvDevicesList.setHasFixedSize(true);
                        rvDevicesList.setLayoutManager(new LinearLayoutManager(context));
                        rvDevicesList.setAdapter(scanResultsAdapter);
                        // Hidden until addDevice reveals it on the first result.
                        rvDevicesList.setVisibility(View.GONE);

                        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();

                        // Stops the previous scan so restarting from the scan button does not
                        // leave two scans running.
                        if (certScanCallback != null)
                            scanner.stopScan(certScanCallback);

                        certScanCallback = new ScanCallback() {
                            @Override
                            public void onScanResult(int callbackType, ScanResult result) {

                                try {

                                    // Matches only the first advertised service UUID; a missing
                                    // scan record or an empty UUID list throws, and such devices
                                    // are silently skipped.
                                    UUID uuid = result.getScanRecord().getServiceUuids().get(0).getUuid();
                                    if (uuid.compareTo(CERT_SERVICE_UUID) == 0)
                                        addDevice(result.getDevice());

                                } catch (Exception ignored) {
                                }
                            }
                        };

                        // Started with no filters or settings; it runs until the next
                        // startScanning or onDestroy.
                        scanner.startScan(certScanCallback);

                    }

                    else
                        ShowTurnOnBleGPSDialog(new Runnable() {
                            @Override
                            public void run() {
                                // Re-runs the whole check, so the dialog shows again until both
                                // Bluetooth and GPS are on or the user cancels.
                                permissionGranted();
                            }
                        });

                }

                @Override
                public void permissionRefused() {
                }
            }, "Access to Bluetooth", "Allow PassApp to use your device's Bluetooth");
        }

    }

    /**
     * Category grid filled from GetIssuersSuccess; a tap either opens project creation or assigns
     * the project and moves on.
     */
    class SelectProjectPage {

        @BindView(R.id.projects_grid)
        GridView gridView;

        /**
         * Builds a new adapter each time, so items from an earlier fetch do not accumulate.
         */
        public void Initialize(List<ProjectsAdapter.ProjectItem> items) {

            final ProjectsAdapter adapter = new ProjectsAdapter(ConfigurationActivity.this, R.layout.project_item);
            adapter.AddAll(items);
            gridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    Log.d("onItemClick", "onItemClick called");

                    if (i == 0) {
                        GoToPage(ConfigPages.CreateProject, true);
                    } else {
                        ProjectsAdapter.ProjectItem accountItem = adapter.getItem(i);
                        readerDetailsPage.accessPoint.setIssuerId(accountItem.getId());
                        readerDetailsPage.accessPoint.setProjectName(accountItem.getName());
                        // Clicks Next while this page is displayed, which runs the SelectProject
                        // case and opens the details page.
                        nextBtn.performClick();
                    }

                }
            });

        }

        /**
         * Reuses the shared dialog and dismisses it if already showing, shows it again, then
         * fetches issuers; the result handlers act only while this dialog is up.
         */
        public void Prepare() {

            if (progressDialog == null)
                progressDialog = new ProgressDialog(ConfigurationActivity.this);

            else {

                if (progressDialog.isShowing())
                    progressDialog.dismiss();

            }

            progressDialog.setTitle("Fetching Categories");
            progressDialog.setMessage("Please wait ...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            presenter.getIssuers();

        }

    }

    /**
     * Project creation page: a home or business toggle plus a name field that gates the Next
     * button.
     */
    class CreateProjectPage {

        @BindView(R.id.business_iv)
        ImageView businessIV;

        @BindView(R.id.home_iv)
        ImageView homeIV;

        @BindView(R.id.business_square)
        RelativeLayout businessSquareLayout;

        @BindView(R.id.home_square)
        RelativeLayout homeSquareLayout;

        @BindView(R.id.project_name_tv)
        TextView projectNameTV;

        /**
         * Starts as home, matching the "home" icon the CreateProject case sends unless business is
         * chosen.
         */
        boolean isHomeProject = true;

        public void Initialize() {

            homeSquareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    homeSquareLayout.setBackgroundResource(R.drawable.green_rectangle_round);
                    homeIV.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

                    businessSquareLayout.setBackgroundResource(R.drawable.black_border_rectangle_round);
                    businessIV.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);

                    projectNameTV.setHint("Enter Home Name");

                    isHomeProject = true;

                }
            });

            businessSquareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    businessSquareLayout.setBackgroundResource(R.drawable.green_rectangle_round);
                    businessIV.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

                    homeSquareLayout.setBackgroundResource(R.drawable.black_border_rectangle_round);
                    homeIV.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);

                    projectNameTV.setHint("Enter Business Name");

                    isHomeProject = false;

                }
            });

            projectNameTV.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // Next is enabled only while the name field has at least one character.
                    nextBtn.setEnabled(charSequence.length() != 0);

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }

            });

        }

    }

    /**
     * Details form for the reader being installed or edited; its fields and flags feed the
     * configuration JSON and the server calls.
     */
    class SelectedReaderDetailsPage {

        @BindView(R.id.device_title)
        TextView readerTitle;

        @BindView(R.id.device_subtitle)
        TextView readerSubtitle;

        @BindView(R.id.reader_name_layout)
        LinearLayout readerNameLayout;

        @BindView(R.id.reader_name)
        TextView readerName;

        @BindView(R.id.project_name_layout)
        LinearLayout projectNameLayout;

        @BindView(R.id.project_name)
        TextView projectName;

        @BindView(R.id.connection_wifi_type_layout)
        LinearLayout connectionTypeWifi;

        @BindView(R.id.connection_ethernet_type_layout)
        LinearLayout connectionTypeEtherNet;

        @BindView(R.id.wifi_network_layout)
        LinearLayout wifiNetworkLayout;

        @BindView(R.id.wifi_password_layout)
        LinearLayout wifiPasswordLayout;

        @BindView(R.id.ethernet_ip_layout)
        LinearLayout ethernetIPLayout;

        @BindView(R.id.ethernet_dns_layout)
        LinearLayout ethernetDNSLayout;

        @BindView(R.id.ethernet_mask_layout)
        LinearLayout ethernetMaskLayout;

        @BindView(R.id.ethernet_gateway_layout)
        LinearLayout ethernetGatewayLayout;

        @BindView(R.id.wifi_network)
        TextView wifiNetwork;

        @BindView(R.id.wifi_password)
        TextView wifiPassword;

        @BindView(R.id.ethernet_ip_network)
        TextView ethernetIP;

        @BindView(R.id.ethernet_dns)
        TextView ethernetDNS;

        @BindView(R.id.ethernet_mask)
        TextView ethernetMask;

        @BindView(R.id.ethernet_gateway)
        TextView ethernetGateway;

        @BindView(R.id.address_layout)
        LinearLayout addressLayout;

        @BindView(R.id.address)
        TextView addressTV;

        /**
         * Defaults match the choices highlighted in Initialize: the first door gives 3000,
         * connection type 0 is Wi-Fi and IP mode 0 is dynamic.
         */
        int doorDelay = 3000;
        int connectionType = 0;
        int ipMode = 0;
        AlertDialog inputDialog;
        /**
         * Set by a tap in the reader list, or replaced with an empty one when a device is checked
         * in the scan list; project choice and the map screen then modify it.
         */
        MyReadersAdapter.CustomAccessPoint accessPoint;
        /**
         * Decides the Bluetooth path, certificate first or configuration only, and whether the
         * server call is an add or an update.
         */
        boolean isNewReader;
        /**
         * Set by any successful Wi-Fi or Ethernet edit; for an existing reader it forces the
         * signing and Bluetooth write instead of a server-only update.
         */
        boolean fieldsEdited;

        public void DisplayAddress(String address) {
            addressTV.setText(address);
        }

        /**
         * Copies the access point into the form; with allowProjectChange false it also removes the
         * project row's click listener.
         */
        public void DisplayData(MyReadersAdapter.CustomAccessPoint customAccessPoint, boolean allowProjectChange) {

            try {

                if (!allowProjectChange)
                    projectNameLayout.setOnClickListener(null);

                AccessPoint accessPoint = customAccessPoint.getAccessPoint();

                readerTitle.setText(accessPoint.getName());
                readerSubtitle.setText(accessPoint.getSerialNumber());
                // Adds a watcher on every call that keeps Next enabled only while the reader name
                // is non-empty.
                readerName.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        nextBtn.setEnabled(charSequence.length() != 0);

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                // A new reader starts with an empty name, so Next stays disabled until one is
                // typed.
                if (isNewReader)
                    readerName.setText("");

                else
                    readerName.setText(accessPoint.getName());

                projectName.setText(customAccessPoint.getProjectName());

                // if the access point has a wifi network, display wifi name & password
                if (accessPoint.getWifiSsid() != null) {

                    wifiNetwork.setText(accessPoint.getWifiSsid());

                    if (accessPoint.getWifiPassword() != null) {

                        wifiPassword.setText(accessPoint.getWifiPassword());

                    }

                }

                // A null address leaves whatever the field already shows.
                if (accessPoint.getAddress() != null)
                    addressTV.setText(accessPoint.getAddress());

            }

            catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Sets the default highlights and attaches the edit dialogs; it relies on the activity's
         * views already being set, so it runs after setContentView.
         */
        private void Initialize(final Context context) {

            connectionTypeWifi.setVisibility(View.VISIBLE);
            connectionTypeEtherNet.setVisibility(View.GONE);

            TextView wifi = findViewById(R.id.wifi);

            wifi.setBackground(ContextCompat.getDrawable(context, R.drawable.green_rectangle_round));

            ImageView defaultDoorView = findViewById(R.id.door_0);

            defaultDoorView.setBackground(ContextCompat.getDrawable(context, R.drawable.green_rectangle_round));

            TextView dynamic_ip = findViewById(R.id.dynamic_ip);

            dynamic_ip.setBackground(ContextCompat.getDrawable(context, R.drawable.green_rectangle_round));

            readerNameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The reader name is required and has no length limits; Failure does nothing,
                    // so a rejected entry keeps the old name.
                    TextInputDialog(context, "Reader Name", true, readerName.getText().toString().trim(), 0, null, new TextInputCallback() {

                        @Override
                        public void Successful(String text) {
                            readerName.setText(text);
                        }

                        @Override
                        public void Failure() {

                        }

                    });

                }
            });

            projectNameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    selectProjectPage.Prepare();

                }
            });

            wifiNetworkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The Wi-Fi name is optional with at most 32 characters; a rejected entry is
                    // replaced with the "--" placeholder.
                    TextInputDialog(context, "WIFI Network", false, wifiNetwork.getText().toString().trim(), 0, 32, new TextInputCallback() {
                        @Override
                        public void Successful(String text) {

                            fieldsEdited = true;
                            wifiNetwork.setText(text);

                        }

                        @Override
                        public void Failure() {

                            wifiNetwork.setText("--");

                        }
                    });

                }
            });

            wifiPasswordLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The password needs 8 to 64 characters; for example, a 5-character entry
                    // shows a toast and the field becomes "--".
                    TextInputDialog(context, "WIFI Password", false, wifiPassword.getText().toString().trim(), 8, 64, new TextInputCallback() {
                        @Override
                        public void Successful(String text) {

                            fieldsEdited = true;
                            wifiPassword.setText(text);

                        }

                        @Override
                        public void Failure() {

                            wifiPassword.setText("--");

                        }
                    });

                }
            });

            ethernetIPLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Ethernet fields are required only in static IP mode (ipMode 1); in dynamic
                    // mode an empty entry is accepted as "--".
                    TextInputDialog(context, "Ethernew IP", ipMode == 1, ethernetIP.getText().toString().trim(), 0, null, new TextInputCallback() {
                        @Override
                        public void Successful(String text) {

                            fieldsEdited = true;
                            ethernetIP.setText(text);

                        }

                        @Override
                        public void Failure() {

                            ethernetIP.setText("--");

                        }
                    });

                }
            });

            ethernetMaskLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    TextInputDialog(context, "Ethernet Mask", ipMode == 1, ethernetMask.getText().toString().trim(), 0, null, new TextInputCallback() {
                        @Override
                        public void Successful(String text) {

                            fieldsEdited = true;
                            ethernetMask.setText(text);

                        }

                        @Override
                        public void Failure() {

                            ethernetMask.setText("--");

                        }
                    });

                }
            });

            ethernetGatewayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    TextInputDialog(context, "Ethernet Gateway", ipMode == 1, ethernetGateway.getText().toString().trim(), 0, null, new TextInputCallback() {
                        @Override
                        public void Successful(String text) {

                            fieldsEdited = true;
                            ethernetGateway.setText(text);

                        }

                        @Override
                        public void Failure() {

                            ethernetGateway.setText("--");

                        }
                    });

                }
            });

            ethernetDNSLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    TextInputDialog(context, "Ethernet DNS", ipMode == 1, ethernetDNS.getText().toString().trim(), 0, null, new TextInputCallback() {
                        @Override
                        public void Successful(String text) {

                            fieldsEdited = true;
                            ethernetDNS.setText(text);

                        }

                        @Override
                        public void Failure() {

                            ethernetDNS.setText("--");

                        }
                    });

                }
            });

            // Opens the map screen with the current coordinates only when both are non-zero; the
            // choice comes back in onActivityResult under request code 100.
            addressLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(ConfigurationActivity.this, ConfigurationMapsActivity.class);

                    try {

                        if (accessPoint.getAccessPoint().getLatitude() != 0 && accessPoint.getAccessPoint().getLongitude() != 0) {

                            intent.putExtra("lat", accessPoint.getAccessPoint().getLatitude());
                            intent.putExtra("lng", accessPoint.getAccessPoint().getLongitude());

                        }

                    }

                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    startActivityForResult(intent, 100);

                }
            });

        }

        /**
         * Any open input dialog is dismissed first, so only one edit dialog shows at a time.
         */
        synchronized private void TextInputDialog(Context context, String title, boolean required, String startText, final int minCharLength, final Integer maxCharLength, final TextInputCallback textInputCallback) {

            if (inputDialog != null && inputDialog.isShowing())
                inputDialog.dismiss();

            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setTitle(title);

            final EditText editText = new EditText(context);

            editText.setInputType(InputType.TYPE_CLASS_TEXT);

            // The "--" placeholder is not copied into the editor, so the user starts from a blank
            // field.
            if (startText != null && !startText.contentEquals("--"))
                editText.setText(startText);

            builder.setView(editText);

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    String text = editText.getText().toString().trim();
                    boolean valid = true;

                    // Checks run in order: empty text fails only when required, then the minimum
                    // length, then the maximum. Empty optional text skips the length checks, so
                    // the 8-character password minimum does not apply to it.
                    if (text.isEmpty()) {

                        if (required) {

                            Toast.makeText(context, title + " cannot be empty", Toast.LENGTH_SHORT).show();
                            valid = false;

                        }

                    }

                    else if (text.length() < minCharLength) {

                        Toast.makeText(context, title + " must be at least " + minCharLength + " chars", Toast.LENGTH_SHORT).show();
                        valid = false;

                    }

                    else if (maxCharLength != null && text.length() > maxCharLength) {

                        Toast.makeText(context, title + " cannot be more than " + maxCharLength + " chars", Toast.LENGTH_SHORT).show();
                        valid = false;

                    }

                    if (textInputCallback != null) {

                        // An accepted empty entry is reported as "--", the placeholder that later
                        // steps turn into null.
                        if (valid)
                            textInputCallback.Successful(text.isEmpty() ? "--" : text);

                        else
                            textInputCallback.Failure();

                    }

                }

            });

            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel calls neither callback, so the field keeps its previous value.
                    dialog.cancel();
                }

            });

            inputDialog = builder.create();
            inputDialog.show();
            editText.requestFocus();

        }

        /**
         * Resets every sibling to the plain background and highlights the tapped one; the view's
         * id selects dynamic (0) or static (1).
         */
        void selectIpMode(Context context, View view) {

            ViewGroup viewGroup = ((ViewGroup) view.getParent());

            for (int i = 0; i < viewGroup.getChildCount(); i++)
                viewGroup.getChildAt(i).setBackground(ContextCompat.getDrawable(context, R.drawable.black_rectangle));

            view.setBackground(ContextCompat.getDrawable(context, R.drawable.green_rectangle_round));

            switch (view.getId()) {

                case R.id.dynamic_ip:

                    ipMode = 0;
                    break;

                case R.id.static_ip:

                    ipMode = 1;
                    break;

            }

        }

        /**
         * Same highlighting as selectIpMode; it also shows the Wi-Fi or Ethernet fields to match
         * connectionType 0 or 1.
         */
        void selectConnectionType(Context context, View view) {

            ViewGroup viewGroup = ((ViewGroup) view.getParent());

            for (int i = 0; i < viewGroup.getChildCount(); i++)
                viewGroup.getChildAt(i).setBackground(ContextCompat.getDrawable(context, R.drawable.black_rectangle));

            view.setBackground(ContextCompat.getDrawable(context, R.drawable.green_rectangle_round));

            switch (view.getId()) {

                case R.id.wifi:

                    connectionType = 0;

                    connectionTypeWifi.setVisibility(View.VISIBLE);
                    connectionTypeEtherNet.setVisibility(View.GONE);

                    break;

                case R.id.ethernet:

                    connectionType = 1;

                    connectionTypeWifi.setVisibility(View.GONE);
                    connectionTypeEtherNet.setVisibility(View.VISIBLE);

                    break;

            }

        }

        /**
         * Clears sibling backgrounds and highlights the tapped door; door_0 gives 3000 and door_1
         * and door_2 give 1000.
         */
        void selectDoor(Context context, View view) {

            ViewGroup viewGroup = ((ViewGroup) view.getParent());

            for (int i = 0; i < viewGroup.getChildCount(); i++)
                viewGroup.getChildAt(i).setBackgroundColor(Color.TRANSPARENT);

            view.setBackground(ContextCompat.getDrawable(context, R.drawable.green_rectangle_round));

            switch (view.getId()) {

                case R.id.door_0:

                    doorDelay = 3000;
                    break;

                case R.id.door_1:

                    doorDelay = 1000;
                    break;

                case R.id.door_2:

                    doorDelay = 1000;
                    break;

            }

        }

    }

    /**
     * Result page shared by every success and failure path; it also relabels the Next and Cancel
     * buttons.
     */
    class OperationResultPage {

        @BindView(R.id.operation_result_outer_circle)
        View outerCircle;

        @BindView(R.id.operation_result_middle_circle)
        View middleCircle;

        @BindView(R.id.operation_result_inner_circle)
        View innerCircle;

        @BindView(R.id.thumbs_iv)
        ImageView thumbsIV;

        @BindView(R.id.result_title)
        TextView resultTitle;

        @BindView(R.id.result_msg)
        TextView resultMsg;

        boolean successful;

        void showResult(final boolean success, final boolean networkError) {

            // Stored before the UI work is posted, so isSuccessful already returns the new value
            // when Next is handled.
            successful = success;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    try {

                        String name = readerDetailsPage.readerName.getText().toString().trim();

                        if (success) {

                            innerCircle.setBackgroundResource(R.drawable.config_success_inner_circle);
                            middleCircle.setBackgroundResource(R.drawable.config_success_middle_circle);
                            outerCircle.setBackgroundResource(R.drawable.config_success_outer_circle);
                            thumbsIV.setImageResource(R.drawable.ic_thumbs_up);
                            resultTitle.setText("Installed Successfully");
                            resultMsg.setText("You have installed " + name + " in " + readerDetailsPage.projectName.getText().toString().trim());

                            navigationBtnsLayout.setVisibility(View.VISIBLE);
                            nextBtn.setText("Done");
                            nextBtn.setVisibility(View.VISIBLE);
                            cancelBtn.setVisibility(View.GONE);

                        }

                        else {

                            innerCircle.setBackgroundResource(R.drawable.config_failure_inner_circle);
                            middleCircle.setBackgroundResource(R.drawable.config_failure_middle_circle);
                            outerCircle.setBackgroundResource(R.drawable.config_failure_outer_circle);
                            thumbsIV.setImageResource(R.drawable.ic_thumbs_down);
                            // networkError adds the connection hint to the title; Bluetooth
                            // failures pass false, server failures pass true.
                            resultTitle.setText("Installing Failed" + (networkError ? "\nSomething went wrong\nCheck your internet connection" : ""));
                            resultMsg.setText(name + " is failed to be installed\nPlease try again");

                            navigationBtnsLayout.setVisibility(View.VISIBLE);
                            nextBtn.setText("Retry");
                            nextBtn.setVisibility(View.VISIBLE);
                            cancelBtn.setVisibility(View.VISIBLE);

                            // On failure Cancel closes the activity, while Next, relabelled Retry,
                            // reruns the install.
                            cancelBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            });

                        }

                        // The page left is pushed to history, but onBackPressed leaves the
                        // activity while this page is shown.
                        GoToPage(ConfigPages.OperationResult, true);

                    }

                    catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        }

        public boolean isSuccessful() {
            return successful;
        }

    }

    /**
     * First page: the user's registered readers, a scan button for adding new ones and a retry
     * dialog if fetching fails.
     */
    class MyReadersPage {

        @BindView(R.id.no_readers_tv)
        TextView noReadersTV;

        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        @BindView(R.id.my_devices_list)
        RecyclerView myReadersRecyclerView;

        @BindView(R.id.scan_btn)
        Button scanBtn;

        MyReadersAdapter readersAdapter;

        AlertDialog retryDialog;

        List<Issuer> issuers;

        /**
         * Shows only the progress bar until the fetch result arrives in DisplayFetchSuccess or
         * DisplayFetchFailure.
         */
        private void Initialize() {

            myReadersRecyclerView.setVisibility(View.GONE);
            scanBtn.setVisibility(View.GONE);
            noReadersTV.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);

            presenter.getMyAccessPoints();

        }

        /**
         * Retry fetches again, and the answer comes back to these same display methods; Cancel
         * closes the activity.
         */
        private void DisplayFetchFailure() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    try {

                        // show retry dialog
                        if (retryDialog != null)
                            retryDialog.dismiss();

                        AlertDialog.Builder builder = new AlertDialog.Builder(ConfigurationActivity.this);
                        builder.setCancelable(false);
                        builder.setMessage("Please check your internet connection & try again");
                        builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                presenter.getMyAccessPoints();
                            }
                        });
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                finish();
                            }
                        });
                        retryDialog = builder.show();

                    }

                    catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }

        /**
         * Builds a new adapter per result; tapping a reader marks it as existing, makes it the
         * current access point and clicks Next to open its details.
         */
        private void DisplayFetchSuccess(final List<MyReadersAdapter.CustomAccessPoint> accessPoints, List<Issuer> issuers) {

            this.issuers = issuers;

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    try {

                        readersAdapter = new MyReadersAdapter(new MyReadersAdapter.AccessPointClicked() {
                            @Override
                            public void Clicked(MyReadersAdapter.CustomAccessPoint customAccessPoint) {

                                Log.d(tag, "DeviceChecked called");

                                readerDetailsPage.isNewReader = false;
                                readerDetailsPage.accessPoint = customAccessPoint;
                                nextBtn.performClick();

                            }

                        });

                        // populate adapter here

                        readersAdapter.AddAll(accessPoints);
                        myReadersRecyclerView.setLayoutManager(new LinearLayoutManager(ConfigurationActivity.this, LinearLayoutManager.VERTICAL, false));
                        myReadersRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        myReadersRecyclerView.setAdapter(readersAdapter);
                        readersAdapter.notifyDataSetChanged();

                        // An empty list shows the "no readers" message above the scan button.
                        noReadersTV.setVisibility(accessPoints.isEmpty() ? View.VISIBLE : View.GONE);

                        progressBar.setVisibility(View.GONE);
                        myReadersRecyclerView.setVisibility(View.VISIBLE);
                        scanBtn.setVisibility(View.VISIBLE);

                        // Switches to the scan page first, then starts scanning; pressing it again
                        // restarts the scan.
                        scanBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // go to scanner page
                                GoToPage(ConfigPages.ScanSelectReaders, true);
                                scanReadersPage.startScanning(ConfigurationActivity.this);
                            }
                        });

                    }

                    catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        }

    }

    /**
     * Result of TextInputDialog: Successful receives the trimmed text, or "--" for an accepted
     * empty entry, and Failure is called when validation rejects it.
     */
    private interface TextInputCallback {

        void Successful(String text);

        void Failure();

    }

}

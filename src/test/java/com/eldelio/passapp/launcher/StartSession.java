package com.eldelio.passapp.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.location.LocationManager;
import backend.BackendServer;
import com.eldelio.passapp.activity.InstallableReader;
import com.eldelio.passscan.vision.QrCamera;
import com.google.zxing.WriterException;
import com.privilor.sdk.ble.GateReader;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start's run on the device: brings up the server stand-in, launches the app and acts on the lines read
 * from standard input, printing the screen after each. Around the phone: Google's push service hands the app
 * the pushes the server queued for this phone's token, and gate readers in range answer the app (line
 * "reader"). Run by {@link Start}, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = QrCamera.BackCamera.class)
public class StartSession {
    /** System property: the directory for the PNGs. */
    static final String SHOTS = "start.shots";
    /** After the end of input, the run ends once the screen has not changed for this long. */
    private static final long LINGER_MS = 3000;
    private static final String END = new String("end of input");
    private static final String COMMANDS = "commands: tap <id or text> [n] | type <id, hint or text> <text> | back"
            + " | wait <ms> | show | notification | notification <n> [action] | widget | widget <id or text> [n]"
            + " | pick <file or uri> | token <new push token> | reader <name> <rssi> accept|reject | reader <name> off"
            + " | reader <name> setup | bluetooth on|off | location on|off | location <lat> <lon>"
            + " | qr <text> | qr off | sms <phone> | knock";
    /** How often Google's push service looks for pushes to this phone. */
    private static final long PUSH_POLL_MS = 1000;

    /** The readers in range of the phone, by name: {gate reader, rssi, answer} or {reader in setup mode}. */
    private final Map<String, Object[]> readers = new LinkedHashMap<>();
    /** How many reader addresses were given out: each new reader has its own. */
    private int addresses;
    private long pushedAt;

    @Test
    public void run() throws Exception {
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    lines.add(line);
                }
            } catch (Exception ignored) {
                // no more input
            }
            lines.add(END);
        }, "stdin");
        reader.setDaemon(true);
        reader.start();

        Backend.start(0);
        System.out.println("server stand-in at " + System.getProperty(Backend.SERVICE_URL) + "; screens go to "
                + System.getProperty(SHOTS, "target/start"));
        System.out.println(COMMANDS);
        Device device = new Device(System.out, new File(System.getProperty(SHOTS, "target/start")));
        device.onStep(() -> around(device));
        QrCamera.install();
        // the phone's address book: Karim and Salma use the app (the server's seed), Hoda and Omar do not
        device.addressBook("Karim", "0111 222 3334", "Salma Fathy", "+20 122 333 4445", "Aunt Hoda", "0100 555 6667",
                "Omar Said", "0155 123 4567");
        // the phone's Bluetooth and location are on
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setLocationEnabled(true);
        try {
            device.launch();
            device.settle();
            device.show();
            long endedAt = 0;
            while (true) {
                String line = lines.poll(10, TimeUnit.MILLISECONDS);
                if (line == null) {
                    if (device.watch() && endedAt != 0) {
                        endedAt = System.nanoTime();
                    }
                    if (endedAt != 0 && System.nanoTime() - endedAt > LINGER_MS * 1_000_000L) {
                        return;
                    }
                } else if (line == END) {
                    endedAt = System.nanoTime();
                } else {
                    act(device, line.trim());
                }
            }
        } finally {
            device.close();
            Backend.stop();
        }
    }

    /** What happens around the phone on each step: pushes arrive, readers in range advertise and answer. */
    private void around(Device device) {
        if (System.nanoTime() - pushedAt > PUSH_POLL_MS * 1_000_000L) {
            pushedAt = System.nanoTime();
            for (Map<String, String> push : Backend.takePushesFor(device.pushToken())) {
                device.say("[push from Google's service] " + push.get("message"));
                device.push(push);
            }
        }
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            return; // the phone hears no reader
        }
        for (Object[] reader : readers.values()) {
            if (reader[0] instanceof GateReader) {
                ((GateReader) reader[0]).step((Integer) reader[1], (Integer) reader[2]);
            } else {
                ((InstallableReader) reader[0]).step();
            }
        }
    }

    /** The Bluetooth address of a new reader. */
    private String newAddress() {
        addresses++;
        return String.format("00:11:22:33:%02X:%02X", addresses / 256, addresses % 256);
    }

    private void act(Device device, String line) {
        if (line.isEmpty() || line.startsWith("#")) {
            return;
        }
        System.out.println("> " + line);
        String[] words = line.split("\\s+", 3);
        try {
            switch (words[0]) {
                case "tap": {
                    String[] name = line.substring(3).trim().split("\\s+");
                    int nth = 1;
                    int last = name.length;
                    if (name.length > 1 && name[last - 1].matches("\\d+")) {
                        nth = Integer.parseInt(name[--last]);
                    }
                    device.tap(String.join(" ", java.util.Arrays.copyOf(name, last)), nth);
                    device.settle();
                    break;
                }
                case "type": { // type <id, hint or text> <text>, a name with spaces in quotes
                    String rest = line.substring(4).trim();
                    int quote = rest.startsWith("\"") ? rest.indexOf('"', 1) : -1;
                    String name = quote > 0 ? rest.substring(1, quote) : rest.split("\\s+")[0];
                    device.type(name, 1, rest.substring(quote > 0 ? quote + 1 : name.length()).trim());
                    device.settle();
                    break;
                }
                case "back":
                    device.back();
                    device.settle();
                    break;
                case "wait": {
                    int before = device.shows();
                    device.live(Long.parseLong(words[1]));
                    if (device.shows() > before) {
                        return; // the screens that came up while waiting are shown
                    }
                    break;
                }
                case "show":
                    break;
                case "widget": { // the app's widget placed on the home screen, a view of it tapped
                    String[] name = line.substring(6).trim().split("\\s+");
                    int last = name.length;
                    if (!name[0].isEmpty()) {
                        boolean numbered = last > 1 && name[last - 1].matches("\\d+");
                        device.tapWidget(String.join(" ", Arrays.copyOf(name, numbered ? last - 1 : last)),
                                numbered ? Integer.parseInt(name[last - 1]) : 1);
                        device.settle();
                    }
                    device.showHome();
                    return;
                }
                case "notification": // the status bar pulled down, a notification or its button tapped
                    if (words.length == 1) {
                        device.showStatusBar();
                        return;
                    }
                    device.tapNotification(Integer.parseInt(words[1]), words.length > 2 ? words[2] : null);
                    device.settle();
                    break;
                case "pick":
                    device.pick(line.substring(4).trim());
                    device.settle();
                    break;
                case "token":
                    device.newPushToken(words[1]);
                    device.settle();
                    break;
                case "reader": {
                    String[] args = line.split("\\s+");
                    if (args.length == 3 && args[2].equals("off")) {
                        readers.remove(args[1]);
                    } else if (args.length == 3 && args[2].equals("setup")) { // a new reader, for its installer
                        readers.put(args[1], new Object[] {new InstallableReader(newAddress(), args[1])});
                    } else if (args.length == 4) {
                        Object[] reader = readers.get(args[1]);
                        Object gate = reader != null && reader[0] instanceof GateReader ? reader[0]
                                : new GateReader(newAddress(), args[1]);
                        readers.put(args[1], new Object[] {gate, Integer.parseInt(args[2]),
                                args[3].equals("accept") ? 1 : 0});
                    } else {
                        throw new ArrayIndexOutOfBoundsException("reader <name> <rssi> accept|reject | reader <name> setup|off");
                    }
                    device.settle();
                    break;
                }
                case "bluetooth": // switched from the quick settings
                case "location": {
                    if (words.length == 3 && words[0].equals("location")) {
                        device.moveTo(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
                    } else if (!words[1].matches("on|off")) {
                        throw new ArrayIndexOutOfBoundsException(words[0] + " on|off");
                    } else if (words[0].equals("bluetooth")) {
                        device.switchBluetooth(words[1].equals("on"));
                    } else {
                        device.switchLocation(words[1].equals("on"));
                    }
                    device.settle();
                    break;
                }
                case "sms": // the user reads the last SMS the server sent to the phone and types its code
                    String code = BackendServer.lastCodeFor(words[1]);
                    if (code == null) {
                        System.out.println("[not done] no SMS to " + words[1]);
                        return;
                    }
                    for (int i = 0; i < 4; i++) {
                        device.type("digit_" + (i + 1), 1, code.substring(i, i + 1));
                    }
                    device.settle();
                    break;
                case "qr": // the camera sees a QR code of the text, or no code any more
                    if (words[1].equals("off")) {
                        QrCamera.away();
                    } else if (device.top() != null) { // the camera's preview shows only on a screen of the app
                        QrCamera.surfacesReady(device.top());
                        QrCamera.show(line.substring(2).trim());
                    }
                    device.settle();
                    break;
                case "knock": // the user knocks on the phone
                    device.knock();
                    device.settle();
                    break;
                default:
                    System.out.println(COMMANDS);
                    return;
            }
        } catch (Device.NotOnScreen | NumberFormatException | ArrayIndexOutOfBoundsException | WriterException e) {
            System.out.println("[not done] " + e.getMessage());
        } catch (IllegalStateException e) {
            if (!words[0].equals("qr")) {
                throw e;
            }
            System.out.println("[not done] " + e.getMessage()); // no camera preview runs
        }
        device.show();
    }
}

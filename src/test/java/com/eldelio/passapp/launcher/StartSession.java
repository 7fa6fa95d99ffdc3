package com.eldelio.passapp.launcher;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start's run on the device: launches the app and acts on the lines read from standard input, printing
 * the screen after each. Run by {@link Start}, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartSession {
    /** System property: the directory for the PNGs. */
    static final String SHOTS = "start.shots";
    /** After the end of input, the run ends once the screen has not changed for this long. */
    private static final long LINGER_MS = 3000;
    private static final String END = new String("end of input");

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

        Device device = new Device(System.out, new File(System.getProperty(SHOTS, "target/start")));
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
    }

    private static void act(Device device, String line) {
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
                case "type":
                    device.type(words[1], 1, words.length > 2 ? words[2] : "");
                    device.settle();
                    break;
                case "back":
                    device.back();
                    device.settle();
                    break;
                case "wait": {
                    int before = device.shows();
                    device.pass(Long.parseLong(words[1]));
                    if (device.shows() > before) {
                        return; // the screens that came up while waiting are shown
                    }
                    break;
                }
                case "show":
                    break;
                default:
                    System.out.println("commands: tap <id or text> [n] | type <id> <text> | back | wait <ms> | show");
                    return;
            }
        } catch (Device.NotOnScreen | NumberFormatException | ArrayIndexOutOfBoundsException e) {
            System.out.println("[not done] " + e.getMessage());
        }
        device.show();
    }
}

package com.company;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.stage.Stage;
import javafx.stage.Window;

/**
 * Helpers for the editor tests: the JavaFX thread, the windows the editors open, and the bytes
 * of the .bin files the tests build in the working folder (target/bins).
 */
public final class FxTestSupport {
    /** The name files every item editor's constructor reads, by the paths the code names. */
    public static final String[] ITEM_FILES = {"itemarmor.bin", "itemweapon.bin", "itemshield.bin",
            ".\\itempotion.bin", ".\\itemetc.bin", "itemmount.bin", "itempet.bin", ".\\itemscroll.bin",
            "itemrecipe.bin", ".\\itemoption.bin", ".\\itembuffscroll.bin", ".\\itemsocket.bin",
            "itemaccessory.bin", ".\\itemcharm.bin", "itemcostume.bin"};

    private FxTestSupport() {
    }

    /**
     * Like Runnable, but may throw checked exceptions, which onFx passes on.
     */
    public interface FxAction {
        void run() throws Exception;
    }

    /**
     * Synchronized so that tests starting the platform at the same time call startup one at a
     * time.
     */
    public static synchronized void startFx() {
        try {
            Platform.startup(() -> { });
        } catch (IllegalStateException alreadyStarted) {
            // started by an earlier test
        }
        // Without this the platform would exit when closeAll shuts the last window, and later
        // runLater calls would never run.
        Platform.setImplicitExit(false);
    }

    /** Runs the call on the JavaFX thread and waits for its result. */
    public static <T> T onFx(Callable<T> call) throws Exception {
        startFx();
        CompletableFuture<T> result = new CompletableFuture<>();
        Platform.runLater(() -> {
            // Catching Throwable lets an AssertionError fail the test at once instead of leaving
            // get to time out.
            try {
                result.complete(call.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        try {
            // Waits at most 30 seconds; a hung call ends in a TimeoutException.
            return result.get(30, TimeUnit.SECONDS);
        } catch (java.util.concurrent.ExecutionException e) {
            // Unwraps so the test sees the call's own exception; an Error comes back wrapped in a
            // RuntimeException.
            if (e.getCause() instanceof Exception) throw (Exception) e.getCause();
            throw new RuntimeException(e.getCause());
        }
    }

    public static void runFx(FxAction action) throws Exception {
        onFx(() -> {
            action.run();
            return null;
        });
    }

    /** Runs the opener (such as {@code new ArmorStage()}) and returns the window it showed. */
    public static Stage open(FxAction opener) throws Exception {
        return onFx(() -> {
            // Copied because the window list is live; the first window not in the copy is
            // returned, and it must be a Stage.
            List<Window> before = new ArrayList<>(Window.getWindows());
            opener.run();
            for (Window window : Window.getWindows()) {
                if (!before.contains(window)) return (Stage) window;
            }
            throw new AssertionError("no window opened");
        });
    }

    @SuppressWarnings("unchecked")
    public static <T extends Node> T node(Stage stage, String id) {
        // Looks up by the node's id; the first match in the scene wins.
        Node node = stage.getScene().lookup("#" + id);
        if (node == null) throw new AssertionError("no node " + id);
        // Unchecked: a wrong type fails as a ClassCastException at the caller's assignment.
        return (T) node;
    }

    /** The dialog window that is showing, if any. */
    private static DialogPane dialog() {
        // Reads the window list, so it must run on the JavaFX thread, as it does inside onFx.
        for (Window window : Window.getWindows()) {
            if (window.isShowing() && window.getScene() != null && window.getScene().getRoot() instanceof DialogPane) {
                return (DialogPane) window.getScene().getRoot();
            }
        }
        return null;
    }

    /**
     * Fires a button whose handler shows a dialog and waits in it (Save to file), presses the
     * dialog's OK and returns the dialog's text.
     */
    public static String fireWithDialog(Button button) throws Exception {
        startFx();
        // The handler waits in its dialog, so it is fired without waiting and the dialog is polled
        // for.
        Platform.runLater(button::fire);
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            String text = onFx(() -> {
                // Finding the dialog and pressing OK happen in one call, so the text returned
                // belongs to the dialog just closed.
                DialogPane pane = dialog();
                if (pane == null) return null;
                // The dialog must have an OK button.
                String content = pane.getContentText();
                ((Button) pane.lookupButton(ButtonType.OK)).fire();
                return content;
            });
            if (text != null) return text;
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog shown");
    }

    /** Waits for the pick window (its root has the id borderpaane) to show and returns its root. */
    public static Parent picker() throws Exception {
        // 200 tries 50 ms apart give about 10 seconds before giving up.
        for (int tries = 0; tries < 200; tries++) {
            Parent root = onFx(() -> {
                for (Window w : Window.getWindows()) {
                    if (w.isShowing() && "borderpaane".equals(w.getScene().getRoot().getId())) return w.getScene().getRoot();
                }
                return null;
            });
            if (root != null) return root;
            Thread.sleep(50);
        }
        throw new AssertionError("no pick window");
    }

    /** Closes every window the test opened. */
    public static void closeAll() throws Exception {
        runFx(() -> {
            // Copied because closing a window removes it from the live list.
            for (Window window : new ArrayList<>(Window.getWindows())) {
                if (window instanceof Stage) ((Stage) window).close();
            }
        });
    }

    public static byte[] read(String path) throws IOException {
        // Relative paths resolve against the working folder.
        return Files.readAllBytes(Path.of(path));
    }

    public static void write(String path, byte[] bytes) throws IOException {
        // Creates the file, or overwrites all of it.
        Files.write(Path.of(path), bytes);
    }

    /** Writes an empty table for each item name file that is not there yet. */
    public static void itemNameFiles() throws IOException {
        for (String file : ITEM_FILES) {
            // Existing files keep their contents, including ones an earlier test wrote.
            if (!Files.exists(Path.of(file))) write(file, new byte[0]);
        }
    }

    /** Builds little-endian record bytes. */
    public static final class Bytes {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        private Bytes put(int size, java.util.function.Consumer<ByteBuffer> value) {
            // A fresh buffer for each value; every multi-byte field is little-endian.
            ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
            value.accept(buffer);
            out.writeBytes(buffer.array());
            return this;
        }

        public Bytes i(int... values) {
            for (int value : values) put(4, b -> b.putInt(value));
            return this;
        }

        public Bytes s(int value) {
            // Keeps the low 16 bits, so s(-1) writes FF FF.
            return put(2, b -> b.putShort((short) value));
        }

        public Bytes f(float value) {
            return put(4, b -> b.putFloat(value));
        }

        public Bytes l(long value) {
            return put(8, b -> b.putLong(value));
        }

        public Bytes b(int value) {
            // Writes only the low 8 bits of value.
            out.write(value);
            return this;
        }

        /** The text in MS949, zero-padded to length bytes. */
        public Bytes str(String text, int length) {
            byte[] padded = new byte[length];
            byte[] bytes = text.getBytes(Charset.forName("MS949"));
            // Text longer than length throws; text of exactly length bytes gets no zero
            // terminator.
            System.arraycopy(bytes, 0, padded, 0, bytes.length);
            out.writeBytes(padded);
            return this;
        }

        public byte[] bytes() {
            return out.toByteArray();
        }
    }
}

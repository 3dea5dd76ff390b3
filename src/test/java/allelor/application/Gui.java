package allelor.application;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import static org.junit.Assert.fail;

/**
 * Test helper: starts the program the way main does and finds, reads and clicks its windows.
 * Surefire runs the tests in target/test-work, so the files written here stay out of the tree.
 */
public class Gui {
    /**
     * Read from the current directory, which is the test working directory.
     */
    public static final File CONFIG = new File("p_f_3in1_config.xml");

    public static void writeConfig(String value) throws Exception {
        write(new File("."), CONFIG.getPath(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<configs>\n"
            + "    <config name=\"agreementReadAlready\" value=\"" + value + "\"/>\n</configs>\n");
    }

    public static File write(File dir, String path, String content) throws Exception {
        File f = new File(dir, path);
        f.getParentFile().mkdirs();
        // Written as UTF-8 to match the encoding the templates declare.
        Files.write(f.toPath(), content.getBytes("UTF-8"));
        return f;
    }

    public static String read(File f) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), "UTF-8");
    }

    /** Runs FileClassify.main on a thread of its own, since it may block on a message box. */
    public static void launch() {
        new Thread(new Runnable() {
            public void run() {
                FileClassify.main(new String[0]);
            }
        }).start();
    }

    /** Starts the program with the agreement already accepted and returns its frame. */
    public static FileClassifyFrame start() throws Exception {
        // Disposes windows from the previous test so frame() cannot return an old frame.
        closeAll();
        writeConfig("yes");
        launch();
        return frame();
    }

    /**
     * A window counts as showing from the moment it joins the window list, before its constructor
     * has run; only a displayable one has been built and shown.
     */
    public static FileClassifyFrame frame() throws Exception {
        return (FileClassifyFrame) waitFor(new Callable() {
            public Object call() {
                Frame[] frames = Frame.getFrames();
                for (int i = 0; i < frames.length; i++) {
                    if (frames[i] instanceof FileClassifyFrame && frames[i].isShowing()
                        && frames[i].isDisplayable()) {
                        return frames[i];
                    }
                }
                return null;
            }
        });
    }

    public static void closeAll() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                Window[] windows = Window.getWindows();
                for (int i = 0; i < windows.length; i++) {
                    windows[i].dispose();
                }
            }
        });
    }

    /** Waits for a showing dialog whose title or text holds the given text. */
    public static JDialog dialog(final String text) throws Exception {
        return (JDialog) waitFor(new Callable() {
            public Object call() {
                Window[] windows = Window.getWindows();
                for (int i = 0; i < windows.length; i++) {
                    if (windows[i] instanceof JDialog && windows[i].isShowing()) {
                        JDialog d = (JDialog) windows[i];
                        // String.valueOf turns a null title into "null" instead of throwing.
                        if (String.valueOf(d.getTitle()).indexOf(text) != -1
                            || text(d).indexOf(text) != -1) {
                            return d;
                        }
                    }
                }
                return null;
            }
        });
    }

    public static boolean dialogShowing() {
        Window[] windows = Window.getWindows();
        for (int i = 0; i < windows.length; i++) {
            if (windows[i] instanceof JDialog && windows[i].isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** All texts of a container: labels, buttons, text fields and option pane messages. */
    public static String text(Component c) {
        StringBuffer sb = new StringBuffer();
        if (c instanceof JLabel) {
            sb.append(((JLabel) c).getText()).append('\n');
        } else if (c instanceof AbstractButton) {
            sb.append(((AbstractButton) c).getText()).append('\n');
        } else if (c instanceof JTextComponent) {
            sb.append(((JTextComponent) c).getText()).append('\n');
        } else if (c instanceof JOptionPane) {
            // The message may be a component or another object, so it is turned into a string
            // rather than cast.
            sb.append(String.valueOf(((JOptionPane) c).getMessage())).append('\n');
        }
        if (c instanceof Container) {
            Component[] children = ((Container) c).getComponents();
            for (int i = 0; i < children.length; i++) {
                sb.append(text(children[i]));
            }
        }
        return sb.toString();
    }

    public static AbstractButton button(Container c, String text) {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            // Depth-first: returns the first button with exactly this text, or null if there is
            // none.
            if (children[i] instanceof AbstractButton
                && text.equals(((AbstractButton) children[i]).getText())) {
                return (AbstractButton) children[i];
            }
            if (children[i] instanceof Container) {
                AbstractButton b = button((Container) children[i], text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** Clicks later on the event thread, so a modal dialog the click opens does not block. */
    public static void click(Container c, String text) {
        AbstractButton b = button(c, text);
        if (b == null) {
            // The failure lists every text in the container to show what was there instead.
            fail("no button " + text + " in " + text(c));
        }
        press(b);
    }

    public static void press(final AbstractButton b) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                b.doClick();
            }
        });
    }

    public static void closed(final Window w) throws Exception {
        waitFor(new Callable() {
            public Object call() {
                return !w.isShowing();
            }
        });
    }

    /** Waits up to 20 s for a non-null, non-false answer. */
    public static Object waitFor(Callable condition) throws Exception {
        // Polls every 50 ms for up to 20000 ms.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            Object o = condition.call();
            // Boolean.FALSE counts as not yet, so a condition can return either a boolean or the
            // object itself.
            if (o != null && !Boolean.FALSE.equals(o)) {
                return o;
            }
            Thread.sleep(50);
        }
        // fail throws, so the return below is never reached.
        fail("timed out");
        return null;
    }
}

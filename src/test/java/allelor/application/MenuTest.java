/*
 * Drives the frame's menus through the Gui helper: help, register, about, check update, the two
 * tool dialogs and exit. setUp starts a fresh frame for each test, and tearDown closes all windows
 * and resets the repaint manager. The help and about tests install a counting RepaintManager to
 * show that the dialog threads request no repaints themselves. The exit test installs a
 * SecurityManager that turns each System.exit into a counted exception.
 */
package allelor.application;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.WindowEvent;
import java.io.File;
import java.security.Permission;
import java.util.concurrent.Callable;

import javax.swing.JDialog;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The menus. */
public class MenuTest {
    FileClassifyFrame frame;

    @Before
    public void setUp() throws Exception {
        frame = Gui.start();
    }

    @After
    public void tearDown() throws Exception {
        // Passing null brings back the default manager and drops the counting one installed by
        // some tests.
        RepaintManager.setCurrentManager(null);
        Gui.closeAll();
    }

    /** Counts repaints asked for by the dialog threads' own run, off the event thread. */
    static class OffEventThread extends RepaintManager {
        /**
         * The count is written on dialog threads and read on the test thread, hence volatile.
         */
        volatile int calls = 0;

        /**
         * Every repaint request passes through here, and only those made on a HelpDialogThread or
         * AboutThread are counted. Each request is still forwarded, so painting stays normal.
         */
        public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
            if (Thread.currentThread() instanceof HelpDialogThread
                || Thread.currentThread() instanceof AboutThread) {
                calls++;
            }
            super.addDirtyRegion(c, x, y, w, h);
        }
    }

    @Test
    public void helpShowsTheFramesHelpPage() throws Exception {
        OffEventThread swing = new OffEventThread();
        RepaintManager.setCurrentManager(swing);
        Gui.press(frame.helpItem);
        JDialog help = Gui.dialog("Help");
        assertTrue(help instanceof HelpDialog);
        String page = ((HelpDialog) help).helpEditor.getText();
        assertTrue(page, page.indexOf("Welcome to use Sortwell File Categorizer") != -1);
        Gui.click(help, "OK");
        Gui.closed(help);
        // A count of zero shows that the help dialog's thread requested no repaint while it ran.
        assertEquals(0, swing.calls);
    }

    @Test
    public void registerRefusesWrongSerialAndShowsMachineCode() throws Exception {
        assertTrue(frame.getMachineCode().length() > 0);
        Gui.press(frame.registerItem);
        final RegisterDialog reg = (RegisterDialog) Gui.dialog("Register");
        assertEquals("Computer ID:" + frame.getMachineCode(), reg.computerNameLabel.getText());

        // An eleven-character serial is refused: the dialog must still be showing after the click.
        reg.serialField.setText("ABCDEFGHIJK");
        Gui.click(reg, "OK");
        // The sleeps give the dialog time to react before the test checks that it stayed open.
        Thread.sleep(500);
        assertTrue(reg.isShowing());

        // Twelve characters but still a wrong serial. The dialog stays open, the frame is not
        // ready, the delete-source box stays disabled and no licence file appears in the working
        // directory.
        reg.serialField.setText("ABCDEFGHIJKL");
        Gui.click(reg, "OK");
        Thread.sleep(800);
        assertTrue(reg.isShowing());
        assertFalse(frame.isReady());
        assertFalse(frame.deleteSourceBox.isEnabled());
        assertFalse(new File("p_f_3in1.lic").exists());
        Gui.click(reg, "Cancel");
        Gui.closed(reg);
    }

    @Test
    public void aboutShowsVersionAuthorMailAndSite() throws Exception {
        OffEventThread swing = new OffEventThread();
        RepaintManager.setCurrentManager(swing);
        Gui.press(frame.aboutItem);
        JDialog about = Gui.dialog("About");
        String text = Gui.text(about);
        assertTrue(text, text.indexOf("Sortwell File Categorizer & Filter") != -1);
        assertTrue(text, text.indexOf("Version: 2.40") != -1);
        assertTrue(text, text.indexOf("Author: Alex Morgan") != -1);
        assertTrue(text, text.indexOf("mailto:alex.morgan@mail.example") != -1);
        assertTrue(text, text.indexOf("http://www.filetools.example/") != -1);
        assertTrue(text, text.indexOf("Copyright(c)2008") != -1);
        Gui.click(about, "OK");
        Gui.closed(about);
        // As in the help test, zero means the about dialog's thread asked for no repaint itself.
        assertEquals(0, swing.calls);
    }

    @Test
    public void checkUpdateWithoutHostSaysCannotConnect() throws Exception {
        // A name under the reserved .invalid top-level domain never resolves, so the update check
        // cannot connect.
        frame.serverHost = "nohost.invalid";
        Gui.press(frame.updateItem);
        JDialog message = Gui.dialog("NETWORK CONNECT LOST");
        Gui.click(message, "OK");
        Gui.closed(message);
        // The pause lets any follow-up dialog appear before the test checks that none is showing.
        Thread.sleep(500);
        assertFalse(Gui.dialogShowing());
    }

    Object clipboard() throws Exception {
        return Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
    }

    @Test
    public void toolsCopyComputerIdAndEncoding() throws Exception {
        Gui.press(frame.computerNameItem);
        // The ID dialog is titled with the machine code itself, and Copy must put that code on the
        // system clipboard.
        JDialog id = Gui.dialog(frame.getMachineCode());
        Gui.click(id, "Copy");
        Gui.closed(id);
        assertEquals(frame.getMachineCode(), clipboard());

        Gui.press(frame.encodingItem);
        JDialog enc = Gui.dialog("My System Encoding");
        assertTrue(Gui.text(enc).indexOf(System.getProperty("file.encoding")) != -1);
        Gui.click(enc, "Copy");
        Gui.closed(enc);
        assertEquals(System.getProperty("file.encoding"), clipboard());
    }

    /**
     * The empty checkPermission lets every other permission through, so only exits are trapped.
     */
    static class ExitTrap extends SecurityManager {
        int exits = 0;

        public void checkPermission(Permission perm) {
        }

        /**
         * Asserts a zero status and counts the call, then throws so the JVM keeps running the
         * tests.
         */
        public void checkExit(int status) {
            assertEquals(0, status);
            exits++;
            throw new SecurityException("exit trapped");
        }
    }

    @Test
    public void exitMenuAndClosingTheWindowExit() throws Exception {
        final ExitTrap trap = new ExitTrap();
        try {
            System.setSecurityManager(trap);
        } catch (UnsupportedOperationException e) {
            // On runtimes that refuse to install a security manager, the test is skipped instead
            // of failing.
            Assume.assumeNoException(e);
        }
        try {
            assertEquals(JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
            Gui.press(frame.fileMenu.getItem(0));
            Gui.waitFor(new Callable() {
                public Object call() {
                    return trap.exits == 1;
                }
            });
            // The closing event is dispatched on the event thread. Under EXIT_ON_CLOSE it should
            // bring the second trapped exit.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
                }
            });
            Gui.waitFor(new Callable() {
                public Object call() {
                    return trap.exits == 2;
                }
            });
        } finally {
            // Cleared in finally so later tests run without the trap even if an assertion fails.
            System.setSecurityManager(null);
        }
    }
}

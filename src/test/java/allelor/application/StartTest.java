/*
 * Checks start-up: the English tab and window titles, that accepting the agreement writes "yes"
 * into the config file, and that a missing config file is reported in an error dialog. Tests that
 * need a particular config first close all windows, then prepare the file before launching.
 */
package allelor.application;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.swing.JDialog;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start, the agreement and the missing config. */
public class StartTest {

    @After
    public void tearDown() throws Exception {
        Gui.closeAll();
    }

    @Test
    public void showsBothTabs() throws Exception {
        FileClassifyFrame frame = Gui.start();
        assertEquals(2, frame.tabs.getTabCount());
        assertEquals("Set Directory", frame.tabs.getTitleAt(0));
        assertEquals("Set Task", frame.tabs.getTitleAt(1));
        assertEquals("Sortwell File Categorizer & Filter", frame.getTitle());
    }

    @Test
    public void acceptRecordsYes() throws Exception {
        Gui.closeAll();
        // A stored "no" makes the next launch show the agreement dialog.
        Gui.writeConfig("no");
        Gui.launch();
        final JDialog agreement = Gui.dialog("AGREEMENT");
        Gui.click(agreement, "I Accept");
        // Waits until the dialog has closed and the file holds value="yes", because the write may
        // finish after the click.
        Gui.waitFor(new Callable() {
            public Object call() throws Exception {
                return !agreement.isShowing()
                    && new String(Files.readAllBytes(Gui.CONFIG.toPath()), "UTF-8")
                        .indexOf("value=\"yes\"") != -1;
            }
        });
        Gui.frame();
    }

    @Test
    public void missingConfigIsReported() throws Exception {
        Gui.closeAll();
        // This passes whether the file was already absent or was deleted now.
        assertTrue(!Gui.CONFIG.exists() || Gui.CONFIG.delete());
        Gui.launch();
        JDialog error = Gui.dialog("p_f_3in1_config.xml parse error");
        // The message names the config path as given, relative to the working directory.
        assertTrue(Gui.text(error).indexOf(new File("p_f_3in1_config.xml").getPath() + " not exists!") != -1);
        Gui.click(error, "OK");
        Gui.frame();
    }
}

/*
 * Drives the program's Start-button tasks end to end through its real frame and checks the files
 * that appear on disk. Before each test, `setUp` launches the program with the agreement accepted
 * and rebuilds an empty work tree of `classify/In` and `classify/out`; `tearDown` disposes every
 * window. A test writes source files and fills the form on the event thread via `fill`, then
 * clicks Start. It then polls with `Gui.waitFor` until the log shows the task summary and Start is
 * enabled again. Modes 0, 1 and 2 select the template, copy-types and by-file-type tasks.
 */
package allelor.application;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The tasks of the Start button, driven through the frame. */
public class ClassifyTest {
    /**
     * Read directly: the frame's fields and buttons are reachable from this package.
     */
    FileClassifyFrame frame;
    File source;
    File dest;

    @Before
    public void setUp() throws Exception {
        // Closes leftover windows, writes the config marking the agreement read, runs `main` on
        // its own thread and waits for a built, showing frame.
        frame = Gui.start();
        File work = new File("classify").getAbsoluteFile();
        // Wiping the previous run's tree lets `dest.list()` count only what this test produced.
        new allelor.engine.FileOps().deleteDirectory(work.getPath());
        // an upper-case folder name: the source path must be kept as typed
        source = new File(work, "In");
        // Both folders exist before any run, so the input check sees readable directories.
        dest = new File(work, "out");
        source.mkdirs();
        dest.mkdirs();
    }

    @After
    public void tearDown() throws Exception {
        Gui.closeAll();
    }

    /** Fills the fields as a user types them and picks the task with its radio button. */
    void fill(final int mode, final String parameter) throws Exception {
        // Swing components are touched only on the event thread. Waiting for it ensures the fields
        // hold their values before Start is clicked.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Clearing the log stops `run` from matching the "completed," summary of an
                // earlier run in the same test, as in the two runs of
                // `byFileTypeIncludeListAndExclude`.
                frame.logArea.setText("");
                frame.sourceField.setText(source.getPath());
                frame.targetField.setText(dest.getPath());
                frame.modeButtons[mode].doClick();
                if (mode == 0) {
                    frame.xmlPathField.setText(parameter);
                } else if (mode == 1) {
                    frame.copyTypesField.setText(parameter);
                } else {
                    frame.classField.setText(parameter);
                }
            }
        });
    }

    /** Clicks Start and waits until the task's summary is in the log. */
    String run(int mode, String parameter) throws Exception {
        fill(mode, parameter);
        // Start is enabled only once the source and target fields are both non-blank.
        assertTrue(frame.executeButton.isEnabled());
        Gui.click(frame, "Start");
        return (String) Gui.waitFor(new Callable() {
            public Object call() {
                String log = frame.logArea.getText();
                // Needs both the summary text and an enabled Start, so the worker has finished
                // writing files. Null means not ready, so `waitFor` keeps polling.
                return log.indexOf("completed,") != -1 && frame.executeButton.isEnabled() ? log : null;
            }
        });
    }

    /** Clicks Start, expects a message holding the text, dismisses it and checks Start again. */
    void expectError(int mode, String parameter, String message) throws Exception {
        fill(mode, parameter);
        Gui.click(frame, "Start");
        // Matches the showing dialog whose title or any text contains `message`.
        JDialog d = Gui.dialog(message);
        Gui.click(d, "OK");
        // Input errors must close the message and leave the form usable for the next try.
        Gui.waitFor(new Callable() {
            public Object call() {
                return !Gui.dialogShowing() && frame.executeButton.isEnabled();
            }
        });
    }

    File template(String body) throws Exception {
        // Written beside the source folder, not in it, so the template is never itself classified.
        // The body is placed inside the `pengsdata` root element.
        return Gui.write(source.getParentFile(), "t.xml",
            "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<pengsdata>" + body + "</pengsdata>");
    }

    /** Picks in the file chooser that the button opens, as a user does. */
    void choose(final JButton button, final File[] files) throws Exception {
        // Pressed through `invokeLater`: the chooser is modal, and a direct click would hold this
        // thread until it closed.
        Gui.press(button);
        final JFileChooser chooser = (JFileChooser) Gui.waitFor(new Callable() {
            public Object call() {
                Window[] windows = Window.getWindows();
                for (int i = 0; i < windows.length; i++) {
                    if (windows[i] instanceof JDialog && windows[i].isShowing()) {
                        // A dialog made by JFileChooser holds the chooser as its content pane's
                        // first component.
                        Component c = ((JDialog) windows[i]).getContentPane().getComponent(0);
                        if (c instanceof JFileChooser) {
                            return c;
                        }
                    }
                }
                return null;
            }
        });
        // Taken before approving, because approval closes the dialog.
        Window dialog = SwingUtilities.getWindowAncestor(chooser);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Only the template button allows several files; the source and target buttons
                // take `files[0]`.
                if (chooser.isMultiSelectionEnabled()) {
                    chooser.setSelectedFiles(files);
                } else {
                    chooser.setSelectedFile(files[0]);
                }
                chooser.approveSelection();
            }
        });
        Gui.closed(dialog);
        // the button's action sets its field once the chooser has returned
        SwingUtilities.invokeAndWait(new Runnable() {
            // This empty task returns only after every event queued before it has run.
            public void run() {
            }
        });
    }

    @Test
    public void browseFillsFieldsAndStartNeedsBoth() throws Exception {
        assertFalse(frame.executeButton.isEnabled());
        choose(frame.sourceBrowseButton, new File[] {source});
        // The chosen directory is stored with a trailing separator.
        assertEquals(source.getPath() + File.separator, frame.sourceField.getText());
        assertFalse(frame.executeButton.isEnabled());
        choose(frame.targetBrowseButton, new File[] {dest});
        assertEquals(dest.getPath() + File.separator, frame.targetField.getText());
        assertTrue(frame.executeButton.isEnabled());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // A field holding only spaces counts as unset and disables Start again.
                frame.targetField.setText(" ");
            }
        });
        assertFalse(frame.executeButton.isEnabled());

        File a = Gui.write(source, "a.xml", "<pengsdata/>");
        File b = Gui.write(source, "b.xml", "<pengsdata/>");
        choose(frame.xmlBrowseButton, new File[] {a, b});
        // Several chosen templates are joined with "|" in the order given.
        assertEquals(a.getPath() + "|" + b.getPath(), frame.xmlPathField.getText());
    }

    @Test
    public void byTemplateHighestPriorityWins() throws Exception {
        // "Big Cargo Ship.doc" contains both "cargo" and "ship", ignoring case, so the priority-10
        // keyword wins and the file goes to `ships/cargo`. "ship log.doc" matches only "ship"
        // (priority 5), so it goes to `ships`. "plain.doc" matches nothing, so `dest` ends up
        // holding just `ships`.
        File t = template("<dir name=\"ships\"><dir name=\"cargo\">"
            + "<keyword name=\"cargo|ship\" priority=\"10\"/></dir>"
            + "<keyword name=\"ship\" priority=\"5\"/></dir>");
        // The source subfolder `a` is not kept; only the template's `dir` path decides where the
        // file lands.
        Gui.write(source, "a/Big Cargo Ship.doc", "x");
        Gui.write(source, "ship log.doc", "x");
        Gui.write(source, "plain.doc", "x");
        String log = run(0, t.getPath());
        assertTrue(log, new File(dest, "ships/cargo/Big Cargo Ship.doc").exists());
        assertTrue(new File(dest, "ships/ship log.doc").exists());
        assertFalse(new File(dest, "ships/cargo/ship log.doc").exists());
        assertEquals(1, dest.list().length);
    }

    @Test
    public void byTemplateMinimumPriorityAndContent() throws Exception {
        File t = template("<dir name=\"ships\"><keyword name=\"cargo|ship\" priority=\"10\"/>"
            + "<keyword name=\"ship\" priority=\"5\"/></dir>");
        Gui.write(source, "ship log.doc", "x");
        Gui.write(source, "cargo ship.txt", "a cargo ship sails\n");
        Gui.write(source, "cargo ship note.htm", "<p>nothing here</p>\n");
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // The minimum of 6 drops "ship" (priority 5), so "ship log.doc" matches no keyword
                // and is not copied.
                frame.priorityField.setText("6");
                // With the content check on, the .txt file holds "cargo" and "ship" and is copied.
                // The .htm file's text lacks them, so it is only listed in the log.
                frame.contentCheck.setSelected(true);
            }
        });
        String log = run(0, t.getPath());
        assertFalse(new File(dest, "ships/ship log.doc").exists());
        assertTrue(new File(dest, "ships/cargo ship.txt").exists());
        assertFalse(new File(dest, "ships/cargo ship note.htm").exists());
        assertTrue(log, log.indexOf(new File(source, "cargo ship note.htm").getPath()) != -1);
        assertTrue(log, log.indexOf("non-classified file amount") != -1);
    }

    @Test
    public void priorityCheckReportsLowerKeywordAndCopiesNothing() throws Exception {
        // Any name containing "cargo ship" also contains "ship". With "ship" at priority 10 tried
        // first, "cargo ship" can never win. The suggested priority 11 is 10 + 1.
        File t = template("<dir name=\"boats\"><keyword name=\"ship\" priority=\"10\"/>"
            + "<keyword name=\"cargo ship\" priority=\"5\"/></dir>");
        Gui.write(source, "cargo ship.doc", "x");
        fill(0, t.getPath());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                frame.matchesCheck.setSelected(true);
            }
        });
        Gui.click(frame, "Start");
        Gui.click(Gui.dialog("priority incorrect"), "OK");
        Gui.waitFor(new Callable() {
            public Object call() {
                return frame.logArea.getText().indexOf("Stopped!") != -1 && frame.executeButton.isEnabled();
            }
        });
        String log = frame.logArea.getText();
        assertTrue(log, log.indexOf("Keyword:cargo ship\npriority:5\nsuggestion priority: 11") != -1);
        assertTrue(log, log.indexOf("Keyword:ship\n") == -1);
        // The run stops after the priority report, before copying anything.
        assertEquals(0, dest.list().length);
    }

    @Test
    public void copyListedTypesKeepingPath() throws Exception {
        Gui.write(source, "a/x.txt", "x");
        Gui.write(source, "b/c/y.HTM", "y");
        Gui.write(source, "z.doc", "z");
        // "txt|.htm" shows a leading dot is accepted and extensions match regardless of case:
        // "y.HTM" is copied while "z.doc" is not.
        String log = run(1, "txt|.htm");
        // The copy-types task rebuilds the full source path under `dest`, minus its first
        // character; for "/home/u/classify/In" that character is the leading slash. Case is kept,
        // so "In" stays upper-case.
        String kept = source.getPath().substring(1);
        assertTrue(log, new File(dest, kept + "/a/x.txt").exists());
        assertTrue(new File(dest, kept + "/b/c/y.HTM").exists());
        assertFalse(new File(dest, kept + "/z.doc").exists());
    }

    @Test
    public void byFileTypeIncludeAll() throws Exception {
        Gui.write(source, "a/x.txt", "x");
        Gui.write(source, "y.jpg", "y");
        Gui.write(source, "README", "no extension");
        // "*" takes every extension; "README" has none, so only the `txt` and `jpg` folders
        // appear.
        run(2, "*");
        assertTrue(new File(dest, "txt/x.txt").exists());
        assertTrue(new File(dest, "jpg/y.jpg").exists());
        assertEquals(2, dest.list().length);
    }

    @Test
    public void byFileTypeIncludeListAndExclude() throws Exception {
        Gui.write(source, "x.txt", "x");
        Gui.write(source, "y.jpg", "y");
        Gui.write(source, "z.doc", "z");
        run(2, "txt|.jpg");
        assertTrue(new File(dest, "txt/x.txt").exists());
        assertTrue(new File(dest, "jpg/y.jpg").exists());
        assertFalse(new File(dest, "doc").exists());

        // Emptied between runs, so the exclude run's output is checked on its own.
        new allelor.engine.FileOps().deleteDirectoryContents(dest.getPath());
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Index 1 switches the list from included to excluded types, so "txt" now means
                // every type but txt.
                frame.classCombo.setSelectedIndex(1);
            }
        });
        run(2, "txt");
        assertFalse(new File(dest, "txt").exists());
        assertTrue(new File(dest, "jpg/y.jpg").exists());
        assertTrue(new File(dest, "doc/z.doc").exists());
    }

    int copied() {
        String[] names = new File(dest, "txt").list();
        // `list()` returns null while the `txt` folder does not exist yet.
        return names == null ? 0 : names.length;
    }

    @Test
    public void pauseContinueAndStop() throws Exception {
        // Enough files that the run is still going when Pause is handled.
        final int total = 400;
        for (int i = 0; i < total; i++) {
            Gui.write(source, "f" + i + ".txt", "x");
        }
        fill(2, "*");
        // Holding the gate keeps the worker at its first file until Pause is pressed.
        synchronized (frame.gate) {
            Gui.click(frame, "Start");
            Gui.waitFor(new Callable() {
                public Object call() {
                    return frame.pauseButton.isEnabled();
                }
            });
            Gui.click(frame, "Pause");
            // The gate stays held a little longer so the Pause click has run on the event thread
            // before the worker can move on.
            Thread.sleep(200);
        }
        Gui.waitFor(new Callable() {
            public Object call() {
                return "Continue".equals(frame.pauseButton.getText());
            }
        });
        Thread.sleep(300);
        // Two counts taken 500 ms apart must be equal while paused, and the count must be below
        // `total`, so the pause came mid-run.
        int paused = copied();
        Thread.sleep(500);
        assertEquals(paused, copied());
        assertTrue(paused < total);
        // Start stays disabled while a run is paused.
        assertFalse(frame.executeButton.isEnabled());

        Gui.click(frame, "Continue");
        Gui.waitFor(new Callable() {
            public Object call() {
                // Progress past the paused count shows that Continue resumed the worker.
                return copied() > paused;
            }
        });
        Gui.click(frame, "Stop");
        // A run that copied every file before the Stop enables Start only once it has finished.
        Gui.waitFor(new Callable() {
            public Object call() {
                return (frame.logArea.getText().indexOf("Stopped") != -1 || copied() == total)
                    && frame.executeButton.isEnabled();
            }
        });
        assertTrue(frame.executeButton.isEnabled());
        assertFalse(frame.pauseButton.isEnabled());
        // After the run ends, only Start is enabled again.
        assertFalse(frame.stopButton.isEnabled());
    }

    @Test
    public void unlicensedCopiesPageWithoutItsFolderAndKeepsSources() throws Exception {
        // Without a licence the delete-source option is disabled, so files are copied and sources
        // stay in place.
        assertFalse(frame.deleteSourceBox.isEnabled());
        Gui.write(source, "site/page.htm", "<img src=\"page_files/i.gif\">");
        Gui.write(source, "site/page_files/i.gif", "gif");
        Gui.write(source, "n.txt", "x");
        String log = run(2, "*");
        // Only "page.htm" and "n.txt" are counted. The `page_files` folder is skipped, and its
        // image is neither copied nor removed.
        assertTrue(log, log.indexOf("source file amount:2") != -1);
        assertTrue(new File(dest, "htm/page.htm").exists());
        assertFalse(new File(dest, "htm/page_files").exists());
        assertFalse(new File(dest, "gif").exists());
        assertTrue(new File(source, "site/page_files/i.gif").exists());
        assertTrue(new File(source, "n.txt").exists());
        // The run creates no licence file.
        assertFalse(new File("p_f_3in1.lic").exists());
    }

    @Test
    public void inputErrorsLeaveStartEnabled() throws Exception {
        Gui.write(source, "x.txt", "x");
        // An empty copy-types parameter counts as an incomplete task.
        expectError(1, "", "parameters for selected task not set");
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                frame.priorityField.setText("high");
            }
        });
        // The priority field is checked as an integer even for the by-file-type task.
        expectError(2, "*", "Priority must be a integer");
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                frame.priorityField.setText("");
                frame.classCombo.setSelectedIndex(1);
            }
        });
        // Excluding "*" would leave nothing to process, so it is rejected.
        expectError(2, "*", "don't set '*'");
        File t = template("<dir name=\"d\"><keyword name=\"ship\"/></dir>");
        // A `keyword` element without `priority` fails template parsing.
        expectError(0, t.getPath(), "'name' and 'priority' for 'keyword' element");
        // Pointing the source at a file, not a folder, fails the source-directory check.
        source = new File(source, "x.txt");
        expectError(2, "txt", "ensure source directory can read");
        // None of the rejected runs copied anything.
        assertEquals(0, dest.list().length);
    }
}

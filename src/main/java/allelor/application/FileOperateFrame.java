/*
 * Builds a localized Swing window for choosing a source and a target directory. It has execute,
 * pause and stop buttons, a read-only log, a status line and menus for exit, machine code and
 * encoding display with clipboard copy, help, registration, update check and about. The
 * constructor picks the locale and scale, loads the bundle, rewrites UI defaults and creates every
 * component; buildUi then lays them out and wires listeners. A license key passes when its first
 * twelve chars equal guard chars derived from the machine code interleaved with the salt.
 * LicenseVerifier runs that check on its own thread and can save the key.
 */
package allelor.application;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;

import allelor.engine.TextUtils;
import allelor.model.Controller;
import allelor.offlinehtml.BrowserLauncher;
import allelor.offlinehtml.OfflineHtmlSaver;
import allelor.ui.FileIconView;

public class FileOperateFrame extends JFrame implements Controller {
    /**
     * Chosen in the constructor: en_US for any non-Chinese default, zh_TW for Chinese outside CN,
     * otherwise the default locale unchanged.
     */
    protected Locale locale;
    /**
     * Multiplies text column counts; it stays 1.8 only for a zh_CN default locale, and every other
     * locale resets it to 1.
     */
    protected float scale = 1.8f;
    protected ResourceBundle bundle;
    /**
     * Gray that applyFontsAndColors applies to the panel, radio button, check box, menu bar and
     * slider backgrounds.
     */
    protected Color backgroundColor = new Color(204, 204, 204);
    protected final String userHome = System.getProperty("user.home");
    protected OfflineHtmlSaver htmlSaver;
    protected Point position;
    /**
     * Mirrors the execute button's enabled state, so reset calls setEnabled only when that state
     * actually changes.
     */
    private boolean executeEnabled = false;
    protected boolean active = true;
    boolean ready = true;
    protected SignalGate gate;
    /**
     * Defaults to the user's home directory, read once when the frame is constructed.
     */
    protected String startDir = userHome;
    protected Toolkit toolkit;
    protected JPanel contentPane;
    protected JMenuBar menuBar;
    protected JMenu fileMenu;
    private JMenuItem exitItem;
    protected JMenu toolMenu;
    protected JMenuItem computerNameItem;
    protected JMenuItem encodingItem;
    protected JMenu helpMenu;
    protected JMenuItem helpItem;
    protected JMenuItem registerItem;
    protected JMenuItem updateItem;
    protected JMenuItem aboutItem;
    protected JTabbedPane tabs;
    protected JPanel setDirPanel;
    protected JPanel fromPanel;
    protected JLabel fromLabel;
    protected JTextField sourceField;
    protected JButton sourceBrowseButton;
    protected JPanel toPanel;
    protected JLabel toLabel;
    protected JTextField targetField;
    protected JButton targetBrowseButton;
    protected JPanel deletePanel;
    protected JCheckBox deleteSourceBox;
    protected JPanel buttonPanel;
    protected JButton executeButton;
    /**
     * Guard chars 0 to 11 start as spaces and are overwritten by deriveGuardsA, B and C on each
     * verification; each holds the value the key char at the same index must have.
     */
    private char guardChar2 = ' ';
    protected JButton pauseButton;
    protected JButton stopButton;
    protected JPanel logPanel;
    private char guardChar1 = ' ';
    protected JTextArea logArea;
    private char guardChar3 = ' ';
    protected JScrollPane logScroll;
    protected JFileChooser fileChooser;
    private char guardChar0 = ' ';
    protected JPanel statusPanel;
    private char guardChar4 = ' ';
    protected JLabel statusLabel;
    /**
     * The host name passed through TextUtils.toHex in buildUi. It stays empty if the local host
     * cannot be resolved, and it is shown, copied, mixed into the license check and written to the
     * license file.
     */
    protected String machineCode = "";
    protected String hostName = "";
    /**
     * Set only by verifyLicense and LicenseVerifier. isReady reports it, and onRegister uses it to
     * choose between the licensed message and the registration dialog.
     */
    protected boolean licensed = false;
    private char guardChar10 = ' ';
    private char guardChar11 = ' ';
    /**
     * Must be assigned before any license check runs, and it needs at least twelve chars. The
     * mixed buffer is twelve longer than the machine code, so every slot the code cannot fill must
     * come from the salt.
     */
    protected char[] salt;
    protected java.util.Calendar calendar = Calendar.getInstance();
    protected java.util.Calendar timeCalendar = Calendar.getInstance();
    /**
     * Shared by the pause and stop actions; it is created in buildUi together with gate and the
     * three control buttons.
     */
    protected PauseController controller;
    JFrame frame;
    ResourceBundle defaultBundle;
    protected String productName;
    protected String licenseDir;
    protected String versionNo;
    protected String authorName;
    protected String emailAddress;
    protected String serverHost;
    protected String downloadBase;
    protected String copyrightText;
    protected String commentsText;
    protected String iconPath;
    /**
     * A single listener instance, built with this frame and attached to both directory fields.
     */
    DocumentChangeListener inputListener;
    boolean moveByRename = false;
    private char guardChar5 = ' ';
    private char guardChar6 = ' ';
    private char guardChar9 = ' ';
    private char guardChar8 = ' ';
    private char guardChar7 = ' ';
    /**
     * LicenseVerifier concatenates these fragments in fixed groups: the lineN parts form the label
     * of each license file line, and fileNamePart2 and fileNamePart3 are appended to licenseDir to
     * name the file.
     */
    String line2Part2 = "er i";
    String line2Part3 = "d:";
    String line1Part1 = "comput";
    String line1Part2 = "er na";
    String line3Part3 = "mber:";
    String spareFilePart = "f_";
    String fileNamePart2 = ".l";
    String spareText = "p_";
    String line3Part2 = "al nu";
    String fileNamePart3 = "ic";
    String line1Part3 = "me:";
    String line2Part1 = "comput";
    String line3Part1 = "seri";

    /**
     * Order matters: the bundle must be loaded before applyFontsAndColors reads fontName, and UI
     * defaults must be changed before the components created afterwards pick them up.
     */
    protected FileOperateFrame() {
        // create splash window
        new SplashWindow(this, "splash.jpg");

        // get locale and set scale
        locale = Locale.getDefault();
        // Examples: fr_FR becomes en_US with scale 1; zh_TW or zh_HK becomes zh_TW with scale 1;
        // only zh_CN keeps scale 1.8.
        if (locale.getLanguage().equals("zh") == false) {
            locale = new Locale("en", "US");
            scale = 1;
        } else {
            if (locale.getCountry().equals("CN") == false) {
                locale = new Locale("zh", "TW");
                scale = 1;
            }
        }

        // load bundle: try localized bundle first
        bundle = ResourceBundle.getBundle("allelor.application.lang.FileOperateFramePattern", locale);

        // change font and background color
        applyFontsAndColors();
        htmlSaver = new OfflineHtmlSaver();
        position = new Point();

        // get default toolkit
        toolkit = Toolkit.getDefaultToolkit();

        // build menu bar
        menuBar = new JMenuBar();
        fileMenu = new JMenu();
        fileMenu.setMnemonic(KeyEvent.VK_F);
        exitItem = new JMenuItem();
        exitItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.CTRL_MASK));

        toolMenu = new JMenu();
        toolMenu.setMnemonic(KeyEvent.VK_T);
        computerNameItem = new JMenuItem();
        encodingItem = new JMenuItem();

        helpMenu = new JMenu();
        helpMenu.setMnemonic(KeyEvent.VK_H);
        helpItem = new JMenuItem();
        helpItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, ActionEvent.CTRL_MASK));
        registerItem = new JMenuItem();
        registerItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, ActionEvent.CTRL_MASK));
        updateItem = new JMenuItem();
        updateItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, ActionEvent.CTRL_MASK));
        aboutItem = new JMenuItem();
        aboutItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.CTRL_MASK));

        // instance all GUI objects
        tabs = new JTabbedPane();
        setDirPanel = new JPanel();
        tabs.setBorder(new EtchedBorder());

        fromPanel = new JPanel();
        fromLabel = new JLabel();
        // Column count is 30 times scale, truncated: 30 for scale 1 and 54 for 1.8.
        sourceField = new JTextField((int) (30 * scale));
        sourceBrowseButton = new JButton();

        toPanel = new JPanel();
        toLabel = new JLabel();
        targetField = new JTextField((int) (30 * scale));
        targetBrowseButton = new JButton();

        deletePanel = new JPanel();
        deleteSourceBox = new JCheckBox("", false);

        buttonPanel = new JPanel();

        executeButton = new JButton();
        pauseButton = new JButton();
        stopButton = new JButton();

        logPanel = new JPanel();
        // Columns after scaling: en_US gives 60, zh_TW gives 50 and zh_CN gives 90 (50 times 1.8).
        if (locale.getCountry().equals("US")) {
            logArea = new JTextArea(7, (int) (60 * scale));
        } else {
            logArea = new JTextArea(7, (int) (50 * scale));
        }
        logArea.setEditable(false);
        logArea.setLineWrap(true);
        logArea.setWrapStyleWord(true);
        // Word wrapping plus a horizontal bar that is never shown keeps long log lines inside the
        // area's width; the vertical bar is always reserved.
        logScroll = new JScrollPane(logArea, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        statusPanel = new JPanel();

        statusLabel = new JLabel();
        statusLabel.setBorder(BorderFactory.createLoweredBevelBorder());
        // Fixed pixel width; unlike the text fields, it does not follow scale.
        statusLabel.setPreferredSize(new Dimension(590, 20));

        inputListener = new DocumentChangeListener(this);

        // close this JFrame will exit the application
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        // build layout
        buildUi();
    }

    // apply fonts and background color
    private void applyFontsAndColors() {
        // Every font default is replaced by the bundle's fontName at plain 12 point.
        Font newFont = new java.awt.Font(bundle.getString("fontName"), Font.PLAIN, 12);
        FontUIResource newFontUiRes = new FontUIResource(newFont);
        ColorUIResource bgColorUiRes = new ColorUIResource(backgroundColor);
        // Walks all default keys; only entries whose current value is a FontUIResource or
        // ColorUIResource are replaced.
        Enumeration enumeration = UIManager.getDefaults().keys();
        while (enumeration.hasMoreElements()) {
            Object key = enumeration.nextElement();
            String strKey = key.toString();
            Object bgValue = UIManager.get(key);
            if (bgValue instanceof FontUIResource)
                UIManager.put(key, newFontUiRes);
            // Colors change only for the five listed background keys; all other colors keep their
            // look-and-feel values.
            if (bgValue instanceof ColorUIResource) {
                if (strKey.equals("Panel.background") || strKey.equals("RadioButton.background") || strKey.equals("CheckBox.background") || strKey.equals("MenuBar.background") || strKey.equals("Slider.background")) {
                    UIManager.put(key, bgColorUiRes);
                }
            }
        }
    }

    /**
     * Called once from the constructor after every component exists. It sets texts from the
     * bundle, assembles the menus and panels, then wires the actions.
     */
    private void buildUi() {
        // build content pane
        contentPane = (JPanel) this.getContentPane();
        BoxLayout layout = new BoxLayout(contentPane, BoxLayout.Y_AXIS);
        contentPane.setLayout(layout);
        contentPane.setBorder(BorderFactory.createEmptyBorder());
        this.setTitle("FileOperateFramePattern");

        statusLabel.setText("");
        fileMenu.setText(bundle.getString("fileMenuText"));
        exitItem.setText(bundle.getString("exitMenuItemText"));
        exitItem.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        onExit(e);
                    }
                });

        toolMenu.setText(bundle.getString("toolMenuText"));
        computerNameItem.setText(bundle.getString("myComputerNameMenuItemText"));
        encodingItem.setText(bundle.getString("mySystemEncodingMenuItemText"));
        // If the local host cannot be resolved, the stack trace is printed and hostName and
        // machineCode keep their empty defaults, so later dialogs and license checks use an empty
        // code.
        try {
            hostName = java.net.InetAddress.getLocalHost().getHostName();
            machineCode = TextUtils.toHex(hostName);
        } catch (java.net.UnknownHostException ue) {
            ue.printStackTrace();
        }
        computerNameItem.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        // Option 0 is copy and option 1 is cancel; closing the dialog returns
                        // CLOSED_OPTION (-1), which is treated like cancel.
                        final Object[] value = {bundle.getString("copyText"), bundle.getString("cancelText")};
                        int choice = JOptionPane.showOptionDialog(FileOperateFrame.this, bundle.getString("myComputerNameMenuItemText") + "\n" + machineCode, "question", JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE, null, value, value[0]);
                        if (choice == 0) {
                            StringSelection contents = new StringSelection(machineCode);
                            // Puts the code on the system clipboard with no clipboard owner to
                            // notify.
                            FileOperateFrame.this.toolkit.getSystemClipboard().setContents(contents, null);
                        }
                    }
                });
        encodingItem.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        final Object[] value = {bundle.getString("copyText"), bundle.getString("cancelText")};
                        // Same dialog as the machine-code item, but for the file.encoding system
                        // property, which is read again when copying.
                        int choice = JOptionPane.showOptionDialog(FileOperateFrame.this, bundle.getString("mySystemEncodingMenuItemText") + "\n" + System.getProperty("file.encoding"), "question", JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE, null, value, value[0]);
                        if (choice == 0) {
                            StringSelection contents = new StringSelection(System.getProperty("file.encoding"));
                            FileOperateFrame.this.toolkit.getSystemClipboard().setContents(contents, null);
                        }
                    }
                });

        helpMenu.setText(bundle.getString("helpMenuText"));
        helpItem.setText(bundle.getString("helpMenuItemText"));
        registerItem.setText(bundle.getString("registMenuItemText"));
        updateItem.setText(bundle.getString("checkUpdateMenuItemText"));
        aboutItem.setText(bundle.getString("aboutMenuItemText"));
        helpItem.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        onHelp(e);
                    }
                });
        registerItem.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        onRegister(e);
                    }
                });

        updateItem.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        onCheckUpdate(e);
                    }
                });

        aboutItem.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        onAbout(e);
                    }
                });
        menuBar.add(fileMenu);
        fileMenu.add(exitItem);

        menuBar.add(toolMenu);
        toolMenu.add(computerNameItem);
        toolMenu.add(encodingItem);

        menuBar.add(helpMenu);
        helpMenu.add(helpItem);
        helpMenu.addSeparator();
        helpMenu.add(registerItem);
        helpMenu.addSeparator();
        helpMenu.add(updateItem);
        helpMenu.addSeparator();
        helpMenu.add(aboutItem);

        setJMenuBar(menuBar);

        // add set directory tabbed panel
        tabs.addTab(bundle.getString("setDirText"), setDirPanel);
        // The source row, target row and delete option are stacked top to bottom inside the first
        // tab.
        BoxLayout setDirLayout = new BoxLayout(setDirPanel, BoxLayout.Y_AXIS);
        setDirPanel.setLayout(setDirLayout);
        setDirPanel.add(fromPanel);
        setDirPanel.add(toPanel);
        setDirPanel.add(deletePanel);


        // set source directory GUI
        fromLabel.setText(bundle.getString("fromLabelText"));
        fromPanel.add(fromLabel);
        fromPanel.add(sourceField);
        sourceBrowseButton.setText(bundle.getString("browserText"));
        sourceBrowseButton.setToolTipText("Select a source directory");
        fromPanel.add(sourceBrowseButton);
        // Edits in either directory field, including text set by the browse actions, are reported
        // to inputListener.
        sourceField.getDocument().addDocumentListener(inputListener);

        //  set target directory GUI
        toLabel.setText(bundle.getString("toLabelText"));
        toPanel.add(toLabel);
        toPanel.add(targetField);
        targetBrowseButton.setText(bundle.getString("browserText"));
        targetBrowseButton.setToolTipText("Select a target directory to save worked files");
        toPanel.add(targetBrowseButton);
        targetField.getDocument().addDocumentListener(inputListener);

        // set delete source file check box
        deleteSourceBox.setText(bundle.getString("delSourceText"));
        deletePanel.add(deleteSourceBox);
        // add buttons
        executeButton.setText(bundle.getString("executeButtonText"));
        executeButton.setToolTipText("Start");
        buttonPanel.add(executeButton);
        pauseButton.setText(bundle.getString("pauseButtonText"));
        pauseButton.setToolTipText("Pause");
        buttonPanel.add(pauseButton);
        stopButton.setText(bundle.getString("stopButtonText"));
        stopButton.setToolTipText("Stop");
        buttonPanel.add(stopButton);
        // All three control buttons start disabled; reset enables execute once both directory
        // fields hold text.
        executeButton.setEnabled(false);
        pauseButton.setEnabled(false);
        stopButton.setEnabled(false);

        // add log info into log panel
        logPanel.setBorder(BorderFactory.createEmptyBorder());
        logPanel.add(logScroll);

        statusPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 1, 1));
        statusPanel.setBorder(BorderFactory.createEmptyBorder());
        statusPanel.add(statusLabel);

        // Vertical order of the window: tabs, buttons, log, status.
        contentPane.add(tabs);
        contentPane.add(buttonPanel);
        contentPane.add(logPanel);
        contentPane.add(statusPanel);

        fileChooser = new JFileChooser();
        // Browsing starts in the working directory of the process.
        fileChooser.setCurrentDirectory(new File("."));
        fileChooser.setFileView(new FileIconView());

        // add actions
        SelectSourceAction sourceAction = new SelectSourceAction(this); // add select source event support
        sourceBrowseButton.addActionListener(sourceAction); // install button listener
        // Binds Enter to the same action while the button has focus, so pressing Enter acts like a
        // click.
        sourceBrowseButton.registerKeyboardAction(sourceAction, KeyStroke.getKeyStroke('\n'), JComponent.WHEN_FOCUSED); // support enter

        SelectTargetAction targetAction = new SelectTargetAction(this); // add select target event support
        targetBrowseButton.addActionListener(targetAction); // install button listener
        targetBrowseButton.registerKeyboardAction(targetAction, KeyStroke.getKeyStroke('\n'), JComponent.WHEN_FOCUSED); // support enter

        // control pause thread;
        gate = new SignalGate();
        // The controller receives the same gate and the three control buttons. It must exist
        // before the pause and stop actions run, since both read owner.controller.
        controller = new PauseController(this, bundle, gate, executeButton, pauseButton, stopButton);
        PauseAction pauseAction = new PauseAction(this); // add pause event support
        pauseButton.addActionListener(pauseAction); // install button listener
        pauseButton.registerKeyboardAction(pauseAction, KeyStroke.getKeyStroke('\n'), JComponent.WHEN_FOCUSED); // support enter

        // control stop thread;
        ExecuteAction executeAction = new ExecuteAction(this); // add stop event support
        // The stop button is wired to ExecuteAction, whose handler calls controller.stop.
        stopButton.addActionListener(executeAction); // install button listener
        stopButton.registerKeyboardAction(executeAction, KeyStroke.getKeyStroke('\n'), JComponent.WHEN_FOCUSED); // support enter

    }

    // exit Menu
    private void onExit(ActionEvent e) {
        // Ends the JVM with status 0, the same result as closing the window under EXIT_ON_CLOSE.
        System.exit(0);
    }

    // about
    private void onAbout(ActionEvent e) {
        // Reads the product fields at click time, so values assigned after construction are the
        // ones shown.
        AboutThread thread = new AboutThread(this, productName, versionNo, authorName, emailAddress, serverHost, downloadBase, copyrightText, commentsText, iconPath);
        // Swing components are built and shown on the event dispatch thread only.
        SwingUtilities.invokeLater(thread);
    }

    // register
    private void onRegister(ActionEvent e) {
        if (licensed == true) {
            JOptionPane.showMessageDialog(this, bundle.getString("licensedToText") + machineCode);
        } else {
            // When not licensed, a DialogOpener thread is started with the server host and
            // download base.
            DialogOpener dlg = new DialogOpener(this, serverHost, downloadBase);
            dlg.start();
        }
    }

    // update
    private void onCheckUpdate(ActionEvent e) {
        String host = "";
        String home = null;

        // With downloadBase null, the page is the bundle's siteText followed by download.htm;
        // otherwise download.htm is appended directly to downloadBase.
        if (downloadBase == null) {
            home = bundle.getString("siteText") + "download.htm";
        } else {
            home = downloadBase + "download.htm";
        }

        host = serverHost;
        if (host == null) {
            host = bundle.getString("hostText");
        }

        // Resolving the host name acts as a connectivity probe: the browser opens only if the
        // lookup succeeds; a failed lookup shows the cannot-connect message instead.
        try {
            java.net.InetAddress.getByName(host);
            BrowserLauncher.openUrl(home);
        } catch (java.net.UnknownHostException ue) {
            JOptionPane.showMessageDialog(this, bundle.getString("canNotConnectText"), "message", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    // help Menu
    private void onHelp(ActionEvent e) {
        // Like the about box, the help dialog is created on the event dispatch thread via
        // invokeLater.
        HelpDialogThread opener = new HelpDialogThread(this, defaultBundle, serverHost);
        SwingUtilities.invokeLater(opener);
    }

    // license key checks
    private boolean matchesGuardGroupA(char[] account) {
        // Checks key indices 4, 5 and 6. Across all four groups, the key array needs at least
        // twelve chars.
        return (account[6] == guardChar6) && (account[4] == guardChar4) && (account[5] == guardChar5);
    }

    private boolean matchesGuardGroupB(char[] account) {
        // Checks key indices 0, 1 and 9.
        return (account[0] == guardChar0) && (account[1] == guardChar1) && (account[9] == guardChar9);
    }

    private void deriveGuardsB(char[] mixed) {
        // Each even index gets the mixed char minus one and each odd index plus one; this group
        // covers indices 6 to 10.
        guardChar6 = (char) (mixed[6] - 1);
        guardChar7 = (char) (mixed[7] + 1);
        guardChar8 = (char) (mixed[8] - 1);
        guardChar9 = (char) (mixed[9] + 1);
        guardChar10 = (char) (mixed[10] - 1);
    }

    /**
     * Runs the same check as LicenseVerifier on the calling thread, without saving. licensed
     * becomes true only if all twelve key chars match. Example: if mixed[0] is 'e', the key must
     * start with 'd'; if mixed[1] is 'e', its second char must be 'f'.
     */
    protected void verifyLicense(char[] license) {
        char[] hex = this.machineCode.toCharArray();
        int length = hex.length;
        char[] mixed = new char[length + 12];

        int hexOffset = length;
        int mixedOffset = mixed.length;
        int saltOffset = salt.length;

        boolean takeCode = false;

        int hexIndex = 0;
        int saltIndex = 0;

        // interleave salt and machine code from the end backwards
        for (int i = mixedOffset; i-- > 0; ) {
            // Slots are filled from the last index down. Salt and code alternate, starting with
            // salt, while both last; then the rest of the salt follows, then the rest of the code.
            // Example with a two-char code AB: indices 13 to 10 get salt, A, salt, B, and indices
            // 9 to 0 take the remaining salt.
            if ((takeCode == true) && (hexIndex < hexOffset)) {
                takeCode = false;
                mixed[i] = hex[hexIndex++];
                continue;
            }
            if ((takeCode == false) && (saltIndex < saltOffset)) {
                takeCode = true;
                mixed[i] = salt[saltIndex++];
                continue;
            }

            // Reached once the alternation cannot continue; any leftover salt fills the slot
            // before any leftover code.
            if (saltIndex < saltOffset) {
                mixed[i] = salt[saltIndex++];
                continue;
            }
            mixed[i] = hex[hexIndex++];
        }

        // swap the first ten chars with the last ten
        for (int i = 10; i-- > 0; ) {
            // Swaps index i with its mirror for i from 9 down to 0, so the ten leftmost and ten
            // rightmost chars trade places before the guards read indices 0 to 11.
            char temp = mixed[i];
            mixed[i] = mixed[mixedOffset - i - 1];
            mixed[mixedOffset - i - 1] = temp;
        }
        // All twelve guards are derived before any comparison. The four group checks then cover
        // indices 0 to 11 exactly once, and the first mismatch stops with licensed false.
        deriveGuardsA(mixed);
        deriveGuardsB(mixed);
        deriveGuardsC(mixed);
        if (!matchesGuardGroupC(license)) {
            licensed = false;
            return;
        }
        if (!matchesGuardGroupB(license)) {
            licensed = false;
            return;
        }

        if (!matchesGuardGroupA(license)) {
            licensed = false;
            return;
        }

        if (!matchesGuardGroupD(license)) {
            licensed = false;
            return;
        }
        licensed = true;
    }

    private void deriveGuardsA(char[] mixed) {
        // Indices 0 to 2: minus one, plus one, minus one.
        guardChar0 = (char) (mixed[0] - 1);
        guardChar1 = (char) (mixed[1] + 1);
        guardChar2 = (char) (mixed[2] - 1);
    }

    private void deriveGuardsC(char[] mixed) {
        // Indices 3 to 5 and 11; index 11 is odd, so it gets plus one.
        guardChar3 = (char) (mixed[3] + 1);
        guardChar4 = (char) (mixed[4] - 1);
        guardChar5 = (char) (mixed[5] + 1);
        guardChar11 = (char) (mixed[11] + 1);
    }

    private boolean matchesGuardGroupC(char[] account) {
        // Checks key indices 2, 10 and 11.
        return (account[2] == guardChar2) && (account[10] == guardChar10) && (account[11] == guardChar11);
    }

    private boolean matchesGuardGroupD(char[] account) {
        // Checks key indices 3, 7 and 8.
        return (account[3] == guardChar3) && (account[7] == guardChar7) && (account[8] == guardChar8);
    }

    public ResourceBundle getBundle() {
        return bundle;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public float getScale() {
        return scale;
    }

    /**
     * Returns an unstarted verifier that will also save the key; the caller must start it.
     */
    public Thread createThread(final char[] license) {
        return new LicenseVerifier(this, license, true);
    }

    /**
     * Reports the license state, as set by the last verification.
     */
    public boolean isReady() {
        return licensed;
    }

    public String getMachineCode() {
        return machineCode;
    }

    /**
     * Source text counts as typed, but target text is trimmed. So a target of only spaces keeps
     * execute disabled, while a source of only spaces still counts as filled. Example: source
     * /data/ with target "  " leaves execute off.
     */
    public void reset() {
        boolean enabled = true;
        int sourceSize = sourceField.getText().length();
        int targetSize = targetField.getText().trim().length();
        if ((sourceSize == 0) || (targetSize == 0)) {
            enabled = false;
        }

        // setEnabled is called only on a change, using executeEnabled as the last state this
        // method set.
        if ((executeEnabled == false) && (enabled == true)) {
            executeButton.setEnabled(true);
            executeEnabled = true;
        } else {
            if ((enabled == false) && (executeEnabled == true)) {
                executeButton.setEnabled(false);
                executeEnabled = false;
            }
        }
    }

    /**
     * Thread version of verifyLicense. It updates the owner's guards and licensed flag from its
     * own thread, and when saveLicense is set it writes the license file before enabling the
     * delete-source box.
     */
    protected static class LicenseVerifier extends Thread {

        char[] inputChars;
        boolean saveLicense;
        private final FileOperateFrame owner;

        LicenseVerifier(FileOperateFrame owner, char[] inputChars, boolean saveLicense) {
            this.owner = owner;
            this.inputChars = null;
            this.saveLicense = false;
            this.inputChars = inputChars;
            this.saveLicense = saveLicense;
        }

        // verify and save authorization
        public void run() {
            // Same interleave, swap and guard derivation as verifyLicense, on the owner's machine
            // code and salt.
            char[] hex = owner.machineCode.toCharArray();
            int length = hex.length;
            char[] mixed = new char[length + 12];

            int hexOffset = length;
            int mixedOffset = mixed.length;
            int saltOffset = owner.salt.length;

            boolean takeCode = false;

            int hexIndex = 0;
            int saltIndex = 0;

            for (int i = mixedOffset; i-- > 0; ) {
                if ((takeCode == true) && (hexIndex < hexOffset)) {
                    takeCode = false;
                    mixed[i] = hex[hexIndex++];
                    continue;
                }
                if ((takeCode == false) && (saltIndex < saltOffset)) {
                    takeCode = true;
                    mixed[i] = owner.salt[saltIndex++];
                    continue;
                }

                if (saltIndex < saltOffset) {
                    mixed[i] = owner.salt[saltIndex++];
                    continue;
                }
                mixed[i] = hex[hexIndex++];
            }

            for (int i = 10; i-- > 0; ) {
                char temp = mixed[i];
                mixed[i] = mixed[mixedOffset - i - 1];
                mixed[mixedOffset - i - 1] = temp;
            }

            owner.deriveGuardsA(mixed);
            owner.deriveGuardsB(mixed);
            owner.deriveGuardsC(mixed);
            // The first failing group leaves licensed false and skips saving.
            if (!owner.matchesGuardGroupC(inputChars)) {
                owner.licensed = false;
                return;
            }
            if (!owner.matchesGuardGroupB(inputChars)) {
                owner.licensed = false;
                return;
            }
            if (!owner.matchesGuardGroupA(inputChars)) {
                owner.licensed = false;
                return;
            }
            if (!owner.matchesGuardGroupD(inputChars)) {
                owner.licensed = false;
                return;
            }

            if (saveLicense == true) {
                try {
                    // The name is licenseDir with two fragment fields appended, so licenseDir must
                    // already end with a separator for the file to land inside that directory.
                    File outputFile = new File(owner.licenseDir + owner.fileNamePart2 + owner.fileNamePart3);
                    BufferedWriter writer = new BufferedWriter(new FileWriter(outputFile));
                    // Writes three lines: a host label with hostName, a code label with
                    // machineCode, and a third label followed by every char of the key as given,
                    // not only the twelve that were checked.
                    writer.write(owner.line1Part1 + owner.line1Part2 + owner.line1Part3 + owner.hostName);
                    writer.newLine();
                    writer.write(owner.line2Part1 + owner.line2Part2 + owner.line2Part3 + owner.machineCode);
                    writer.newLine();
                    writer.write(owner.line3Part1 + owner.line3Part2 + owner.line3Part3);
                    writer.write(inputChars);
                    writer.close();
                } catch (IOException ie) {
                    // A write failure shows a message with no parent window, then execution
                    // continues and still marks the license valid.
                    JOptionPane.showMessageDialog(null, "disk Which Program Exists Must Can Write!");
                }
            }
            owner.licensed = true;
            // The delete-source box is enabled only after a successful check.
            owner.deleteSourceBox.setEnabled(true);
        }
    }

// stop action performed
    static class ExecuteAction extends AbstractAction {
        private final FileOperateFrame owner;

        ExecuteAction(FileOperateFrame owner) {
            this.owner = owner;
        }

        /**
         * Bound to the stop button despite its name; every press calls controller.stop on the
         * event thread.
         */
        public void actionPerformed(ActionEvent actionEvent) {
            owner.controller.stop();
        }
    }

// pause action performed
    static class PauseAction extends AbstractAction {
        private final FileOperateFrame owner;

        PauseAction(FileOperateFrame owner) {
            this.owner = owner;
        }

        public void actionPerformed(ActionEvent actionEvent) {
            // Each press starts a new PauseThread, so the controller work runs off the event
            // dispatch thread.
            PauseThread handler = new PauseThread(owner.controller);
            handler.start();
        }
    }

// Select Target
    static class SelectTargetAction extends AbstractAction {
        private final FileOperateFrame owner;

        SelectTargetAction(FileOperateFrame owner) {
            this.owner = owner;
        }

        public void actionPerformed(ActionEvent actionEvent) {
            // The chooser is shared with source selection, so the mode, multiselection and title
            // are set again on each use.
            owner.fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            owner.fileChooser.setMultiSelectionEnabled(false);
            owner.fileChooser.setDialogTitle(owner.bundle.getString("selectADirText"));
            int result = owner.fileChooser.showDialog(owner, owner.bundle.getString("selectText"));
            if (result == JFileChooser.APPROVE_OPTION) {
                String selected = owner.fileChooser.getSelectedFile().getPath();
                // Ensures a trailing separator; for example, /home/u/out becomes /home/u/out/.
                // Setting the text notifies inputListener.
                if (!selected.endsWith(File.separator)) {
                    selected += File.separator;
                }
                owner.targetField.setText(selected);
            }
        }
    }

// select source
    static class SelectSourceAction extends AbstractAction {
        private final FileOperateFrame owner;

        SelectSourceAction(FileOperateFrame owner) {
            this.owner = owner;
        }

        public void actionPerformed(ActionEvent actionEvent) {
            owner.fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            owner.fileChooser.setMultiSelectionEnabled(false);
            owner.fileChooser.setDialogTitle(owner.bundle.getString("selectADirText"));
            int result = owner.fileChooser.showDialog(owner, owner.bundle.getString("selectText"));
            if (result == JFileChooser.APPROVE_OPTION) {
                String selected = owner.fileChooser.getSelectedFile().getPath();
                // Same as target selection but fills the source field; a root such as / already
                // ends with the separator and is left as is.
                if (!selected.endsWith(File.separator)) {
                    selected += File.separator;
                }
                owner.sourceField.setText(selected);
            }
        }
    }

}

/*
 * Collects a serial key for registration in a dialog of four rows: a purchase link, the computer
 * name, a masked serial field with a Paste popup, and OK and Cancel buttons. OK starts a
 * ValidateThread, which hands the typed characters to the Controller's createThread, waits for
 * that thread to finish and, if the Controller then reports isReady, closes the dialog and shows a
 * success message with the machine code. Cancel, like the window's close button, just disposes the
 * dialog.
 */
package allelor.application;

import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

import allelor.model.Controller;
import allelor.offlinehtml.BrowserLauncher;

public class RegisterDialog extends JDialog {
    ResourceBundle bundle;
    Controller parentWindow;
    JPanel fieldsPanel;
    JPanel serialPanel;
    JPanel buttonPanel;
    JButton okButton;
    JButton cancelButton;
    JLabel linkLabel;
    String host, site;
    JLabel computerNameLabel;
    JLabel serialLabel;
    JPasswordField serialField;
    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();

    public RegisterDialog(Controller parentWindow, String computerName,
                          String host, String site) {
        super((JFrame) parentWindow);
        this.parentWindow = parentWindow;
        fieldsPanel = new JPanel();
        serialPanel = new JPanel();
        buttonPanel = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();
        linkLabel = new JLabel();
        computerNameLabel = new JLabel();
        serialLabel = new JLabel();
        // The field width scales with the Controller's scale and is truncated, e.g. a scale of
        // 1.25 gives 20 columns.
        serialField = new JPasswordField(
                (int) (16 * parentWindow.getScale()));
        bundle = parentWindow.getBundle();
        setTitle(bundle.getString("registText"));
        this.getContentPane().add(fieldsPanel);
        GridLayout gridLayout = new GridLayout();
        gridLayout.setColumns(1);
        gridLayout.setRows(4);
        fieldsPanel.setLayout(gridLayout);
        this.host = host;
        // A null host or site falls back to the bundle's hostText and siteText entries.
        if (this.host == null) {
            this.host = bundle.getString("hostText");
        }
        this.site = site;
        if (this.site == null) {
            this.site = bundle.getString("siteText");
        }
        // The site string is joined directly with buy.htm, so it has to end with its own path
        // separator for the link to be valid.
        linkLabel.setText("<html><body><a href=\""
                + this.site + "buy.htm\">" + bundle.getString("buyText") + ":"
                + this.site + "buy.htm</a></body></html>");
        linkLabel.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                try {
                    // Resolving the host acts only as a connectivity check; if it fails, a
                    // cannot-connect message is shown and no browser opens.
                    InetAddress.getByName(RegisterDialog.this.host);
                    BrowserLauncher.openUrl(RegisterDialog.this.site + "buy.htm");
                } catch (UnknownHostException ex) {
                    JOptionPane.showMessageDialog(null, bundle
                            .getString("canNotConnectText"));
                }
            }

            public void mouseEntered(MouseEvent e) {
                // setCursor belongs to the enclosing dialog here, so the whole dialog shows the
                // hand cursor while the pointer is over the link.
                setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            }

            public void mouseExited(MouseEvent e) {
                setCursor(Cursor.getDefaultCursor());
            }
        });
        computerNameLabel.setText(bundle.getString("computerNameText") + ":"
                + computerName);
        serialLabel.setText(bundle.getString("serialText"));
        serialPanel.add(serialLabel);
        serialPanel.add(serialField);
        final JPopupMenu menu = new JPopupMenu();
        JMenuItem item = new JMenuItem();
        item.setText(bundle.getString("pasteText"));
        item.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                serialField.paste();
            }
        });
        menu.add(item);
        serialField.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // Unlike the help dialog's Copy menu, the Paste menu appears on any right-click,
                // with or without a selection.
                if ((e.getModifiers() & MouseEvent.BUTTON3_MASK) != 0) {
                    menu.show(serialField, e.getX(), e.getY());
                }
            }
        });
        serialPanel.add(menu);
        okButton.setText(bundle.getString("okText"));
        // One ValidateAction serves both the click and Enter on the focused button, so both paths
        // start a validation.
        ValidateAction va = new ValidateAction(this);
        okButton.addActionListener(va);
        okButton.registerKeyboardAction(va,
                KeyStroke.getKeyStroke('\n'),
                javax.swing.JComponent.WHEN_FOCUSED);
        cancelButton.setText(bundle.getString("cancelText"));
        CloseAction ca = new CloseAction(this);
        cancelButton.addActionListener(ca);
        cancelButton.registerKeyboardAction(ca,
                KeyStroke.getKeyStroke('\n'),
                javax.swing.JComponent.WHEN_FOCUSED);
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        fieldsPanel.add(linkLabel);
        fieldsPanel.add(computerNameLabel);
        fieldsPanel.add(serialPanel);
        fieldsPanel.add(buttonPanel);
        setResizable(true);
        // Closing the window disposes it the same way Cancel does.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    }

    /**
     * Each activation starts a fresh ValidateThread, so the Controller's work and the join never
     * run on the event thread; pressing OK again starts another thread.
     */
    static class ValidateAction extends AbstractAction {
        private final RegisterDialog dialog;

        ValidateAction(RegisterDialog dialog) {
            this.dialog = dialog;
        }

        public void actionPerformed(final ActionEvent e) {
            new ValidateThread(dialog).start();
        }
    }

    static class CloseAction extends AbstractAction {
        private final RegisterDialog dialog;

        CloseAction(RegisterDialog dialog) {
            this.dialog = dialog;
        }

        public void actionPerformed(ActionEvent e) {
            dialog.dispose();
        }
    }

    // A thread that processes registering
    static class ValidateThread extends Thread {
        private final RegisterDialog dialog;

        ValidateThread(RegisterDialog dialog) {
            this.dialog = dialog;
        }

        public void run() {
            try {
                // Waits 100 ms before reading the field; an interrupt during that pause abandons
                // the attempt.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
            char[] registeredKey = dialog.serialField.getPassword();
            // A key shorter than 12 characters ends the attempt silently, with no message and the
            // dialog left open.
            if (registeredKey.length < 12)
                return;
            // createThread returns an unstarted thread; starting and joining it here means isReady
            // is read only after it has finished.
            Thread thread =
                    dialog.parentWindow.createThread(registeredKey);
            thread.start();
            try {
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // When the Controller is not ready, nothing is shown and the dialog stays open for
            // another try.
            if (dialog.parentWindow.isReady()) {
                dialog.dispose();
                // The message joins successLicensedToText, the machine code, a comma and
                // thanksText.
                JOptionPane.showMessageDialog((JFrame) dialog.parentWindow,
                        dialog.bundle.getString("successLicensedToText")
                                + dialog.parentWindow.getMachineCode() + ","
                                + dialog.bundle.getString("thanksText"));
            }
        }
    }
}

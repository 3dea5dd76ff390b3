/*
 * Builds a resizable help dialog whose read-only HTML pane renders the help bundle's
 * helpContentText, with a right-click Copy menu for selected text and an OK button that disposes
 * it. Activated hyperlinks open in an external browser through BrowserLauncher, but only after the
 * configured host name resolves; otherwise a cannot-connect message appears. The constructor packs
 * the dialog and leaves it hidden.
 */
package allelor.application;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import allelor.model.Controller;
import allelor.offlinehtml.BrowserLauncher;

public class HelpDialog
    extends JDialog
    implements ActionListener {
  ResourceBundle bundle;
  ResourceBundle helpBundle;
  Controller owner;
  JPanel mainPanel = new JPanel();
  JEditorPane helpEditor;
  JScrollPane scrollPane = new JScrollPane();
  BorderLayout borderLayout = new BorderLayout();
  JButton okButton = new JButton();
  JPanel buttonPanel = new JPanel();
  FlowLayout flowLayout = new FlowLayout();
  /**
   * Used only as a name-resolution probe before opening links; the links themselves may point
   * elsewhere.
   */
  String host;

  /**
   * The constructor leaves the dialog hidden; HelpDialogThread sets its modality and shows it.
   */
  public HelpDialog(Controller owner, ResourceBundle helpBundle, String host) {
    // The Controller is cast to JFrame as owner, so it must be a JFrame subclass.
    super((JFrame) owner);
    this.bundle = owner.getBundle();
    this.helpBundle = helpBundle;
    this.host = host;
    // A null host falls back to the bundle's hostText entry.
    if (host == null) {
      this.host = bundle.getString("hostText");
    }
    setTitle(this.helpBundle.getString("helpText"));
    helpEditor = new JEditorPane();
    helpEditor.setEditable(false);
    // The HTML charset is taken from the file.encoding system property, so the content type
    // follows the JVM's default encoding.
    String encode = System.getProperty("file.encoding");
    helpEditor.setContentType("text/html; charset=" + encode);
    helpEditor.setText(this.helpBundle.getString("helpContentText"));
    // On the event thread setText leaves the caret at the end; the page opens at its top.
    helpEditor.setCaretPosition(0);
    // Both the scroll pane and the editor prefer 600 by 450 pixels, which pack uses to size the
    // dialog.
    scrollPane.setPreferredSize(new Dimension(600, 450));
    helpEditor.setPreferredSize(new Dimension(600, 450));
    try {
      setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      buildLayout();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // The dialog is packed but not shown, so OK takes the focus once the caller shows it.
    pack();
    okButton.requestFocusInWindow();
  }

  private void buildLayout() throws Exception {
    final JPopupMenu menu = new JPopupMenu();
    JMenuItem item = new JMenuItem();
    item.setText(bundle.getString("copyText"));
    item.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        helpEditor.copy();
      }
    });
    menu.add(item);
    helpEditor.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        // The Copy menu appears only for a right-button click while text is selected, so an empty
        // selection shows nothing.
        if ((e.getModifiers() & MouseEvent.BUTTON3_MASK) != 0
            && helpEditor.getSelectedText() != null) {
          menu.show(helpEditor, e.getX(), e.getY());
        }
      }
    });
    mainPanel.setLayout(borderLayout);
    scrollPane.getViewport().add(helpEditor, null);
    helpEditor.addHyperlinkListener(new HyperlinkListener() {
      public void hyperlinkUpdate(HyperlinkEvent e) {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
          String link = e.getURL().toString();
          try {
            // The resolved address is discarded; an UnknownHostException here is taken to mean no
            // connection and skips opening the browser.
            InetAddress.getByName(host);
            BrowserLauncher.openUrl(link);
          }
          catch (UnknownHostException ex) {
            // A null parent centres the message on the screen, not on the dialog.
            javax.swing.JOptionPane.showMessageDialog(null,
                bundle.getString("canNotConnectText"));
          }
        }
      }
    });
    Point p = new Point();
    p.setLocation(0, 0);
    scrollPane.getViewport().setViewPosition(p);
    okButton.setText(bundle.getString("okText"));
    okButton.addActionListener(this);
    // WHEN_IN_FOCUSED_WINDOW lets Enter close the dialog from anywhere inside it, not only while
    // OK has focus.
    okButton.registerKeyboardAction(this,
        KeyStroke.getKeyStroke('\n'),
        javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
    buttonPanel.setLayout(flowLayout);
    buttonPanel.add(okButton, null);
    mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    // The scroll pane sits at the top and the button row at the bottom of the border layout.
    mainPanel.add(scrollPane, BorderLayout.NORTH);
    mainPanel.add(buttonPanel, BorderLayout.SOUTH);
    getContentPane().add(mainPanel, null);
    setResizable(true);
  }

  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == okButton) {
      dispose();
    }
  }
}

/*
 * Builds an about dialog whose texts come from the controller's resource bundle, each replaced by
 * the matching constructor argument when that argument is non-null. The constructor sets every
 * string field first and only then calls buildUi, which copies those fields into labels and a
 * read-only comments area and lays out the panels. Clicks on the email and site labels go to the
 * two package listeners, which read hostName, emailAddress, siteUrl and bundle straight from this
 * dialog. Pressing OK, or Enter while the window has focus, disposes the dialog.
 */
package allelor.application;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

import allelor.model.Controller;

public class AboutDialog extends JDialog implements ActionListener
{
  /**
   * Package-visible so the listeners can fetch the connection-failure message from it.
   */
  ResourceBundle bundle;
  JPanel contentPanel = new JPanel();
  JPanel headerPanel = new JPanel();
  JPanel buttonPanel = new JPanel();
  JPanel iconPanel = new JPanel();
  JPanel textPanel = new JPanel();
  JButton okButton = new JButton();
  JLabel iconLabel = new JLabel();
  JLabel productLabel = new JLabel();
  JLabel versionLabel = new JLabel();
  JLabel authorLabel = new JLabel();
  JLabel emailLabel = new JLabel();
  JLabel siteLabel = new JLabel();
  JLabel copyrightLabel = new JLabel();
  JTextArea commentsArea = new JTextArea(4, 20);
  JScrollPane scrollPane = new JScrollPane();
  ImageIcon icon = new ImageIcon();
  BorderLayout mainLayout = new BorderLayout();
  BorderLayout headerLayout = new BorderLayout();
  FlowLayout flowLayout = new FlowLayout();
  GridLayout gridLayout = new GridLayout();
  /**
   * Has no bundle default, so with a null argument it stays null and the product label shows no
   * text.
   */
  String productName;
  String versionText;
  String authorText;
  /**
   * The email and site prefixes always come from the bundle, since no argument replaces them.
   */
  String emailPrefix;
  String emailAddress;
  /**
   * Never displayed; the listeners only resolve it as a connectivity check before opening a link.
   */
  String hostName;
  String sitePrefix;
  String siteUrl;
  String copyrightText;
  String commentsText;

  public AboutDialog(Controller controller,
                     String productName,
                     String versionNo,
                     String author,
                     String email,
                     String host,
                     String site,
                     String copyright,
                     String comments,
                     String iconPath)
  {
    // The cast throws ClassCastException unless the controller is a JFrame.
    super((JFrame)controller);
    // These bundle lookups sit outside the try below, so a missing key throws
    // MissingResourceException out of the constructor instead of being printed.
    bundle = controller.getBundle();
    // For example, a versionNo of 2.1 later rebuilds this line as the bundle's versionPrefixText
    // followed directly by 2.1, with no separator added.
    versionText = new StringBuffer(bundle.getString("versionPrefixText")).append(bundle.getString("versionNoText")).toString();
    authorText = new StringBuffer(bundle.getString("authorPrefixText")).append(bundle.getString("authorText")).toString();
    emailPrefix = bundle.getString("emailPrefixText");
    emailAddress = bundle.getString("emailText");
    hostName = bundle.getString("hostText");
    sitePrefix = bundle.getString("sitePrefixText");
    siteUrl = bundle.getString("siteText");
    copyrightText = bundle.getString("copyrightText");
    commentsText = bundle.getString("commentsText");

    setTitle(bundle.getString("aboutText"));

    // An empty string is non-null, so it still overrides the default and blanks that line.
    if(productName != null)
      this.productName = productName;
    if(versionNo != null)
      versionText = new StringBuffer(bundle.getString("versionPrefixText")).append(versionNo).toString();
    if(author != null)
      authorText = new StringBuffer(bundle.getString("authorPrefixText")).append(author).toString();
    if(email != null)
      emailAddress = email;
    if(host != null)
      hostName = host;
    if(site != null)
      siteUrl = site;
    if(copyright != null)
      copyrightText = copyright;
    if(comments != null)
      commentsText = comments;

    // Any failure while building the UI, such as a missing icon resource, is only printed; the
    // caller still shows the dialog, possibly half built.
    try
    {
      setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      buildUi(iconPath);
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
    // The dialog is packed but not shown, so OK takes the focus once the caller shows it.
    pack();
    okButton.requestFocusInWindow();
  }

  private void buildUi(String iconPath) throws Exception
  {
    // getResource resolves a path without a leading slash against this class's package, and
    // because the icon is the first step, a failure here leaves every panel unbuilt.
    icon = new ImageIcon(getClass().getResource(iconPath));
    iconLabel.setIcon(icon);
    contentPanel.setLayout(mainLayout);
    headerPanel.setLayout(headerLayout);
    buttonPanel.setLayout(flowLayout);
    iconPanel.setLayout(flowLayout);
    iconPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    productLabel.setText(productName);
    versionLabel.setText(versionText);
    authorLabel.setText(authorText);
    // JLabel renders this as HTML but does not follow the link; the mouse listener added below
    // opens it.
    emailLabel.setText(new StringBuffer("<html><body>").append(emailPrefix)
         .append("<a href=\"mailto:").append(emailAddress).append("\">")
         .append(emailAddress).append("</a></body></html>").toString());
    siteLabel.setText(new StringBuffer("<html><body>").append(sitePrefix)
         .append("<a href=\"").append(siteUrl).append("\">")
         .append(siteUrl).append("</a></body></html>").toString());
    copyrightLabel.setText(copyrightText);
    scrollPane.getViewport().add(commentsArea, null);
    commentsArea.setText(commentsText);
    // On the event thread setText leaves the caret at the end; it goes back to the first line.
    commentsArea.setCaretPosition(0);
    commentsArea.setLineWrap(true);
    commentsArea.setWrapStyleWord(true);
    commentsArea.setEditable(false);
    Point point = new Point();
    point.setLocation(0, 0);
    scrollPane.getViewport().setViewPosition(point);
    BoxLayout layout = new BoxLayout(textPanel, BoxLayout.Y_AXIS);
    textPanel.setLayout(layout);
    // The 60-pixel left inset separates the text column from the icon panel.
    textPanel.setBorder(BorderFactory.createEmptyBorder(10, 60, 10, 10));
    okButton.setText(bundle.getString("okText"));
    okButton.addActionListener(this);
    // Enter typed anywhere in the focused window reaches actionPerformed with the button as
    // source, so it closes the dialog too.
    okButton.registerKeyboardAction(this,
         KeyStroke.getKeyStroke('\n'), JComponent.WHEN_IN_FOCUSED_WINDOW);
    iconPanel.add(iconLabel, null);
    headerPanel.add(iconPanel, BorderLayout.WEST);
    getContentPane().add(contentPanel, null);
    textPanel.add(productLabel, null);
    textPanel.add(versionLabel, null);
    textPanel.add(authorLabel, null);
    textPanel.add(emailLabel, null);
    emailLabel.addMouseListener(new AboutEmailListener(this));

    textPanel.add(siteLabel, null);
    siteLabel.addMouseListener(new AboutSiteListener(this));

    textPanel.add(copyrightLabel, null);
    textPanel.add(scrollPane, null);
    headerPanel.add(textPanel, BorderLayout.CENTER);
    buttonPanel.add(okButton, null);
    contentPanel.add(buttonPanel, BorderLayout.SOUTH);
    contentPanel.add(headerPanel, BorderLayout.NORTH);
    setResizable(true);
  }

  /**
   * okButton is the source for both the click and the Enter binding, and no other source disposes
   * the dialog.
   */
  public void actionPerformed(ActionEvent e)
  {
    if(e.getSource() == okButton)
      dispose();
  }
}

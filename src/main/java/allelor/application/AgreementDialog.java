/*
 * Shows the Controller bundle's agreement text followed by the separate agreement bundle's text,
 * read-only and word-wrapped, with Accept and Refuse buttons as the only way out. Accept parses
 * the config file, sets value="yes" on the first direct config child named agreementReadAlready,
 * and writes the whole document back over the same file. After a successful write,
 * AgreementChecker finds the entry accepted and no longer starts its preview thread. Refuse ends
 * the process.
 */
package allelor.application;

import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import allelor.model.Controller;

//Shows the agreement text, which users can only accept or refuse.
//Accepting records it in the config file; refusing exits the program.
public class AgreementDialog
    extends JDialog
    implements ActionListener {
  /**
   * Fields are set up by the constructor and buildLayout; the config file is rewritten only on
   * accept.
   */
  Controller parentWindow;
  ResourceBundle agreementBundle;
  ResourceBundle bundle;
  File configFile;
  JPanel mainPanel = new JPanel();
  JTextArea textArea;
  JScrollPane scrollPane = new JScrollPane();
  JPanel buttonPanel = new JPanel();
  JButton acceptButton = new JButton();
  JButton refuseButton = new JButton();

  public AgreementDialog(Controller parent,
                         ResourceBundle agreement,
                         File configFile) {
    // The Controller is cast to JFrame to serve as owner, so every Controller passed here must be
    // a JFrame.
    super((JFrame) parent);
    this.parentWindow = parent;
    this.bundle = parent.getBundle();
    agreementBundle = agreement;
    this.configFile = configFile;
    setTitle(bundle.getString("agreementText"));
    try {
      // The title-bar close button does nothing, leaving Accept or Refuse as the only ways to
      // leave the dialog.
      setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
      buildLayout();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void buildLayout() throws Exception {
    // The width in columns scales with the Controller's scale and is truncated, e.g. a scale of
    // 1.5 gives 75 columns and 1.25 gives 62.
    textArea = new JTextArea(30, (int) (50 * parentWindow.getScale()));
    scrollPane.getViewport().add(textArea, null);
    String text = "";
    // The two bundle texts are joined with nothing between them, so any spacing must come from the
    // bundle entries themselves.
    text = text + bundle.getString("agreementContentText")
        + agreementBundle.getString("agreementContentText");
    textArea.setText(text);
    textArea.setLineWrap(true);
    textArea.setWrapStyleWord(true);
    textArea.setEditable(false);
    // Scrolls the viewport to its top-left so reading starts at the beginning of the text.
    Point p = new Point();
    p.setLocation(0, 0);
    scrollPane.getViewport().setViewPosition(p);
    acceptButton.setText(bundle.getString("acceptText"));
    refuseButton.setText(bundle.getString("refuseText"));
    acceptButton.addActionListener(this);
    // Enter on a focused button sends an event whose source is that button, so actionPerformed
    // treats it like a click.
    acceptButton.registerKeyboardAction(this,
        KeyStroke.getKeyStroke('\n'),
        javax.swing.JComponent.WHEN_FOCUSED);
    refuseButton.addActionListener(this);
    refuseButton.registerKeyboardAction(this,
        KeyStroke.getKeyStroke('\n'),
        javax.swing.JComponent.WHEN_FOCUSED);
    buttonPanel.add(acceptButton);
    buttonPanel.add(refuseButton);
    BoxLayout boxLayout = new BoxLayout(mainPanel, BoxLayout.Y_AXIS);
    mainPanel.setLayout(boxLayout);
    mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    mainPanel.add(scrollPane, null);
    mainPanel.add(buttonPanel, null);
    getContentPane().add(mainPanel, null);
  }

  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == acceptButton) {
      // canWrite is also false for a file that does not exist; the dialog stays open so the user
      // can try again or refuse.
      if (!configFile.canWrite()) {
        JOptionPane.showMessageDialog((Frame) parentWindow,
            "disk Which Program Exists Must Can Write!");
        return;
      }
      try {
        // The parser is set up exactly as in AgreementChecker, so both read the file the same way.
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // external entities are not needed for the config file
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        DocumentBuilder db = dbf.newDocumentBuilder();
        Document document = db.parse(configFile);
        Element root = document.getDocumentElement();
        NodeList nodeList = root.getChildNodes();
        int len = nodeList.getLength();
        // Only the first matching entry is updated; when none exists, the document is written back
        // unchanged.
        for (int i = 0; i < len; i++) {
          Node child = nodeList.item(i);
          if (child.getNodeName().equals("config")) {
            Element config = (Element) child;
            String name = config.getAttribute("name");
            if (name.equals("agreementReadAlready")) {
              config.setAttribute("value", "yes");
              break;
            }
          }
        }
        // An identity Transformer serialises the whole parsed document over the original file,
        // replacing its previous contents.
        DOMSource source = new DOMSource(document);
        StreamResult result = new StreamResult(configFile);
        Transformer transformer = TransformerFactory.newInstance()
            .newTransformer();
        transformer.transform(source, result);
      }
      catch (ParserConfigurationException pce) {
        JOptionPane.showMessageDialog((Frame) parentWindow, pce.toString());
      }
      catch (java.io.IOException ioe) {
        JOptionPane.showMessageDialog((Frame) parentWindow, ioe.toString());
      }
      catch (org.xml.sax.SAXException se) {
        // A parse failure gets a hint about the XML encoding appended to the exception text.
        JOptionPane.showMessageDialog((Frame) parentWindow,
            se.toString() + "\n note XML encoding");
      }
      catch (javax.xml.transform.TransformerConfigurationException
          tce) {
        JOptionPane.showMessageDialog((Frame) parentWindow,
            "Transformer Configuration Exception");
      }
      catch (javax.xml.transform.TransformerException te) {
        JOptionPane.showMessageDialog((Frame) parentWindow,
            "TransformerException");
      }

      // Reached both after success and after any error message, so Accept always closes the dialog
      // once the file is writable.
      this.dispose();
      return;
    }
    else if (e.getSource() == refuseButton) {
      // Refusing ends the whole JVM with status 0, not just the dialog.
      System.exit(0);
    }
  }
}

/*
 * Holds the about-dialog settings until run, which builds an AboutDialog from them, centres it
 * over the controller's frame and shows it modally. Every value is handed on unchanged, and the
 * dialog, not this class, replaces a null with its bundle default.
 */
package allelor.application;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JFrame;

import allelor.model.Controller;

/**
 * Builds, positions and shows the about dialog; the frame runs it on the event dispatch thread.
 */
public class AboutThread extends Thread
{
  Controller frame;
  String productName;
  String versionText;
  String authorText;
  String emailAddress;
  String hostName;
  String siteUrl;
  String copyrightText;
  String commentsText;
  String iconPath;

  /**
   * versionText and authorText become the dialog's versionNo and author, so the dialog puts its
   * bundle prefixes in front of them.
   */
  AboutThread(Controller frame,
              String productName,
              String versionText,
              String authorText,
              String emailAddress,
              String hostName,
              String siteUrl,
              String copyrightText,
              String commentsText,
              String iconPath)
  {
    this.frame = frame;
    this.productName = productName;
    this.versionText = versionText;
    this.authorText = authorText;
    this.emailAddress = emailAddress;
    this.hostName = hostName;
    this.siteUrl = siteUrl;
    this.copyrightText = copyrightText;
    this.commentsText = commentsText;
    this.iconPath = iconPath;
    // The priority matters only if start is used; calling run directly runs it on the caller's
    // thread.
    setPriority(Thread.MIN_PRIORITY);
  }

  public void run()
  {
    // The constructor leaves the dialog hidden, so it is placed, made modal and packed before it
    // is shown.
    AboutDialog aboutDialog = new AboutDialog(frame,
                                              productName,
                                              versionText,
                                              authorText,
                                              emailAddress,
                                              hostName,
                                              siteUrl,
                                              copyrightText,
                                              commentsText,
                                              iconPath);
    Dimension dialogSize = aboutDialog.getPreferredSize();
    Dimension frameSize = ((JFrame)frame).getSize();
    Point loc = ((JFrame)frame).getLocation();
    // For example, an 800x600 frame at (100, 50) and a 400x300 dialog give (300, 200), while a
    // dialog larger than the frame gets a negative offset and starts left of or above the frame.
    aboutDialog.setLocation((frameSize.width - dialogSize.width) / 2 + loc.x,
                            (frameSize.height - dialogSize.height)/ 2 + loc.y);
    // Being modal, show() blocks until the dialog is closed.
    aboutDialog.setModal(true);
    aboutDialog.pack();
    aboutDialog.show();
  }
}

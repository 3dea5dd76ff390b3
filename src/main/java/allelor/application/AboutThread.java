package allelor.application;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JFrame;

import allelor.model.Controller;

/**
 * Builds and positions the about dialog on a separate low-priority thread instead of the caller's.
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
   * Null arguments are passed on unchanged, so AboutDialog falls back to its bundle defaults for
   * them.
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
    setPriority(Thread.MIN_PRIORITY);
  }

  public void run()
  {
    // The constructor already makes the dialog visible, so the steps below reposition and resize
    // an open window.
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
    // The dialog is centred over the frame, for example frame 800 wide at x=100 with dialog 400
    // wide gives x=300.
    Dimension dialogSize = aboutDialog.getPreferredSize();
    Dimension frameSize = ((JFrame)frame).getSize();
    Point loc = ((JFrame)frame).getLocation();
    aboutDialog.setLocation((frameSize.width - dialogSize.width) / 2 + loc.x,
                            (frameSize.height - dialogSize.height)/ 2 + loc.y);
    // Modality is set after the dialog is shown, and show() then blocks this thread until it is
    // closed.
    aboutDialog.setModal(true);
    aboutDialog.pack();
    aboutDialog.show();
  }
}

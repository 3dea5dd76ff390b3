/*
 * Handles clicks and cursor changes like the email listener, but passes siteUrl to the browser
 * unchanged, with no scheme added.
 */
package allelor.application;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.swing.JOptionPane;

import allelor.offlinehtml.BrowserLauncher;

class AboutSiteListener extends MouseAdapter
{
  private final AboutDialog owner;
  AboutSiteListener(AboutDialog owner)
  {
    this.owner = owner;
  }

  public void mouseClicked(MouseEvent e)
  {
    try
    {
      // Runs on the event thread and blocks it until the name resolves or fails, and the link
      // opens only after the name resolves.
      InetAddress.getByName(owner.hostName);
      BrowserLauncher.openUrl(owner.siteUrl);
    }
    catch(UnknownHostException ex)
    {
      JOptionPane.showMessageDialog(null, owner.bundle.getString("canNotConnectText"));
    }
  }

  public void mouseEntered(MouseEvent e)
  {
    owner.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
  }

  public void mouseExited(MouseEvent e)
  {
    owner.setCursor(Cursor.getDefaultCursor());
  }
}

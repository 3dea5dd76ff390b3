/*
 * Opens a mailto link for the dialog's email address when its label is clicked, and shows a hand
 * cursor over the whole dialog while the pointer is on that label.
 */
package allelor.application;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.swing.JOptionPane;

import allelor.offlinehtml.BrowserLauncher;

class AboutEmailListener extends MouseAdapter
{
  private final AboutDialog owner;
  AboutEmailListener(AboutDialog owner)
  {
    this.owner = owner;
  }

  public void mouseClicked(MouseEvent e)
  {
    try
    {
      // This lookup is only a connectivity test and its address is discarded; if the name fails to
      // resolve, the bundle's message is shown and no mail client opens.
      InetAddress.getByName(owner.hostName);
      BrowserLauncher.openUrl(new StringBuffer("mailto:").append(owner.emailAddress).toString());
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

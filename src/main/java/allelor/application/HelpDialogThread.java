package allelor.application;

import java.awt.Dimension;
import java.awt.Point;
import java.util.ResourceBundle;

import javax.swing.JFrame;

import allelor.model.Controller;

//Shows the help dialog as a modal dialog centred on its owner; the frame runs it on the event
//dispatch thread.
public class HelpDialogThread
    extends Thread {
  ResourceBundle bundle;
  Controller owner;
  String host;

  HelpDialogThread(Controller owner, ResourceBundle bundle, String host) {
    this.bundle = bundle;
    this.owner = owner;
    this.host = host;
    this.setPriority(Thread.MIN_PRIORITY);
  }

  public void run() {
    HelpDialog hd = new HelpDialog(owner, bundle, host);
    // The size is read before pack(), so centring uses the preferred size; the result is relative
    // to the owner frame, not the screen.
    Dimension dimension = hd.getPreferredSize();
    Dimension ownerSize = ((JFrame) owner).getSize();
    Point point = ((JFrame) owner).getLocation();
    // Example: an 800-wide owner at x=100 with a 600-wide dialog gives x = (800-600)/2 + 100 =
    // 200.
    hd.setLocation((ownerSize.width - dimension.width) / 2 + point.x,
        (ownerSize.height - dimension.height) / 2 + point.y);
    hd.setModal(true);
    hd.pack();
    hd.show();
  }
}

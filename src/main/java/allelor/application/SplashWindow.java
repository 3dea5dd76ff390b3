/*
 * Shows an image from the classpath in an undecorated window centred on the screen, framed by a
 * 2-pixel grey margin, and removes it when the parent frame first opens. The constructor loads the
 * image synchronously, sizes and shows the window, then registers the listener that disposes it,
 * so the splash lasts exactly until the parent appears.
 */
package allelor.application;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SplashWindow
    extends Window {
  private Image image;
  private int imageWidth;
  private int imageHeight;
  private String resourceName;
  private final int margin = 2;
  private final Color background = new Color(206, 203, 206);
  Toolkit toolkit;

  public SplashWindow(Frame parent, String filename) {
    super(parent);
    resourceName = filename;
    toolkit = Toolkit.getDefaultToolkit();
    // Must run before showCentered, which sizes the window from the imageWidth and imageHeight set
    // here.
    image = loadImage();
    showCentered();
    parent.addWindowListener(new SplashCloseListener(this));
  }

  public Image loadImage() {
    MediaTracker tracker = new MediaTracker(this);
    // The image is loaded from the allelor/application package on the classpath.
    Image image = toolkit.getImage(
        getClass().getResource("/allelor/application/" + resourceName));
    tracker.addImage(image, 0);
    try {
      // Blocks until the image has finished loading so its width and height are known; an
      // interruption is only printed.
      tracker.waitForAll();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    imageWidth = image.getWidth(this);
    imageHeight = image.getHeight(this);
    return image;
  }

  public void showCentered() {
    Dimension screenSize = toolkit.getScreenSize();
    setBackground(background);
    // The margin is added on both sides, e.g. a 400 by 300 image gives a 404 by 304 window centred
    // on the screen.
    int windowWidth = imageWidth + 2 * margin;
    int windowHeight = imageHeight + 2 * margin;
    setBounds((screenSize.width - windowWidth) / 2, (screenSize.height - windowHeight) / 2,
        windowWidth, windowHeight);
    setVisible(true);
  }

  public void paint(Graphics g) {
    // Drawn inset by the margin, so the grey background shows as a frame around the image.
    g.drawImage(image, margin, margin, imageWidth, imageHeight, this);
  }

  static class SplashCloseListener
      extends WindowAdapter {
    private final SplashWindow window;

    SplashCloseListener(SplashWindow window) {
      this.window = window;
    }

    /**
     * windowOpened fires only the first time the parent becomes visible, so the splash is hidden
     * and disposed at that moment.
     */
    public void windowOpened(WindowEvent e) {
      window.setVisible(false);
      window.dispose();
    }
  }
}

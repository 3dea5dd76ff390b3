package allelor.application;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

/**
 * Shows the frame it is given: laid out at the size the frame set for itself, centred on the
 * screen.
 */
public class TextToolFrame {

    public TextToolFrame(JFrame frame) {
        // Lays the frame out first. Centring uses the size the frame already has, so it must be
        // set before this call.
        frame.validate();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = frame.getSize();
        // Half of the leftover space on each side centres the frame: a 1920-wide screen and an
        // 800-wide frame give x = 560. A frame larger than the screen gets a negative offset and
        // starts off the top-left edge.
        frame.setLocation((screenSize.width - frameSize.width) / 2,
            (screenSize.height - frameSize.height) / 2);
        frame.setVisible(true);
    }
}

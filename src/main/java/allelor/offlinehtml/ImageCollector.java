package allelor.offlinehtml;

import java.util.ArrayList;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;

/**
 * Класс, извлекающий из файла ссылки на картинки
 *
 */

public class ImageCollector extends LinkParser
{
	private ArrayList images = new ArrayList();

	public ImageCollector(String b, String r) {
		super(b,r);
	}

	public ArrayList getImages2() {
		return images;
	}

	/**
	 * Runs the base handling first, so the resolved path goes to getImages while the raw src goes
	 * to getImages2.
	 */
	public void handleSimpleTag(HTML.Tag t, MutableAttributeSet a, int pos) {
		super.handleSimpleTag( t, a, pos );
		if ( t == HTML.Tag.IMG ) {
			// An IMG without src makes getAttribute return null, and toString then throws.
			String s = a.getAttribute( HTML.Attribute.SRC ).toString();
			images.add( s );
		}
	}
}

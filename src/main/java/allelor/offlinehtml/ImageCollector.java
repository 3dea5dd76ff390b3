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
		Object src = a.getAttribute( HTML.Attribute.SRC );
		// An IMG without src, or with an empty one, is skipped here as in the base class, so both
		// lists stay in step.
		if ( t == HTML.Tag.IMG && src != null && src.toString().length() != 0 ) {
			String s = src.toString();
			images.add( s );
		}
	}
}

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
	private ArrayList imageSources = new ArrayList();

	public ImageCollector(String baseUrl, String rootUrl) {
		super(baseUrl,rootUrl);
	}

	public ArrayList getImageSources() {
		return imageSources;
	}

	/**
	 * Runs the base handling first, so the resolved path goes to getImages while the raw src goes
	 * to getImageSources.
	 */
	public void handleSimpleTag(HTML.Tag t, MutableAttributeSet a, int pos) {
		int taken = getImages().size();
		super.handleSimpleTag( t, a, pos );
		// Only an image the base class took is recorded, so both lists stay in step.
		if ( getImages().size() > taken ) {
			String s = a.getAttribute( HTML.Attribute.SRC ).toString();
			imageSources.add( s );
		}
	}
}

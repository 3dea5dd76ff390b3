package allelor.offlinehtml;

import java.util.ArrayList;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Класс, извлекающий из файла ссылки и ссылающиеся тексты
 * и сохраняющий их в ArrayList
 *
 */

public class LinkParser extends HTMLEditorKit.ParserCallback
{
	/**
	 * links and linkTexts are added in parallel, one per start and end tag of an A with an href, so
	 * indexes match only when anchors are closed.
	 */
	private ArrayList links = new ArrayList();
	private ArrayList linkTexts = new ArrayList();
	private ArrayList images = new ArrayList();

	protected String baseUrl = "";
	protected String rootUrl = "";
	// Признак: находится ли парсер между открывающим и закрывающим
	// тэгом, содержащими ссылку.
	private boolean inLink = false;
    String currentLinkText = "";

	public LinkParser(String baseUrl, String rootUrl ) {
		this.baseUrl = baseUrl;
		this.rootUrl = rootUrl;
	}

	public ArrayList getImages() {
		return images;
	}

	public ArrayList getLinks() {
		return links;
	}

	public ArrayList getLinkTexts() {
		return linkTexts;
	}

	public void handleText(char[] txt, int pos) {
	   // Text chunks are appended as they come, so a link text split by inner tags is joined.
	   if ( inLink ) currentLinkText += new String( txt );
	}

	public void handleStartTag(HTML.Tag t, MutableAttributeSet a, int pos) {
		// Если начало тэга - это <A HREF=>
		if ( t == HTML.Tag.A ) {
			// An A tag without href, such as a named anchor, or with an empty one is no link; its
			// end tag adds no text either.
			Object href = a.getAttribute( HTML.Attribute.HREF );
			if ( href == null || href.toString().length() == 0 ) return;
			currentLinkText = "";
			inLink = true;
			String link = href.toString();
			char firstChar = link.charAt( 0 );
			// A protocol-relative link "//host/..." takes the scheme of the site root.
			if ( link.startsWith( "//" ) ) {
				link = rootUrl.substring( 0, rootUrl.indexOf( ':' ) + 1 ) + link;
			} else if ( firstChar == '/' || firstChar == '\\' ) {
				// Если строка начинается с локального корня сайта,
				// то необходимо приклеить доменный корень сайта.
				link =  rootUrl + link.substring( 1 );
			} else if ( link.indexOf( ':' ) == -1 ) {
				// Если это не имя файла, то приклеить к нему
				// имя домена и папку со страницей.
				link = baseUrl + link;
			}
			links.add( link );
		}
	}

	public void handleEndTag(HTML.Tag t, int pos) {
		if ( t == HTML.Tag.A && inLink ) {
			currentLinkText = currentLinkText.trim();
			// Characters not allowed in file names become underscores so the text can serve as a
			// file name.
			currentLinkText = currentLinkText.replaceAll( "[%/\\\\;:\"* <>|?]", "_" );
			linkTexts.add( currentLinkText );
			inLink = false;
		}
	}

	public void handleSimpleTag(HTML.Tag t, MutableAttributeSet a, int pos) {
		Object src = a.getAttribute( HTML.Attribute.SRC );
		// An IMG without src, or with an empty one, names no image.
		if ( t == HTML.Tag.IMG && src != null && src.toString().length() != 0 ) {
			String imgPath = src.toString();
			char firstChar = imgPath.charAt( 0 );
			// Если строка начинается с локального корня сайта,
			// то необходимо приклеить доменный корень сайта.
			if ( firstChar == '/' || firstChar == '\\' ) {
				imgPath =  rootUrl + imgPath.substring( 1 );
			} else if ( imgPath.indexOf( ':' ) == -1 ) {
				// Если это не имя файла, то приклеить к нему
				// имя домена и папку со страницей.
				imgPath = baseUrl + imgPath;
			}
			images.add( imgPath );
		}
	}
}

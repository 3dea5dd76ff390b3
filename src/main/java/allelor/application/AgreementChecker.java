/*
 * Reads the XML config file and, when its agreementReadAlready entry is not marked "yes", starts a
 * PreviewThread with the file, the owning Controller and the agreement bundle. checkAgreement
 * reports its outcome as a string instead of throwing: "ok" after any successful parse, a
 * not-exists message for a missing file, or the text of a parse or I/O exception.
 */
package allelor.application;

import java.io.File;
import java.util.ResourceBundle;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import allelor.model.Controller;

//This class is to check if the agreement is accepted.
public class AgreementChecker {
    /**
     * Callers must check the returned string; failures never propagate as exceptions, and "ok"
     * does not tell whether a preview thread was started.
     */
    public String checkAgreement(File configFile,
                                 Controller parent,
                                 ResourceBundle agreement) {
        // Returned unchanged on every path that gets through parsing, including when no matching
        // entry exists.
        String info = "ok";
        if (!configFile.exists()) {
            return configFile.getPath() + " not exists!";
        }
        try {
            DocumentBuilderFactory dbf =
                    DocumentBuilderFactory.newInstance();
            // external entities are not needed for the config file
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document document = db.parse(configFile);
            Element root = document.getDocumentElement();
            NodeList nodeList = root.getChildNodes();
            int len = nodeList.getLength();
            // Only direct children of the root are scanned; a config element nested deeper is
            // never seen.
            for (int i = 0; i < len; i++) {
                Node child = nodeList.item(i);
                if (child.getNodeName().equals("config")) {
                    Element config = (Element) child;
                    String name = config.getAttribute("name");
                    if (name.equals("agreementReadAlready")) {
                        String value = config.getAttribute("value");
                        // A missing value attribute yields an empty string, which also counts as
                        // not accepted and starts the thread.
                        if (!"yes".equals(value)) {
                            PreviewThread thread =
                                    new PreviewThread(configFile, parent,
                                            agreement);
                            thread.start();
                        }
                        // Stops at the first matching entry, so a later duplicate is ignored.
                        return info;
                    }
                }
            }
            return info;
        }
        catch (ParserConfigurationException pce) {
            return pce.toString();
        }
        catch (java.io.IOException ioe) {
            return ioe.toString();
        }
        catch (org.xml.sax.SAXException se) {
            return se.toString();
        }
    }
}

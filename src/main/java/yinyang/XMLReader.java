package yinyang;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * This class parses the xml stream.
 */
public class XMLReader {
  /**
   * The document.
   */
  private Document doc;

  /**
   * Content of the leave to fill.
   */
  private String content = "";

  /**
   * The node's name found in the xml doc.
   */
  private String name = "";

  /**
   * true if the domain is correct.
   */
  private boolean ok = false;

  /**
   * Get the document.
   *
   * @param fileName, the name of the file.
   */ 
  public XMLReader(String fileName) {
    // A missing, malformed or unreadable file is reported to the caller.
    try {
      DocumentBuilderFactory df = DocumentBuilderFactory.newInstance();
      df.setValidating(true);
      // no external entities
      df.setFeature("http://xml.org/sax/features/external-general-entities", false);
      df.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      DocumentBuilder builder = df.newDocumentBuilder();      
      doc = builder.parse(new File(fileName));
    } catch (Exception e) {
      throw new IllegalArgumentException("Cannot read the XML file " + fileName, e);
    }
  }

  /**
   * Get the value for the node with the given name.
   * 
   * @param name, the name of the node.
   *
   * @return the XML instance.
   */
  public String getValue(String name) {
    // content is reset on each call, but the name and ok fields keep their values from the
    // previous walk.
    content = "";
    processNode(doc, name);
    return content;
  }
  
  /**
   * Get the value for the node with the condition: 
   *   value of the name equals the value v.
   *
   * @param name, the name of the node.
   * @param value, the value of the node expected.
   *
   * @return the XML instance.
   */
  public String getValue(String name, String value) {
    // ok is reset, so a match left on from an earlier call does not carry into this one.
    content = "";
    ok = false;
    processNode(doc, name, value);
    return content;
  }

  /**
   * Process a node of the XML document, match the instance 
   * with the given id and return the value of the instance.
   * Browse every node.
   * 
   * @param n, the node.
   * @param id, the name of the node.
   */
  private void processNode(Node n, String id) {
      // Depth-first walk. name holds the last element opened, not the text's own parent, so in
      // <a>x<b>y</b>z</a> the text z counts under b.
      switch (n.getNodeType()) {
      case Node.DOCUMENT_NODE: 
	processChildNodes(((Document)n).getChildNodes(), id);
	break;
      case Node.ELEMENT_NODE: 
	name = n.getNodeName().trim(); 
	processChildNodes(n.getChildNodes(), id);
	break;
      case Node.TEXT_NODE: 
      case Node.CDATA_SECTION_NODE:
	Text t = (Text) n;
	if (name.equals(id)) {
	  // Whitespace-only text is skipped. Kept text is untrimmed and ends with a newline, e.g. two
	  // <host> elements x and y give "x\ny\n".
	  if (!t.getNodeValue().trim().equals("")) 
	    content += t.getNodeValue() + "\n"; 
	}
	break;
      default: 
      }
  }

  /**
   * Process child node(s) of the XML document.
   * 
   * @param list, NodeList.
   * @param id, the name of the node.
   */
  private void processChildNodes(NodeList list, String id) {
    if (list.getLength() == 0) return;
    for (int i = 0; i < list.getLength(); i++) {
      processNode(list.item(i), id);
    }
  }

  /**
   * Process a node of the XML document, match the instance 
   * with the given id and which value equals the given value. 
   * Return the value of this instance.
   * Browse every node.
   * 
   * @param n, the node.
   * @param id, the name of the node.
   * @param value, the value field.
   */
  private void processNode(Node n, String id, String value) {
      // Matches a record by its id field: text under id equal to value sets ok, and text of every
      // other element is collected until non-empty, different text under id clears it.
      switch (n.getNodeType()) {
      case Node.DOCUMENT_NODE: 
	processChildNodes(((Document)n).getChildNodes(), id, value);
	break;
      case Node.ELEMENT_NODE: 
	name = n.getNodeName().trim(); 
	processChildNodes(n.getChildNodes(), id, value);
	break;
      case Node.TEXT_NODE: 
      case Node.CDATA_SECTION_NODE:
	Text t = (Text) n;
	if (id.equals(name)) {
	  if (t.getNodeValue().trim().equals(value)) { 
	    ok = true; 
	  } else {
	    // Whitespace-only text under id leaves ok as it was.
	    if (!t.getNodeValue().trim().equals(value)
		&& !t.getNodeValue().trim().equals("")) {
	      ok = false; 
	    }
	  }
	}
	if (ok) {
	  // The text of the matching id element itself is not returned.
	  if (!id.equals(name)) {
	    if (!t.getNodeValue().trim().equals(""))
	      content += t.getNodeValue() + "\n"; 
	  }
	}
	break;
      default: 
      }
  }

  /**
   * Process child node(s) of the XML document.
   * 
   * @param list, NodeList.
   * @param id, the name of the node.
   * @param value, the value field.
   */
  private void processChildNodes(NodeList list, String id, String value) {
    if (list.getLength() == 0) return;
    for (int i = 0; i < list.getLength(); i++) {
      processNode(list.item(i), id, value);
    }
  }
}

/*
 * Stand-in for the rule-based XML reader that the feed rules extend (obfuscated names, served by
 * no registry): a small working replacement written from its callers. b is the reader: it parses
 * a document with SAX, namespace aware, and calls each rule whose path matches the element.
 */
package com.a.a.a;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

public final class b extends DefaultHandler {
    private final List<a> rules;
    private Object handler;
    private final StringBuilder path = new StringBuilder();
    private final ArrayList<Integer> pathLengths = new ArrayList<Integer>();
    private final ArrayList<StringBuilder> texts = new ArrayList<StringBuilder>();

    public b(List<a> rules) {
        this.rules = rules;
    }

    /** Parses the document, handing the handler to every rule that is called. */
    public void a(InputStream in, Object handler) throws Exception {
        this.handler = handler;
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.newSAXParser().parse(new InputSource(in), this);
    }

    private static String step(String uri, String localName) {
        return (uri == null || uri.length() == 0) ? localName : "[" + uri + "]" + localName;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        pathLengths.add(path.length());
        path.append('/').append(step(uri, localName));
        texts.add(new StringBuilder());
        String current = path.toString();
        for (a rule : rules) {
            if (rule.type != c.ATTRIBUTE || !rule.path.equals(current)) {
                continue;
            }
            for (int i = 0; i < rule.attrs.length; i++) {
                rule.a(i, attribute(attributes, rule.attrs[i]), handler);
            }
        }
    }

    private static String attribute(Attributes attributes, String name) {
        for (int i = 0; i < attributes.getLength(); i++) {
            if (step(attributes.getURI(i), attributes.getLocalName(i)).equals(name)) {
                return attributes.getValue(i);
            }
        }
        return null;
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        texts.get(texts.size() - 1).append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String current = path.toString();
        String body = texts.remove(texts.size() - 1).toString();
        for (a rule : rules) {
            if (rule.type == c.TEXT && rule.path.equals(current)) {
                rule.a(body, handler);
            }
        }
        path.setLength(pathLengths.remove(pathLengths.size() - 1));
    }
}

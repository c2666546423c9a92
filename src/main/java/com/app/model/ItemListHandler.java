package com.app.model;

import android.app.Activity;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Builds one Section per Name element, taking the text gathered since the last element start; the
 * list grows across the whole document.
 */
public class ItemListHandler extends DefaultHandler
{
    private ArrayList<Section> sections = new ArrayList<Section>();
    private String currentTag = null;

    public StringBuilder text = null;
    private Activity activity;
    public ItemListHandler(Activity activity)
    {
        this.activity = activity;
    }

    public ArrayList<Section> getSections() { return sections; }

    @Override
    public void characters(char[] ch, int start, int length) {
        final String chars = new String(ch, start, length);
        // Chunks are kept whole, so spaces around an entity or a buffer boundary stay.
        text.append(chars);
    }

    @Override
    public void endDocument() throws SAXException{
        // Nothing to do
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        // The Section gets a trimmed copy, so the whitespace that follows the tag does not reach it.
        if (localName.equals("Name"))
            sections.add(new Section(new StringBuilder(text.toString().trim())));
    }

    @Override
    public void startDocument() throws SAXException {
        // Nothing to do
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        // Every element start resets the buffer, so only the text after the last nested element
        // survives.
        text = new StringBuilder();
        if (localName.equals("Name"))
        {
        }
    }
}

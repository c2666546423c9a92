package com.app.model;

import android.app.Activity;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Collects one NameItem per Name element, holding the text gathered for that element; the list
 * grows across the whole document and is never cleared.
 */
public class NameListHandler extends DefaultHandler
{
    private ArrayList<NameItem> nameItems = new ArrayList<NameItem>();
    private int depth = 0;
    private String currentName = null;

    public StringBuilder text = null;
    private Activity activity;
    public NameListHandler(Activity activity)
    {
        this.activity = activity;
    }

    public ArrayList<NameItem> getNameItems() { return nameItems; }

    @Override
    public void characters(char[] ch, int start, int length) {
        final String chars = new String(ch, start, length);
        // Chunks are kept whole, so spaces around an entity or a buffer boundary stay.
        text.append(chars);
    }

    @Override
    public void endDocument() throws SAXException {
        // Nothing to do
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        // The item gets a trimmed copy, so the whitespace that follows the tag does not reach it.
        if (localName.equals("Name"))
            nameItems.add(new NameItem(new StringBuilder(text.toString().trim())));
    }

    @Override
    public void startDocument() throws SAXException {
        // Nothing to do
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        // Every element start resets the buffer, so a Name containing child elements keeps only
        // the text after the last child.
        text = new StringBuilder();
        if (localName.equals("Name"))
        {
        }
    }
}

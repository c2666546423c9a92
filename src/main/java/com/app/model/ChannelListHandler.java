/*
 * SAX callbacks that turn each Name element into a Channel and append it to the list returned by
 * getChannels. Every element start resets the text buffer and both flags. For a Name element it
 * also takes the first attribute's value as the name, and it sets voice or sms when an attribute
 * with that local name is present, whatever its value. Character chunks are appended to the
 * current buffer, and the Name end tag builds the Channel from that buffer and the flags.
 */
package com.app.model;

import android.app.Activity;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ChannelListHandler extends DefaultHandler
{
    private ArrayList<Channel> channels = new ArrayList<Channel>();
    private int depth = 0;
    private String currentName = null;
    private Boolean voice;
    private Boolean sms;

    public StringBuilder text = null;
    private Activity activity;

    public ChannelListHandler(Activity activity)
    {
        this.activity = activity;
    }

    public ArrayList<Channel> getChannels()
    {
        return channels;
    }

    @Override
    public void characters(char[] ch, int start, int length)
    {
        final String chars = new String(ch, start, length);
        // Each chunk is trimmed on its own before it is appended, so chunks "a " and " b" join as
        // "ab".
        text.append(chars.trim());
    }

    @Override
    public void endDocument() throws SAXException
    {
        // Nothing to do
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException
    {
        if (localName.equals("Name"))
        {
            // The Channel keeps this same builder, and the next startElement assigns a new one, so
            // the text stored here does not change afterwards.
            channels.add(new Channel(text, voice, sms));
            channels.get(channels.size() - 1).setName(currentName);
        }
    }

    @Override
    public void startDocument() throws SAXException
    {
        // Nothing to do
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException
    {
        text = new StringBuilder();
        voice = false;
        sms = false;
        if (localName.equals("Name"))
        {
            this.currentName = attributes.getValue(0);

            if (attributes != null)
            {
                if (attributes.getLength() > 0)
                {
                    for (int index = 0; index < attributes.getLength(); index++)
                    {
                        String attrLocalName = attributes.getLocalName(index).toString();

                        if (attrLocalName.equals("voice"))
                            voice = true;
                        else if (attrLocalName.equals("sms"))
                            sms = true;
                    }
                }
            }
        }
    }
}

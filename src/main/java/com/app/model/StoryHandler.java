/*
 * SAX callbacks that build Story objects from an XML document and collect them in the list
 * returned by getStories. Every element start discards the buffered text segments and reads the
 * header, image and isContentAUrl attributes, each of which defaults to an empty string. Each
 * characters call stores its chunk with the control characters removed, along with the positions
 * where they stood. When a Story element ends, the chunks are rebuilt with a newline at each
 * position, joined, counted and stored with the attributes. Because segments are reset at every
 * start tag, a Story keeps only the text that follows the last tag opened inside it.
 */
package com.app.model;

import android.app.Activity;
import android.util.Pair;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class StoryHandler extends DefaultHandler
{
    private ArrayList<Story> stories = new ArrayList<Story>();
    private int length = 0;

    StringBuilder text;
    String header;
    String image;
    String contentAUrl;
    boolean complete = true;

    private ArrayList<Pair<String, ArrayList<Integer>>> segments;


    private Activity activity;

    public StoryHandler(Activity activity)
    {
        this.activity = activity;
    }


    /**
     * Throws StringIndexOutOfBoundsException unless 0 <= index <= origString.length(); inserting
     * at the length appends.
     */
    public static String insertAt(String origString, String stringToBeInserted, int index)
    {
        // Returns origString with stringToBeInserted placed at index
        return (origString.substring(0, index) + stringToBeInserted + origString.substring(index));
    }

    public ArrayList<Story> getStories()  { return stories; }

    @Override
    public void characters(char[] ch, int start, int length)
    {
        final String chars = new String(ch, start, length).trim();
        String segment = new String();
        ArrayList<Integer> linebreaks = new ArrayList<Integer>();

        // Control characters (except tabs) are dropped and their positions remembered,
        // so that line breaks can be restored at those positions later
        for (int i = start; i < start + length; i++)
        {
            // Positions are relative to this chunk; inserted in order, they restore each break
            // where it stood.
            if (Character.isISOControl(ch[i]) && ch[i] != '\t')
                linebreaks.add(i - start);
            else
                segment += ch[i];
        }
        // One pair is stored per callback: a parser can split one text run across several calls,
        // and each chunk keeps its own relative positions.
        segments.add(new Pair(segment, linebreaks));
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
        // This is reset on every end tag, so the count below covers only the Story being closed.
        length = 0;
        if (localName.equals("Story"))
        {
            String totalString = "";
            for (int i = 0; i < segments.size(); i++)
            {
                String segmentStr = segments.get(i).first;
                // Worked example: the chunk "a\r\nb" is stored as "ab" with positions [1, 2];
                // inserting gives "a\nb" and then "a\n\nb", so a carriage return also comes back
                // as a newline.
                for (int j = 0; j < segments.get(i).second.size(); j++ )
                    segmentStr = insertAt(segmentStr, "\n", segments.get(i).second.get(j));
                totalString += segmentStr;
                length += segmentStr.length();
            }
            text.append(totalString);
            Story story = new Story(text, length);
            story.setHeader(header);
            story.setImage(image);
            story.setContentAUrl(contentAUrl);
            stories.add(story);
        }
    }

    @Override
    public void startDocument() throws SAXException {
        // Nothing to do
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException
    {
        text = new StringBuilder();
        header = new String();
        image = new String();
        contentAUrl = new String();
        segments = new ArrayList<Pair<String, ArrayList<Integer>>>();

        // Each attribute is matched by its local name; a missing attribute keeps the empty string
        // set above.
        if (attributes != null)
        {
            if (attributes.getLength() > 0)
            {
                for (int index = 0; index < attributes.getLength(); index++)
                {
                    String attrLocalName = attributes.getLocalName(index).toString();

                    if (attrLocalName.equals("header"))
                        header = "" + attributes.getValue(index);

                    if (attrLocalName.equals("image"))
                        image = "" + attributes.getValue(index);

                    if (attrLocalName.equals("isContentAUrl"))
                        contentAUrl = "" + attributes.getValue(index);

                }
            }
        }
    }
}

/*
 * Holds a name, a Channel list and a text buffer; the text is fixed at construction, the name and
 * channels come through setters, and the text and channels can be read back.
 */
package com.app.model;

import java.util.ArrayList;

import org.xml.sax.helpers.DefaultHandler;

public class Section extends DefaultHandler
{
    private String name;
    private ArrayList<Channel> channels;
    private StringBuilder text;

    public Section(){}
    public Section(StringBuilder text)
    {
        this.text = text;
    }
    public ArrayList<Channel> getChannels() { return channels; }

    public void setName(String name) { this.name = name; }

    public void setChannels(ArrayList<Channel> channels) { this.channels = channels; }

    public StringBuilder getText() { return text; }

}

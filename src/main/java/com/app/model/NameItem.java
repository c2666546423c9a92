/*
 * Holds a name, a list of Section entries and a text buffer; the text comes through the
 * constructor, the name and entries through setters, and only the text can be read back.
 */
package com.app.model;

import java.util.ArrayList;

import org.xml.sax.helpers.DefaultHandler;

public class NameItem extends DefaultHandler
{
    private String name;
    private  ArrayList<Section> entries;
    private StringBuilder text;

    public NameItem(){}
    public NameItem(StringBuilder text)
    {
        this.text = text;
    }
    public StringBuilder getText() {
        return text;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setEntries(ArrayList<Section> entries)
    {
        this.entries = entries;
    }
}

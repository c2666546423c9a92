/*
 * Holds one parsed story: its text buffer and character count from the constructor, plus header,
 * image and content-URL strings that are set afterwards.
 */
package com.app.model;

public class Story
{
    private String header;
    private String image;
    private String contentAUrl;
    /**
     * No setter is declared here; isVisible returns this flag, which starts as true.
     */
    boolean visible = true;
    private StringBuilder text;
    private int length;

    public Story(StringBuilder text, int length)
    {
        this.text = text;
        this.length = length;
    }

    public StringBuilder getText() { return text; }
    public void setHeader(String header) { this.header = header; }
    public String getHeader() { return header; }
    public void setImage(String image) { this.image = image; }
    public int getLength() { return length; }
    public void setContentAUrl(String contentAUrl) { this.contentAUrl = contentAUrl; }
    public String getImage() { return image; }
    public String getContentAUrl() { return contentAUrl; }
    public boolean isVisible() { return visible; }
}

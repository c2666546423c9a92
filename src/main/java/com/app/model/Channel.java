/*
 * Plain holder for one parsed channel: its text buffer, its voice and sms flags, and a name that
 * is set after construction.
 */
package com.app.model;

public class Channel
{
    private String name;
    private StringBuilder text;
    private boolean voice;
    private boolean sms;


    public Channel(StringBuilder text, boolean voice, boolean sms)
    {
        this.text = text;
        this.voice = voice;
        this.sms = sms;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
}

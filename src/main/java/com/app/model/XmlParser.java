package com.app.model;

import android.app.Activity;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Each method parses an XML file from the app's assets with a fresh SAX parser and returns the
 * handler holding the results.
 */
public class XmlParser
{
    /**
     * Returns null if the handler was never created; if parsing fails after that, the partly
     * filled handler is returned, with only a debug log entry.
     */
    public static NameListHandler parseNameList(String fileName, Activity activity)
    {
        NameListHandler listHandler = null;
        try
        {
            // get the assets object
            AssetManager assetManager = activity.getApplicationContext().getAssets();

            // gets the file path from within the assets folder
            InputStream inputStream = assetManager.open(fileName);

            // get a the factory
            SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
            saxParserFactory.setNamespaceAware(true);

            // use the factory to parse the file
            SAXParser saxParser = saxParserFactory.newSAXParser();

            // creates a new reader
            XMLReader xmlReader = saxParser.getXMLReader();

            // sets and creates an instance of ListHandler
            listHandler = new NameListHandler(activity);

            // set the content handler to the we've made
            xmlReader.setContentHandler(listHandler);

            // this parses the data, using the handler we've created
            xmlReader.parse(new InputSource(inputStream));
        }
        catch(Exception e){ Log.d("XML","StudyParser: parse() failed"); }

        // return the class
        return listHandler;
    }

    /**
     * Same flow as parseNameList with an ItemListHandler; the same null or partial result rules
     * apply on failure.
     */
    public static ItemListHandler parseItemList(String fileName, Activity activity)
    {
        ItemListHandler listHandler = null;
        try
        {
            // get the assets object
            AssetManager assetManager = activity.getApplicationContext().getAssets();

            // gets the file path from within the assets folder
            InputStream inputStream = assetManager.open(fileName);

            // get a the factory
            SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
            saxParserFactory.setNamespaceAware(true);

            // use the factory to parse the file
            SAXParser saxParser = saxParserFactory.newSAXParser();

            // creates a new reader
            XMLReader xmlReader = saxParser.getXMLReader();

            // sets and creates an instance of ListHandler
            listHandler = new ItemListHandler(activity);

            // set the content handler to the we've made
            xmlReader.setContentHandler(listHandler);

            // this parses the data, using the handler we've created
            xmlReader.parse(new InputSource(inputStream));
        }
        catch(Exception e){ Log.d("XML","StudyParser: parse() failed"); }

        // return the class
        return listHandler;
    }

    /**
     * Same flow with a ChannelListHandler; a Name tag without attributes may make parsing stop
     * early with a partial list.
     */
    public static ChannelListHandler parseChannelList(String fileName, Activity activity)
    {
        ChannelListHandler listHandler = null;
        try
        {
            // get the assets object
            AssetManager assetManager = activity.getApplicationContext().getAssets();

            // gets the file path from within the assets folder
            InputStream inputStream = assetManager.open(fileName);

            // get a the factory
            SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
            saxParserFactory.setNamespaceAware(true);

            // use the factory to parse the file
            SAXParser saxParser = saxParserFactory.newSAXParser();

            // creates a new reader
            XMLReader xmlReader = saxParser.getXMLReader();

            // sets and creates an instance of ListHandler
            listHandler = new ChannelListHandler(activity);

            // set the content handler to the we've made
            xmlReader.setContentHandler(listHandler);

            // this parses the data, using the handler we've created
            xmlReader.parse(new InputSource(inputStream));
        }
        catch(Exception e){ Log.d("XML","StudyParser: parse() failed"); }

        // return the class
        return listHandler;
    }

    /**
     * Same flow with a StoryHandler; any exception is only logged and the handler, possibly null
     * or partly filled, is returned.
     */
    public static StoryHandler parseStories(String fileName, Activity activity)
    {
        StoryHandler storyHandler = null;
        try
        {
            // get the assets object
            AssetManager assetManager = activity.getApplicationContext().getAssets();

            // gets the file path from within the assets folder
            InputStream inputStream = assetManager.open(fileName);

            // get a the factory
            SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
            saxParserFactory.setNamespaceAware(true);

            // use the factory to parse the file
            SAXParser saxParser = saxParserFactory.newSAXParser();

            // creates a new reader
            XMLReader xmlReader = saxParser.getXMLReader();

            // sets and creates an instance of ListHandler
            storyHandler = new StoryHandler(activity);

            // set the content handler to the we've made
            xmlReader.setContentHandler(storyHandler);

            // this parses the data, using the handler we've created
            xmlReader.parse(new InputSource(inputStream));
        }
        catch(Exception e){ Log.d("XML","StudyParser: parse() failed"); }

        // return the class
        return storyHandler;
    }
}
